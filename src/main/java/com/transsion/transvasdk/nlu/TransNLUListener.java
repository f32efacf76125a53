package com.transsion.transvasdk.nlu;

import com.transsion.transvasdk.ResultListener;

/**
 * Listener of a language understanding session.
 */
public interface TransNLUListener extends ResultListener {
    void onResult(TransNLUResult result);
}
