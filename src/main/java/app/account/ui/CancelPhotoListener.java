/*
 * Sends the "uc_photo_deny_pop_cl" event with button "Cancel" through PalmIdTracker.
 * OpenSettingsListener reports the other button of the same popup under this key.
 */
package app.account.ui;

import android.content.DialogInterface;

import app.analytics.PalmIdTracker;
import com.transsion.xuanniao.account.center.view.AvatarPickerHelper;

public final class CancelPhotoListener implements DialogInterface.OnClickListener {

    public final AvatarPickerHelper binding;

    public CancelPhotoListener(AvatarPickerHelper binding) {
        this.binding = binding;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        androidx.work.impl.model.AccountTrackerEvent.send(PalmIdTracker.getInstance(binding.activity), "button", "Cancel", "uc_photo_deny_pop_cl");
    }
}
