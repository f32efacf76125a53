/*
 * Lets the user pick an avatar from the camera or the gallery, crops it to a square JPEG and hands
 * the resulting file to an AvatarCallback. The owning activity calls checkCameraPermission first,
 * which either allows showSourceDialog right away or waits for onRequestPermissionsResult to open
 * it. The dialog starts the camera or a gallery chooser, onActivityResult routes each result into
 * startCrop, and a crop activity or an in-process thumbnail writes the final image into photoFile.
 * photoFile, photoUri and photoPath are shared state between the launch and the result handling,
 * so the same instance must receive both calls.
 */
package com.transsion.xuanniao.account.center.view;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.work.impl.model.AccountTrackerEvent;

import com.google.gson.Gson;
import com.transsion.watchute.WatchCameraCallback;
import com.transsion.widgetslib.dialog.PickerConfig;
import com.transsion.widgetslib.dialog.PickerDialog;
import com.transsion.xuanniao.account.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import app.analytics.PalmIdTracker;
import log.LogUtils;
import app.account.ui.CancelPhotoListener;
import app.account.ui.OpenSettingsListener;
import base.BaseActivity;
import presenter.AvatarCache;
import storage.StorageUtils;

/**
 * 头像选择器：处理相机、相册和裁剪。
 * 封装所有 URI 权限设定、startActivityForResult 以及 Bitmap 压缩逻辑。
 */
public final class AvatarPickerHelper {

    /**
     * Request codes are matched in onActivityResult and onRequestPermissionsResult, so each must
     * stay distinct from codes the host activity uses elsewhere.
     */
    private static final int PKG_REQUEST_PICK = 6004;
    private static final int PKG_REQUEST_TAKE_PHOTO = 6005;
    private static final int PKG_REQUEST_CROP_PHOTO = 6006;
    private static final int XN_REQUEST_CODE = 6007;
    /**
     * Edge length in pixels for both the crop intent output and the in-process thumbnail, so every
     * delivered avatar is CROP_SIZE by CROP_SIZE.
     */
    private static final int CROP_SIZE = 300;
    private static final String KEY_ID = "_id";

    /** 头像处理完成回调 */
    public interface AvatarCallback {
        void onAvatarReady(File avatarFile);
    }

    public final BaseActivity activity;
    public final AvatarCallback avatarCallback;

    /**
     * Fixed target file that every successful path writes and passes to the callback; photoUri is
     * its FileProvider URI, or null if the provider rejected the path.
     */
    public File photoFile;
    public Uri photoUri;
    /**
     * Absolute path of the last timestamped camera file, set by createImageFile and read when the
     * camera returns.
     */
    public String photoPath;

    public AvatarPickerHelper(BaseActivity activity, AvatarCallback callback) {
        this.activity = activity;
        this.avatarCallback = callback;
        // The avatar directory is created up front so that later writes into photoFile have a
        // parent directory.
        File path = AvatarCache.getAvatarDir(activity);
        if (!path.exists()) {
            if (path.mkdirs()) Log.d("com.palm.id.log", "avatar mkdirs");
        }
        if (activity.getFilesDir() != null) {
            initPhotoFile();
        }
    }

