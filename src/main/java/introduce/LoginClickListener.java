package introduce;

import android.app.Activity;
import android.view.View;

import base.BaseActivity;

/**
 * The quick guide's sign-in button: opens the login screen (which closes at once for a signed-in
 * user), then closes the guide with RESULT_OK (the help centre that opened it closes too).
 */
public final class LoginClickListener implements View.OnClickListener {
    public final BaseActivity activity;

    public LoginClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showLoginScreen();
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
