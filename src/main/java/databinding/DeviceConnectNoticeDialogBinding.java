package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.transsion.module.device.R;

/**
 * Plain view binding for the notice shown before connecting a watch: the card, its text, the
 * supported-watches link, the "don't remind me" box and the button that closes it.
 */
public final class DeviceConnectNoticeDialogBinding implements ViewBinding {
  public final CardView cardView;
  public final TextView tvContent;
  public final TextView tvSupportDevice;
  public final CheckBox checkBox;
  public final TextView tvISee;

  private DeviceConnectNoticeDialogBinding(CardView cardView) {
    this.cardView = cardView;
    this.tvContent = cardView.findViewById(R.id.tv_content);
    this.tvSupportDevice = cardView.findViewById(R.id.tv_support_device);
    this.checkBox = cardView.findViewById(R.id.check_box);
    this.tvISee = cardView.findViewById(R.id.tv_i_see);
  }

  @Override
  public View getRoot() {
    return cardView;
  }

  public static DeviceConnectNoticeDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_dialog_connect_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new DeviceConnectNoticeDialogBinding((CardView) root);
  }
}
