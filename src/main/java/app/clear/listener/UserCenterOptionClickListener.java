/*
 * Handles taps in the user center options popup. It rebuilds the menu option list to find the
 * tapped item. For an item whose optionType is 1, it sends a logout_cl analytics event and asks
 * the optionProvider to log out, reading whether to force logout from a boolean resource. The
 * popup is dismissed after every tap.
 */
package app.clear.listener;

import android.view.View;
import android.widget.AdapterView;

import app.analytics.PalmIdTracker;

import com.transsion.xuanniao.account.R;
import com.transsion.xuanniao.account.center.view.UserCenterActivity;
import com.transsion.xuanniao.account.model.data.OptionItem;

import palm.auth.SdkConfig;

public final class UserCenterOptionClickListener implements AdapterView.OnItemClickListener {
    public final UserCenterActivity activity;

    public UserCenterOptionClickListener(UserCenterActivity userCenterActivity) {
        this.activity = userCenterActivity;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        UserCenterActivity userCenterActivity = this.activity;
        // Relies on buildMenuOptions producing the same order the popup's adapter received, so the
        // position maps to the tapped item.
        OptionItem optionItem = userCenterActivity.optionProvider.buildMenuOptions().get(position);
        if (optionItem != null && optionItem.optionType == 1) {
            PalmIdTracker.getInstance(userCenterActivity).sendEvent("logout_cl", null);
            SdkConfig.Holder.INSTANCE.getClass();
            boolean isForce = userCenterActivity.getResources().getBoolean(R.bool.sdk_logout_is_force);
            userCenterActivity.optionProvider.logout(isForce);
        }
        // Runs for every tap, including those on items other than logout.
        userCenterActivity.optionPopup.dismiss();
    }
}
