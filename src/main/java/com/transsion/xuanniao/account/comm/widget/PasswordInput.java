/*
 * Provides a password field with an eye control and a logo icon. Input passes through
 * PasswordInputFilter and is capped at 16 characters. On each focus change, the listener recolors
 * the underline and tints both icons. When a focus callback is set, it also consults that
 * callback's activity to show or hide a passwords-do-not-match error and to disable the save
 * button. needCheck and openEye are plain flags with setters; nothing in this class reads them.
 */
package com.transsion.xuanniao.account.comm.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.transsion.module.device.view.activity.ClickActionListener;
import com.transsion.xuanniao.account.R;

import input.PasswordInputFilter;

import app.pwd.verify.SetPwdInputListener;

public class PasswordInput extends FrameLayout {
    public EditText passwordEdit;
    public AppCompatImageView eyeView;

    public AppCompatImageView pwdLogoView;

    /**
     * The focus listener casts this to SetPwdInputListener. Any other implementation of
     * PasswordFocusCallback would throw ClassCastException on the first focus change.
     */
    public PasswordFocusCallback focusListener;
    public boolean needCheck = false;

    public boolean openEye = false;

    /**
     * This interface declares no methods and is used only as a holder type. The focus handler
     * expects the concrete SetPwdInputListener behind it.
     */
    public interface PasswordFocusCallback {

    }

    public PasswordInput(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.xn_password_input_layout, this, true);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.InputView);
        String hint = a.getString(R.styleable.InputView_hint_resource);
        boolean lineVisible = a.getBoolean(R.styleable.InputView_show_line, true);
        // The show_line attribute defaults to true, so the underline is hidden only when it is
        // explicitly false.
        findViewById(R.id.line).setVisibility(lineVisible ? VISIBLE : INVISIBLE);
        EditText pwdEdit = findViewById(R.id.password_view);
        if (!TextUtils.isEmpty(hint)) {
            pwdEdit.setHint(hint);
        }
        a.recycle();
        eyeView = findViewById(R.id.eyeView);
        passwordEdit = findViewById(R.id.password_view);
        pwdLogoView = findViewById(R.id.pwdLogo);

        eyeView.setOnClickListener(new ClickActionListener(this,1));
        Typeface typeface = Typeface.SANS_SERIF;
        passwordEdit.setTypeface(typeface);
        passwordEdit.setOnFocusChangeListener(new PasswordFocusListener());
        // Filters run in array order: PasswordInputFilter sees the input first, then
        // LengthFilter(16) caps the result. This call replaces any filters set in the layout.
        passwordEdit.setFilters(new InputFilter[]{new PasswordInputFilter(this), new InputFilter.LengthFilter(16)});
    }

    public void setPwdLogoVisible(int visible) {
        pwdLogoView.setVisibility(visible);
    }

    public EditText getEdit() {
        return passwordEdit;
    }

    public String getText() {
        return passwordEdit.getText().toString();
    }

    public void setText(String inputText) {
        passwordEdit.setText(inputText);
        CharSequence text = passwordEdit.getText();
        passwordEdit.setSelection(text.length());
    }

    public PasswordFocusCallback getFocusChange() {
        return focusListener;
    }

    public void setFocusChange(PasswordFocusCallback listener) {
        this.focusListener = listener;
    }

    public final class PasswordFocusListener implements OnFocusChangeListener {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            findViewById(R.id.line).setBackgroundColor(getResources().getColor(hasFocus ? R.color.xn_line_s : R.color.xn_line));
            // The callback is read once into a local, so the null check and the cast apply to the
            // same object.
            PasswordFocusCallback callback = focusListener;
            if (callback != null) {
                SetPwdInputListener listener = ((SetPwdInputListener) callback);
                // The match check runs only while the activity's needCheckSame flag is on. A
                // mismatch shows the error text and disables savePwdBtn. A match only hides the
                // error; the button is not re-enabled here.
                if (listener.activity.needCheckSame) {
                    if (listener.activity.isPwdNotSame()) {
                        listener.activity.errorView.setVisibility(View.VISIBLE);
                        listener.activity.errorView.setErrorText(listener.activity.getString(R.string.xn_pwd_not_same));
                        listener.activity.findViewById(R.id.savePwdBtn).setEnabled(false);
                    } else {
                        listener.activity.errorView.setVisibility(View.INVISIBLE);
                    }
                }
            }
            // The logo and eye icons switch together between the focused and normal logo colors.
            // They use the two-argument getColor with no theme.
            pwdLogoView.getDrawable().setTint(getResources().getColor(hasFocus ? R.color.xn_input_logo_color_s : R.color.xn_input_logo_color, null));
            eyeView.getDrawable().setTint(getResources().getColor(hasFocus ? R.color.xn_input_logo_color_s : R.color.xn_input_logo_color, null));
        }
    }

    /**
     * This is stored only; its use lies outside this class.
     */
    public void setNeedCheck(boolean needCheck) {
        this.needCheck = needCheck;
    }

    public void setOpenEye(boolean open) {
        this.openEye = open;
    }
}
