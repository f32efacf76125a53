package databinding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import android.view.View;
import com.transsion.healthlife.R;

import viewmodel.StepMonthViewModel;

/**
 * View binding of fragment_step_month (StepMonthFragment): the pick button, the page indicator and the
 * pager of periods; the view model given puts its pages in the pager.
 */
public final class FragmentStepMonthBinding implements ViewBinding {
	public final LinearLayout rootView;
	public final Button pickButton;
	public final ViewPager2 viewPager;
	public final View pageIndicator;
	public LifecycleOwner lifecycleOwner;
	public StepMonthViewModel viewModel;

	public FragmentStepMonthBinding(LinearLayout rootView, Button pickButton, ViewPager2 viewPager, View pageIndicator) {
		this.rootView = rootView;
		this.pickButton = pickButton;
		this.viewPager = viewPager;
		this.pageIndicator = pageIndicator;
	}

	public static FragmentStepMonthBinding inflate(LayoutInflater inflater) {
		LinearLayout root = (LinearLayout) inflater.inflate(R.layout.fragment_step_month, null, false);
		return new FragmentStepMonthBinding(root, root.findViewById(R.id.pick_button), root.findViewById(R.id.view_pager),
				root.findViewById(R.id.page_indicator));
	}

	public void setViewModel(StepMonthViewModel viewModel) {
		this.viewModel = viewModel;
		viewPager.setAdapter(viewModel.getPageAdapter());
	}

	@Override
	public LinearLayout getRoot() {
		return rootView;
	}
}
