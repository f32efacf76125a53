package com.transsion.xuanniao.account.comm.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.transsion.xuanniao.account.R;

/**
 * The emergency contact's name field, with a button that picks the contact (name, phone and
 * email) from the phone's contacts (written: the first commit's listener names it and has none).
 */
public class ContactInput extends NormalInput {
    public interface OnSelectContactListener {
        void onSelectContactClicked();
    }

    public final TextView selectView;
    public OnSelectContactListener selectContactListener;

    public ContactInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        selectView = new TextView(context);
        selectView.setText(R.string.device_contacts);
        addView(selectView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
        selectView.setOnClickListener(v -> {
            if (selectContactListener != null) {
                selectContactListener.onSelectContactClicked();
            }
        });
    }

    public void setOnSelectContactListener(OnSelectContactListener listener) {
        selectContactListener = listener;
    }
}
