package databinding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.transsion.healthlife.R;

import viewmodel.WeightViewModel;

/**
 * View binding of activity_weight (WeightActivity): the toolbar, the latest weight, the day, week
 * and month tabs and their pager; the activity hands it its lifecycle owner and view model.
 */
public final class ActivityWeightBinding implements ViewBinding {
	public final LinearLayout rootView;
	public final Toolbar tbWeight;
	public final TextView tvWeight;
	public final TabLayout tbDayWeekMonth;
	public final ViewPager2 vpDayWeek;
	public LifecycleOwner lifecycleOwner;
	public WeightViewModel model;

	public ActivityWeightBinding(LinearLayout rootView, Toolbar tbWeight, TextView tvWeight, TabLayout tbDayWeekMonth,
			ViewPager2 vpDayWeek) {
		this.rootView = rootView;
		this.tbWeight = tbWeight;
		this.tvWeight = tvWeight;
		this.tbDayWeekMonth = tbDayWeekMonth;
		this.vpDayWeek = vpDayWeek;
	}

	public static ActivityWeightBinding inflate(LayoutInflater inflater) {
		LinearLayout root = (LinearLayout) inflater.inflate(R.layout.activity_weight, null, false);
		return new ActivityWeightBinding(root, root.findViewById(R.id.tb_weight), root.findViewById(R.id.tv_weight),
				root.findViewById(R.id.tb_day_week_month), root.findViewById(R.id.vp_day_week));
	}

	@Override
	public LinearLayout getRoot() {
		return rootView;
	}
}
