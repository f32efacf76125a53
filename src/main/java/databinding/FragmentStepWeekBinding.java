package databinding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import android.view.View;
import com.transsion.healthlife.R;

import viewmodel.StepWeekViewModel;

/**
 * View binding of fragment_step_week (StepWeekFragment): the pick button, the page indicator and the
 * pager of periods; the view model given puts its pages in the pager.
 */
public final class FragmentStepWeekBinding implements ViewBinding {
	public final LinearLayout rootView;
	public final Button pickButton;
	public final ViewPager2 viewPager;
	public final View pageIndicator;
	public LifecycleOwner lifecycleOwner;
	public StepWeekViewModel viewModel;

	public FragmentStepWeekBinding(LinearLayout rootView, Button pickButton, ViewPager2 viewPager, View pageIndicator) {
		this.rootView = rootView;
		this.pickButton = pickButton;
		this.viewPager = viewPager;
		this.pageIndicator = pageIndicator;
	}

	public static FragmentStepWeekBinding inflate(LayoutInflater inflater) {
		LinearLayout root = (LinearLayout) inflater.inflate(R.layout.fragment_step_week, null, false);
		return new FragmentStepWeekBinding(root, root.findViewById(R.id.pick_button), root.findViewById(R.id.view_pager),
				root.findViewById(R.id.page_indicator));
	}

	public void setViewModel(StepWeekViewModel viewModel) {
		this.viewModel = viewModel;
		viewPager.setAdapter(viewModel.getPageAdapter());
	}

	@Override
	public LinearLayout getRoot() {
		return rootView;
	}
}
