package databinding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.transsion.healthlife.R;

import viewmodel.WeightDayViewModel;

/**
 * View binding of weight_day (WeightDayFragment): the previous and next day buttons, the day's
 * weights pager and the add button; the page hands it its lifecycle owner and view model.
 */
public final class WeightDayBinding implements ViewBinding {
	public final LinearLayout rootView;
	public final Button btnPrev;
	public final Button btnNext;
	public final ViewPager2 viewPager;
	public final Button btnAdd;
	public LifecycleOwner lifecycleOwner;
	public WeightDayViewModel vm;

	public WeightDayBinding(LinearLayout rootView, Button btnPrev, Button btnNext, ViewPager2 viewPager, Button btnAdd) {
		this.rootView = rootView;
		this.btnPrev = btnPrev;
		this.btnNext = btnNext;
		this.viewPager = viewPager;
		this.btnAdd = btnAdd;
	}

	public static WeightDayBinding inflate(LayoutInflater inflater) {
		LinearLayout root = (LinearLayout) inflater.inflate(R.layout.weight_day, null, false);
		return new WeightDayBinding(root, root.findViewById(R.id.btn_prev), root.findViewById(R.id.btn_next),
				root.findViewById(R.id.view_pager), root.findViewById(R.id.btn_add));
	}

	@Override
	public LinearLayout getRoot() {
		return rootView;
	}
}
