package app.account.presenter;

import android.content.Context;

/** A screen that its state resolves its context from. */
public interface ContextProvider {
    Context getContext();
}
