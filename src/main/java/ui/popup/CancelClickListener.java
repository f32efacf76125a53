/*
 * Handles the popup's cancel button. When ConfirmPopup.callback is set, it calls onCancel and then
 * detaches contentView from its parent. Without a callback the click does nothing.
 */
package ui.popup;

import android.view.View;
import android.view.ViewGroup;

/**
 * 取消按钮点击监听器：回调 onCancel 并从父视图移除内容视图。
 */
public final class CancelClickListener implements View.OnClickListener {
    
    /** 所属弹窗，供移除视图与回调 */
    public final ConfirmPopup popup;
    
    public CancelClickListener(ConfirmPopup popup) {
        this.popup = popup;
    }
    
    /**
     * 取消时回调取消逻辑并移除弹窗视图。
     *
     * @param v 被点击的取消按钮
     */
    @Override
    public final void onClick(View v) {
        // 仅在设置了回调时通知调用方并移除视图
        if (popup.callback != null) {
            // onCancel runs before the view is detached, and contentView must then have a
            // ViewGroup parent.
            popup.callback.onCancel();
            ((ViewGroup) popup.contentView.getParent()).removeView(popup.contentView);
        }
    }
}
