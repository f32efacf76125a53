/*
 * Lets the user pick a phone contact and reports its display name, phone number and first email
 * address to a ContactCallback. checkContactsPermission gates the flow: with READ_CONTACTS granted
 * the caller may call pickContact, otherwise it either requests the permission under code 5001 or
 * shows a rationale dialog that links to settings. onRequestPermissionsResult resumes with
 * pickContact when granted, and onActivityResult reads the picked row and looks up the email by
 * contact id.
 */
package com.transsion.xuanniao.account.center.view;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.transsion.widgetslib.dialog.PickerDialog;
import com.transsion.xuanniao.account.R;

import java.util.List;

import annotation.Keep2;
import unnamed.HexParser;
import storage.StorageUtils;

/**
 * 联系人选择器。
 * 封装系统通讯录 Intent、联系人电话/邮箱 Cursor 查询，以及权限检查。
 */
public final class ContactPicker {

    private static final int CONTACT_CALLBACK = 5002;

    /** 联系人选中回调 */
    public interface ContactCallback {
        void onContactSelected(String displayName, String phone, String email);
    }

    public final Activity activity;
    public final ContactCallback contactCallback;

    public ContactPicker(Activity activity, ContactCallback callback) {
        this.activity = activity;
        this.contactCallback = callback;
    }

    @Keep2
    public final String getEmailByContactId(String contactId) {
        Cursor emailCursor = this.activity.getContentResolver().query(
                ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                null,
                HexParser.concat("contact_id = ", contactId),
                null,
                null
        );
        if (emailCursor == null) {
            return "";
        }
        try {
            if (emailCursor.getCount() == 0) {
                return "";
            }
            emailCursor.moveToNext();
            return emailCursor.getString(emailCursor.getColumnIndex("data1"));
        } finally {
            emailCursor.close();
        }
    }

    /**
     * 处理 Activity 回传结果（若是联系人请求码则获取联系人信息）
     */
    public final void onActivityResult(int requestCode, Intent data) {
        // The picker was opened on phone rows, so data1 here is the phone number; only the first
        // row is read, and any query failure is printed and produces no callback.
        if (requestCode == CONTACT_CALLBACK && data != null) {
            Uri contactUri = data.getData();
            Cursor cursor = null;
            try {
                cursor = activity.getContentResolver().query(contactUri, null, null, null, null);
                if (cursor != null && cursor.getCount() != 0) {
                    cursor.moveToNext();
                    String contactId = cursor.getString(cursor.getColumnIndex("contact_id"));
                    String name = cursor.getString(cursor.getColumnIndex("display_name"));
                    String phone = cursor.getString(cursor.getColumnIndex("data1"));
                    if (contactCallback != null) {
                        contactCallback.onContactSelected(name, phone, getEmailByContactId(contactId));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
            }
        }
    }

    /**
     * 处理权限请求结果：验证联系人读取权限后选择或弹窗引导。
     */
    public final void onRequestPermissionsResult(int requestCode, int[] grantResults) {
        // 5001 is the code checkContactsPermission requests with; an empty result array counts as
        // denied and leads to the rationale dialog.
        if (requestCode == 5001) {
            boolean allGranted = grantResults.length != 0;
            for (int granted : grantResults) {
                if (granted != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                    break;
                }
            }
            if (allGranted) {
                pickContact();
            } else {
                showPermissionRationale();
            }
        }
    }

    /**
     * 检查联系人读取权限。若无权限则请求。
     * @return true 有权限可选择；false 已弹窗或请求
     */
    public final boolean checkContactsPermission() {
        String permission = "android.permission.READ_CONTACTS";
        // Returns false in both the request and the rationale case, so the caller proceeds only on
        // a true result or via onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this.activity, permission) != PackageManager.PERMISSION_GRANTED) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this.activity, permission)) {
                ActivityCompat.requestPermissions(this.activity, new String[]{permission}, 5001);
            } else {
                showPermissionRationale();
            }
            return false;
        }
        return true;
    }

    /** 启动系统通讯录选择 */
    public final void pickContact() {
        Activity act = activity;
        try {
            Intent intent = new Intent("android.intent.action.PICK", ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
            boolean available = false;
            try {
                // The picker is started only if some activity can handle PICK on phone contacts;
                // otherwise the call does nothing.
                List<ResolveInfo> activities = act.getPackageManager().queryIntentActivities(intent, 0);
                available = activities.size() > 0;
            } catch (Exception e) {
                Log.d("com.palm.id.log", Log.getStackTraceString(e));
            }
            if (available) {
                act.startActivityForResult(intent, CONTACT_CALLBACK);
            }
        } catch (Exception e) {
            Log.d("com.palm.id.log", Log.getStackTraceString(e));
        }
    }

    /**
     * The positive button opens the settings screen from StorageUtils.getSettingsIntent so the
     * user can grant the permission there.
     */
    public final void showPermissionRationale() {
        Activity act = activity;
        PickerDialog.PickerDialogBuilder builder = new PickerDialog.PickerDialogBuilder(act, R.style.dialog_soft_input);
        String msg = act.getString(R.string.xn_authorization_note);
        builder.config.message = msg;
        builder.setPositiveButton(act.getString(R.string.xn_set), (dialog, which) -> {
            Intent intent = StorageUtils.getSettingsIntent(act);
            act.startActivity(intent);
        });
        builder.setNegativeButton(act.getString(R.string.xn_cancel), null);
        builder.show();
    }
}
