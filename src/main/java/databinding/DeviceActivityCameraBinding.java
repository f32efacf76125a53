package databinding;

import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.transsion.module.device.R;
import com.transsion.module.device.view.widget.RoundImageView;

/**
 * View binding of device_activity_camera; CameraActivity binds it to the inflated layout.
 */
public final class DeviceActivityCameraBinding implements ViewBinding {
	public final View rootView;
	public final TextureView deviceCameraSurface;
	public final RoundImageView deviceCameraAlbum;
	public final ImageView deviceCameraCapture;
	public final ImageView deviceCameraChange;
	public final TextView deviceCountdown;

	private DeviceActivityCameraBinding(View rootView, TextureView deviceCameraSurface,
			RoundImageView deviceCameraAlbum, ImageView deviceCameraCapture, ImageView deviceCameraChange,
			TextView deviceCountdown) {
		this.rootView = rootView;
		this.deviceCameraSurface = deviceCameraSurface;
		this.deviceCameraAlbum = deviceCameraAlbum;
		this.deviceCameraCapture = deviceCameraCapture;
		this.deviceCameraChange = deviceCameraChange;
		this.deviceCountdown = deviceCountdown;
	}

	public static DeviceActivityCameraBinding bind(View rootView) {
		return new DeviceActivityCameraBinding(rootView,
				rootView.findViewById(R.id.device_camera_surface),
				rootView.findViewById(R.id.device_camera_album),
				rootView.findViewById(R.id.device_camera_capture),
				rootView.findViewById(R.id.device_camera_change),
				rootView.findViewById(R.id.device_countdown));
	}

	@Override
	public View getRoot() {
		return rootView;
	}
}
