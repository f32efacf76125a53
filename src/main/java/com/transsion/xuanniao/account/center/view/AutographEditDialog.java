/*
 * Holds the views of the signature editing dialog and two listeners that keep them in step with
 * the input. One recolors the underline when focus changes; the other updates a length counter and
 * shows or hides the clear button as the text changes. No field is assigned in this class, and
 * both listeners use the fields directly, so each view must be set before the listeners fire.
 */
package com.transsion.xuanniao.account.center.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.transsion.common.utils.StringFormatKt;
import com.transsion.widgetslib.dialog.PickerDialog;
import com.transsion.xuanniao.account.R;

import java.util.Locale;

public final class AutographEditDialog {
    public AutographEditCallback callback;
    public PersonInfoActivity activity;
    public EditText autographInput;
    public PickerDialog dialog;
    public View clearButton;
    public Button confirmButton;
    public TextView countView;
    public View underline;

    public interface AutographEditCallback {
    }

    public final class AutographFocusListener implements View.OnFocusChangeListener {
        public AutographFocusListener() {
        }

        public final void onFocusChange(View view, boolean hasFocus) {
            int colorRes;
            if (hasFocus) {
                // Focused uses xn_line_s, unfocused uses xn_line.
                colorRes = R.color.xn_line_s;
            } else {
                colorRes = R.color.xn_line;
            }
            AutographEditDialog.this.underline.setBackgroundColor(AutographEditDialog.this.activity.getResources().getColor(colorRes));
        }
    }

    public final class AutographTextWatcher implements TextWatcher {
        public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        public AutographTextWatcher() {
        }

        public final void afterTextChanged(Editable editable) {
            // Shows the current length over a fixed 50, e.g. "12 / 50"; this watcher does not
            // limit the length itself.
            AutographEditDialog.this.countView.setText(StringFormatKt.formatWithLocale(Locale.getDefault(), "%d / %d", editable.toString().length(), 50));
        }

        public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            int visibility;
            // The clear button appears only when the text has non-whitespace content; "  " hides
            // it, and INVISIBLE keeps its layout space.
            if (count < 0 || charSequence.toString().trim().length() <= 0) {
                visibility = View.INVISIBLE;
            } else {
                visibility = View.VISIBLE;
            }
            AutographEditDialog.this.clearButton.setVisibility(visibility);
        }
    }
}
