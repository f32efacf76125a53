package input;

import android.view.View;

import com.transsion.xuanniao.account.comm.widget.NickNameInput;

/**
 * The nickname field's clear-all button: empties the field.
 */
public final class DeleteAllClickListener implements View.OnClickListener {
    public final NickNameInput input;

    public DeleteAllClickListener(NickNameInput input) {
        this.input = input;
    }

    @Override
    public void onClick(View v) {
        input.setText("");
    }
}
