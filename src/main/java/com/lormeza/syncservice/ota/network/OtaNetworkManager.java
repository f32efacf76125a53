/*
 * Singleton that asks a server for newer firmware and downloads the file, reporting both through a
 * single IOtaNetworkListener. init must run first: it stores the Context and sets the download
 * folder that downloadOtaDfu uses as the parent of its target file. queryOtaVersion posts an
 * OtaParm as JSON through Retrofit and turns the reply into an OtaData. downloadOtaDfu hands the
 * file to Downloader, forwards start and progress, and checks the finished file's MD5 before
 * reporting success. The isAbort flag, shared by downloadOtaAbort and the download callbacks,
 * silences callbacks once an abort is requested.
 */
package com.lormeza.syncservice.ota.network;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.google.android.gms.internal.clearcut.HexLog;
import com.google.gson.Gson;
import com.lormeza.syncservice.utils.LogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import download.DownloadCallback;
import download.Downloader;
import network.OtaApiService;
import network.VersionCallbackAdapter;
import network.VersionResultCallback;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import annotation.Keep2;

public class OtaNetworkManager {

    /**
     * Result codes passed first to downloadOtaDfuResult: 0 with the local path, 1 with
     * Downloader's message, 2 on abort, 3 on digest mismatch.
     */
    public static final int DOWNLOAD_CODE_SUCCESS = 0;
    public static final int DOWNLOAD_CODE_FAIL = 1;
    public static final int DOWNLOAD_CODE_FAIL_REASON_ABORT = 2;
    public static final int DOWNLOAD_CODE_FAIL_REASON_MD5 = 3;

    @Keep2
    private static OtaNetworkManager mInstance;

    private static final String TAG = "OtaNetworkManager";
    private IOtaNetworkListener mIOtaNetworkListener;
    private Context mContext;
    /**
     * Set by downloadOtaAbort and cleared at the start of each downloadOtaDfu; every download
     * callback returns early while it is true.
     */
    private boolean isAbort = false;
    private String dfuFilePath = null;
    /**
     * Makes init run once; later calls keep the first Context and folder.
     */
    private boolean inited = false;

    private OtaNetworkManager() {

    }

