package databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of health_activity_blood_about; BloodOxygenAboutActivity looks the views up.
 */
public final class HealthActivityBloodAboutBinding implements ViewBinding {
	public final LinearLayout rootView;
	public final CardView cvAddDevice;
	public final Toolbar toolbar;
	public final TextView tvSleepSupportDevice;
	public final TextView tvSleepTitle;

	public HealthActivityBloodAboutBinding(LinearLayout rootView, CardView cvAddDevice, Toolbar toolbar,
			TextView tvSleepSupportDevice, TextView tvSleepTitle) {
		this.rootView = rootView;
		this.cvAddDevice = cvAddDevice;
		this.toolbar = toolbar;
		this.tvSleepSupportDevice = tvSleepSupportDevice;
		this.tvSleepTitle = tvSleepTitle;
	}

	@Override
	public LinearLayout getRoot() {
		return rootView;
	}
}
