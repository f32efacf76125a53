/*
 * Drives the get-code button of the SMS code input. When the countdown ends it lets the activity
 * refresh the button. When the button is tapped it requires the agreement to be checked and may
 * show a reminder dialog first. Otherwise it starts the SMS Retriever for type 3 accounts and then
 * asks the login controller to send the code.
 */
package app.login.listener;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.transsion.xuanniao.account.R;
import com.transsion.xuanniao.account.comm.widget.SmsCodeInput;
import com.transsion.xuanniao.account.login.view.LoginActivity;
import com.transsion.widgetslib.dialog.PickerConfig;
import com.transsion.widgetslib.dialog.PickerDialog;

import sms.SmsRetrieverHelper;

public final class SmsCodeListener implements SmsCodeInput.SmsCodeListener {
    public final LoginActivity activity;

    public SmsCodeListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCountDownFinished() {
        int index = LoginActivity.defaultIndex;
        this.activity.updateGetCodeButton();
    }

    @Override
    public final void onGetCodeClick() {
        LoginActivity loginActivity = this.activity;
        // Stops before any request is made when the agreement check fails.
        if (!LoginActivity.isAgreementChecked(loginActivity)) {
            return;
        }
        boolean isPhone = loginActivity.accountInput.getType() == 3;
        // The count read from AccountPrefs defaults to 1 when it was never stored; this listener
        // only reads it.
        int smsReqCount = loginActivity.getApplicationContext().getSharedPreferences("AccountPrefs", Context.MODE_PRIVATE).getInt("sms_req_count", 1);
        // The reminder shows for type 3 when phone-only auth is off and either typeCode is "7"
        // with a count of 1, or the count is a multiple of 4. So a count of 4 or 8 shows it, 5
        // does not, and 1 shows it only for typeCode "7".
        if (isPhone && !loginActivity.isOnlyPhoneAuth() && ((TextUtils.equals("7", loginActivity.loginController.typeCode) && smsReqCount == 1) || smsReqCount % 4 == 0)) {
            PickerDialog.PickerDialogBuilder pickerDialogBuilder = new PickerDialog.PickerDialogBuilder(loginActivity, R.style.dialog_soft_input);
            String message = loginActivity.getString(R.string.xn_sms_req_reminder_msg);
            PickerConfig config = pickerDialogBuilder.config;
            config.message = message;
            // Continue hands off to LoginDialogConfirm, which repeats the retriever start and the
            // send below.
            LoginDialogConfirm confirm = new LoginDialogConfirm(loginActivity);
            config.positiveText = config.context.getText(R.string.xn_sms_req_reminder_continue);
            config.positiveListener = confirm;
            EmptyDialogClick cancel = new EmptyDialogClick();
            config.negativeText = config.context.getText(R.string.xn_sms_req_reminder_cancel);
            config.negativeListener = cancel;
            pickerDialogBuilder.show();
            // Returning here means the code is sent only after the user picks continue.
            return;
        }
        if (isPhone) {
            // The retriever is started before the send request, so it is already running by the
            // time the message can arrive.
            Task<Void> task = new SmsRetrieverHelper(loginActivity).startSmsRetriever();
            com.caltenex.u0.SmsRetrieverSuccessListener successListener = new com.caltenex.u0.SmsRetrieverSuccessListener();
            task.getClass();
            task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, successListener);
            task.addOnFailureListener(new SmsRetrieverFailureListener());
        }
        loginActivity.loginController.sendSmsCode();
    }
}
