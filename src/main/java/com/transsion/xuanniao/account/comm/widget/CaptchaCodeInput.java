package com.transsion.xuanniao.account.comm.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.transsion.xuanniao.account.R;

/** The picture captcha: the code field and the picture, which loads a new one when tapped. */
public class CaptchaCodeInput extends FrameLayout {
    public interface OnRefreshListener {
        void onRefresh();
    }

    public EditText editText;
    public ImageView captchaImage;
    public OnRefreshListener refreshListener;

    public CaptchaCodeInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.xn_captcha_input, this, true);
        editText = findViewById(R.id.edit);
        captchaImage = findViewById(R.id.captchaImage);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.InputView);
        String hint = a.getString(R.styleable.InputView_hint_resource);
        a.recycle();
        if (!TextUtils.isEmpty(hint)) {
            editText.setHint(hint);
        }
        captchaImage.setOnClickListener(v -> {
            if (refreshListener != null) {
                refreshListener.onRefresh();
            }
        });
    }

    public String getText() {
        return editText.getText().toString();
    }

    public void setText(String text) {
        editText.setText(text);
        editText.setSelection(editText.getText().length());
    }

    public EditText getEdit() {
        return editText;
    }

    public void setImageResource(int resId) {
        captchaImage.setImageResource(resId);
    }

    public void setImageBitmap(Bitmap bitmap) {
        captchaImage.setImageBitmap(bitmap);
    }

    public void setCaptchaListener(OnRefreshListener listener) {
        refreshListener = listener;
    }
}
