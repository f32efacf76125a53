package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.transsion.healthlife.R;

import model.TitleBarItem;

/**
 * View binding of the watch share page's title bar (its back button and title); setItem shows a
 * TitleBarItem.
 */
public final class SportLayoutTitleItemBinding implements ViewBinding {
	public final View rootView;
	public final View ivBack;
	public final TextView tvTitle;

	public SportLayoutTitleItemBinding(View rootView) {
		this.rootView = rootView;
		this.ivBack = rootView.findViewById(R.id.iv_title_back);
		this.tvTitle = rootView.findViewById(R.id.tv_title_text);
	}

	public void setItem(TitleBarItem item) {
		tvTitle.setText(item.text);
		ivBack.setOnClickListener(v -> item.backListener.invoke());
	}

	@Override
	public View getRoot() {
		return rootView;
	}
}
