package com.transsion.xuanniao.account.comm.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/** The account id's format rules, one line each; the rule that fails shows in the error style. */
public class FormatView extends LinearLayout {
    private int textStyle;
    private int textStyleError;
    private int error;

    public FormatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setFormats(List<String> formats) {
        removeAllViews();
        for (String format : formats) {
            TextView line = new TextView(getContext());
            line.setText(format);
            addView(line);
        }
        setError(error);
    }

    public void setTextStyle(int style) {
        textStyle = style;
        setError(error);
    }

    public void setTextStyleError(int style) {
        textStyleError = style;
        setError(error);
    }

    /** rule: the failing rule's number, from 1; 0 or -1 marks none. */
    public void setError(int rule) {
        error = rule;
        for (int i = 0; i < getChildCount(); i++) {
            int style = i + 1 == rule ? textStyleError : textStyle;
            if (style != 0) {
                ((TextView) getChildAt(i)).setTextAppearance(style);
            }
        }
    }
}
