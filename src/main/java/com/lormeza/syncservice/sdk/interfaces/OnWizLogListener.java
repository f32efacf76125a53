/*
 * Adds no methods of its own, so implementers must supply every method of ITransferLog under this
 * name.
 */
package com.lormeza.syncservice.sdk.interfaces;

import com.lormeza.syncservice.transfer.ITransferLog;

public interface OnWizLogListener  extends ITransferLog {

}
