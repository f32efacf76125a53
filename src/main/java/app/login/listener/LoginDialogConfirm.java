/*
 * Runs when the user confirms the SMS reminder dialog that SmsCodeListener shows. For account type
 * 3 it first starts the SMS Retriever so an incoming code can be picked up, then asks the login
 * controller to send the SMS code. It repeats the send path that onGetCodeClick held back while
 * the dialog was shown.
 */
package app.login.listener;

import android.content.DialogInterface;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.transsion.xuanniao.account.login.view.LoginActivity;

import sms.SmsRetrieverHelper;

public final class LoginDialogConfirm implements DialogInterface.OnClickListener {
    public final LoginActivity activity;

    public LoginDialogConfirm(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        LoginActivity loginActivity = this.activity;
        if (loginActivity.accountInput.getType() == 3) {
            Task<Void> task = new SmsRetrieverHelper(loginActivity).startSmsRetriever();
            com.caltenex.u0.SmsRetrieverSuccessListener successListener = new com.caltenex.u0.SmsRetrieverSuccessListener();
            task.getClass();
            // Success is delivered on the main thread, while a failure only logs the exception
            // message.
            task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, successListener);
            task.addOnFailureListener(new SmsRetrieverFailureListener());
        }
        loginActivity.loginController.sendSmsCode();
    }
}
