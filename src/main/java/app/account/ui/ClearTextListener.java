/*
 * Empties the name input of its NameEditDialog when the bound view is clicked.
 */
package app.account.ui;

import android.view.View;

import com.transsion.xuanniao.account.center.view.NameEditDialog;

public final class ClearTextListener implements View.OnClickListener {
    public final NameEditDialog binding;

    public ClearTextListener(NameEditDialog binding) {
        this.binding = binding;
    }

    @Override
    public void onClick(View v) {
        binding.nameInput.setText("");
    }
}
