/*
 * Empties the autograph input of its AutographEditDialog when the bound view is clicked.
 */
package app.account.ui;

import android.view.View;

import com.transsion.xuanniao.account.center.view.AutographEditDialog;

public final class ClearInputListener implements View.OnClickListener {
    public final AutographEditDialog binding;

    public ClearInputListener(AutographEditDialog binding) {
        this.binding = binding;
    }

    @Override
    public void onClick(View v) {
        binding.autographInput.setText("");
    }
}
