package base;

import androidx.appcompat.app.AppCompatActivity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

/**
 * Base of the account screens: a loading dialog, toasts and messages, formatted strings and
 * touch tests used to hide the keyboard.
 */
public class BaseActivity extends AppCompatActivity {
    private ProgressDialog loadingDialog;

    public void showLoading(String message) {
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setCancelable(false);
        }
        loadingDialog.setMessage(message);
        loadingDialog.show();
    }

    public void showProgress(String message) {
        showLoading(message);
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void dismissLoading() {
        hideLoading();
    }

    public void dismissLoadingDialog() {
        hideLoading();
    }

    /** Told when the user signs in or out; the account screens that care override it. */
    public void onLoginStateChanged(boolean isLogin) {
    }

    public void showToast(String message) {
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    public void showMessage(String message) {
        showToast(message);
    }

    public void showLoginScreen() {
        startActivity(new Intent().setClassName(this, "com.transsion.xuanniao.account.login.view.LoginActivity"));
    }

    public String formatString(int resId, Object... args) {
        return getString(resId, args);
    }

    public String getFormattedString(int resId, Object... args) {
        return getString(resId, args);
    }

    /** Height of the space kept free under a screen's content: the navigation bar's, 0 where there is none. */
    public int getPlaceholderHeight() {
        int id = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return id != 0 ? getResources().getDimensionPixelSize(id) : 0;
    }

    /** True when the touch falls inside the view's area on screen. */
    public static boolean isTouchInside(View view, MotionEvent event) {
        if (view == null || event == null) {
            return false;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        Rect rect = new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
        return rect.contains((int) event.getRawX(), (int) event.getRawY());
    }

    public static boolean isTouchInView(View view, MotionEvent event) {
        return isTouchInside(view, event);
    }

    /** A launch parameter: the intent's extra of that name, else the query parameter of its data. */
    public String getParamValue(String name) {
        Intent intent = getIntent();
        if (intent == null) {
            return null;
        }
        String value = intent.getStringExtra(name);
        if (value == null && intent.getData() != null && intent.getData().isHierarchical()) {
            value = intent.getData().getQueryParameter(name);
        }
        return value;
    }

    /** Whether a touch should hide the soft keyboard; the screens with inputs decide. */
    public boolean shouldHideKeyboard(View view, MotionEvent event) {
        return isTouchOutsideInputs(view, event);
    }

    /** The verify and binding screens' name for the same question: the touch is outside their inputs. */
    public boolean isTouchOutsideInputs(View view, MotionEvent event) {
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        View focus = getCurrentFocus();
        if (event.getAction() == MotionEvent.ACTION_DOWN && focus != null && shouldHideKeyboard(focus, event)) {
            InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (manager != null) {
                manager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
            }
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onDestroy() {
        hideLoading();
        super.onDestroy();
    }
}
