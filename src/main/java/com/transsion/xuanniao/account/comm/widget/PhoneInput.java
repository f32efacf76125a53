/*
 * Provides a phone-number field paired with a clickable country-code label. Hint, underline
 * visibility and an optional maximum length come from InputView attributes. setCc wraps the code
 * as left-to-right text and adjusts the label's padding by code length. setPhoneAndCC splits a
 * "code-number" string into the two parts. A click on the label goes to the InputListener. Focus
 * changes recolor both separator lines, restyle the label and, when a focus callback is set, write
 * the focus state into that callback's host.
 */
package com.transsion.xuanniao.account.comm.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.BidiFormatter;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextDirectionHeuristics;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import widget.OnSingleClickListener;

import com.transsion.xuanniao.account.R;

import phonelogin.PhoneEditFocusHandler;

import app.util.DensityUtils;

public class PhoneInput extends FrameLayout {

    public interface EditFocusCallback {

    }


    public interface InputListener {
        void onCcClick();
    }

    public EditText phoneEdit;
    public TextView ccView;


    public InputListener inputListener;


    public BidiFormatter bidiFormatter;
    public EditFocusCallback editFocusListener;

    public PhoneInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.xn_phone_input, this, true);
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.InputView);
        String hint = arr.getString(R.styleable.InputView_hint_resource);
        boolean lineVisible = arr.getBoolean(R.styleable.InputView_show_line, true);
        findViewById(R.id.line).setVisibility(lineVisible ? VISIBLE : INVISIBLE);
        phoneEdit = (EditText) findViewById(R.id.edit);
        if (hint != null && !hint.isEmpty()) {
            phoneEdit.setHint(hint);
        }
        // A missing max_length yields -1 and leaves the layout's filters untouched. Any value of 0
        // or more replaces them with a single LengthFilter.
        int maxLength = arr.getInteger(R.styleable.InputView_max_length, -1);
        if (maxLength >= 0) {
            phoneEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
        arr.recycle();
        // The formatter takes its direction from the default locale. setCc uses it so that a code
        // like "+12" keeps its plus sign on the left in right-to-left layouts.
        bidiFormatter = BidiFormatter.getInstance();
        // This is the same view already configured above; the lookup is repeated before listeners
        // are attached.
        phoneEdit = (EditText) findViewById(R.id.edit);
        // This watcher has empty bodies, so it does not change the text or any state.
        phoneEdit.addTextChangedListener(new NoOpTextWatcher());
        ccView = (TextView) findViewById(R.id.cc);
        ccView.setOnClickListener(new CcClickListener());
        phoneEdit.setOnFocusChangeListener(new PhoneFocusListener());
    }

    public final class NoOpTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    /**
     * The label holds text produced by unicodeWrap, so the result may include directional marks
     * around the code that was passed to setCc.
     */
    public String getCc() {
        return ccView.getText().toString();
    }


    public String getText() {
        return phoneEdit.getText().toString();
    }

    public void setText(String inputText) {
        phoneEdit.setText(inputText);
        CharSequence text = phoneEdit.getText();
        phoneEdit.setSelection(text.length());
    }


    public EditText getEdit() {
        return phoneEdit;
    }

    public void setEditFocus(EditFocusCallback listener) {
        this.editFocusListener = listener;
    }

    public void setInputListener(InputListener listener) {
        this.inputListener = listener;
    }

    /**
     * The padding is chosen by trimmed length. For example, "+12" has length 3 and gets 10dp left
     * and 8dp right, and "+1" has length 2 and gets 16dp and 10dp. Lengths outside 2 to 5, and
     * empty or blank codes, keep the previous padding.
     */
    public void setCc(String cc) {
        ccView.setText(bidiFormatter.unicodeWrap(cc, TextDirectionHeuristics.LTR));
        if (!TextUtils.isEmpty(cc) && !TextUtils.isEmpty(cc.trim())) {
            int l = cc.trim().length();
            switch (l) {
                case 2:
                    ccView.setPadding(DensityUtils.dp2px(16f), 0, DensityUtils.dp2px(10f), 0);
                    break;
                case 3:
                    ccView.setPadding(DensityUtils.dp2px(10f), 0, DensityUtils.dp2px(8f), 0);
                    break;
                case 4:
                    ccView.setPadding(DensityUtils.dp2px(5f), 0, DensityUtils.dp2px(4f), 0);
                    break;
                case 5:
                    ccView.setPadding(DensityUtils.dp2px(1f), 0, DensityUtils.dp2px(0f), 0);
                    break;
                default:
            }
        }
    }

    /**
     * For "12-345678", the split gives ["12", "345678"], so the field gets "345678" and the label
     * gets "+12". Input with no '-' or with two or more dashes such as "1-2-3" changes nothing.
     * "12-" splits to one element because trailing empty strings are dropped, so it is ignored
     * too. "-345" still passes and sets the label to "+".
     */
    public void setPhoneAndCC(String phone) {
        if (phone != null && phone.contains("-")) {
            String[] split = phone.split("-");
            if (split.length == 2) {
                setText(split[1]);
                setCc("+" + split[0]);
            }
        }
    }

    public final class CcClickListener extends OnSingleClickListener {
        @Override
        public final void onSingleClick(View v) {
            int id = v.getId();
            // The listener acts only on clicks whose view id is the country-code label. The
            // InputListener is read into a local before its null check.
            if (id == R.id.cc) {
                InputListener listener = inputListener;
                if (listener != null) {
                    listener.onCcClick();
                }
            }
        }
    }


    public final class PhoneFocusListener implements OnFocusChangeListener {

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Focus recolors both the field underline and the line next to the country code.
            findViewById(R.id.line).setBackgroundColor(getResources().getColor(hasFocus ? R.color.xn_line_s : R.color.xn_line));
            findViewById(R.id.ccLine).setBackgroundColor(getResources().getColor(hasFocus ? R.color.xn_line_s : R.color.xn_line));
            // A non-null callback is cast to PhoneEditFocusHandler, and the focus state is stored
            // in its host's phoneFocused. Any other implementation would throw ClassCastException.
            EditFocusCallback listener = editFocusListener;
            if (listener != null) {
                ((PhoneEditFocusHandler) listener).host.phoneFocused = hasFocus;
            }
            // The country-code label switches between the two black text styles depending on
            // focus.
            ccView.setTextAppearance(hasFocus ? R.style.font_black_14 : R.style.font_black_14_t40);
        }
    }
}