    /**
     * Checks for null without the lock, then again inside the class lock, so two threads racing on
     * the first call build one instance.
     */
    public static OtaNetworkManager getInstance() {
        if (mInstance == null) {
            synchronized (OtaNetworkManager.class) {
                if (mInstance == null) {
                    mInstance = new OtaNetworkManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Reports code 2 at once; nothing reaches Downloader here, so the flag only mutes the later
     * callbacks of a running download.
     */
    public void downloadOtaAbort() {
        isAbort = true;
        if (mIOtaNetworkListener != null) {
            mIOtaNetworkListener.downloadOtaDfuResult(
                    DOWNLOAD_CODE_FAIL_REASON_ABORT, "fail_reason_abort");
        }
    }

    /**
     * filePath is the remote source handed to Downloader and fileName the local name inside
     * dfuFilePath. Returns true once the download is handed off; the outcome arrives later through
     * the listener.
     */
    public boolean downloadOtaDfu(String filePath, String fileName, String md5) {
        isAbort = false;
        Context context = mContext;
        File dfuFile = new File(dfuFilePath, fileName);
        if (dfuFile.exists()) {
            try {
                // A thrown error while deleting is only logged and the download still starts.
                dfuFile.delete();
            } catch (Exception e) {
                LogUtils.INSTANCE.printLogE(TAG, "delete file filed, e = " + e);
            }
        }
        Log.i("WizProvider", "dfuFilePath:" + dfuFile.getPath());
        Downloader.download(context, filePath, dfuFilePath, fileName, new DownloadCallback() {
            @Override
            public void onFailed(String msg) {
                LogUtils.INSTANCE.printLogE(TAG, "downloadFile failed, error: " + msg);
                // Stays silent after an abort because downloadOtaAbort already reported code 2.
                if (isAbort) {
                    return;
                }
                if (mIOtaNetworkListener != null) {
                    mIOtaNetworkListener.downloadOtaDfuResult(DOWNLOAD_CODE_FAIL, msg);
                }
            }

            @Override
            public void onProgress(int progress) {
                LogUtils.INSTANCE.printLogD(TAG, "downloadFile progress: " + progress + " isAbort:" + isAbort);
                if (isAbort) {
                    return;
                }
                if (mIOtaNetworkListener != null) {
                    mIOtaNetworkListener.downloadOtaDfuProgress(progress);
                }
            }

            @Override
            public void onStart() {
                LogUtils.INSTANCE.printLogD(TAG, "downloadFile start isAbort:" + isAbort);
                if (isAbort) {
                    return;
                }
                if (mIOtaNetworkListener != null) {
                    mIOtaNetworkListener.downloadOtaDfuStart();
                }
            }

            @Override
            public void onSuccess(String path) {
                LogUtils.INSTANCE.printLogD(TAG, "downloadFile success, filePath: " + path + " isAbort:" + isAbort);
                if (isAbort) {
                    return;
                }
                // With no listener the finished file is not hashed and nothing is reported.
                if (mIOtaNetworkListener != null) {
                    // Verify the downloaded file against the expected MD5
                    String fileMd5 = null;
                    FileInputStream fis = null;
                    try {
                        fis = new FileInputStream(path);
                        MessageDigest digest;
                        digest = MessageDigest.getInstance("MD5");
                        // Reads in 4096-byte chunks and hashes only len bytes of each, so a
                        // 10000-byte file is digested as 4096, 4096 and 1808 bytes.
                        byte[] buffer = new byte[4096];
                        int len;
                        while ((len = fis.read(buffer)) != -1) {
                            digest.update(buffer, 0, len);
                        }
                        byte[] byteArray = digest.digest();
                        fileMd5 = HexLog.toHex(byteArray);
                    } catch (NoSuchAlgorithmException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (fis != null) try {
                            fis.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Exact String equality, so an expected value differing only in letter case
                    // counts as a mismatch.
                    if (md5.equals(fileMd5)) {
                        mIOtaNetworkListener.downloadOtaDfuResult(DOWNLOAD_CODE_SUCCESS, path);
                    } else {
                        mIOtaNetworkListener.downloadOtaDfuResult(DOWNLOAD_CODE_FAIL_REASON_MD5, "MD5 Check Fail");
                    }
                }
            }
        });
        return true;
    }

    public void init(Context context) {
        if (inited) {
            Log.i(TAG, "init: already inited");
            return;
        }
        this.mContext = context;
        // The download folder is the "wizdfu" subfolder of the app's external documents directory.
        File file = mContext.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
        dfuFilePath = new File(file, "wizdfu").getAbsolutePath();
        inited = true;
    }

    public void queryOtaVersion(OtaParm otaParm) {
        // Builds a new OtaData per response with hasNewVersion false; only a non-null result with
        // code 200 and non-null data turns it true and fills the fields. A null result or other
        // code still notifies the listener.
        VersionResultCallback versionResultCallback = new VersionResultCallback() {
            @Override
            public void onResult(int i, OtaVersionInfo result) {
                if (mIOtaNetworkListener != null) {
                    OtaData OtaData = new OtaData();
                    OtaData.setHasNewVersion(false);
                    if (result != null) {
                        if (result.getCode() == 200 && result.getData() != null) {
                            OtaData.setHasNewVersion(true);
                            OtaData.setVersion(result.getData().getExternalVersion());
                            OtaData.setDeviceModel(result.getData().getDeviceExternalModel());
                            OtaData.setFilePath(result.getData().getFilePath());
                            OtaData.setFileSize(result.getData().getFileSize());
                            OtaData.setFileMd5(result.getData().getFileMd5());
                            OtaData.setIsForce(result.getData().getIsForce());
                            OtaData.setDescription(result.getData().getDescription());
                        }
                    }
                    mIOtaNetworkListener.queryOtaVersionResult(OtaData);
                }
            }
        };

        // Downloader.otaBaseUrl overrides the built-in addresses; otherwise
        // Downloader.isProduction picks production or test. Retrofit requires a base URL ending in
        // "/", so an override must too.
        String domainUrl = Downloader.otaBaseUrl != null ? Downloader.otaBaseUrl : Downloader.isProduction
                                   ? "https://ota.vendor.example/watchota-api/ota/"
                                   : "https://ota-test.vendor.example/watchota-api/ota/";
        LogUtils.INSTANCE.printLogD("NetworkUtil", "domainUrl: " + domainUrl);
        // A new Retrofit client and Gson are built on every query.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(domainUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        OtaApiService apiService = retrofit.create(OtaApiService.class);
        String body = new Gson().toJson(otaParm);
        LogUtils.INSTANCE.printLogD("NetworkUtil", "queryOtaVersion parm: " + otaParm);
        LogUtils.INSTANCE.printLogD("NetworkUtil", "queryOtaVersion body: " + body);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), body);
        LogUtils.INSTANCE.printLogD("NetworkUtil", "queryOtaVersion requestBody: " + requestBody);
        Call<OtaVersionInfo> call = apiService.queryVersion(requestBody);
        // enqueue returns at once; the reply reaches versionResultCallback through
        // VersionCallbackAdapter.
        call.enqueue(new VersionCallbackAdapter(versionResultCallback));
    }

    /**
     * Afterwards query results and download events are dropped, and finished downloads are not
     * hashed.
     */
    public void removeNetworkListener() {
        this.mIOtaNetworkListener = null;
    }

    /**
     * Holds one listener; a new call replaces the previous one.
     */
    public void setOtaNetworkListener(IOtaNetworkListener listener) {
        this.mIOtaNetworkListener = listener;
    }
}
