/*
 * Callback contract that reports status and errors as an integer code plus a message, and finishes
 * with a list of file strings.
 */
package com.lormeza.syncservice.sdk.interfaces;

import java.util.List;

public interface OnWizBtLogListener {
    void onStatus(int state, String msg);

    void onError(int err, String msg);

    void onComplete(List<String> files);
}
