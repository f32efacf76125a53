/*
 * Posted to the handler when the server rejects the session, it resets shared state and syncs the
 * account, then sends the user to UserCenterActivity. The screen opens only when this app's
 * process is in the foreground and the callback's Activity is still alive.
 */
package account.network;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.common.internal.m0_2;
import com.transsion.xuanniao.account.center.view.UserCenterActivity;

import sync.AccountSyncHelper;
import util.ContextUtils;

import java.util.List;

public final class PostLoginRunnable implements Runnable{

    public final AccountApiCallback owner;
    public PostLoginRunnable(AccountApiCallback callback) {
        this.owner = callback;
    }

    @Override
    public final void run() {
        ContextUtils.init(owner.context);
        // This call must run before AccountSyncHelper.sync, which reads the context set up by
        // ContextUtils.init.
        m0_2.b();
        Context context = owner.context;
        // The sync runs whether or not the app is in the foreground.
        AccountSyncHelper.sync(context,null);
        Log.d("com.palm.id.log"," postLogin -----> 1" );
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> procInfos = activityManager.getRunningAppProcesses();
        boolean isForeground =false;
        // getRunningAppProcesses may return null, which leaves isForeground false. A process
        // counts when its package list has this package and its importance value is at or below
        // IMPORTANCE_FOREGROUND, since lower values mean more visible.
        if (null != procInfos) {
            for (ActivityManager.RunningAppProcessInfo info : procInfos) {
                for(int i=0;i<info.pkgList.length;i++) {
                    if (context.getPackageName().equals(info.pkgList[i])) {
                        if(info.importance<= ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                            isForeground = true;
                            // This break leaves only the inner package loop, but once isForeground
                            // is true nothing sets it back to false.
                            break;
                        }
                    }
                }
            }
        }
        if(isForeground) {
            Activity activity = null;
            if (owner.activityRef != null) {
                activity = (Activity) owner.activityRef.get();
            }
            // A callback built without an Activity, or whose Activity was collected or destroyed,
            // skips navigation.
            if (activity != null && !activity.isDestroyed()) {
                Log.d("com.palm.id.log", " postLogin -----> 2");
                Intent intent = new Intent(activity, UserCenterActivity.class);
                // CLEAR_TOP brings an existing UserCenterActivity to the front and clears the
                // activities above it instead of stacking a new copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
            }
        }
    }

}
