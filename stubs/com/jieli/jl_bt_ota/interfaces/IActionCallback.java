// Stand-in for com.jieli.jl_bt_ota.interfaces.IActionCallback of the JieLi OTA SDK (not available here): the
// result of an engine action.
package com.jieli.jl_bt_ota.interfaces;

import com.jieli.jl_bt_ota.model.base.BaseError;

public interface IActionCallback<T> {
    void onSuccess(T result);

    void onError(BaseError error);
}
