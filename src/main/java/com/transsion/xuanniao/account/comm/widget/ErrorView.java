package com.transsion.xuanniao.account.comm.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** The error line under an account field. */
public class ErrorView extends AppCompatTextView {
    public ErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setErrorText(CharSequence text) {
        setText(text);
    }
}
