package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.transsion.healthlife.R;

import viewmodel.DeviceViewModel;

/**
 * View binding of device_fragment_connected_list; DeviceConnectedListFragment inflates it and sets
 * its view model and lifecycle owner.
 */
public final class DeviceFragmentConnectedListBinding implements ViewBinding {
	public final View rootView;
	public final RecyclerView recyclerView;
	public DeviceViewModel vm;
	public LifecycleOwner lifecycleOwner;

	private DeviceFragmentConnectedListBinding(View rootView) {
		this.rootView = rootView;
		this.recyclerView = rootView.findViewById(R.id.recycler_view);
	}

	public static DeviceFragmentConnectedListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.device_fragment_connected_list, parent, false);
		if (attachToParent && parent != null) {
			parent.addView(root);
		}
		return new DeviceFragmentConnectedListBinding(root);
	}

	@Override
	public View getRoot() {
		return rootView;
	}
}
