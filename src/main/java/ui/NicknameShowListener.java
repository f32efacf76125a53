package ui;

import android.content.Context;
import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;

import java.lang.ref.WeakReference;

/** Once the nickname dialog shows, its field takes the focus and the keyboard comes up. */
public final class NicknameShowListener implements DialogInterface.OnShowListener {
    public final NicknameEditor editor;
    public final WeakReference contextRef;

    public NicknameShowListener(NicknameEditor editor, WeakReference contextRef) {
        this.editor = editor;
        this.contextRef = contextRef;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        Context context = (Context) contextRef.get();
        if (context == null) {
            return;
        }
        editor.input.getEdit().requestFocus();
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))
                .showSoftInput(editor.input.getEdit(), InputMethodManager.SHOW_IMPLICIT);
    }
}
