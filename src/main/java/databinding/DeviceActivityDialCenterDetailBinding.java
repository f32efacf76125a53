package databinding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

import com.transsion.healthlife.R;
import com.transsion.module.device.view.widget.LoadingImageView;

import download.DialDownloadState;
import viewmodel.DialCenterDetailViewModel;

/**
 * View binding of device_activity_dial_center_detail (DialCenterDetailActivity): the dial's image,
 * name and description, and one button that downloads the dial, shows the download's progress and
 * then applies the dial (the view model's applyDial).
 */
public final class DeviceActivityDialCenterDetailBinding implements ViewBinding {
	public final LinearLayout rootView;
	public final Toolbar toolbar;
	public final LoadingImageView dialImage;
	public final TextView dialName;
	public final TextView dialDes;
	public final Button btnApply;
	private LifecycleOwner lifecycleOwner;
	private DialCenterDetailViewModel viewModel;

	public DeviceActivityDialCenterDetailBinding(LinearLayout rootView, Toolbar toolbar, LoadingImageView dialImage,
			TextView dialName, TextView dialDes, Button btnApply) {
		this.rootView = rootView;
		this.toolbar = toolbar;
		this.dialImage = dialImage;
		this.dialName = dialName;
		this.dialDes = dialDes;
		this.btnApply = btnApply;
	}

	public static DeviceActivityDialCenterDetailBinding inflate(LayoutInflater inflater) {
		LinearLayout root = (LinearLayout) inflater.inflate(R.layout.device_activity_dial_center_detail, null, false);
		return new DeviceActivityDialCenterDetailBinding(root, root.findViewById(R.id.toolbar),
				root.findViewById(R.id.device_dial_image), root.findViewById(R.id.device_dial_name),
				root.findViewById(R.id.device_dial_des), root.findViewById(R.id.device_btn_dial_apply));
	}

	public LifecycleOwner getLifecycleOwner() {
		return lifecycleOwner;
	}

	public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
		this.lifecycleOwner = lifecycleOwner;
		bind();
	}

	public DialCenterDetailViewModel getViewModel() {
		return viewModel;
	}

	public void setViewModel(DialCenterDetailViewModel viewModel) {
		this.viewModel = viewModel;
		bind();
	}

	private void bind() {
		DialCenterDetailViewModel model = viewModel;
		if (model == null || lifecycleOwner == null) {
			return;
		}
		btnApply.setOnClickListener(v -> model.applyDial());
		model.getDownloadState().observe(lifecycleOwner, state -> {
			if (state instanceof DialDownloadState.Downloaded) {
				btnApply.setText(R.string.device_dial_apply);
			} else if (state instanceof DialDownloadState.Downloading) {
				btnApply.setText(((DialDownloadState.Downloading) state).getProgress() + "%");
			} else {
				btnApply.setText(R.string.device_dial_download);
			}
		});
	}

	@Override
	public LinearLayout getRoot() {
		return rootView;
	}
}
