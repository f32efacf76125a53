package ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

import com.transsion.widgetslib.dialog.PickerDialog;
import com.transsion.xuanniao.account.comm.widget.NickNameInput;

/** The profile's nickname dialog and its views; confirm is enabled while the nickname is not empty. */
public final class NicknameEditor {
    public NicknameEditCallback callback;
    public PickerDialog dialog;
    public Button confirmButton;
    public NickNameInput input;

    public interface NicknameEditCallback {
    }

    public final class InputWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            confirmButton.setEnabled(s.toString().trim().length() > 0);
        }
    }
}
