package databinding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.transsion.healthlife.R;

/**
 * View binding of health_share_step: the step share card's numbers (the date, steps, distance and calories).
 */
public final class HealthShareStepBinding implements ViewBinding {
	public final LinearLayout rootView;
	public final TextView timeText;
	public final TextView stepText;
	public final TextView distanceText;
	public final TextView caloriesText;

	public HealthShareStepBinding(LinearLayout rootView, TextView timeText, TextView stepText, TextView distanceText,
			TextView caloriesText) {
		this.rootView = rootView;
		this.timeText = timeText;
		this.stepText = stepText;
		this.distanceText = distanceText;
		this.caloriesText = caloriesText;
	}

	public static HealthShareStepBinding inflate(LayoutInflater inflater) {
		LinearLayout root = (LinearLayout) inflater.inflate(R.layout.health_share_step, null, false);
		return new HealthShareStepBinding(root, root.findViewById(R.id.tv_share_time), root.findViewById(R.id.tv_share_step),
				root.findViewById(R.id.tv_share_distance), root.findViewById(R.id.tv_share_calories));
	}

	@Override
	public LinearLayout getRoot() {
		return rootView;
	}
}
