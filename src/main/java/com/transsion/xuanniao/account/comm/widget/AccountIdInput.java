package com.transsion.xuanniao.account.comm.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.FrameLayout;

/** The account id field of the profile's id dialog: one line of text and its error. */
public class AccountIdInput extends FrameLayout {
    public final EditText editText;

    public AccountIdInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        editText = new EditText(context);
        editText.setSingleLine();
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public EditText getEdit() {
        return editText;
    }

    public String getText() {
        return editText.getText().toString();
    }

    public void setText(String text) {
        editText.setText(text);
        editText.setSelection(editText.getText().length());
    }

    /** A string resource shown as the field's error; 0 clears it. */
    public void setError(int resId) {
        editText.setError(resId == 0 ? null : getContext().getString(resId));
    }
}
