/*
 * Ties the policy dialog's agree button to a checkbox, so the button is enabled exactly while the
 * box is checked.
 */
package app.account.policy;

import android.widget.CompoundButton;

public final class AgreeCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final PolicyDialog dialog;

    public AgreeCheckListener(PolicyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        this.dialog.agreeButton.setEnabled(isChecked);
    }
}
