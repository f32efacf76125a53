package databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.transsion.healthlife.R;

import viewmodel.DialCenterMyViewModel;

/** View binding of device_fragment_dial_center_my (DeviceDialCenterMyFragment): the list of dials. */
public final class DeviceFragmentDialCenterMyBinding implements ViewBinding {
	public final FrameLayout rootView;
	public final RecyclerView rvDialList;
	public DialCenterMyViewModel viewModel;

	public DeviceFragmentDialCenterMyBinding(FrameLayout rootView, RecyclerView rvDialList) {
		this.rootView = rootView;
		this.rvDialList = rvDialList;
	}

	public static DeviceFragmentDialCenterMyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		FrameLayout root = (FrameLayout) inflater.inflate(R.layout.device_fragment_dial_center_my, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return new DeviceFragmentDialCenterMyBinding(root, root.findViewById(R.id.device_rv_dial_list));
	}

	public void setViewModel(DialCenterMyViewModel viewModel) {
		this.viewModel = viewModel;
	}

	@Override
	public FrameLayout getRoot() {
		return rootView;
	}
}
