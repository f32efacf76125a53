/*
 * Handles the Settings button of the photo-permission popup. It opens the intent from
 * StorageUtils.getSettingsIntent and logs "uc_photo_deny_pop_cl" with button "Settings" through
 * EventTracker.
 */
package app.account.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import analytics.EventTracker;
import com.transsion.xuanniao.account.center.view.AvatarPickerHelper;
import storage.StorageUtils;

public final class OpenSettingsListener implements DialogInterface.OnClickListener {

    public final AvatarPickerHelper binding;

    public OpenSettingsListener(AvatarPickerHelper binding) {
        this.binding = binding;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = StorageUtils.getSettingsIntent(binding.activity);
        binding.activity.startActivity(intent);
        final EventTracker tracker = EventTracker.getInstance(binding.activity);
        final Bundle bundle = new Bundle();
        bundle.putString("button", "Settings");

        // The event is sent after startActivity, so it is logged even though the settings screen
        // is now in front.
        tracker.sendEvent("uc_photo_deny_pop_cl", bundle);
    }
}
