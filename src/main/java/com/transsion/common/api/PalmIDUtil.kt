/*
 * Wraps the PalmID account SDK: it sets up one shared SDK instance, asks the user to log in, runs
 * the login flow, and reads or updates the account profile. init only starts an asynchronous
 * setup, so palmId stays null until that coroutine ends; login calls init itself when palmId is
 * still null. Each profile read or write launches one IO coroutine in the caller's scope and joins
 * it, so the suspending call returns only after the remote call has finished. After a successful
 * login, local data is either uploaded or wiped, depending on whether the account changed, and
 * server data is then synced in a detached coroutine. Login-state changes go out through
 * refreshFlow and eventFlow.
 */
package com.transsion.common.api

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.FragmentManager
import com.transsion.baselib.utils.AthenaSender
import com.transsion.baselib.utils.BaseLibLogger
import com.transsion.baselib.utils.DataStoreUtil
import com.transsion.common.utils.LogUtil
import com.transsion.palmsdk.PalmID
import com.transsion.spi.common.GdprSpi
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.database.Cursor
import android.net.Uri
import androidx.fragment.app.a_2
import androidx.fragment.app.FragmentActivity
import et.AppContextHolder
import broadcast.LocalBroadcastHelper
import com.transsion.common.R
import com.transsion.common.bean.DialogBean
import com.transsion.common.db.HealthDataBase
import com.transsion.common.utils.KolunDataChanelUtil
import com.transsion.common.utils.NetworkUtil
import com.transsion.common.view.CurrencyDialog
import com.transsion.palmsdk.VelbeLorParam
import kotlinx.coroutines.flow.MutableSharedFlow
import storage.StorageUtils
import app.toast.ShowToastResIdRunnable
import app.toast.ToastHooks

object PalmIDUtil {

    const val appId = "healthlife"
    // The SQL default of the openId and did columns: an empty string.
    const val NULL = "''"
    /**
     * fetchProfile waits this long for an SDK callback; a callback that cancels the job in
     * job.element can end the wait early.
     */
    const val timeoutMillis = 5000L
    /**
     * Created with no replay and no buffer, so a value emitted while nobody is collecting is
     * dropped; collectors only see later login-state changes.
     */
    val eventFlow = MutableSharedFlow<Boolean>()
    val refreshFlow = MutableSharedFlow<Boolean>()
    /**
     * login returns statusNetworkError itself and otherwise returns the value showLoginPage leaves
     * in its status ref, where 0 means success; the profile setters return statusOk or
     * statusPending.
     */
    const val statusOk = 1
    const val statusNetworkError = 2
    const val statusFailed = 3
    const val statusRefreshed = 4
    const val statusPending = 5

    var token = ""
    var palmId: PalmID? = null
    /**
     * Stored by requireLogin and invoked from showGdprThenLogin only when that login returns 0;
     * the call happens on an IO thread.
     */
    var loginCallback: (() -> Unit)? = null
    /**
     * Holds the running login coroutine, so a new login cancels the previous one before it starts
     * its own.
     */
    var loginJob: Job? = null

    val mApplication: Application
        get() = AppContextHolder.sApplication

    fun getApplication(): Application = mApplication

    /**
     * Falls back to an empty string when the SDK returns null; callers treat an empty value as
     * "not logged in" and skip remote calls.
     */
    val openId: String
        get() = PalmID.d(mApplication).c() ?: ""

