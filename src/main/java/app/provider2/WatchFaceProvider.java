/*
 * Tracks the watch face shown on the watch and the custom face layout, and reports face switches
 * to an app listener. The constructor starts a handler thread and registers the provider as the
 * manager's watch-face listener; WatchFaceHandler maps three message codes to WizManager requests.
 * The current-face report and a successful switch both update watchId and notify
 * dialSwitchListener, using the same id-to-type mapping. Successful custom-config results are
 * written into the single layoutBean instance, which all readers share.
 */
package app.provider2;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import androidx.core.text.ProviderLog;

import thread.HandlerThreadFactory;
import app.wiz.log.SleepDataStore;

import com.transsion.wearablelinksdk.bean.WatchDialBean;
import com.transsion.wearablelinksdk.bean.WatchDialLayoutBean;
import com.transsion.wearablelinksdk.listener.OnWatchDialSwitchListener;
import com.lormeza.syncservice.sdk.WizManager;
import com.lormeza.syncservice.sdk.beans.watchface.CloudWfInfoBean;
import com.lormeza.syncservice.sdk.beans.watchface.CloudWfItemBean;
import com.lormeza.syncservice.sdk.beans.watchface.CustomWatchFaceConfig;
import com.lormeza.syncservice.sdk.interfaces.OnWizWatchFaceListener;
import com.lormeza.syncservice.sdk.property.WizCommonResultCode;

import java.util.Iterator;

import androidx.annotation.NonNull;

/**
 * 表盘管理模块
 */
public final class WatchFaceProvider implements OnWizWatchFaceListener {

    /**
     * Dial types chosen by watch id: 5 is custom, 6 is bin, and any other id is a face stored in
     * the watch.
     */
    private static final String DIAL_TYPE_CUSTOM = "dial_type_custom";
    private static final String DIAL_TYPE_BIN = "dial_type_bin";
    private static final String DIAL_TYPE_WATCH = "dial_type_in_watch";

    public final WizManager wizManager;
    public final WatchFaceHandler handler;

    public OnWatchDialSwitchListener dialSwitchListener;
    /**
     * Last id from a successful current-face report or switch; 0 until then.
     */
    public int watchId;
    /**
     * Created once and updated in place, so every holder of this reference sees each new config.
     * It starts with zero sizes and an empty string.
     */
    public final WatchDialLayoutBean layoutBean = new WatchDialLayoutBean(0, 0, 0, 0, "", 0, 0, 0, 0);

    public WatchFaceProvider(WizManager wizManager) {
        this.wizManager = wizManager;
        HandlerThread handlerThread = HandlerThreadFactory.create("FaceHander");
        this.handler = new WatchFaceHandler(handlerThread.getLooper());
        wizManager.setWatchFaceListener(this);
    }

    @Override
    public final void onCurrentWatchFaceReceived(int result, int watchId) {
        SleepDataStore.logDebug("ProviderFace", " onGetCurrentWatchFace status:" + result + " watchId:" + watchId);
        // Here the result is an int compared with the numeric value of WIZ_SUCCESS, whereas the
        // switch callback receives the enum itself.
        if (result == WizCommonResultCode.WIZ_SUCCESS.getValue()) {
            this.watchId = watchId;
            if (this.dialSwitchListener != null) {
                String dialType;
                // Example: id 5 reports dial_type_custom, id 6 reports dial_type_bin and id 12
                // reports dial_type_in_watch. The bean's last argument is always true here.
                if (watchId == 5) {
                    dialType = DIAL_TYPE_CUSTOM;
                } else if (watchId == 6) {
                    dialType = DIAL_TYPE_BIN;
                } else {
                    dialType = DIAL_TYPE_WATCH;
                }

                this.dialSwitchListener.onWatchDialSwitch(new WatchDialBean(dialType, watchId, true));
            }
        }
    }

