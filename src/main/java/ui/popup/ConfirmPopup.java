package ui.popup;

import android.view.View;
import android.widget.ImageView;

/**
 * 确认/取消弹窗。
 */
public final class ConfirmPopup {

    /** 弹窗根视图 */
    public View contentView;
    /** 左侧图标 */
    public ImageView leftImage;
    /** 右侧图标 */
    public ImageView rightImage;
    /** 确认/取消回调 */
    public PopupCallback callback;

    /** 确认或取消时由调用方实现 */
    public interface PopupCallback {
        /** 用户点击确认 */
        void onConfirm();
        /** 用户点击取消 */
        void onCancel();
    }
}
