package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

import com.transsion.healthlife.R;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

import viewmodel.DeviceBannerViewModel;

/**
 * View binding of device_fragment_banner; DeviceBannerFragment inflates it and sets its view model
 * and lifecycle owner.
 */
public final class DeviceFragmentBannerBinding implements ViewBinding {
	public final View rootView;
	public final BannerViewPager viewPager;
	public final IndicatorView indicator;
	public final TextView tvShopNow;
	public final TextView tvSeeAll;
	public DeviceBannerViewModel vm;
	public LifecycleOwner lifecycleOwner;

	private DeviceFragmentBannerBinding(View rootView) {
		this.rootView = rootView;
		this.viewPager = rootView.findViewById(R.id.view_pager);
		this.indicator = rootView.findViewById(R.id.indicator);
		this.tvShopNow = rootView.findViewById(R.id.tv_shop_now);
		this.tvSeeAll = rootView.findViewById(R.id.tv_see_all);
	}

	public static DeviceFragmentBannerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.device_fragment_banner, parent, false);
		if (attachToParent && parent != null) {
			parent.addView(root);
		}
		return new DeviceFragmentBannerBinding(root);
	}

	@Override
	public View getRoot() {
		return rootView;
	}
}
