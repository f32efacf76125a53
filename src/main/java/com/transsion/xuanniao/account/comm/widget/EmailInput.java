package com.transsion.xuanniao.account.comm.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.transsion.xuanniao.account.R;

import java.util.ArrayList;
import java.util.List;

/**
 * An email field whose popup under it offers the typed name completed with common mail domains;
 * a tap on one takes it.
 */
public class EmailInput extends FrameLayout {
    /** Told when the soft keyboard shows or hides, so the screen can keep the field in view. */
    public interface KeyboardListener {
        void onKeyboardVisibilityChanged(boolean isVisible);
    }

    /** Takes a suggestion (an association) the user picked from the popup. */
    public interface OnAssociationListener {
        void onAssociationPicked(EmailInput input, String email);
    }

    public OnAssociationListener associationListener;

    public static final String[] DOMAINS = {"gmail.com", "yahoo.com", "outlook.com", "hotmail.com"};

    public EditText editText;
    public PopupWindow popupWindow;

    public EmailInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.xn_normal_input, this, true);
        editText = findViewById(R.id.edit);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.InputView);
        String hint = a.getString(R.styleable.InputView_hint_resource);
        a.recycle();
        if (!TextUtils.isEmpty(hint)) {
            editText.setHint(hint);
        }
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (editText.hasFocus()) {
                    showPopup();
                }
            }
        });
    }

    public String getText() {
        return editText.getText().toString().trim();
    }

    public void setText(String text) {
        editText.setText(text);
        editText.setSelection(editText.getText().length());
    }

    /** Reports, on each layout of the window, with whether this field has focus. */
    public void setKeyboardListener(KeyboardListener listener) {
        getViewTreeObserver().addOnGlobalLayoutListener(() -> listener.onKeyboardVisibilityChanged(editText.hasFocus()));
    }

    public void setAssociationListener(OnAssociationListener listener) {
        associationListener = listener;
    }

    public EditText getEdit() {
        return editText;
    }

    /** The typed name with each domain that starts like the typed one (all of them before an "@"). */
    public List<String> suggestions() {
        String text = getText();
        int at = text.indexOf('@');
        String name = at < 0 ? text : text.substring(0, at);
        String typed = at < 0 ? "" : text.substring(at + 1);
        List<String> list = new ArrayList<>();
        for (String domain : DOMAINS) {
            if (!name.isEmpty() && domain.startsWith(typed) && !domain.equals(typed)) {
                list.add(name + "@" + domain);
            }
        }
        return list;
    }

    public void showPopup() {
        List<String> list = suggestions();
        if (list.isEmpty() || getWindowToken() == null) {
            dismissPopup();
            return;
        }
        ListView listView = new ListView(getContext());
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, list));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (associationListener != null) {
                associationListener.onAssociationPicked(this, list.get(position));
            } else {
                setText(list.get(position));
            }
            dismissPopup();
        });
        dismissPopup();
        popupWindow = new PopupWindow(listView, getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.showAsDropDown(this);
    }

    public void dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
