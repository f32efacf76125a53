/*
 * Connects the watch SDK's file-send, firmware-upgrade and watch-face callbacks, and the OTA
 * network service, to the listeners held in the public fields. A firmware update runs as a chain
 * of steps. A 256 message builds an OtaParm from mDeviceInfoBean and queries the server.
 * queryOtaVersionResult stores the answer and posts 257 when a newer version exists. 257 downloads
 * the package, a successful downloadOtaDfuResult posts 258 with the downloaded path, and 258
 * starts the upgrade on the watch. Query and download results are acted on only while
 * isOtaDownloding is true, and failures clear the OTA flags and call onError on
 * mOnFirmwareUpgradeListener.
 */
package app.provider2;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.core.text.ProviderLog;

import com.transsion.healthlife.appwidget.AppendHelper;
import com.transsion.wearablelinksdk.bean.THDError;
import com.transsion.wearablelinksdk.listener.OnFirmwareUpgradeListener;
import com.transsion.wearablelinksdk.listener.OnWatchFaceTransListener;
import com.lormeza.syncservice.ota.network.IOtaNetworkListener;
import com.lormeza.syncservice.ota.network.OtaData;
import com.lormeza.syncservice.ota.network.OtaNetworkManager;
import com.lormeza.syncservice.ota.network.OtaParm;
import com.lormeza.syncservice.sdk.WizManager;
import com.lormeza.syncservice.sdk.beans.deviceinfo.DeviceInfoBean;
import com.lormeza.syncservice.sdk.beans.sendfile.SendFileBean;
import com.lormeza.syncservice.sdk.interfaces.OnWizOtaListener;
import com.lormeza.syncservice.sdk.interfaces.OnWizSendFileListener;
import com.lormeza.syncservice.sdk.interfaces.OnWizWatchFaceFileTransferListener;

import annotation.NonNull;
import app.wiz.core.WizDeviceProvider;
import app.wiz.log.SleepDataStore;
import thread.HandlerThreadFactory;

public final class FileTransferProvider implements OnWizSendFileListener, IOtaNetworkListener, OnWizOtaListener, OnWizWatchFaceFileTransferListener {
    /**
     * Receives watch-face transfer start, progress, completion and errors, plus the install notice
     * sent by message 259; while null, those events are only logged.
     */
    public OnWatchFaceTransListener mOnWatchFaceTransListener;
    public final Context mcontext;
    public final WizDeviceProvider mDeviceProvider;
    public final WizManager mWizManager;
    /**
     * Read by the 256 handler: its device version must contain an underscore-separated version
     * part, and its device id becomes the OTA device model; null makes the check fail with "device
     * info is null".
     */
    public DeviceInfoBean mDeviceInfoBean = null;
    public boolean isFileSending = false;
    /**
     * These two watch-face flags and the two mSendingFace fields below are cleared together
     * whenever a watch-face transfer completes, aborts or fails.
     */
    public boolean mIsWatchFaceSending = false;
    /**
     * True while a check, download and upgrade run is in progress; queryOtaVersionResult and
     * downloadOtaDfuResult ignore their results while it is false, and OTA failures, abort and
     * completion set it back to false.
     */
    public boolean isOtaDownloding = false;
    /**
     * Set only by the 258 handler when the watch upgrade is started; cleared by a busy start
     * result, onError, onUpgradeAborted and onUpgradeCompleted.
     */
    public boolean isOtaUpgrading = false;
    public boolean mIsWatchFaceTransferring = false;
    public String mSendingFace = null;
    public String mSendingFacePath = null;
    /**
     * This class itself reports code 2 when the server has no newer firmware and code 5 for its
     * other failures; SDK errors reaching onError keep their own code.
     */
    public OnFirmwareUpgradeListener mOnFirmwareUpgradeListener = null;

    /**
     * Runs on the FileHander HandlerThread, so the OTA steps and the delayed watch-face notice are
     * processed one at a time, in the order they were posted.
     */
    public final class FileTransferHandler extends Handler {
        public FileTransferHandler(Looper looper) {
            super(looper);
        }

