package com.transsion.xuanniao.account.comm.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.BidiFormatter;
import android.text.InputType;
import android.text.TextDirectionHeuristics;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.transsion.xuanniao.account.R;

/**
 * The login's account field: an email, a phone number (with the country code on its left) or,
 * where the screen allows it, a user name. The type follows what is typed.
 */
public class AccountInput extends FrameLayout {
    public static final int TYPE_USER_NAME = 1;
    public static final int TYPE_EMAIL = 2;
    public static final int TYPE_PHONE = 3;

    /** Holds no methods; the screen passes its own listener for the edit's focus. */
    public interface InputListener {
    }

    public interface OnCountryClickListener {
        void onCountryClick();
    }

    public EditText editText;
    public TextView ccView;
    public ImageView logoView;
    public PopupWindow popupWindow;
    public boolean supportUserName = true;
    public boolean canShowPopView = true;
    public InputListener inputListener;
    public OnCountryClickListener countryClickListener;

    public AccountInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.xn_account_input, this, true);
        editText = findViewById(R.id.edit);
        ccView = findViewById(R.id.cc);
        logoView = findViewById(R.id.accountLogo);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.InputView);
        String hint = a.getString(R.styleable.InputView_hint_resource);
        a.recycle();
        if (!TextUtils.isEmpty(hint)) {
            editText.setHint(hint);
        }
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        ccView.setOnClickListener(v -> {
            if (countryClickListener != null) {
                countryClickListener.onCountryClick();
            }
        });
    }

    /** Digits only (a leading plus allowed) count as a phone number. */
    public static boolean isPhoneNumber(String text) {
        return !TextUtils.isEmpty(text) && text.matches("\\+?\\d+");
    }

    public int getType() {
        String text = getText();
        if (isPhoneNumber(text)) {
            return TYPE_PHONE;
        }
        if (!supportUserName || text.contains("@")) {
            return TYPE_EMAIL;
        }
        return TYPE_USER_NAME;
    }

    public String getText() {
        return editText.getText().toString().trim();
    }

    public void setText(String text) {
        editText.setText(text);
        editText.setSelection(editText.getText().length());
    }

    public EditText getEdit() {
        return editText;
    }

    public void setHint(String hint) {
        editText.setHint(hint);
    }

    /** The country code, kept left to right, is shown while a phone number is typed. */
    public void setCc(String cc) {
        ccView.setText(BidiFormatter.getInstance().unicodeWrap(cc == null ? "" : cc, TextDirectionHeuristics.LTR));
    }

    public void setSupportUserName(boolean support) {
        supportUserName = support;
    }

    public void setLogoColor(boolean focused) {
        if (logoView.getDrawable() != null) {
            logoView.getDrawable().setTint(getResources().getColor(
                    focused ? R.color.xn_input_logo_color_s : R.color.xn_input_logo_color, null));
        }
    }

    public void requestInputFocus() {
        editText.requestFocus();
    }

    public void setCanShowPopView(boolean canShow) {
        canShowPopView = canShow;
        if (!canShow) {
            hidePopupWindow();
        }
    }

    public void hidePopupWindow() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public void setInputListener(OnCountryClickListener listener) {
        countryClickListener = listener;
    }

    public void setEditFocus(InputListener listener) {
        inputListener = listener;
    }
}
