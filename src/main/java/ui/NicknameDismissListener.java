package ui;

import android.content.Context;
import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;

/** When the nickname dialog closes, the keyboard it raised goes down. */
public final class NicknameDismissListener implements DialogInterface.OnDismissListener {
    public final NicknameEditor editor;

    public NicknameDismissListener(NicknameEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (editor.input != null) {
            ((InputMethodManager) editor.input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(editor.input.getWindowToken(), 0);
        }
    }
}
