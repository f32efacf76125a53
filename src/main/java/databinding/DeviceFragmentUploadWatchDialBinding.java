package databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

import com.transsion.healthlife.R;
import com.transsion.spi.devicemanager.bean.DeviceUploadDialEntity;

import viewmodel.UploadWatchDialViewModel;

/**
 * View binding of device_fragment_upload_watch_dial (UploadWatchDialDialogFragment): a line that
 * follows the upload's stage, as the view model reports it, once both the view model and the
 * lifecycle owner are set.
 */
public final class DeviceFragmentUploadWatchDialBinding implements ViewBinding {
	public final LinearLayout rootView;
	public final TextView tvUploadState;
	private LifecycleOwner lifecycleOwner;
	private UploadWatchDialViewModel viewModel;

	public DeviceFragmentUploadWatchDialBinding(LinearLayout rootView, TextView tvUploadState) {
		this.rootView = rootView;
		this.tvUploadState = tvUploadState;
	}

	public static DeviceFragmentUploadWatchDialBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		LinearLayout root = (LinearLayout) inflater.inflate(R.layout.device_fragment_upload_watch_dial, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return new DeviceFragmentUploadWatchDialBinding(root, root.findViewById(R.id.device_tv_upload_dial_state));
	}

	public LifecycleOwner getLifecycleOwner() {
		return lifecycleOwner;
	}

	public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
		this.lifecycleOwner = lifecycleOwner;
		bind();
	}

	public UploadWatchDialViewModel getViewModel() {
		return viewModel;
	}

	public void setViewModel(UploadWatchDialViewModel viewModel) {
		this.viewModel = viewModel;
		bind();
	}

	private void bind() {
		if (viewModel == null || lifecycleOwner == null) {
			return;
		}
		viewModel.getDeviceUploadDialState().observe(lifecycleOwner, state -> {
			if (state instanceof DeviceUploadDialEntity.DeviceUploadDialProgressEntity) {
				tvUploadState.setText(((DeviceUploadDialEntity.DeviceUploadDialProgressEntity) state).getProgress() + "%");
			} else if (state instanceof DeviceUploadDialEntity.DeviceUploadDialErrorEntity) {
				tvUploadState.setText(((DeviceUploadDialEntity.DeviceUploadDialErrorEntity) state).getErrorName());
			} else if (state instanceof DeviceUploadDialEntity.DeviceUploadDialCompleteEntity) {
				tvUploadState.setText("100%");
			} else {
				tvUploadState.setText("0%");
			}
		});
	}

	@Override
	public LinearLayout getRoot() {
		return rootView;
	}
}
