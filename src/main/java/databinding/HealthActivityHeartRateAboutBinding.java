package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of health_activity_heart_rate_about; HeartRateAboutActivity looks the views up.
 */
public final class HealthActivityHeartRateAboutBinding implements ViewBinding {
	public final LinearLayout rootView;
	public final CardView cvAddDevice;
	public final ImageView ivBg;
	public final Toolbar toolbar;
	public final TextView tvContentFirst;
	public final TextView tvContentSecond;
	public final TextView tvContentThird;
	public final TextView tvTitleFirst;
	public final TextView tvTitleSecond;
	public final TextView tvTitleThird;

	public HealthActivityHeartRateAboutBinding(LinearLayout rootView, CardView cvAddDevice, ImageView ivBg,
			Toolbar toolbar, TextView tvContentFirst, TextView tvContentSecond, TextView tvContentThird,
			TextView tvTitleFirst, TextView tvTitleSecond, TextView tvTitleThird) {
		this.rootView = rootView;
		this.cvAddDevice = cvAddDevice;
		this.ivBg = ivBg;
		this.toolbar = toolbar;
		this.tvContentFirst = tvContentFirst;
		this.tvContentSecond = tvContentSecond;
		this.tvContentThird = tvContentThird;
		this.tvTitleFirst = tvTitleFirst;
		this.tvTitleSecond = tvTitleSecond;
		this.tvTitleThird = tvTitleThird;
	}

	@Override
	public LinearLayout getRoot() {
		return rootView;
	}
}
