package databinding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import android.widget.HorizontalScrollView;
import com.transsion.module.health.widget.StepDateTitle;
import com.transsion.healthlife.R;

import viewmodel.StepDayViewModel;

/**
 * View binding of fragment_step_day (StepDayFragment): the pick button, the date title, the row that scrolls and the
 * pager of periods; the view model given puts its pages in the pager.
 */
public final class FragmentStepDayBinding implements ViewBinding {
	public final LinearLayout rootView;
	public final Button pickButton;
	public final ViewPager2 viewPager;
	public final StepDateTitle dateTitle;
	public final HorizontalScrollView scrollView;
	public LifecycleOwner lifecycleOwner;
	public StepDayViewModel viewModel;

	public FragmentStepDayBinding(LinearLayout rootView, Button pickButton, ViewPager2 viewPager, StepDateTitle dateTitle, HorizontalScrollView scrollView) {
		this.rootView = rootView;
		this.pickButton = pickButton;
		this.viewPager = viewPager;
		this.dateTitle = dateTitle;
		this.scrollView = scrollView;
	}

	public static FragmentStepDayBinding inflate(LayoutInflater inflater) {
		LinearLayout root = (LinearLayout) inflater.inflate(R.layout.fragment_step_day, null, false);
		return new FragmentStepDayBinding(root, root.findViewById(R.id.pick_button), root.findViewById(R.id.view_pager),
				root.findViewById(R.id.date_title), root.findViewById(R.id.scroll_view));
	}

	public void setViewModel(StepDayViewModel viewModel) {
		this.viewModel = viewModel;
		viewPager.setAdapter(viewModel.getPageAdapter());
	}

	@Override
	public LinearLayout getRoot() {
		return rootView;
	}
}
