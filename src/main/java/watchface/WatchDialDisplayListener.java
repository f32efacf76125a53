/*
 * Singleton listener that turns a watch-face number reported by the watch into a WatchDialBean,
 * with its type chosen from a threshold set by the device model prefix. The bean goes to the
 * RxJava emitter when one is set and not disposed, and otherwise to the switch listener, so each
 * report reaches at most one of them.
 */
package watchface;

import android.text.TextUtils;

import com.caltenex.ble.conn.listener.CRPDisplayWatchFaceListener;
import com.transsion.wearablelinksdk.bean.WatchDialBean;
import com.transsion.wearablelinksdk.listener.OnWatchDialSwitchListener;

import device.DeviceInfoManager;
import io.reactivex.rxjava3.core.SingleEmitter;

public final class WatchDialDisplayListener implements CRPDisplayWatchFaceListener {

    public static final class DialSwitchHolder {
        public static final WatchDialDisplayListener instance = new WatchDialDisplayListener();
    }

    public OnWatchDialSwitchListener listener;
    public SingleEmitter<WatchDialBean> emitter;

    @Override
    public void onDisplayWatchFace(int i) {
        com.caltenex.c0.CommonHelpers.info("onDisplayWatchFace: " + i);
        int ranges = 5;//表盘类型范围划分，不大于该值的为内置表盘
        String model = DeviceInfoManager.DeviceInfoHolder.instance.model;
        if(!TextUtils.isEmpty(model)) {
            if(model.startsWith("O23")) {
                ranges = 8;
            } else if(model.startsWith("L1")) {
                ranges = 5;
            } else if(model.startsWith("O20") || model.startsWith("O21")) {
                ranges = 4;
            } else if(model.startsWith("W03A") || model.startsWith("XW4L")) {
                ranges = 6;
            } else {
                ranges = 5;
            }
        }
        //1=自定义，不大于范围的为内置，其余为bin
        String type = i == 1 ? "dial_type_custom" : i <= ranges ? "dial_type_in_watch" : "dial_type_bin";
        WatchDialBean bean = new WatchDialBean(type, i-1, false);
        if (emitter != null && !emitter.isDisposed()) {
            emitter.onSuccess(bean);
        } else {
            if (listener != null) {
                listener.onWatchDialSwitch(bean);
            }
        }
    }
}
