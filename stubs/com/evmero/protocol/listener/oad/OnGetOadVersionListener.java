// Stand-in for com.evmero.protocol.listener.oad.OnGetOadVersionListener of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.listener.oad;

public interface OnGetOadVersionListener extends com.evmero.protocol.listener.base.IListener {
    void onNetOadInfo(int p0, java.lang.String p1, java.lang.String p2, boolean p3);
}