        @Override // android.os.Handler
        public final void handleMessage(@NonNull Message message) {
            switch (message.what) {
                // 256 is the OTA network check; it needs mDeviceInfoBean and a device version
                // before anything is sent to the server.
                case 256:
                    SleepDataStore.logDebug("ProviderFile", "MSG_CHECK_OTA_NETWORK mDeviceInfoBean:" + FileTransferProvider.this.mDeviceInfoBean);
                    if (FileTransferProvider.this.mDeviceInfoBean != null) {
                        FileTransferProvider.this.mDeviceInfoBean.getMajorVer();
                        FileTransferProvider.this.mDeviceInfoBean.getMinorVer();
                        FileTransferProvider.this.mDeviceInfoBean.getMicroVer();
                        String deviceVersion = FileTransferProvider.this.mDeviceInfoBean.getDeviceVersion();
                        if (deviceVersion != null) {
                            // For example "W1_2.0.5" splits into "W1" and "2.0.5": index 1 becomes
                            // the current version and index 0 is only logged. A version with no
                            // underscore gives a single part and takes the invalid-format path,
                            // and parts after the second are ignored.
                            String[] versionParts = deviceVersion.split("_");
                            if (versionParts.length >= 2) {
                                SleepDataStore.logDebug("ProviderFile", "MSG_CHECK_OTA_NETWORK， internal model = " + versionParts[0] + ", internal version = " + versionParts[1] + " device id = " + FileTransferProvider.this.mDeviceInfoBean.getDeviceId());
                                OtaParm otaParm = new OtaParm();
                                otaParm.setCurrentVersion(versionParts[1]);
                                // Prefixing "" turns the device id into a String whatever its
                                // numeric type.
                                otaParm.setDeviceModel("" + FileTransferProvider.this.mDeviceInfoBean.getDeviceId());
                                otaParm.setMacAddress(FileTransferProvider.this.mDeviceInfoBean.getDeviceMac());
                                otaParm.setDevcieName(FileTransferProvider.this.mDeviceInfoBean.getDeviceName());
                                SleepDataStore.logDebug("ProviderFile", "MSG_CHECK_OTA_NETWORK OtaParm:" + otaParm.toString());
                                // The answer is handled in queryOtaVersionResult, the
                                // IOtaNetworkListener method registered in the constructor.
                                FileTransferProvider.this.mOtaNetworkManager.queryOtaVersion(otaParm);
                                return;
                            }
                            SleepDataStore.logError("ProviderFile", "MSG_CHECK_OTA_NETWORK， invalid internalVersion format, mOnFirmwareUpgradeListener: " + FileTransferProvider.this.mOnFirmwareUpgradeListener);
                            // Errors reach the listener only during an OTA run; a failed check
                            // outside a run is only logged.
                            if (FileTransferProvider.this.isOtaDownloding) {
                                FileTransferProvider.this.isOtaDownloding = false;
                                if (FileTransferProvider.this.mOnFirmwareUpgradeListener != null) {
                                    FileTransferProvider.this.mOnFirmwareUpgradeListener.onError(5, "device version format invalid");
                                    return;
                                }
                                return;
                            }
                            return;
                        }
                        SleepDataStore.logError("ProviderFile", "MSG_CHECK_OTA_NETWORK， internalVersion is null, mOnFirmwareUpgradeListener = " + FileTransferProvider.this.mOnFirmwareUpgradeListener);
                        if (FileTransferProvider.this.isOtaDownloding) {
                            FileTransferProvider.this.isOtaDownloding = false;
                            if (FileTransferProvider.this.mOnFirmwareUpgradeListener != null) {
                                FileTransferProvider.this.mOnFirmwareUpgradeListener.onError(5, "no device version got");
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    SleepDataStore.logDebug("ProviderFile", "MSG_CHECK_OTA_NETWORK， mDeviceInfoBean is null, mOnFirmwareUpgradeListener = " + FileTransferProvider.this.mOnFirmwareUpgradeListener);
                    if (FileTransferProvider.this.isOtaDownloding) {
                        FileTransferProvider.this.isOtaDownloding = false;
                        if (FileTransferProvider.this.mOnFirmwareUpgradeListener != null) {
                            FileTransferProvider.this.mOnFirmwareUpgradeListener.onError(5, "device info is null");
                            return;
                        }
                        return;
                    }
                    return;
                // 257 downloads the package described by mOtaVersionInfo as stored by
                // queryOtaVersionResult; the local file name is the version plus ".bin", so
                // version "2.0.6" is saved as "2.0.6.bin", and the MD5 is passed along with the
                // URL.
                case 257:
                    SleepDataStore.logDebug("ProviderFile", "MSG_OTA_DFU_NETWORK_DOWNLOAD_START, mOtaVersionInfo = " + FileTransferProvider.this.mOtaVersionInfo + ", isOtaDownloding = " + FileTransferProvider.this.isOtaDownloding + ", mOnFirmwareUpgradeListener = " + FileTransferProvider.this.mOnFirmwareUpgradeListener);
                    if (FileTransferProvider.this.mOtaVersionInfo != null) {
                        String filePath = FileTransferProvider.this.mOtaVersionInfo.getFilePath();
                        String fileName = FileTransferProvider.this.mOtaVersionInfo.getVersion() + ".bin";
                        String fileMd5 = FileTransferProvider.this.mOtaVersionInfo.getFileMd5();
                        SleepDataStore.logInfo("ProviderFile", "url:" + filePath);
                        SleepDataStore.logInfo("ProviderFile", "newVersion:" + fileName);
                        SleepDataStore.logInfo("ProviderFile", "md5:" + fileMd5);
                        FileTransferProvider.this.mOtaNetworkManager.downloadOtaDfu(filePath, fileName, fileMd5);
                        return;
                    }
                    // With no stored version info the run ends with code 2, the same code as the
                    // "latest" path in queryOtaVersionResult, told apart only by the "latest2"
                    // text.
                    FileTransferProvider.this.isOtaDownloding = false;
                    if (FileTransferProvider.this.mOnFirmwareUpgradeListener != null) {
                        FileTransferProvider.this.mOnFirmwareUpgradeListener.onError(2, "firmware version is latest2");
                        return;
                    }
                    return;
                case 258:
                    // Marked before the call. Only a start result of 1 resets the flags here; any
                    // other result leaves them set until an upgrade callback or onError clears
                    // them.
                    FileTransferProvider.this.isOtaUpgrading = true;
                    // On success downloadOtaDfuResult passes its reason string as obj, so this is
                    // the path of the downloaded package.
                    String upgradeFilePath = (String) message.obj;
                    SleepDataStore.logDebug("ProviderFile", "MSG_OTA_DFU_SEND_START path:" + upgradeFilePath);
                    int startResult = FileTransferProvider.this.mWizManager.startFirmwareUpgrade(upgradeFilePath);
                    SleepDataStore.logDebug("ProviderFile", AppendHelper.concatWithInt("MSG_OTA_DFU_SEND_START, res = ", startResult, ", isOtaDownloding = ").append(FileTransferProvider.this.isOtaDownloding).toString());
                    if (startResult == 1) {
                        FileTransferProvider.this.isOtaUpgrading = false;
                        FileTransferProvider.this.isOtaDownloding = false;
                        if (FileTransferProvider.this.mOnFirmwareUpgradeListener != null) {
                            FileTransferProvider.this.mOnFirmwareUpgradeListener.onError(5, "system is busy");
                            return;
                        }
                        return;
                    }
                    return;
                case 259:
                    // 259 is posted one second after onWatchFaceSendingCompleted and reports the
                    // face as installed.
                    if (FileTransferProvider.this.mOnWatchFaceTransListener != null) {
                        FileTransferProvider.this.mOnWatchFaceTransListener.onInstallStateChange(true);
                        return;
                    }
                    return;
                default:
                    return;
            }
        }
    }
    public final FileTransferHandler mFileTransferHandler;
    public OtaData mOtaVersionInfo;
    public final OtaNetworkManager mOtaNetworkManager;

    /**
     * The handler is created before this instance is registered as a listener, so callbacks that
     * post messages always find mFileTransferHandler set. OtaNetworkManager is a shared singleton
     * that is initialised with the application context.
     */
    public FileTransferProvider(Context context, WizDeviceProvider deviceProvider, WizManager wizManager) {
        this.mcontext = context;
        this.mDeviceProvider = deviceProvider;
        this.mWizManager = wizManager;
        HandlerThread handlerThread = HandlerThreadFactory.createHandlerThread("FileHander");
        this.mFileTransferHandler = new FileTransferHandler(handlerThread.getLooper());
        this.mOtaNetworkManager = OtaNetworkManager.getInstance();
        this.mOtaNetworkManager.init(context.getApplicationContext());
        this.mOtaNetworkManager.setOtaNetworkListener(this);
        this.mWizManager.setFileSendingListener(this);
        this.mWizManager.setFirmwareUpgradeListener(this);
        this.mWizManager.setWatchFaceFileSendingListener(this);
        // Custom watch-face background transfers report through the same watch-face callbacks and
        // so share their state and listener.
        this.mWizManager.setCustomWatchFaceBgSendingListener(this);
    }

    @Override
    public final void downloadOtaDfuProgress(int progress) {
        // Progress is forwarded whether or not isOtaDownloding is set.
        SleepDataStore.logDebug("ProviderFile", AppendHelper.concatWithInt("downloadOtaDfuProgress progress:", progress, ", mOnFirmwareUpgradeListener = ").append(this.mOnFirmwareUpgradeListener).append(", isOtaDownloding = ").append(this.isOtaDownloding).toString());
        if (this.mOnFirmwareUpgradeListener != null) {
            this.mOnFirmwareUpgradeListener.onFirmwareDownloadProgress(progress);
        }
    }

    @Override
    public final void downloadOtaDfuResult(int code, String reason) {
        SleepDataStore.logDebug("ProviderFile", MessageBuilder.buildIntMessage("downloadOtaDfuResult code:", code, " reason:", reason, "isOtaDownloding = ").append(this.isOtaDownloding).append(", mOnFirmwareUpgradeListener = ").append(this.mOnFirmwareUpgradeListener).toString());
        if (this.mOnFirmwareUpgradeListener != null && this.isOtaDownloding) {
            if (code == 0) {
                this.mOnFirmwareUpgradeListener.onFirmwareDownloadComplete();
                Message message = new Message();
                message.what = 258;
                message.obj = reason;
                this.mFileTransferHandler.sendMessage(message);
                return;
            }
            if (TextUtils.isEmpty(reason)) {
                reason = "fail";
            }
            this.mOnFirmwareUpgradeListener.onError(5, reason);
            this.isOtaDownloding = false;
        }
    }

    @Override
    public final void downloadOtaDfuStart() {
        SleepDataStore.logDebug("ProviderFile", "downloadOtaDfuStart, isOtaDownloding = " + this.isOtaDownloding + ", mOnFirmwareUpgradeListener = " + this.mOnFirmwareUpgradeListener);
        if (this.mOnFirmwareUpgradeListener != null) {
            this.mOnFirmwareUpgradeListener.onFirmwareDownloadStarting();
        }
    }

    @Override
    public final void onError(int errCode, String strError) {
        SleepDataStore.logDebug("ProviderFile", " onError errCode:" + errCode + " strError:" + strError);
        this.isOtaUpgrading = false;
        this.isOtaDownloding = false;
        if (this.mOnFirmwareUpgradeListener != null) {
            if (TextUtils.isEmpty(strError)) {
                strError = "error";
            }
            this.mOnFirmwareUpgradeListener.onError(errCode, strError);
        }
    }

    @Override
    public final void onSendContactCmdStatus(int command, int status) {
        ProviderLog.debug(" onSendContactCmdStatus status:", status, "ProviderFile");
    }

    @Override
    public final void onSendContactFile(int status, double progress) {
        ProviderLog.debug(" onSendContactFile i:", status, "ProviderFile");
    }

    @Override
    public final void onSendGpsFwCmdStatus(int command, int status) {
    }

    @Override
    public final void onSendGpsFwFile(int status, double progress) {
        ProviderLog.debug(" onSendGpsFwFile i:", status, "ProviderFile");
    }

    @Override
    public final void onSendGpsTestCmdStatus(int command, int status) {
        ProviderLog.debug(" onSendGpsTestCmdStatus status:", status, "ProviderFile");
    }

    @Override
    public final void onSendGpsTestFile(int status, double progress) {
        ProviderLog.debug(" onSendGpsTestFile i:", status, "ProviderFile");
    }

    @Override
    public final void onSendMessageIconFile(int status, double progress) {
        ProviderLog.debug(" onSendMessageIconFile i:", status, "ProviderFile");
    }

    @Override
    public final void onSendMessageIconFileCmdStatus(int command, int status) {
    }

    @Override
    public final void onSendWatchFaceFile(int status, double progress) {
        ProviderLog.debug(" onSendWatchFaceFile status:", status, "ProviderFile");
    }

    @Override
    public final void onSendWatchFaceFileCmdStatus(int command, int status) {
    }

    @Override
    public final void onUpgradeAborted() {
        SleepDataStore.logDebug("ProviderFile", " onUpgradeAborted ");
        this.isOtaUpgrading = false;
        this.isOtaDownloding = false;
        if (this.mOnFirmwareUpgradeListener != null) {
            this.mOnFirmwareUpgradeListener.onUpgradeAborted();
        }
    }

    @Override
    public final void onUpgradeCompleted() {
        SleepDataStore.logDebug("ProviderFile", " onUpgradeCompleted ");
        this.isOtaUpgrading = false;
        this.isOtaDownloding = false;
        if (this.mOnFirmwareUpgradeListener != null) {
            this.mOnFirmwareUpgradeListener.onUpgradeCompleted();
        }
    }

    @Override
    public final void onUpgradeProgressChanged(int progress) {
        SleepDataStore.logInfo("ProviderFile", " onUpgradeProgressChanged progress:" + progress);
        if (this.mOnFirmwareUpgradeListener != null) {
            this.mOnFirmwareUpgradeListener.onUpgradeProgressChanged(progress);
        }
    }

    @Override
    public final void onUpgradeProgressStarting() {
        SleepDataStore.logDebug("ProviderFile", " onUpgradeProgressStarting");
        if (this.mOnFirmwareUpgradeListener != null) {
            this.mOnFirmwareUpgradeListener.onUpgradeProgressStarting();
        }
    }

    @Override
    public final void onWatchFaceInstallStateChange(Boolean installState) {
        SleepDataStore.logDebug("ProviderFile", "onWatchFaceInstallStateChange " + installState);
    }

    @Override
    public final void onWatchFaceSendingAborted() {
        SleepDataStore.logDebug("ProviderFile", "onWatchFaceSendingAborted ");
        this.mIsWatchFaceSending = false;
        this.mIsWatchFaceTransferring = false;
        this.mSendingFace = null;
        this.mSendingFacePath = null;
        if (this.mOnWatchFaceTransListener != null) {
            this.mOnWatchFaceTransListener.onTransError(THDError.Interrupted, "TransAbort");
        }
    }

    @Override
    public final void onWatchFaceSendingCompleted() {
        SleepDataStore.logDebug("ProviderFile", "onWatchFaceSendingCompleted mSendingFace:" + this.mSendingFace);
        this.mIsWatchFaceSending = false;
        this.mIsWatchFaceTransferring = false;
        this.mSendingFace = null;
        this.mSendingFacePath = null;
        if (this.mOnWatchFaceTransListener != null) {
            this.mOnWatchFaceTransListener.onTransCompleted();
        }
        // The install notice follows one second (1000 ms) after the completion callback, on the
        // handler thread.
        this.mFileTransferHandler.sendEmptyMessageDelayed(259, 1000L);
    }

    @Override
    public final void onWatchFaceSendingError(int errCode, String errMsg) {
        SleepDataStore.logInfo("ProviderFile", "onWatchFaceSendingError errCode" + errCode + " errMsg:" + errMsg);
        this.mIsWatchFaceSending = false;
        this.mIsWatchFaceTransferring = false;
        this.mSendingFace = null;
        this.mSendingFacePath = null;
        if (this.mOnWatchFaceTransListener != null) {
            THDError transError = THDError.Other;
            // errCode is compared with SendFileBean.ERROR_CODE ordinals: the OK ordinal maps to
            // THDError.None, still delivered through onTransError, the busy ordinal maps to Busy,
            // and every other code maps to Other. An empty message becomes "other".
            if (errCode == SendFileBean.ERROR_CODE.AEM_PROTOCOL_OK.ordinal()) {
                transError = THDError.None;
            } else if (errCode == SendFileBean.ERROR_CODE.AEM_PROTOCOL_ERR_PROC_BUSY.ordinal()) {
                transError = THDError.Busy;
            }
            if (TextUtils.isEmpty(errMsg)) {
                errMsg = "other";
            }
            this.mOnWatchFaceTransListener.onTransError(transError, errMsg);
        }
    }

    @Override
    public final void onWatchFaceSendingProgressChanged(int progress) {
        ProviderLog.debug("onWatchFaceSendingProgressChanged ", progress, "ProviderFile");
        if (this.mOnWatchFaceTransListener != null) {
            // Values above 100 are capped, so 105 is reported as 100; lower values, including
            // negatives, pass through unchanged.
            this.mOnWatchFaceTransListener.onTransProgressChanged(progress > 100 ? 100 : progress);
        }
    }

    @Override
    public final void onWatchFaceSendingStart() {
        SleepDataStore.logDebug("ProviderFile", "onWatchFaceSendingStart ");
        if (this.mOnWatchFaceTransListener != null) {
            this.mOnWatchFaceTransListener.onTransProgressStarting();
        }
    }

    @Override
    public final void queryOtaVersionResult(OtaData otaData) {
        // Stored even outside an OTA run, so a later 257 message uses the latest answer, which may
        // be null.
        this.mOtaVersionInfo = otaData;
        SleepDataStore.logDebug("ProviderFile", " queryOtaVersionResult mOtaVersionInfo:" + this.mOtaVersionInfo + ", isOtaDownloding = " + this.isOtaDownloding);
        if (this.isOtaDownloding) {
            SleepDataStore.logDebug("ProviderFile", "in ota Downloading, need download firmware package and upgrade if has new version, mOnFirmwareUpgradeListener = " + this.mOnFirmwareUpgradeListener + ", otaVersionInfo = " + otaData);
            if (otaData == null) {
                this.isOtaDownloding = false;
                if (this.mOnFirmwareUpgradeListener != null) {
                    this.mOnFirmwareUpgradeListener.onError(5, "no firmware info");
                    return;
                }
                return;
            } else {
                if (otaData.isHasNewVersion()) {
                    SleepDataStore.logDebug("ProviderFile", "found new version, Version = " + otaData.getVersion() + ", DeviceModel = " + otaData.getDeviceModel() + ", url = " + otaData.getFilePath());
                    this.mFileTransferHandler.obtainMessage(257).sendToTarget();
                    return;
                }
                this.isOtaDownloding = false;
                if (this.mOnFirmwareUpgradeListener != null) {
                    this.mOnFirmwareUpgradeListener.onError(2, "firmware version is latest");
                    return;
                }
                return;
            }
        }
        SleepDataStore.logDebug("ProviderFile", "not in ota Downloading, ignore this result");
    }
}
