/*
 * Provides a nickname field built from an inflated layout. The hint and underline visibility come
 * from InputView attributes. A clear-all button, a focus listener and a text watcher are attached
 * once in the constructor. After that, each edit updates two things: whether the clear-all button
 * is visible, and a length counter measured against 50. setText and getText go through the same
 * EditText that the watcher observes, so text set from code also updates the button and the
 * counter.
 */
package com.transsion.xuanniao.account.comm.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.transsion.common.utils.StringFormatKt;
import com.transsion.xuanniao.account.R;

import input.DeleteAllClickListener;

import java.util.Locale;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class NickNameInput extends FrameLayout {
    public EditText editText;
    public View deleteAllButton;


    public NickNameInput(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.xn_nickname_input, this, true);
        // The attributes are read from this TypedArray and then recycled; any new attribute read
        // must come before the recycle call.
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.InputView);
        String hint = arr.getString(R.styleable.InputView_hint_resource);
        boolean lineVisible = arr.getBoolean(R.styleable.InputView_show_line,true);
        // show_line defaults to true, so the underline is hidden only when the attribute is
        // explicitly false. INVISIBLE keeps its space in the layout.
        findViewById(R.id.line).setVisibility(lineVisible?VISIBLE:INVISIBLE);
        if (hint != null && !hint.isEmpty()) {
            ((EditText)findViewById(R.id.edit)).setHint(hint);
        }
        arr.recycle();
        deleteAllButton = findViewById(R.id.xn_delete_all);
        deleteAllButton.setOnClickListener(new DeleteAllClickListener(this));

        // This is the same view whose hint was set above; it is now kept in the field for the
        // listeners and accessors.
        editText = (EditText) findViewById(R.id.edit);
        editText.setOnFocusChangeListener(new NickNameFocusListener());

        editText.addTextChangedListener(new NickNameTextWatcher());

    }

    public String getText() {
        return editText.getText().toString();
    }

    /**
     * The cursor index is read back from the field rather than taken from inputText, so the
     * selection matches what the field actually holds.
     */
    public void setText(String inputText) {
        editText.setText(inputText);
        CharSequence text = editText.getText();
        editText.setSelection(text.length());
    }

    public EditText getEdit() {
        return editText;
    }

    public final class NickNameTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Visibility depends on trimmed content, so whitespace-only text such as "   " hides
            // the button, while " a" shows it.
            if (count < 0 || s.toString().trim().length() <= 0) {
                deleteAllButton.setVisibility(View.INVISIBLE);
            } else {
                deleteAllButton.setVisibility(View.VISIBLE);
            }
        }

        /**
         * The counter uses the untrimmed length against a fixed 50, so "ab c" gives "4 / 50".
         * Nothing here limits the input to 50.
         */
        @Override
        public void afterTextChanged(Editable s) {
            ((TextView) findViewById(R.id.num)).setText(StringFormatKt.formatWithLocale(Locale.getDefault(), "%d / %d", s.toString().length(), 50));
        }
    }

    public final class NickNameFocusListener implements OnFocusChangeListener {

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // The underline takes the selected color while focused and the normal line color
            // otherwise.
            findViewById(R.id.line).setBackgroundColor(getResources().getColor(hasFocus ? R.color.xn_line_s : R.color.xn_line));
        }
    }

}