    /**
     * Handles the inner sign-out action registered in init; onLoginOutReceived runs in a new IO
     * coroutine, so onReceive returns at once.
     */
    val mPalmIdLoginOutBroadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            LogUtil.logDebug("onReceive palmid logout")
            CoroutineScope(Dispatchers.IO).launch {
                onLoginOutReceived()
            }
        }
    }

    /**
     * Registers the sign-out receiver synchronously but builds the SDK parameters on Default, so
     * this returns before the instance exists.
     */
    fun init() {
        val app: Application = mApplication
        LogUtil.logDebug("PalmIDUtil,registerPalmIdBroadcastReceiver ")
        val filter = IntentFilter("intent.action.inner.SIGN_OUT")
        LocalBroadcastHelper.getInstance(app).registerReceiver(mPalmIdLoginOutBroadcastReceiver, filter)
        CoroutineScope(Dispatchers.Default).launch {
            LogUtil.logDebug("PalmIDUtil#init")
            val builder = VelbeLorParam.a_2()
            builder.a = appId
            builder.c = ""
            builder.b = arrayOf(
                "id.info.all",
                "id.info.profile"
            ) //授权信息
            builder.e = false
            builder.d = true
            // The environment value is set only when Kolun is not supported: the stored test
            // switch (default false) selects 2, otherwise 4.
            if (!KolunDataChanelUtil.isSupportKolun()) {
                builder.f = if (DataStoreUtil.output(
                        mApplication,
                        "SWITCH_TEST_ENVIRONMENT",
                        false
                    )
                ) 2 else 4
            }
            val params = (VelbeLorParam(builder, null))

            // Create the shared PalmID instance only once
            StorageUtils.appContext = app.applicationContext
            // A new instance is built on every init, but it is kept only if none has been
            // installed yet; otherwise it is discarded.
            val instance = com.transsion.palmsdk.c_2(app, params)
            if (PalmID.d == null) {
                PalmID.d = app.applicationContext
            }
            // Double-checked locking on the PalmID class keeps concurrent init coroutines from
            // installing two instances.
            if (PalmID.c_4 == null) {
                synchronized(PalmID::class.java) {
                    if (PalmID.c_4 == null) {
                        PalmID.c_4 = instance
                    }
                }
            }
            palmId = PalmID.c_4
            palmId?.let {
                val listener = PalmLoginListener()
                // The contains check keeps repeated init calls from adding a listener the list
                // already holds.
                if (!it.b_4.contains(listener)) {
                    it.b_4.add(listener)
                }
            }
            LogUtil.logDebug("PalmIDUtil#init end")
        }
    }

    /**
     * Returns true at once if the user is logged in. Otherwise it records two exposure events,
     * shows the login dialog under the tag "login_dialog" and returns false. The callback is
     * stored in both cases. The positive button is handled by GdprDialogHelper.
     */
    fun requireLogin(app: FragmentActivity, fragmentManager: FragmentManager, callback: (() -> Unit)?): Boolean {
        loginCallback = callback
        if (isLoggedIn()) {
            return true
        }
        if (!isLoggedIn()) {
            val homeLogin1 = Bundle()
            AthenaSender.sendAthenaData("login_pop_up_exposure", homeLogin1)
            AthenaSender.sendAthenaData("login_pop_up2_exposure", null)
            val appContext = app.applicationContext
            val bean = DialogBean().apply {
                mTitle = appContext.getString(R.string.common_reminder)
                mMessage = appContext.getString(R.string.common_login_account)
                mPositiveButtonText = appContext.getString(R.string.common_login)
                mPositiveOnClickListener = GdprDialogHelper(app, fragmentManager)
                mNegativeButtonText = appContext.getString(R.string.common_cancel)
                mNegativeOnClickListener = DialogDismisser()
                mCancelable = true
                mOnCancelListener = DialogCloser()
            }
            val dialog = CurrencyDialog().apply {
                this.bean = bean
            }
            val transaction = a_2(fragmentManager)
            transaction.d(0, dialog, "login_dialog", 1)
            transaction.c()
            return false
        }
        return true
    }


    fun isLoggedIn() = PalmID.d(mApplication).e()

    /**
     * True only when the provider's cursor has at least one row. A null cursor counts as zero
     * rows, and any Throwable from the query gives false.
     */
    fun isSystemLogin(): Boolean {
        var cursor: Cursor? = null
        return try {
            cursor = mApplication.contentResolver?.query(Uri.parse("content://com.palm.id.account.AccountProvider/logged"), null, null, null, null)
            (cursor?.count ?: 0) > 0
        } catch (e: Throwable) {
            LogUtil.logError("isSystemLogin fail $e")
            false
        }.apply {
            cursor?.close()
            LogUtil.logDebug("isSystemLogin $this")
        }
    }

    suspend fun getXuanniaoId(): String {
        return DataStoreUtil.output(mApplication, "xuanniao_id", "")
    }

    suspend fun setXuanniaoId(id: String) {
        DataStoreUtil.input(mApplication, "xuanniao_id", id)
    }

    /**
     * Returns null without any remote call when openId is empty. Otherwise it joins an IO job that
     * asks IdCardApi for the nickname and head fields; result stays null when the response is not
     * successful.
     */
    suspend fun getProfile(scope: CoroutineScope): JSONObject? {
        val openId = openId
        if (TextUtils.isEmpty(openId)) {
            return null
        }
        var result: JSONObject? = null
        var job: Job? = null
        var eCode = -1
        job = scope.launch(Dispatchers.IO) {
            val profile = (IdCardApi.getCertain(mApplication, listOf(IdProfileInfo.NICK_NAME, IdProfileInfo.HEAD_ID), openId) as ApiResponse)
            if (profile.isSuccess) {
                result = JSONObject((profile.data as IdCardApiRes).getResult())
            } else {
                eCode = profile.errorCode
            }
            // The job cancels itself only after result is stored, and join returns normally for a
            // cancelled job, so the value still reaches the caller.
            try {
                job?.cancel()
            } catch (e: Exception) {
            }
        }
        job.join()
        return result
    }

    /**
     * Returns statusPending both when openId is empty and when the API reports failure; only a
     * successful response gives statusOk. For example, with no logged-in account the result is 5
     * and no request is made.
     */
    suspend fun setBirthday(birthday: String, scope: CoroutineScope): Int {
        var eCode = -1
        var result = statusPending
        val openId = openId
        if (TextUtils.isEmpty(openId)) {
            return result
        }
        var job: Job? = null
        job = scope.launch(Dispatchers.IO) {
            val profile = ((IdCardApi.setBirthday(
                mApplication,
                birthday,
                openId
            )) as ApiResponse)
            if (profile.isSuccess) {
                result = statusOk
            } else {
                eCode = profile.errorCode
            }
            try {
                job?.cancel()
            } catch (e: Exception) {
            }
        }
        job.join()
        return result
    }

    /**
     * Works like setBirthday, but takes the scope first: statusOk on success, statusPending on an
     * empty openId or a failed response.
     */
    suspend fun setGender(scope: CoroutineScope, gender: Int): Int {
        var eCode = -1
        var result = statusPending
        val openId = openId
        if (TextUtils.isEmpty(openId)) {
            return result
        }
        var job: Job? = null
        job = scope.launch(Dispatchers.IO) {
            val profile = ((IdCardApi.setGender(
                mApplication,
                gender,
                openId
            )) as ApiResponse)
            if (profile.isSuccess) {
                result = statusOk
            } else {
                eCode = profile.errorCode
            }
            try {
                job?.cancel()
            } catch (e: Exception) {
            }
        }
        job.join()
        return result
    }

    /**
     * Does nothing when there is no openId or when palmId has not been set by init yet.
     */
    suspend fun openPalmCenter(activity: Activity) {
        val openId = openId
        if (TextUtils.isEmpty(openId)) {
            return
        }
        palmId?.g(activity)
    }

    /**
     * Worked path: with no validated network, a toast is posted to the main handler and 2 is
     * returned, and loginJob is left untouched. Otherwise the previous login is cancelled and
     * showLoginPage runs. The result starts at statusFailed (3), so if showLoginPage never writes
     * the ref, 3 is returned.
     */
    suspend fun login(appId: String?, application: Application): Int {
        var result = statusFailed
        LogUtil.logDebug("PalmIDUtil#login")
        if (palmId == null) {
            init()
        }
        if (!NetworkUtil.isNetworkValidated(application)) {
            val messageRes = R.string.common_network_not_available
            val context = AppContextHolder.get()
            if (messageRes > 0) {
                ToastHooks.mainHandler.post(ShowToastResIdRunnable(context, messageRes))
            }
            return statusNetworkError
        }
        loginJob?.cancel()
        val loginStatus = Ref.IntRef().apply { element = result }
        // LAZY start lets the job be stored in loginJob before it runs; join then starts it, so a
        // concurrent login can already cancel it.
        val job = CoroutineScope(Dispatchers.IO).launch(start = CoroutineStart.LAZY) {
            showLoginPage(application, appId, loginStatus)
        }
        loginJob = job
        job.join()
        result = loginStatus.element

        LogUtil.logDebug("data#loginStatus:$result")
        if (result != 0) {
            return result
        }
        // The openId is read before syncInfo and again after it, so the two values show whether
        // this login switched accounts.
        val oldOpenId = UserRepository.getOpenId()

        UserRepository.syncInfo()
        // The pending privacy-agreement upload runs once; the flag is reset to false after the
        // upload call.
        if (DataStoreUtil.output(application.applicationContext, "key_privacy_agreement_upload", false)) {
            UserRepository.uploadAgreement(application.applicationContext)
            DataStoreUtil.input(application.applicationContext, "key_privacy_agreement_upload", false)
        }
        val newOpenId = UserRepository.getOpenId()
        LogUtil.logDebug("data#oldOpenId:$oldOpenId  newOpenId:$newOpenId")
        // Same account: upload local data; another account: drop the previous account's data
        if (TextUtils.isEmpty(oldOpenId) || oldOpenId == newOpenId) {
            LoadDataUtil.uploadLocalData(application)
        } else {
            val base = HealthDataBase.getInstance()
            base.clearAllTables()
            LoadDataUtil.clearData(application)
        }

        // The server sync is detached from the caller, so login returns 0 before the sync
        // finishes.
        CoroutineScope(Dispatchers.IO).launch {
            syncServerData(application)
        }
        return result
    }

    /**
     * The block gets its own job through the ref. When status ends as statusRefreshed the result
     * is true. Only error code 400406 falls back to a full login, which counts as success when it
     * returns 0; any other code returns false.
     */
    suspend fun refreshToken(scope: CoroutineScope): Boolean {
        val eCode = Ref.IntRef().apply { element = -1 }
        val job = Ref.ObjectRef<Job?>()
        val tokenStr = Ref.ObjectRef<String?>()
        val status = Ref.IntRef().apply { element = statusPending }
        job.element = scope.launch(Dispatchers.IO, CoroutineStart.LAZY) {
            refreshTokenBlock(tokenStr, status, job, eCode)
        }
        job.element?.join()
        if (status.element == statusRefreshed) {
            return true
        }
        LogUtil.logDebug("refreshToken eCode: ${eCode.element}")
        if (eCode.element != 400406) {
            return false
        }
        return login(null, mApplication) == 0
    }


    /**
     * refreshFlow is emitted before the cached name and avatar are cleared, and eventFlow after,
     * so eventFlow collectors see the cleared values.
     */
    suspend fun onLoginStateChanged(isLogin: Boolean) {
        refreshFlow.emit(isLogin)

        val application = getApplication()
        DataStoreUtil.input(application, "user_name", "")
        DataStoreUtil.input(application, "avatar_url", "")

        eventFlow.emit(isLogin)
        /** 登录成功后发布测地palmId_login_success事件*/
        if (isLogin) {
            val bundle = Bundle()
            BaseLibLogger.INSTANCE.log("sendAthenaData:palmId_login_success")
            val trackId = AthenaSender.athenaDeviceType
            // The tracking event is sent only when a device type is available.
            if (trackId != null) {
                com.caltenex.ble.lordanix.dfu.a_2.c("palmId_login_success", trackId.toInt(), bundle)
            }
        }
        // This runs for both login and logout: any stored id is passed to UserRepository.logout
        // and then cleared.
        val xuanniaoId = getXuanniaoId()
        if (!TextUtils.isEmpty(xuanniaoId)) {
            UserRepository.logout(xuanniaoId)
        }
        setXuanniaoId("")
    }

    /**
     * The SDK answers through callbacks, so this suspends in delay for up to timeoutMillis. Each
     * callback stores its outcome and cancels job.element; when that is the coroutine running this
     * function, the cancel ends the wait early.
     */
    private suspend fun fetchProfile(
        accessToken: String,
        result: Ref.ObjectRef<JSONObject>,
        job: Ref.ObjectRef<Job?>,
        scope: CoroutineScope,
        eCode: Ref.IntRef
    ) {
        // 调用 b() 获取 profile 数据
        palmId?.b("/openapi/user/get-profile",
            accessToken,
            null, object : PalmID.a_2<String> {
                override fun a(errorCode: Int, errorMessage: String?) {
                    LogUtil.logDebug("getProfile onFailure:errorCode:$errorCode errorMessage:$errorMessage")
                    eCode.element = errorCode
                    job.element?.cancel()
                }

                override fun b(profile: String?) {
                    LogUtil.logDebug("getProfile onSuccess")
                    result.element = JSONObject(profile)
                    val xuanniaoId =
                        result.element?.optString("xuanniaoId", null)
                    xuanniaoId?.let {
                        scope.launch(Dispatchers.IO) {
                            setXuanniaoId(it)
                        }
                    }
                    job.element?.cancel()
                }
            })
        // If no callback arrives within 5000 ms, the function returns with result and eCode
        // unchanged.
        delay(timeoutMillis)
    }

    /**
     * On agreement, the dialog is closed, a click is tracked, and login runs on IO with type
     * "pop-up21" when logged out or "pop-up22" otherwise; the callback stored by requireLogin then
     * runs only when login returns 0. Disagreeing only closes the dialog.
     */
    internal suspend fun showGdprThenLogin(
        spi: GdprSpi,
        app: Activity,
        fragmentManager: FragmentManager,
        dialog: Dialog,
    ) = spi.showGdpr(
        app, fragmentManager, {
            // agreed
            LogUtil.logDebug("showGdpr agree")
            dialog.dismiss()
            val bundle = Bundle()
            bundle.putString("type", "pop-up2")
            BaseLibLogger.INSTANCE.log("sendAthenaData:login_click")
            val trackId = AthenaSender.athenaDeviceType
            if (trackId != null) {
                com.caltenex.ble.lordanix.dfu.a_2.c("login_click", trackId.toInt(), bundle)
            }
            CoroutineScope(Dispatchers.IO).launch {
                val application = app.application
                val type = if (!isLoggedIn()) "pop-up21" else "pop-up22"
                val code = login(type, application)
                if (code == 0) {
                    loginCallback?.invoke()
                }
            }
        }, {
            // disagree
            LogUtil.logDebug("showGdpr disagree")
            dialog.dismiss()
        }, true)

}
