package ld;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.transsion.healthlife.R;

/**
 * View binding of device_fragment_connected_detail; DeviceConnectedDetailFragment inflates it.
 */
public final class DeviceFragmentConnectedDetailBinding implements ViewBinding {
	public final View rootView;
	public final View deviceHeaderContainer;
	public final View deviceLivDeviceIcon;
	public final TextView deviceTvDeviceName;
	public final TextView deviceTvDeviceState;
	public final View deviceBvDeviceBattery;
	public final TextView deviceTvDeviceBatteryText;
	public final View deviceLlBatteryContainer;

	private DeviceFragmentConnectedDetailBinding(View rootView) {
		this.rootView = rootView;
		this.deviceHeaderContainer = rootView.findViewById(R.id.device_header_container);
		this.deviceLivDeviceIcon = rootView.findViewById(R.id.device_liv_device_icon);
		this.deviceTvDeviceName = rootView.findViewById(R.id.device_tv_device_name);
		this.deviceTvDeviceState = rootView.findViewById(R.id.device_tv_device_state);
		this.deviceBvDeviceBattery = rootView.findViewById(R.id.device_bv_device_battery);
		this.deviceTvDeviceBatteryText = rootView.findViewById(R.id.device_tv_device_battery_text);
		this.deviceLlBatteryContainer = rootView.findViewById(R.id.device_ll_battery_container);
	}

	public static DeviceFragmentConnectedDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.device_fragment_connected_detail, parent, false);
		if (attachToParent && parent != null) {
			parent.addView(root);
		}
		return new DeviceFragmentConnectedDetailBinding(root);
	}

	@Override
	public View getRoot() {
		return rootView;
	}
}