    /**
     * Only RESULT_OK results for this helper's codes are acted on; any other result does nothing
     * except reach the debug log at the end.
     */
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        BaseActivity base = activity;
        if (requestCode == PKG_REQUEST_PICK && resultCode == Activity.RESULT_OK) {
            if (!StorageUtils.hasSdCard(base)) {
                base.showMessage(base.getString(R.string.sd_card_not));
                return;
            }
            if (data != null) {
                Uri uri = data.getData();
                if (uri == null) {
                    Log.e("PortraitHelp:", new Gson().toJson(data));
                    return;
                }
                // 兼容：file:/// 形式的 URI 转换为 content://media/external/... 形式
                if (uri.toString().startsWith("file:///") && uri.getScheme().equals("file")) {
                    String path = uri.getEncodedPath();
                    if (path != null) {
                        String decodedPath = Uri.decode(path);
                        ContentResolver cr = base.getContentResolver();
                        Cursor cur = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                new String[]{KEY_ID},
                                "(_data=?)",
                                new String[]{decodedPath}, null);
                        int _id = 0;
                        if (cur != null) cur.moveToFirst();
                        while (cur != null && !cur.isAfterLast()) {
                            _id = cur.getInt(cur.getColumnIndex(KEY_ID));
                            cur.moveToNext();
                        }
                        if (cur != null) cur.close();
                        if (_id != 0) {
                            Uri fullUri = Uri.parse("content://media/external/images/media/" + _id);
                            if (fullUri != null) {
                                uri = fullUri;
                            }
                        }
                    }
                }
                // Google Photos URI 解码修复
                if (uri.getAuthority().equals("com.google.android.apps.photos.contentprovider")) {
                    try {
                        // For a URI of the form .../1/ENC/rest, the segment ENC between "/1/" and
                        // the next slash is URL-decoded and parsed as the new URI; without a "/1/"
                        // or a following slash the URI is kept as is.
                        String[] split = uri.toString().split("/1/");
                        if (split.length > 1) {
                            int index = split[1].indexOf("/");
                            if (index != -1) {
                                uri = Uri.parse(URLDecoder.decode(split[1].substring(0, index), "UTF-8"));
                            }
                        }
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
                startCrop(uri);
            }

        } else if (requestCode == PKG_REQUEST_TAKE_PHOTO && resultCode == Activity.RESULT_OK) {
            if (!StorageUtils.hasSdCard(base)) {
                base.showMessage(base.getString(R.string.sd_card_not));
                return;
            }
            // photoPath is set only when the camera was launched by showSourceDialog; if it is
            // null the result is ignored.
            if (photoPath != null) {
                Uri uri = null;
                File imageFile = new File(photoPath);
                // If the camera wrote the full image to photoPath, that file goes through the
                // normal crop path via a FileProvider URI.
                if (imageFile.exists()) {
                    String aboutId = base.getPackageName() + ".xn.fileProvider";
                    try {
                        uri = FileProvider.getUriForFile(base, aboutId, imageFile);
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                    startCrop(uri);
                } else if (data != null) {
                    // 相机未写入文件时，取回传的缩略图
                    if (data.hasExtra("data")) {
                        try {
                            Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                            if (bitmap != null) {
                                // The thumbnail is scaled straight into photoFile and delivered
                                // without the crop step.
                                if (saveBitmapToFile(bitmap, null)) {
                                    if (!StorageUtils.hasSdCard(base)) {
                                        base.showMessage(base.getString(R.string.sd_card_not));
                                        return;
                                    }
                                    if (avatarCallback != null) {
                                        avatarCallback.onAvatarReady(photoFile);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            Log.d("com.palm.id.log", Log.getStackTraceString(e));
                        }
                    }
                }
            }

        } else if (requestCode == PKG_REQUEST_CROP_PHOTO && resultCode == Activity.RESULT_OK) {
            if (!StorageUtils.hasSdCard(base)) {
                base.showMessage(base.getString(R.string.sd_card_not));
                return;
            }
            // The crop activity was told to write to photoUri, which points at photoFile, so the
            // file already holds the cropped image.
            if (avatarCallback != null) {
                avatarCallback.onAvatarReady(photoFile);
            }
        }

        // Reached only when no branch returned early.
        LogUtils.debugWithTag("PortraitHelp requestCode: " + requestCode + " resultCode: " + resultCode, "com.palm.id.log");
    }

    public final void onRequestPermissionsResult(int requestCode, int[] grantResults) {
        if (requestCode == XN_REQUEST_CODE) {
            // An empty result array, as when the request is interrupted, counts as denied.
            boolean allGranted = grantResults.length != 0;
            for (int granted : grantResults) {
                if (granted != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                    break;
                }
            }
            if (allGranted) {
                showSourceDialog();
            } else {
                // On denial a non-cancelable dialog offers a settings button and a cancel button,
                // both wired to listeners that receive this helper.
                int theme = R.style.dialog_soft_input;
                Context context = this.activity;
                PickerDialog.PickerDialogBuilder builder = new PickerDialog.PickerDialogBuilder(context, theme);
                String string = context.getString(R.string.xn_authorization_note);
                PickerConfig pickerConfig = builder.config;
                pickerConfig.message = string;
                pickerConfig.cancelable = false;
                builder.setPositiveButton(context.getString(R.string.xn_set), new OpenSettingsListener(this));
                builder.setNegativeButton(context.getString(R.string.xn_cancel), new CancelPhotoListener(this));
                builder.show();
            }
        }
    }

    /**
     * Turns a picked or captured image URI into the cropped avatar in photoFile, either in-process
     * or through an external crop activity.
     */
    public final void startCrop(Uri uri) {
        ApplicationInfo appInfo = activity.getApplicationInfo();
        // 系统应用直接压缩保存，不走系统裁剪
        boolean flag = appInfo.uid == 1000 || (appInfo.flags & 1) != 0;

        // When flag is set the image is decoded and thumbnailed here; if that fails
        // (saveBitmapToFile returns false) control falls through to the crop intent instead.
        if (flag && saveBitmapToFile(null, uri)) {
            if (!StorageUtils.hasSdCard(activity)) {
                activity.showMessage(activity.getString(R.string.sd_card_not));
                return;
            }
            if (avatarCallback != null) {
                avatarCallback.onAvatarReady(photoFile);
            }
            return;
        }

        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("scale", true);
        Uri uri2 = photoUri;
        try {
            // Every activity that can handle the crop intent gets read and write access to
            // photoUri, because it must write its output into this app's FileProvider file.
            List<ResolveInfo> intentActivities = activity.getPackageManager().queryIntentActivities(intent, 65536);
            if (!intentActivities.isEmpty()) {
                Iterator<ResolveInfo> it = intentActivities.iterator();
                while (it.hasNext()) {
                    activity.grantUriPermission(it.next().activityInfo.packageName, uri2,
                            Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
            }
        } catch (Exception e) {
            Log.d("com.palm.id.log", Log.getStackTraceString(e));
        }
        // Requests a 1:1 crop scaled to CROP_SIZE square, written to photoUri as JPEG rather than
        // returned as intent data, so the result handler reads it from photoFile.
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", CROP_SIZE);
        intent.putExtra("outputY", CROP_SIZE);
        intent.putExtra("return-data", false);
        intent.putExtra("output", photoUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        try {
            // If no crop activity resolves, nothing is started and no callback fires for this
            // image.
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivityForResult(intent, PKG_REQUEST_CROP_PHOTO);
            }
        } catch (Exception e) {
            Log.d("com.palm.id.log", Log.getStackTraceString(e));
        }
    }

    /**
     * Shows a two-item picker: index 0 launches the camera and index 1 the gallery, and both first
     * require storage and a non-null photoUri, retrying initPhotoFile once.
     */
    public final void showSourceDialog() {
        String[] items = {
                activity.getString(R.string.xn_change_avatar_list_1),
                activity.getString(R.string.xn_change_avatar_list_2)
        };
        PalmIdTracker.getInstance(activity).sendEvent("photo_from_show", null);
        PickerDialog.PickerDialogBuilder builder = new PickerDialog.PickerDialogBuilder(activity, R.style.dialog_soft_input);
        DialogInterface.OnClickListener itemsListener = (dialog, which) -> {
            if (which == 0) {
                // 相机
                AccountTrackerEvent.send(PalmIdTracker.getInstance(activity), "button", "camera", "photo_from_cl");
                if (!StorageUtils.hasSdCard(activity)) {
                    activity.showMessage(activity.getString(R.string.sd_card_not));
                    return;
                }
                if (photoUri == null) initPhotoFile();
                if (photoUri == null) {
                    activity.showMessage(activity.getString(R.string.sd_card_not));
                    return;
                }
                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                if (intent.resolveActivity(activity.getPackageManager()) != null) {
                    File file = null;
                    try {
                        // createImageFile records photoPath, which the PKG_REQUEST_TAKE_PHOTO
                        // branch later checks for the captured image.
                        file = createImageFile();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (file == null) return;
                    Uri uri = null;
                    String aboutId = activity.getPackageName() + ".xn.fileProvider";
                    try {
                        uri = FileProvider.getUriForFile(activity, aboutId, file);
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                    ApplicationInfo appInfo = activity.getApplicationInfo();
                    boolean flag = appInfo.uid == 1000 || (appInfo.flags & 1) != 0;
                    // When flag is set the camera gets no output location, so onActivityResult
                    // finds no file at photoPath and falls back to the thumbnail in the "data"
                    // extra.
                    if (!flag) intent.putExtra("output", uri);
                    activity.startActivityForResult(intent, PKG_REQUEST_TAKE_PHOTO);
                }
            } else {
                // 相册
                AccountTrackerEvent.send(PalmIdTracker.getInstance(activity), "button", "photo", "photo_from_cl");
                if (!StorageUtils.hasSdCard(activity)) {
                    activity.showMessage(activity.getString(R.string.sd_card_not));
                    return;
                }
                if (photoUri == null) initPhotoFile();
                if (photoUri == null) {
                    activity.showMessage(activity.getString(R.string.sd_card_not));
                    return;
                }
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction("android.intent.action.GET_CONTENT");
                // A chooser lets the user pick any app that returns an image; the result arrives
                // under PKG_REQUEST_PICK.
                Intent chooser = Intent.createChooser(intent, "Select Image ");
                activity.startActivityForResult(chooser, PKG_REQUEST_PICK);
            }
        };
        PickerConfig config = builder.config;
        config.items = items;
        config.itemsListener = itemsListener;
        config.negativeText = config.context.getText(R.string.xn_cancel);
        config.negativeListener = new DismissClickListener();
        builder.show();
    }

    /**
     * Builds the path JPEG_yyyyMMdd_HHmmss.jpg in the avatar directory, using Locale.US so the
     * digits are ASCII, and stores it in photoPath; the file itself is not created here.
     */
    public final File createImageFile() throws IOException {
        String stamp = WatchCameraCallback.formatNow(new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US));
        File avatarDir = AvatarCache.getAvatarDir(activity);
        File image = new File(avatarDir, "JPEG_" + stamp + ".jpg");
        photoPath = image.getAbsolutePath();
        return image;
    }

    public final void initPhotoFile() {
        // Always the same pic.jpg, so each new avatar overwrites the previous one.
        photoFile = new File(AvatarCache.getAvatarDir(activity), "pic.jpg");
        Uri uri = null;
        String aboutId = activity.getPackageName() + ".xn.fileProvider";
        try {
            uri = FileProvider.getUriForFile(activity, aboutId, photoFile);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        photoUri = uri;
    }

    /**
     * Produces a CROP_SIZE-square JPEG in photoFile from either a given bitmap or, when bitmap is
     * null, one decoded from uri; extractThumbnail center-crops and scales, so a 1200x800 image
     * keeps its middle 800x800 and becomes 300x300. Any Throwable, including out-of-memory during
     * decoding, yields false, and the stream is closed in every case.
     */
    public final boolean saveBitmapToFile(Bitmap bitmap, Uri uri) {
        FileOutputStream fos = null;
        try {
            if (bitmap == null) {
                bitmap = MediaStore.Images.Media.getBitmap(activity.getContentResolver(), uri);
            }
            Bitmap cropped = ThumbnailUtils.extractThumbnail(bitmap, CROP_SIZE, CROP_SIZE);
            fos = new FileOutputStream(photoFile);
            cropped.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            return true;
        } catch (Throwable e) {
            Log.d("com.palm.id.log", Log.getStackTraceString(e));
            return false;
        } finally {
            if (fos != null) {
                try { fos.close(); } catch (Exception ignored) {}
            }
        }
    }

    /**
     * Chooses the permission set by API level: 33 and above ask for camera and READ_MEDIA_IMAGES,
     * 29 to 32 for camera and READ_EXTERNAL_STORAGE, 28 and below also for WRITE_EXTERNAL_STORAGE;
     * for example SDK 30 takes the middle branch.
     */
    public final boolean checkCameraPermission() {
        String[] permissions;
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 33) {
            permissions = new String[]{"android.permission.CAMERA", "android.permission.READ_MEDIA_IMAGES"};
        } else if (sdkInt > 28) {
            permissions = new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE"};
        } else {
            permissions = new String[]{
                    "android.permission.CAMERA",
                    "android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.READ_EXTERNAL_STORAGE"
            };
        }
        // At the first missing permission the whole set is requested under XN_REQUEST_CODE and
        // false is returned, so the caller must wait for onRequestPermissionsResult, which opens
        // showSourceDialog when all are granted.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this.activity, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this.activity, permissions, XN_REQUEST_CODE);
                return false;
            }
        }
        return true;
    }

}
