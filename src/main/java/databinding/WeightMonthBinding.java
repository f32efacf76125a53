package databinding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.transsion.healthlife.R;

import viewmodel.WeightMonthViewModel;

/**
 * View binding of weight_month (WeightMonthFragment): the month's weights pager and the add button; the
 * page hands it its lifecycle owner and view model.
 */
public final class WeightMonthBinding implements ViewBinding {
	public final LinearLayout rootView;
	public final ViewPager2 viewPager;
	public final Button btnAdd;
	public LifecycleOwner lifecycleOwner;
	public WeightMonthViewModel vm;

	public WeightMonthBinding(LinearLayout rootView, ViewPager2 viewPager, Button btnAdd) {
		this.rootView = rootView;
		this.viewPager = viewPager;
		this.btnAdd = btnAdd;
	}

	public static WeightMonthBinding inflate(LayoutInflater inflater) {
		LinearLayout root = (LinearLayout) inflater.inflate(R.layout.weight_month, null, false);
		return new WeightMonthBinding(root, root.findViewById(R.id.view_pager), root.findViewById(R.id.btn_add));
	}

	@Override
	public LinearLayout getRoot() {
		return rootView;
	}
}
