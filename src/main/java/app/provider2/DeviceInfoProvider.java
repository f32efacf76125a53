/*
 * Holds device information from WizManager callbacks and drives battery reporting and watch
 * language selection. The constructor starts a handler thread and registers the provider as the
 * manager's device-info listener; DeviceInfoHandler maps three message codes to manager requests
 * or a language sync. Language sync has two steps. syncLanguage needs languageSupportBean, and if
 * that list has not arrived it sets needSyncLanguage, so onLanguageListReceived later posts
 * MSG_SYNC_LANGUAGE to retry on the handler thread. Device info that arrives is stored here and
 * pushed into the shared WizDeviceProvider instance.
 */
package app.provider2;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import androidx.core.text.ProviderLog;

import thread.HandlerThreadFactory;
import app.wiz.core.WizDeviceProvider;
import app.wiz.log.SleepDataStore;

import com.transsion.wearablelinksdk.listener.OnWatchBatteryChangeListener;
import com.lormeza.syncservice.sdk.WizManager;
import com.lormeza.syncservice.sdk.beans.deviceinfo.DeviceInfoBean;
import com.lormeza.syncservice.sdk.beans.deviceinfo.LanguageSupportBean;
import com.lormeza.syncservice.sdk.beans.deviceinfo.UserInfoBean;
import com.lormeza.syncservice.sdk.interfaces.OnWizDeviceInfoListener;
import com.lormeza.syncservice.sdk.property.WizBatteryStatus;
import com.lormeza.syncservice.sdk.property.WizCommonResultCode;
import com.lormeza.syncservice.sdk.property.WizLanguage;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import androidx.annotation.NonNull;

/**
 * 设备信息管理模块
 */
public final class DeviceInfoProvider implements OnWizDeviceInfoListener {

    private static final String TAG = "ProviderDevice";
    public final WizManager wizManager;
    public final DeviceInfoHandler handler;
    /**
     * Set when a sync was requested before the supported-language list was known. Cleared as soon
     * as syncLanguage runs with a list.
     */
    public boolean needSyncLanguage = false;
    /**
     * Latest supported-language list; null until onLanguageListReceived.
     */
    public LanguageSupportBean languageSupportBean;
    public OnWatchBatteryChangeListener batteryListener;
    public DeviceInfoBean deviceInfo;

    public DeviceInfoProvider(WizManager wizManager) {
        this.wizManager = wizManager;
        HandlerThread handlerThread = HandlerThreadFactory.create("DeviceHanderThread");
        this.handler = new DeviceInfoHandler(handlerThread.getLooper());
        wizManager.setDeviceInfoListener(this);
    }

    @Override
    public final void onBatteryChanged(int battery, WizBatteryStatus status) {
        SleepDataStore.logDebug(TAG, " onBatteryChanged level:" + battery + " status:" + status);
        // Battery events are dropped while no listener is registered.
        if (this.batteryListener != null) {
            // Charging state is folded into the level. Below 15 while charging reports 102, and 15
            // or more while charging or full reports 101; any other case passes the raw level
            // through. For example, 10 charging gives 102, 10 full stays 10, 80 full gives 101 and
            // 80 discharging stays 80.
            if (battery < 15) {
                if (status == WizBatteryStatus.WIZ_BATTERY_CHARGING_STATUS) {
                    battery = 102;
                }
            } else if (status == WizBatteryStatus.WIZ_BATTERY_CHARGING_STATUS || status == WizBatteryStatus.WIZ_BATTERY_CHARGE_FULL_STATUS) {
                battery = 101;
            }

            ProviderLog.debug(" onGetBatteryInfo regularLevel:", battery, TAG);
            this.batteryListener.onBatteryChanged(battery);
        }
    }

    @Override
    public final void onCurrentLanguageReceived(WizLanguage language) {
        SleepDataStore.logDebug(TAG, " onCurrentLanguageReceived language:" + language);
    }

    @Override
    public final void onDeviceInfoReceived(DeviceInfoBean deviceInfoBean) {
        SleepDataStore.logDebug(TAG, " onDeviceInfoReceived deviceInfoBean:" + deviceInfoBean);
        // A null bean is ignored, so the previously stored info stays in place.
        if (deviceInfoBean != null) {
            this.deviceInfo = deviceInfoBean;
            SleepDataStore.logInfo(TAG, " onDeviceInfoReceived mDeviceInfoBean:" + this.deviceInfo.toString());
            // The same bean instance is shared with the singleton provider and, when present, its
            // fileTransferProvider, which is then posted message 256.
            WizDeviceProvider provider = WizDeviceProvider.InstanceHolder.instance;
            provider.mDeviceInfoBean = this.deviceInfo;
            SleepDataStore.logInfo("WizProvider", " setDeviceInfoBean mDeviceInfoBean:" + provider.mDeviceInfoBean);
            FileTransferProvider fileTransferProvider = provider.fileTransferProvider;
            if (fileTransferProvider != null) {
                fileTransferProvider.mDeviceInfoBean = this.deviceInfo;
                fileTransferProvider.mFileTransferHandler.obtainMessage(256).sendToTarget();
            }
        }
    }

    @Override
    public final void onFirmwareUpgradeConditionReceived(int result) {
        ProviderLog.debug(" onFirmwareUpgradeConditionReceived status:", result, TAG);
    }

    @Override
    public final void onLanguageListReceived(LanguageSupportBean languageSupportBean) {
        SleepDataStore.logDebug(TAG, " onLanguageListReceived languageSupportBean:" + languageSupportBean + " isNeedSyncLaguage:" + this.needSyncLanguage);
        this.languageSupportBean = languageSupportBean;
        // Completes a deferred sync by running the actual language choice on the handler thread.
        if (this.needSyncLanguage) {
            this.handler.obtainMessage(DeviceInfoHandler.MSG_SYNC_LANGUAGE).sendToTarget();
        }
    }

