package databinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

import com.transsion.healthlife.R;

import viewmodel.StepShareViewModel;

/**
 * View binding of activity_step_share (StepShareActivity): the toolbar and the share fragment's container; the
 * activity hands it its lifecycle owner and view model.
 */
public final class ActivityStepShareBinding implements ViewBinding {
	public final LinearLayout rootView;
	public final Toolbar toolbar;
	public final FrameLayout flShareContent;
	public LifecycleOwner lifecycleOwner;
	public StepShareViewModel step;

	public ActivityStepShareBinding(LinearLayout rootView, Toolbar toolbar, FrameLayout flShareContent) {
		this.rootView = rootView;
		this.toolbar = toolbar;
		this.flShareContent = flShareContent;
	}

	public static ActivityStepShareBinding inflate(LayoutInflater inflater) {
		LinearLayout root = (LinearLayout) inflater.inflate(R.layout.activity_step_share, null, false);
		return new ActivityStepShareBinding(root, root.findViewById(R.id.toolbar), root.findViewById(R.id.fl_share_content));
	}

	@Override
	public LinearLayout getRoot() {
		return rootView;
	}
}
