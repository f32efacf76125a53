/*
 * Declares input-method operations for an adapter: updating a security input black list, freeing
 * soft-input view leaks tied to a Window, switching an input method on or off, registering global
 * writing listeners, and committing a key event together with text.
 */
package com.transsion.hubsdk.interfaces.view.inputmethod;

import android.content.Context;
import android.view.KeyEvent;
import android.view.Window;

import com.transsion.hubsdk.api.view.inputmethod.ITranGlobalWritingListener;

import java.util.List;

import annotation.NonNull;

public interface ITranInputMethodManagerAdapter {

    void updateSecurityInputBlackList(List<String> blackList);

    void freeSoftInputViewsLeaks(Context context, @NonNull Window window);

    void switchTranInputMethod(boolean active);

    void registerGlobalWritingListener(ITranGlobalWritingListener listener);

    void unregisterGlobalWritingListener(ITranGlobalWritingListener listener);

    void commitConnectKeyAndText(KeyEvent downEvent, String text);
}
