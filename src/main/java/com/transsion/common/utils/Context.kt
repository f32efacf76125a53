/*
 * Android helper extensions: system bar appearance, debounced clicks, drawable-to-bitmap
 * conversion, notification builder setup, string lookup by resource name, settings screens,
 * continuation resumes, dialog fragment display, bitmap sharing, and permission and screen-size
 * checks. A few helpers depend on others. applyLightSystemBars reads isNightMode, and isTablet
 * falls back to getScreenWidthDp. Every permission check goes through hasPermission, both
 * addFragmentIfAbsent forms delegate to showSafely, and getStringByNameInApp resolves through
 * getStringById.
 */
package com.transsion.common.utils

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Configuration.UI_MODE_NIGHT_MASK
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Build
import android.os.SystemClock
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import androidx.annotation.StringRes
import androidx.core.app.NotificationCompat
import androidx.core.app.w_2
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.AndroidViewModel
import com.transsion.common.R
import com.transsion.common.global.Contants
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import logging.LogWriter
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Date

fun Activity.applyLightSystemBars() {
    // Only from VANILLA_ICE_CREAM onward does this run: day mode gets light bar appearance and
    // night mode gets dark, and earlier versions are left untouched.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
        WindowInsetsControllerCompat(window, window.decorView).apply {
            val nightMode = this@applyLightSystemBars.isNightMode()
            isAppearanceLightNavigationBars = !nightMode
            isAppearanceLightStatusBars = !nightMode
        }
    }
}

fun ImageView.debounceClickFlow() = callbackFlow<View> {
    val duration = 500L
    // The holder starts at the current elapsed time, not zero, and is handed to the listener with
    // the 500 ms window and this producer scope.
    val lastClickTime = Ref.LongRef().apply { element = SystemClock.elapsedRealtime() }

    setOnClickListener(DebounceClickListener(lastClickTime, duration, this))
    // Clearing the listener when the collector stops keeps the view from holding a closed channel.
    awaitClose { setOnClickListener(null) }
}

fun Context.drawableToBitmap(drawableId: Int): Bitmap {
    // The !! throws if the id resolves to no drawable, and createBitmap throws for a drawable with
    // no positive intrinsic size, such as one reporting -1.
    val drawable = ContextCompat.getDrawable(this, drawableId)!!
    val bitmap = Bitmap.createBitmap(
        drawable.intrinsicWidth,
        drawable.intrinsicHeight,
        Bitmap.Config.ARGB_8888
    )
    Canvas(bitmap).run {
        // Bounds must be set before drawing; width and height here are the canvas's, which equal
        // the bitmap's, so the drawable fills it exactly.
        drawable.setBounds(0, 0, width, height)
        drawable.draw(this)
    }
    return bitmap
}

/**
 * create notification builder
 */
fun createNotification(
    context: Context,
    channelId: String,
    autoCancel: Boolean = true,
    ongoing: Boolean = false,
    style: NotificationCompat.DecoratedCustomViewStyle = NotificationCompat.DecoratedCustomViewStyle(),
): w_2 {
    // Unless the caller overrides them, autoCancel is true, ongoing is false, and a new decorated
    // custom view style is created for each call.
    val notification = w_2(context, channelId).apply {
        setStyle(style)
        setSmallIcon(R.drawable.ic_healthlife_statusbar_icon)
        setOngoing(ongoing)
        setAutoCancel(autoCancel)
        setOnlyAlertOnce(true)
        h = 18
    }

    return  notification
}

/**
 * getIdentifier returns 0 for an unknown name, getString(0) then throws, and the catch yields "",
 * so a missing name looks the same as an empty string.
 */
fun Context.getStringByName(name: String): String = try {
    getString(
        applicationContext.resources.getIdentifier(
            name,
            "string",
            applicationContext.packageName
        )
    )
} catch (e: Throwable) {
    ""
}

/**
 * Same name lookup, done through the application's resources; any failure, including an unknown
 * name, returns "".
 */
fun AndroidViewModel.getStringByNameInApp(name: String) = try {
    getStringById(
        getApplication<Application>().resources.getIdentifier(
            name,
            "string",
            getApplication<Application>().packageName
        )
    )
} catch (e: Throwable) {
    ""
}

fun AndroidViewModel.getStringById(@StringRes resId: Int): String =
    getApplication<Application>().getString(resId)

/**
 * A null versionName becomes "", so callers always get a non-null string.
 */
fun Context.getAppVersionName() = packageManager.getPackageInfo(packageName, 0).versionName ?: ""

fun Context.openAppSettings() {
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
        // Starting an activity from a non-Activity context needs NEW_TASK; NO_HISTORY drops the
        // settings screen from the back stack once the user leaves it.
        if (this@openAppSettings !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        data = Uri.fromParts("package", packageName, null)
    }
    // If no activity handles the details intent, nothing is started and no error is raised.
    if (intent.resolveActivity(packageManager) != null) {
        startActivity(intent)
    }
}

fun Context.openLocationSettings() {
    val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS).apply {
        if (this@openLocationSettings !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
    }
    // There is no resolveActivity check here, so a device with no handler makes startActivity
    // throw ActivityNotFoundException.
    startActivity(intent)
}

fun <T> kotlinx.coroutines.CancellableContinuation<T>.safeResume(value: T) {
    // isCompleted becomes true once resumed or cancelled, so a second call does nothing.
    if (!isCompleted) {
        resumeWith(Result.success(value))
        cancel(null)
    }
}

fun <T> resumeSafely(value: T, continuation: kotlinx.coroutines.CancellableContinuation<T>) =
    continuation.resumeSafely(value)