    @Override
    public final void onSetCurrentLanguageResult(WizCommonResultCode result) {
        CommonResultLogger.logResult(" onSetCurrentLanguageResult result:", result, TAG);
    }

    @Override
    public final void onSetUserInfoResult(WizCommonResultCode result) {
        CommonResultLogger.logResult(" onSetUserInfoResult result:", result, TAG);
    }

    @Override
    public final void onSyncTimeResult(WizCommonResultCode result) {
        CommonResultLogger.logResult(" onSyncTimeResult result:", result, TAG);
    }

    @Override
    public final void onUnbindBt(WizCommonResultCode result) {
        CommonResultLogger.logResult(" onUnbindBt result:", result, TAG);
    }

    @Override
    public final void onUseInfoReceived(UserInfoBean userInfoBean) {
        SleepDataStore.logDebug(TAG, " onUseInfoReceived userInfoBean:" + userInfoBean);
    }

    /**
     * Picks the watch language that matches the phone's default locale and sends it to the
     * manager. It tries a strict full-name match, then a permissive token match, then falls back
     * to LANG_EN_GB; within each pass the first match in list order wins. Without a
     * supported-language list it only sets needSyncLanguage.
     */
    public final void syncLanguage() {
        SleepDataStore.logDebug(TAG, "syncLanguage mLanguageSupportBean:" + this.languageSupportBean);
        if (this.languageSupportBean != null) {
            // Cleared before matching, so a run that has its list never re-arms the deferred
            // retry.
            this.needSyncLanguage = false;
            SleepDataStore.logDebug(TAG, "syncLanguage mLanguageSupportBean:" + this.languageSupportBean.toString());
            // The locale string is lowercased, e.g. "en_GB" becomes "en_gb"; any script or
            // extension suffix is kept, and contains can still match.
            String local = Locale.getDefault().toString().toLowerCase();
            SleepDataStore.logDebug(TAG, "syncLanguage local:" + local);
            WizLanguage result = null;
            List<WizLanguage> languageSupport = this.languageSupportBean.getLanguageSupport();
            if (languageSupport != null) {
                Iterator labels = languageSupport.iterator();
                String normalName;
                WizLanguage language;
                while (labels.hasNext()) {
                    language = (WizLanguage) labels.next();
                    normalName = language.name();
                    normalName = normalName.toLowerCase();
                    // Drops the first five characters of the enum name, so LANG_EN_GB becomes
                    // "en_gb". Every name must have at least five characters, or substring throws.
                    normalName = normalName.substring(5);
                    SleepDataStore.logDebug(TAG, "getWizLanguageEnforcing, local:" + local + " normalName:" + normalName);
                    // The strict match needs the whole region-qualified code. For example, locale
                    // "en_us" does not contain "en_gb" and falls through to the permissive pass.
                    if (local.contains(normalName)) {
                        result = language;
                        SleepDataStore.logDebug(TAG, "getWizLanguageEnforcing, find lang:" + language.name());
                        break;
                    }
                }

                // Permissive pass, only if the strict pass found nothing. It matches on the second
                // underscore token alone, e.g. "en" from LANG_EN_GB. A name with fewer than three
                // tokens yields "", which is skipped.
                if (result == null) {
                    labels = languageSupport.iterator();

                    while (labels.hasNext()) {
                        language = (WizLanguage) labels.next();
                        normalName = language.name();
                        String[] split = normalName.toLowerCase().split("_");
                        String token = "";
                        if (split.length >= 3) {
                            token = split[1];
                        }

                        SleepDataStore.logDebug(TAG, "getWizLanguagePermissive, local:" + local + " || normalName:" + token);
                        if (!token.isEmpty() && local.contains(token)) {
                            result = language;
                            SleepDataStore.logDebug(TAG, "getWizLanguagePermissive, find lang:" + language.name());
                            break;
                        }
                    }
                }
            }

            // Reached when the list is null or neither pass matched.
            if (result == null) {
                SleepDataStore.logDebug(TAG, "syncLanguage, not find proper lang, use LANG_EN_GB by default");
                result = WizLanguage.LANG_EN_GB;
            }

            this.wizManager.setCurrentLanguage(result);
        } else {
            // Defers the sync until onLanguageListReceived supplies the list.
            this.needSyncLanguage = true;
        }
    }

    public final class DeviceInfoHandler extends Handler {

        /**
         * Codes posted to the device-info thread to request the language list, request device info
         * or run a language sync.
         */
        static final int MSG_CHECK_LANGUAGE_LIST = 20480;
        static final int MSG_CHECK_DEVICE_INFO = 20481;
        static final int MSG_SYNC_LANGUAGE = 20482;

        public DeviceInfoHandler(Looper looper) {
            super(looper);
        }

        @Override
        public final void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case MSG_CHECK_LANGUAGE_LIST:
                    SleepDataStore.logDebug(TAG, "MSG_CHECK_LANGUAGE_LIST");
                    wizManager.getLanguageList();
                    break;
                case MSG_CHECK_DEVICE_INFO:
                    SleepDataStore.logDebug(TAG, "MSG_CHECK_DEVICE_INFO");
                    wizManager.getDeviceInfo();
                    break;
                case MSG_SYNC_LANGUAGE:
                    SleepDataStore.logDebug(TAG, "MSG_SYNC_LANGUAGE");
                    // Runs syncLanguage on this handler's thread instead of the callback thread.
                    syncLanguage();
                default:
            }
        }

    }
}
