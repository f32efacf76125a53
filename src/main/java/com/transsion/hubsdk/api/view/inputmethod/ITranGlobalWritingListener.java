package com.transsion.hubsdk.api.view.inputmethod;

/**
 * Listener that an app registers with the input method manager for global handwriting.
 */
public interface ITranGlobalWritingListener {
}
