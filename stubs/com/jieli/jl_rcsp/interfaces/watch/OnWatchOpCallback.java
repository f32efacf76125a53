// Stand-in for com.jieli.jl_rcsp.interfaces.watch.OnWatchOpCallback of the JieLi RCSP SDK (not available here):
// the result of a watch operation.
package com.jieli.jl_rcsp.interfaces.watch;

import com.jieli.jl_rcsp.model.base.BaseError;

public interface OnWatchOpCallback<T> {
    void onSuccess(T result);

    void onFailed(BaseError error);
}
