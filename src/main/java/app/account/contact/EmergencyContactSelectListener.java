/*
 * Handles the select-contact button on the emergency-contact form. Every click sends an analytics
 * event, and the contact picker opens only if its permission check passes.
 */
package app.account.contact;

import com.transsion.xuanniao.account.bind.contact.view.BindingEmergencyContactActivity;
import com.transsion.xuanniao.account.comm.widget.ContactInput;

import app.analytics.PalmIdTracker;

public final class EmergencyContactSelectListener implements ContactInput.OnSelectContactListener {
    public final BindingEmergencyContactActivity activity;

    public EmergencyContactSelectListener(BindingEmergencyContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSelectContactClicked() {
        BindingEmergencyContactActivity activity = this.activity;
        PalmIdTracker.getInstance(activity).sendEvent("add_emergency_select_cl", null);
        // When the check fails, nothing more happens on this click.
        if (activity.contactPicker.checkContactsPermission()) {
            activity.contactPicker.pickContact();
        }
    }
}
