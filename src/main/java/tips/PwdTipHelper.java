package tips;

import android.app.Activity;
import android.content.Intent;

import com.transsion.widgetslib.dialog.PickerConfig;
import com.transsion.widgetslib.dialog.PickerDialog;
import com.transsion.xuanniao.account.R;
import com.transsion.xuanniao.account.pwd.view.SetPwdActivity;

/**
 * The tip shown where a step needs a password the account has not set: its confirm opens the
 * set-password screen, whose result comes back under request 9001.
 */
public final class PwdTipHelper {
    public static void showTips(Activity activity, String message, String source) {
        PickerDialog.PickerDialogBuilder builder = new PickerDialog.PickerDialogBuilder(activity, R.style.dialog_soft_input);
        PickerConfig config = builder.config;
        config.title = activity.getString(R.string.xn_set_pwd);
        config.message = message;
        builder.setPositiveButton(activity.getString(R.string.xn_set_pwd), (dialog, which) -> {
            Intent intent = new Intent(activity, SetPwdActivity.class);
            intent.putExtra("source", source);
            activity.startActivityForResult(intent, 9001);
        });
        builder.show();
    }
}