fun <T> kotlinx.coroutines.CancellableContinuation<T>.resumeSafely(value: T) {
    // isActive is false after a resume or cancel; without it a second resume would throw
    // IllegalStateException.
    if (isActive) resumeWith(Result.success(value))
}

fun DialogFragment.addFragmentIfAbsent(fragmentManager: FragmentManager, tag: String, replace: Boolean) =
    showSafely(fragmentManager, tag, replace)

@JvmName("addDialogFragmentIfAbsent")
fun addFragmentIfAbsent(fragment: DialogFragment, fragmentManager: FragmentManager, tag: String, replace: Boolean) =
    fragment.showSafely(fragmentManager, tag, replace)

fun DialogFragment.showSafely(fragmentManager: FragmentManager, tag: String, replace: Boolean) {
    // The lock is the dialog instance, so concurrent calls for the same dialog run one at a time,
    // while different dialogs do not block each other.
    synchronized(this) {
        val content = "fragmentManager=" + Thread.currentThread()
        // write the timestamped line to the file log
        val log = Contants.getDateFormat().format(Date()) + "  " + content
        LogWriter.init()
        LogWriter.instance.write(3, log)
        val fragment = fragmentManager.findFragmentByTag(tag)
        val transaction = fragmentManager.beginTransaction()
        // A tag held by a fragment that is not a DialogFragment counts as absent, so this dialog
        // is added under the same tag beside it.
        if (fragment == null || fragment !is DialogFragment) {
            // After the state is saved the dialog is dropped, not queued for later.
            if (fragmentManager.isStateSaved) {
                LogUtil.logInfo("fragmentManager.isStateSaved true")
                return
            }
            // The isAdded guard stops an instance already attached from being added a second time.
            if (!isAdded) {
                transaction.add(this, tag)
                transaction.commitAllowingStateLoss()
            }
            return
        }
        LogUtil.logInfo("fragmentManager exits")
        // With a dialog already under the tag, nothing changes unless replace is true and it is a
        // different instance; then remove and add share one transaction, so the swap commits
        // together.
        if (replace && this != fragment) {
            transaction.remove(fragment)
            transaction.add(this, tag)
            transaction.commitAllowingStateLoss()
        }
    }
}

fun Context.shareBitmap(bitmap: Bitmap, title: String?) {
    val intent = Intent(Intent.ACTION_SEND)
    intent.action = Intent.ACTION_SEND
    intent.type = "image/*"

    // Without external files storage the method returns and nothing is shared.
    val shareCacheFile = getExternalFilesDir("Picture/")?.absolutePath ?: return
    // remove earlier shared images in the background
    File(shareCacheFile).listFiles()?.forEach { file ->
        if (file.name.endsWith(".jpg") && file.name.contains("share")) {
            CoroutineScope(Dispatchers.IO).launch {
                LogUtil.logInfo("clear ... $file")
                runCatching {
                    file.delete()
                }
            }
        }
    }
    // The package name serves as the FileProvider authority; getUriForFile throws unless a
    // provider with that authority covers the Picture/ directory.
    val authority = packageName
    val filePath = shareCacheFile + "/share_" + System.currentTimeMillis() + ".jpg"
    val shareFile = File(filePath)
    val stream = BufferedOutputStream(FileOutputStream(shareFile))
    try {
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
    } catch (e: IOException) {
        LogUtil.logError("saveBitmapFile# " + e.message)
    } finally {
        stream.flush()
        stream.close()
    }
    // The caller's bitmap is recycled and cannot be used after this call.
    bitmap.recycle()
    val generateFileProvider = FileProvider.getUriForFile(this, authority, shareFile)
    intent.putExtra(Intent.EXTRA_STREAM, generateFileProvider)
    val createChooser = Intent.createChooser(intent, title)
    if (this !is Activity) createChooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    startActivity(createChooser)
}

fun Context.checkAllPermissions(permission: Array<String>) : Boolean {
    // An empty array returns true; the loop stops at the first denied permission.
    var hasPermission = true
    for (key in permission) {
        hasPermission = hasPermission(key)
        if (!hasPermission) break
    }
    return hasPermission
}

fun Context.hasBackgroundLocationPermission(): Boolean {
    // Below Q, background location was not a separate permission, so it is reported as granted.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return true
    return hasPermission(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
}

fun Context.hasAnyPermission(vararg permission: String): Boolean {
    // An empty argument list returns false; the first granted permission returns true at once.
    var hasPermission = false
    permission.forEach { key ->
        hasPermission = hasPermission(key)
        LogUtil.logInfo("hasOnePermission $key= $hasPermission")
        if (hasPermission) return hasPermission
    }
    return hasPermission
}

fun Context.hasPermission(permission: String): Boolean {
    return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
}

fun Context.isNightMode(): Boolean {
    if (null != resources) {
        val mode: Int = resources.configuration.uiMode and UI_MODE_NIGHT_MASK
        return mode == UI_MODE_NIGHT_YES
    }
    return false
}

fun Context.isTablet(): Boolean {
    val widthDp = when {
        // The shorter screen side is compared: width in portrait, height in landscape. For
        // example, a 1080 px wide portrait phone at density 2.625 gives 411.4 dp, not a tablet,
        // while a landscape tablet 1600 px high at density 2.0 gives 800 dp.
        null == resources || resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT -> {
            getScreenWidthDp()
        }

        else -> {
            resources.displayMetrics.heightPixels / resources.displayMetrics.density
        }
    }
    // The test is strictly greater, so exactly 600 dp is not a tablet.
    return widthDp > 600
}


fun Context.getScreenWidthDp(): Float {
    val screenWidthPx = resources.displayMetrics.widthPixels
    val density = resources.displayMetrics.density
    // Pixels divided by density, e.g. 1080 / 2.625 = 411.4 dp.
    return screenWidthPx / density
}
