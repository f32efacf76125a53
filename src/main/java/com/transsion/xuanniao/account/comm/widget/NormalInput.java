/*
 * Provides a general text field inflated from a layout and configured from InputView attributes:
 * hint, underline visibility and an optional maximum length. A focus listener recolors the
 * underline. Two setters place the cursor at the end of the new text: setText takes the index from
 * the field's content, and setTextMoveCursorLast takes it from the argument.
 */
package com.transsion.xuanniao.account.comm.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.transsion.xuanniao.account.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class NormalInput extends FrameLayout {
    public EditText editText;


    public NormalInput(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.xn_normal_input, this, true);
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.InputView);
        String hint = arr.getString(R.styleable.InputView_hint_resource);
        boolean lineVisible = arr.getBoolean(R.styleable.InputView_show_line,true);
        findViewById(R.id.line).setVisibility(lineVisible?VISIBLE:INVISIBLE);
        EditText edit = (EditText) findViewById(R.id.edit);
        if (hint != null && !hint.isEmpty()) {
            edit.setHint(hint);
        }
        // A missing max_length yields -1, which leaves the layout's filters untouched. Any value
        // of 0 or more replaces all filters with a single LengthFilter; with 0, nothing can be
        // typed.
        int maxLength  = arr.getInteger(R.styleable.InputView_max_length, -1);
        if (maxLength >= 0) {
            edit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
        arr.recycle();

        // This looks up the same EditText that got the hint and filter, and keeps it for the
        // accessors and listener.
        editText = (EditText) findViewById(R.id.edit);
        editText.setOnFocusChangeListener(new NormalFocusListener());

    }

    public String getText() {
        return editText.getText().toString();
    }

    /**
     * The selection index comes from the stored text, so it matches the field even if its filters
     * shortened the input.
     */
    public void setText(String inputText) {
        editText.setText(inputText);
        CharSequence text = editText.getText();
        editText.setSelection(text.length());
    }

    public EditText getEdit() {
        return editText;
    }


    public final class NormalFocusListener implements OnFocusChangeListener {

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            findViewById(R.id.line).setBackgroundColor(getResources().getColor(hasFocus ? R.color.xn_line_s : R.color.xn_line));
        }
    }

    /**
     * The cursor index is the argument's length, unlike setText, so this expects the field to hold
     * the text unshortened.
     */
    public void setTextMoveCursorLast(@NonNull String text) {
        editText.setText(text);
        editText.setSelection(text.length());
    }

}
