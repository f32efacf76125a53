/*
 * Manages one reusable dialog for changing the account ID and validates the text as the user
 * types. On first use, showDialog builds and shows the PickerDialog, then fetches its confirm
 * button and views and attaches AccountIdTextWatcher, which shares those fields with the confirm
 * handler. Confirm sends a tracking event and, through listener, reaches the person-info activity:
 * its usernameDialog is dismissed, the new text becomes the presenter's username, and an
 * IdentityVerifyRunnable is posted. Confirm stays disabled unless the text validates and differs
 * from initialAccountId.
 */
package com.transsion.xuanniao.account.center.view;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.work.impl.model.AccountTrackerEvent;

import com.transsion.xuanniao.account.R;
import com.transsion.xuanniao.account.comm.widget.AccountIdInput;
import com.transsion.xuanniao.account.comm.widget.FormatView;
import com.transsion.widgetslib.dialog.PickerDialog;

import java.util.ArrayList;

import app.account.ui.IdentityVerifyRunnable;
import app.analytics.PalmIdTracker;
import widget.OnSingleClickListener;
import util.TimeFormatter;
import account.network.MainHandler;

public final class AccountIdDialog {
    /**
     * Null until the first showDialog, then kept, so later calls reopen the same dialog with its
     * current input.
     */
    public PickerDialog dialog;
    public Button confirmButton;
    public AccountIdInput accountIdInput;
    public FormatView formatView;
    /**
     * Updated on every showDialog; the watcher never enables confirm while the input equals it.
     */
    public String initialAccountId;
    /**
     * When the input equals this, the watcher clears the error and disables confirm without
     * running validation.
     */
    public String lastAccountId;
    /**
     * When null, confirm only records the tracking event and saves nothing.
     */
    public PersonInfoAccountIdListener listener;

    public interface AccountIdChangeListener {}

