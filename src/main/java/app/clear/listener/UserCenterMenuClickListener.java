/*
 * Toggles an options popup anchored under the action bar's custom view. The first click builds it
 * from the xn_option_list layout and fills its list with the optionProvider's menu options. The
 * same click wires UserCenterOptionClickListener to handle taps and stores the popup in the
 * activity's optionPopup, so later clicks reuse it. Each click then dismisses the popup if it is
 * showing, or shows it otherwise.
 */
package app.clear.listener;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import localeutils.RtlUtil;

import app.option.OptionListAdapter;

import app.util.DensityUtils;

import com.transsion.xuanniao.account.R;
import com.transsion.xuanniao.account.center.view.UserCenterActivity;

public final class UserCenterMenuClickListener implements View.OnClickListener {
    public final UserCenterActivity activity;

    public UserCenterMenuClickListener(UserCenterActivity userCenterActivity) {
        this.activity = userCenterActivity;
    }

    @Override
    public final void onClick(View view) {
        UserCenterActivity userCenterActivity = this.activity;
        if (userCenterActivity.optionPopup == null) {
            View inflate = LayoutInflater.from(userCenterActivity).inflate(R.layout.xn_option_list, null);
            ListView listView = (ListView) inflate.findViewById(R.id.optionListView);
            listView.setAdapter(new OptionListAdapter(userCenterActivity, userCenterActivity.optionProvider.buildMenuOptions()));
            listView.setOnItemClickListener(new UserCenterOptionClickListener(userCenterActivity));
            // Measuring with unspecified specs gives the content's natural width, which sets the
            // popup width below.
            inflate.measure(0, 0);
            userCenterActivity.optionPopup = new PopupWindow(userCenterActivity, null, 0, R.style.OsListPopupWindowStyle);
            userCenterActivity.optionPopup.setContentView(inflate);
            // Adds 36dp of room to the measured content width.
            userCenterActivity.optionPopup.setWidth(inflate.getMeasuredWidth() + DensityUtils.dp2px(36.0f));
            // Together with focusability, this lets a touch outside the popup close it.
            userCenterActivity.optionPopup.setOutsideTouchable(true);
            userCenterActivity.optionPopup.setFocusable(true);
        }
        if (userCenterActivity.optionPopup.isShowing()) {
            userCenterActivity.optionPopup.dismiss();
        } else {
            // Horizontal offset is mirrored for right-to-left layouts
            if (RtlUtil.INSTANCE.isRtl()) {
                userCenterActivity.optionPopup.showAsDropDown(userCenterActivity.getActionBar().getCustomView(), DensityUtils.dp2px(-16.0f), DensityUtils.dp2px(-1.0f), Gravity.END);
            } else {
                // Shifts 16dp horizontally and 1dp up against the anchor's bottom edge, aligned to
                // the end side.
                userCenterActivity.optionPopup.showAsDropDown(userCenterActivity.getActionBar().getCustomView(), DensityUtils.dp2px(16.0f), DensityUtils.dp2px(-1.0f), Gravity.END);
            }
        }
    }
}