    @Override
    public final void onCustomWatchFaceConfigReceived(WizCommonResultCode result, CustomWatchFaceConfig config) {
        SleepDataStore.logDebug("ProviderFace", " onCustomWatchFaceConfigReceived result:" + result + " config:" + config);
        int timePosition;
        int topType;
        int bottomType;
        int color;
        int height;
        int width;
        int thumHeight;
        int thumWidth;
        if (result == WizCommonResultCode.WIZ_SUCCESS) {
            // A success without a config fills in defaults: position and widgets 0, color -1, a
            // 466 by 466 face and a 220 by 220 thumbnail. A failed result leaves layoutBean as it
            // was.
            timePosition = config != null ? config.getTimePosition().getValue() : 0;
            topType = config != null ? config.getTopWidget().getValue() : 0;
            bottomType = config != null ? config.getBottomWidget().getValue() : 0;
            color = config != null ? config.getTextColor() : -1;
            height = config != null ? config.getHeight() : 466;
            width = config != null ? config.getWidth() : 466;
            thumHeight = config != null ? config.getThumbHeight() : 220;
            thumWidth = config != null ? config.getThumbWidth() : 220;
            this.layoutBean.setHeight(height);
            this.layoutBean.setWidth(width);
            this.layoutBean.setTextColor(color);
            this.layoutBean.setThumHeight(thumHeight);
            this.layoutBean.setThumWidth(thumWidth);
            this.layoutBean.setTimePosition(timePosition);
            this.layoutBean.setTimeTopContent(topType);
            this.layoutBean.setTimeBottomContent(bottomType);
        }
    }

    @Override
    public final void onDeleteWatchFaceResult(int result) {
        ProviderLog.debug(" onDeleteWatchFaceResult status:", result, "ProviderFace");
    }

    @Override
    public final void onPermanentWatchFaceListReceived(CloudWfInfoBean cloudWfInfoBean) {
        SleepDataStore.logDebug("ProviderFace", " onPermanentWatchFaceListReceived cloudWfInfoBean:" + cloudWfInfoBean);
        // Items are only logged, and a null item list is skipped.
        if (cloudWfInfoBean.getItemData() != null) {
            Iterator iterator = cloudWfInfoBean.getItemData().iterator();

            while (iterator.hasNext()) {
                CloudWfItemBean bean = (CloudWfItemBean) iterator.next();
                SleepDataStore.logDebug("ProviderFace", " onPermanentWatchFaceListReceived CloudWfItemBean:" + bean.toString());
            }
        }
    }

    @Override
    public final void onSetCustomWatchFaceConfigResult(WizCommonResultCode result) {
        CommonResultLogger.logResult(" onSetCustomWatchFaceConfigResult result:", result, "ProviderFace");
    }

    @Override
    public final void onSwitchWatchFaceResult(WizCommonResultCode result, int watchId) {
        SleepDataStore.logInfo("ProviderFace", " onSwitchWatchFaceResult result:" + result + ", watchId = " + watchId);
        // A failed switch leaves watchId and the listener untouched, so the app keeps the previous
        // face.
        if (result == WizCommonResultCode.WIZ_SUCCESS) {
            this.watchId = watchId;
            if (this.dialSwitchListener != null) {
                String dialType;
                if (watchId == 5) {
                    dialType = DIAL_TYPE_CUSTOM;
                } else if (watchId == 6) {
                    dialType = DIAL_TYPE_BIN;
                } else {
                    dialType = DIAL_TYPE_WATCH;
                }

                this.dialSwitchListener.onWatchDialSwitch(new WatchDialBean(dialType, watchId, true));
            }
        }
    }

    @Override
    public final void onVisibleWatchFaceListReceived(CloudWfInfoBean cloudWfInfoBean) {
        SleepDataStore.logDebug("ProviderFace", " onVisibleWatchFaceListReceived cloudWfInfoBean:" + cloudWfInfoBean);
    }

    @Override
    public final void onWatchFaceFreeSpaceReceived(int result) {
        ProviderLog.debug(" onWatchFaceFreeSpaceReceived status:", result, "ProviderFace");
    }

    public final class WatchFaceHandler extends Handler {

        /**
         * Codes posted to the face thread to request the current face, the face list or the custom
         * config.
         */
        static final int MSG_CHECK_CURRENT_WATCH_FACE = 28672;
        static final int MSG_CHECK_WATCH_FACE_LIST = 28673;
        static final int MSG_GET_CUSTOM_WATCH_FACE_CONFIG = 28674;

        public WatchFaceHandler(Looper filterLooper) {
            super(filterLooper);
        }

        @Override
        public final void handleMessage(@NonNull Message msg) {
            // Requests are issued from the face thread, and unknown codes are ignored.
            switch (msg.what) {
                case MSG_CHECK_CURRENT_WATCH_FACE:
                    wizManager.getCurrentWatchFace();
                    break;
                case MSG_CHECK_WATCH_FACE_LIST:
                    wizManager.getWatchFaceList();
                    break;
                case MSG_GET_CUSTOM_WATCH_FACE_CONFIG:
                    wizManager.getCustomWfConfig();
                default:
            }
        }

    }
}