    /**
     * The first call builds, shows and wires the dialog. Later calls only re-show it if it is
     * hidden. accountId is always stored as initialAccountId, but it is written into the input
     * only when the dialog is first built.
     */
    public final void showDialog(final Context context, String accountId) {
        this.initialAccountId = accountId;
        PickerDialog pickerDialog = this.dialog;
        if (pickerDialog == null) {
            PickerDialog.PickerDialogBuilder builder = new PickerDialog.PickerDialogBuilder(context, R.style.AccountIdDialogTheme);
            builder.setView(R.layout.xn_edit_account_id);
            builder.config.title = context.getString(R.string.xn_modify_account_id);
            // No listener here; the confirm button gets its own click listener after show, and
            // that handler does the dismissing itself.
            builder.setPositiveButton(context.getString(R.string.xn_confirm), (DialogInterface.OnClickListener) null);
            builder.setNegativeButton(context.getString(R.string.xn_cancel), new AccountIdCancelListener(context));
            PickerDialog create = builder.create();
            this.dialog = create;
            create.setOnShowListener(new DialogInterface.OnShowListener() {
                public final void onShow(DialogInterface dialogInterface) {
                    // Focus goes to the edit field each time the dialog appears, so typing can
                    // start at once.
                    AccountIdDialog.this.accountIdInput.getEdit().requestFocus();
                }
            });
            // Shown before the lookups below, so the button and the inflated views can be found.
            this.dialog.show();
            this.confirmButton = this.dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            this.accountIdInput = (AccountIdInput) this.dialog.findViewById(R.id.accountIdInput);
            this.formatView = (FormatView) this.dialog.findViewById(R.id.formatView);
            AccountIdTextWatcher accountIdTextWatcher = new AccountIdTextWatcher();
            // Every later edit re-runs validation and the confirm-button rule through this
            // watcher.
            this.accountIdInput.editText.addTextChangedListener(accountIdTextWatcher);
            // Five format rules, each prefixed with the same xn_don string, are listed in
            // formatView.
            ArrayList arrayList = new ArrayList();
            int prefixRes = R.string.xn_don;
            arrayList.add(context.getString(prefixRes) + context.getString(R.string.xn_account_id_format_list_1));
            arrayList.add(context.getString(prefixRes) + context.getString(R.string.xn_account_id_format_list_2));
            arrayList.add(context.getString(prefixRes) + context.getString(R.string.xn_account_id_format_list_3));
            arrayList.add(context.getString(prefixRes) + context.getString(R.string.xn_account_id_format_list_4));
            arrayList.add(context.getString(prefixRes) + context.getString(R.string.xn_account_id_format_list_5));
            this.formatView.setFormats(arrayList);
            this.formatView.setTextStyle(R.style.font_black_14_t65);
            this.formatView.setTextStyleError(R.style.font_error_14);
            this.accountIdInput.setText(accountId);
            // The starting error state comes from validating the initial ID; the watcher treats -1
            // as passing.
            int validate = TimeFormatter.validate(accountId);
            this.formatView.setError(validate);
            // Off at first because the input holds initialAccountId, which can never be submitted
            // unchanged.
            this.confirmButton.setEnabled(false);
            ((TextView) this.dialog.findViewById(R.id.note)).setText(context.getString(R.string.xn_account_note_1));
            this.confirmButton.setOnClickListener(new OnSingleClickListener() {
                public final void onSingleClick(View view) {
                    AccountTrackerEvent.send(PalmIdTracker.getInstance(context), "button", "confirm", "modify_id_cl");
                    PersonInfoAccountIdListener personInfoAccountIdListener = AccountIdDialog.this.listener;
                    if (personInfoAccountIdListener != null) {
                        String text = AccountIdDialog.this.accountIdInput.getText();
                        PersonInfoActivity personInfoActivity = personInfoAccountIdListener.activity;
                        // Dismisses the activity's usernameDialog, which is reached through the
                        // listener rather than through this instance; the check skips a dialog
                        // that is not showing.
                        AccountIdDialog accountIdDialog = personInfoActivity.usernameDialog;
                        PickerDialog pickerDialog = accountIdDialog.dialog;
                        if (pickerDialog != null && pickerDialog.isShowing()) {
                            accountIdDialog.dialog.dismiss();
                        }
                        // The presenter only receives the new text here; the follow-up happens in
                        // the posted runnable.
                        personInfoActivity.presenter.username = text;
                        IdentityVerifyRunnable identityVerifyRunnable = new IdentityVerifyRunnable(personInfoAccountIdListener, 0);
                        // The main handler is on the main looper, so the runnable always
                        // runs on the UI thread.
                        // The runnable is posted 200 ms after the dismiss above, so it runs after
                        // the dialog has been closed.
                        MainHandler.ListenerHolder.instance.handler.postDelayed(identityVerifyRunnable, 200);
                    }
                }
            });
        } else if (!pickerDialog.isShowing()) {
            this.dialog.show();
        }
    }

    public final class AccountIdTextWatcher implements TextWatcher {
        public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        public AccountIdTextWatcher() {
        }

        public final void afterTextChanged(Editable editable) {
            // Example: text equal to lastAccountId gives error 0 and confirm off, whatever
            // validate would return.
            if (AccountIdDialog.this.accountIdInput.getText().equals(AccountIdDialog.this.lastAccountId)) {
                AccountIdDialog.this.formatView.setError(0);
                AccountIdDialog.this.confirmButton.setEnabled(false);
                return;
            }
            String text = AccountIdDialog.this.accountIdInput.getText();
            int validate = TimeFormatter.validate(text);
            AccountIdDialog.this.formatView.setError(validate);
            Button button = AccountIdDialog.this.confirmButton;
            boolean enabled = false;
            // Example: initial "abc"; typing a valid "abcd" gives -1 and a different text, so
            // confirm turns on; deleting back to "abc" turns it off even though it is still valid.
            if (validate == -1 && !TextUtils.equals(text, AccountIdDialog.this.initialAccountId)) {
                enabled = true;
            }
            button.setEnabled(enabled);
        }

        public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        }
    }
}
