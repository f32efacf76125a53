// Stand-in for com.evmero.protocol.listener.oad.OnGetOadVersionListener of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.listener.oad;

public interface OnGetOadVersionListener {

}
