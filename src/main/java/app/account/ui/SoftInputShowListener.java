/*
 * When the name edit dialog appears, this makes its name input focusable in touch mode, focuses
 * it, and asks the input method manager to show the keyboard for it.
 */
package app.account.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;

import com.transsion.xuanniao.account.center.view.NameEditDialog;
import com.transsion.xuanniao.account.center.view.PersonInfoActivity;

public final class SoftInputShowListener implements DialogInterface.OnShowListener {

    public final NameEditDialog binding;
    public final Context context;

    public SoftInputShowListener(NameEditDialog dialog, PersonInfoActivity activity) {
        binding = dialog;
        context = activity;
    }

    /**
     * The work waits for onShow because the input cannot take focus before the dialog window is on
     * screen.
     */
    @Override
    public void onShow(DialogInterface dialog) {
        binding.nameInput.setFocusable(true);
        binding.nameInput.setFocusableInTouchMode(true);
        binding.nameInput.requestFocus();
        // The manager is fetched from the application context, and SHOW_IMPLICIT asks for the
        // keyboard without forcing it.
        InputMethodManager imm = (InputMethodManager) context.getApplicationContext().
                getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(binding.nameInput, InputMethodManager.SHOW_IMPLICIT);
    }
}
