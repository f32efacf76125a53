/*
 * Handles the OkHttp result for one account API request and turns it into exactly one of three
 * outcomes for a subclass: onDataReceived with the parsed body, showError with a BaseData failure,
 * or onKeyApplied after a recovery step. onResponse checks the HTTP status, checks and decrypts
 * bodies from the encrypted paths, and handles three recovery cases: a missing key triggers
 * applyKey, server clock skew is stored, and a 401 triggers a synchronous refreshToken. Every
 * outcome is posted to the MainHandler.ListenerHolder handler, and only while isActive still
 * holds. The static applyKeyPending flag is shared by all instances, so at most one apply-key
 * request runs at a time.
 */
package account.network;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.transsion.xuanniao.account.R;
import com.transsion.xuanniao.account.comm.mvpbase.BaseData;
import com.transsion.xuanniao.account.model.data.ApplyKeyReq;
import com.transsion.xuanniao.account.model.data.CloudConfigRes;
import com.transsion.xuanniao.account.model.data.Config;
import com.transsion.xuanniao.account.model.data.EncryptRes;
import com.transsion.xuanniao.account.model.data.LoginRes;

import account.AccountManager;
import crypto.CryptInfo;
import api.ApiPaths;
import base.BaseActivity;
import util.LoginGuard;
import prefs.PrefsEditor;
import prefs.PrefsEditorProvider;

import java.io.IOException;
import java.lang.ref.SoftReference;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public abstract class AccountApiCallback<T> implements Callback {

    /**
     * Application context whenever an Activity was passed, so the callback never holds the
     * Activity through this field; string resources and preferences are read from it.
     */
    public final Context context;
    /**
     * Null when the constructor got a non-Activity context, and then isActive treats the callback
     * as always live. The soft reference lets the Activity be collected while a request is in
     * flight.
     */
    public SoftReference<Activity> activityRef;
    /**
     * Stays null when the two-argument constructor is used; it is passed back unchanged to
     * onDataReceived and showError.
     */
    public  String requestTag;
    public final Class<T> responseClass;
    /**
     * Needed only for URLs in encryptedPaths: dataJson decrypts with it and isSafe reads
     * keyInfo.key, so it must be set before such a response arrives.
     */
    public CryptInfo keyInfo;

    /**
     * Counts refreshToken attempts for this instance only and is never reset, so one callback can
     * send at most three refresh requests.
     */
    public int refreshRetryCount = 0;
    /**
     * Counts 400302 answers for this instance; it is reset to 0 only after the second one has been
     * reported as a failure.
     */
    public int timeDiffRetryCount =0;
    // 返回数据经过签名加密的接口路径
    public static final ArrayList<String> encryptedPaths = new ArrayList<>();
    /**
     * Static across all callbacks: getAndSet(true) in onResponse lets only one caller start
     * applyKey, and applyKey sets it back to false on every path.
     */
    public static final AtomicBoolean applyKeyPending = new AtomicBoolean(false);

    static {
        // Matching in onResponse is url.contains(path), so each entry only has to appear somewhere
        // in the full request URL.
        ListAppender.appendPaths(encryptedPaths,"/sdk/login/login-by-password-with-captcha-crypt",
                "/sdk/account/get-profile-crypt","/sdk/account/update-profile-crypt"
                ,"/sdk/account/bind-phone-email-crypt");
        ListAppender.appendPaths(encryptedPaths,"/app/address/list-crypt",
                "/app/address/new-crypt","/app/address/update-crypt"
                ,"/sdk/login/login-by-third-crypt");
        ListAppender.appendPaths(encryptedPaths,"/sdk/password/new-crypt",
                "/sdk/password/reset-crypt","/sdk/password/change-crypt"
                ,"/sdk/password/verify-crypt");
        encryptedPaths.add("/sdk/verification/verify-code-crypt");
        encryptedPaths.add("/client/token-crypt");
    }

    public AccountApiCallback(Context ctx, Class<T> responseClass, String requestTag) {
        this.requestTag = requestTag;
        this.responseClass = responseClass;
        // For an Activity, keeps the application context for long-lived use plus a soft reference
        // for UI work in showError and PostLoginRunnable.
        if (ctx instanceof Activity) {
            this.context = ctx.getApplicationContext();
            this.activityRef = new SoftReference<>((Activity) ctx);
        } else {
            this.context = ctx;
        }
    }

    public AccountApiCallback(Context ctx, Class<T> responseClass) {
        this.responseClass = responseClass;
        if (ctx instanceof Activity) {
            this.context = ctx.getApplicationContext();
            this.activityRef = new SoftReference<>((Activity) ctx);
        } else {
            this.context = ctx;
        }
    }

    /**
     * 必须重写
     */
    public abstract void onDataReceived(String requestTag, T data);

    /**
     * Acts only when the Activity is still reachable and is a BaseActivity. It always hides the
     * loading indicator but shows a toast only for a non-empty message, which is how the 400006
     * path fails silently.
     */
    public void showError(BaseData baseData, String requestTag) {
        if (activityRef != null) {
            Activity tempActivity = activityRef.get();
            if (tempActivity != null && tempActivity instanceof BaseActivity) {
                BaseActivity activity = (BaseActivity) tempActivity;
                activity.hideLoading();
                if (!TextUtils.isEmpty(baseData.message)) {
                    activity.showToast(baseData.message);
                }
            }
        }
    }

    /**
     * 成功返回的回调
     */
    public final void dispatchSuccess(final T data) {
        // Skips posting when the screen is gone, so a result for a finished Activity is dropped
        // rather than delivered.
        if (isActive()) {
            MainHandler.ListenerHolder.instance.handler.post(new Runnable() {
                @Override
                public void run() {
                    onDataReceived(requestTag, data);
                }
            });
        }
    }

    /**
     * False for a null context or a collected Activity, true when there is no Activity at all, and
     * otherwise true unless the Activity is finishing.
     */
    public final boolean isActive(){
        if(context == null){
            return false;
        }
        if(activityRef == null){
            return true;
        }
        Activity activity = activityRef.get();
        if(activity == null){
            return false;
        }else{
            return !activity.isFinishing();
        }
    }

    /**
     * 失败返回的回调
     */
    public final void dispatchFailure(final BaseData data) {
        if(isActive()){
            MainHandler.ListenerHolder.instance.handler.post(new Runnable() {
                @Override
                public void run() {
                    Log.d("com.palm.id.log","postFailed");
                    showError(data,requestTag);
                }
            });
        }

    }

    /** Dispatches a failure with this code and the network-unavailable text. */
    private void dispatchNetFailure(int code) {
        BaseData data = new BaseData();
        data.code = code;
        data.message = context.getString(R.string.xn_net_unavailable);
        dispatchFailure(data);
    }


    @Override
    public void onFailure(Call call, IOException e) {
        // Transport errors always become code 1; only a SocketTimeoutException gets the timeout
        // text, and every other IOException gets the network-unavailable text.
        Log.d("com.palm.id.log",call.request().url()+"onFailure IOException response ----->" + e);
        e.printStackTrace();
        BaseData data = new BaseData();
        data.code = 1;
        data.message = context.getString(e instanceof SocketTimeoutException ? R.string.xn_request_timeout : R.string.xn_net_unavailable);
        dispatchFailure(data);
    }

    /**
     * Called after a successful applyKey, a successful token refresh, or the first clock-skew
     * correction, so the subclass learns that the state it depends on has changed.
     */
    public final void notifyKeyApplied(){
        if(isActive()){
            MainHandler.ListenerHolder.instance.handler.post(new Runnable() {
                @Override
                public void run() {
                    AccountApiCallback.this.onKeyApplied();
                }
            });
        }
    }

    /**
     * Runs on the handler thread and only while isActive is true.
     */
    public abstract void onKeyApplied();

    /**
     * 执行回调操作
     */
    @Override
    public void onResponse(Call call, Response response) throws IOException {
        try {
            Log.d("com.palm.id.log","onResponse code ----->" + response.code());
            if (response.isSuccessful()) {
                String temp = response.body().string();
                // An empty body is delivered as success with null data, so onDataReceived must
                // accept a null T.
                if(temp == null || "".equals(temp)){
                    Log.d("com.palm.id.log",call.request().url()+" response -----> null");
                    T target = null;
                    dispatchSuccess(target);
                    return;
                }
                Log.d("com.palm.id.log",call.request().url()+" response -----> success");
                Gson gson = new Gson();
                // Stays true unless the URL contains one of encryptedPaths; only those responses
                // go through signature checking and decryption.
                boolean noSign = true;
                String url = call.request().url().toString();
                for (String path : encryptedPaths) {
                    if (url.contains(path)) {
                        noSign = false;
                        break;
                    }
                }
                if(!noSign){
                    EncryptRes encryptRes = gson.fromJson(temp, EncryptRes.class);
                    // A bad signature is reported as failure, keeping the server's code from the
                    // outer JSON but replacing the message.
                    if(!encryptRes.checkSign()){
                        BaseData data = gson.fromJson(temp, BaseData.class);
                        data.message = context.getString(R.string.xn_net_unavailable);
                        dispatchFailure(data);
                        return;
                    }else{
                        // The decrypted JSON replaces temp, so both the isSafe check and the final
                        // parse read plaintext rather than the envelope.
                        temp = encryptRes.dataJson(keyInfo);
                        Log.d("com.palm.id.log"," response -----> checkSign success");
                        //safe validation;
                        if (!encryptRes.isSafe(temp, keyInfo.key)) {
                            Log.d("com.palm.id.log"," response -----> not safe");
                            BaseData data = gson.fromJson(temp, BaseData.class);
                            data.message = context.getString(R.string.xn_net_unavailable);
                            dispatchFailure(data);
                            return;
                        }
                    }
                }else{
                    Log.d("com.palm.id.log"," response -----> noSign true " + !noSign);
                }
                // Gson parses the possibly decrypted body into responseClass.
                T target = gson.fromJson(temp, responseClass);
                dispatchSuccess(target);
            } else {
                if(response.code() == 400){
                    String error = response.body().string();
                    Log.d("com.palm.id.log",call.request().url() + " response -----> error param"+ response.code() + error);
                    Gson gson = new Gson();
                    BaseData data = gson.fromJson(error, BaseData.class);
                    // 400301 starts applyKey on this thread, but only if no other callback has
                    // already set applyKeyPending.
                    if(data.code == 400301){
                        if(!applyKeyPending.getAndSet(true)){
                            applyKey();
                        }
                    }else if(data.code == 400302){
                        if(data.errorExtend != null){
                            long currentTime = data.errorExtend.currentTime;
                            timeDiffRetryCount++;
                            // Skew is server time minus local time. For example, a server 60000 ms
                            // ahead with a valid period of 5000 stores 60000; a skew within the
                            // period stores 0, which clears any earlier correction.
                            long diff = currentTime - System.currentTimeMillis();
                            long timeDiff = Math.abs(diff) > CloudConfigRes.getValidPeriod(context) ? diff : 0L;
                            PrefsEditor prefsEditor = PrefsEditorProvider.getEditor(context);
                            prefsEditor.edit();
                            prefsEditor.editor.putLong("key_time_diff", timeDiff);
                            prefsEditor.apply();
                            // The first 400302 stores the skew and calls onKeyApplied; a second
                            // one reports failure and resets the counter to 0 so the cycle can
                            // start again.
                            if(timeDiffRetryCount <= 1){
                                notifyKeyApplied();
                            }

                            if(timeDiffRetryCount > 1){
                                data.message = context.getString(R.string.xn_net_unavailable);
                                dispatchFailure(data);
                                timeDiffRetryCount = 0;
                            }
                        }
                    }else{
                        // 400000 while the stored is_logged_in flag is true also posts
                        // PostLoginRunnable; the failure is dispatched either way.
                        if(data.code == 400000
                                && PrefsEditorProvider.getEditor(context).prefs.getBoolean("is_logged_in", false)){
                            MainHandler.ListenerHolder.instance.handler.post(new PostLoginRunnable(this));
                        }
                        dispatchFailure(data);
                    }
                }else if(response.code() == 401){
                    String error = response.body().string();
                    Log.d("com.palm.id.log",call.request().url() + " response ----->" +  response.code()+error);
                    // The refresh runs synchronously on this OkHttp callback thread before
                    // onResponse returns.
                    refreshToken();
                }else{
                    // Any other non-2xx status keeps the server's code but always shows the
                    // network-unavailable text.
                    String error = response.body().string();
                    Gson gson = new Gson();
                    BaseData data = gson.fromJson(error, BaseData.class);
                    data.message = context.getString(R.string.xn_net_unavailable);
                    Log.d("com.palm.id.log",call.request().url() + " response ----->" +  error);
                    dispatchFailure(data);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("com.palm.id.log",call.request().url()+ "Exception response ----->" + e.getMessage());
            BaseData data = new BaseData();
            // Any parse or decrypt exception is reported with the HTTP status as its code.
            data.code = response.code();
            data.message = context.getString(R.string.xn_net_unavailable);
            dispatchFailure(data);
        }
    }

    /**
     * Allows three refresh requests per instance. For example, with refreshRetryCount at 3 a
     * fourth 401 skips the request and dispatches failure code 401.
     */
    public final void refreshToken(){
        if(refreshRetryCount >= 3){
            dispatchNetFailure(401);
            return;
        }else{
            refreshRetryCount ++;
            {
                Log.d("com.palm.id.log"," refreshToken" );
                HashMap<String, String> params = new HashMap<>();
                // The cache is refreshed first so that getConfig returns the newest stored refresh
                // token; a missing config sends an empty string.
                AccountManager.Holder.INSTANCE.refreshCache(context);
                Config config = AccountManager.Holder.INSTANCE.getConfig();
                params.put("refreshToken", config != null ? config.refreshToken : "");
                Response response = null;
                // The request is sent only when logged in; otherwise response stays null and the
                // branch below reports failure code 1.
                if(LoginGuard.isLoggedIn(context)){
                    response = NetworkProxy.postJson(context, ApiPaths.getPath("/sdk/login/refresh-token"), params);
                }
                try {
                    if(response == null){
                        // No network or no answer: showError hides the loading and tells the user.
                        dispatchNetFailure(1);
                    }else if(response.isSuccessful()){
                        String body = response.body().string();
                        Log.d("com.palm.id.log"," refreshToken -----> isSuccessful" );
                        LoginRes.SdkToken sdkToken = new Gson().fromJson(body,LoginRes.SdkToken.class);
                        // The new tokens and the refresh time are saved before onKeyApplied is
                        // posted, so a subclass reacting to it reads the new state.
                        AccountManager.Holder.INSTANCE.saveTokens(context,sdkToken.accessToken,sdkToken.refreshToken);
                        PrefsEditor prefsEditor = PrefsEditorProvider.getEditor(context);
                        long refreshTime = System.currentTimeMillis();
                        prefsEditor.edit();
                        prefsEditor.editor.putLong("key_refresh_time", refreshTime);
                        prefsEditor.apply();
                        notifyKeyApplied();
                    }else if(response.code() == 400){
                        String temp = response.body().string();
                        Log.d("com.palm.id.log"," refreshToken -----> ERROR_PARAM"+temp);
                        Gson gson = new Gson();
                        BaseData data = gson.fromJson(temp, BaseData.class);
                        Log.d("com.palm.id.log"," refreshToken -----> data.code " + data.code );
                        // 400006 sends failure with an empty message, so showError hides the
                        // loading without a toast, and then posts PostLoginRunnable.
                        if(data.code == 400006){
                            data.message = "";
                            dispatchFailure(data);
                            MainHandler.ListenerHolder.instance.handler.post(new PostLoginRunnable(AccountApiCallback.this));
                        }else{
                            dispatchFailure(data);
                        }
                    }else{
                        // The body is never read on this branch, so the response is closed here.
                        response.close();
                        dispatchNetFailure(response.code());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    BaseData data = new BaseData();
                    data.code = response.code();
                    data.message = context.getString(R.string.xn_net_unavailable);
                    dispatchFailure(data);
                    Log.d("com.palm.id.log"," refreshToken ----->" + e.getMessage());
                }
            }
        }
    }
    /**
     * Sends this device's public key, key id and device id to apply-key, and only when logged in.
     * The result goes out through onKeyApplied or dispatchFailure.
     */
    public final void applyKey(){
        ApplyKeyReq params = new ApplyKeyReq();
        params.publicKey1061 = AccountManager.Holder.INSTANCE.getPublicKey(context);
        // With no public key nothing is sent; the flag is cleared here because the early return
        // skips the try block and its finally.
        if(TextUtils.isEmpty(params.publicKey1061)) {
            Log.d("com.palm.id.log", "applyKey publicKey1061 = null");
            BaseData data = new BaseData();
            data.code = 400;
            data.message = context.getString(R.string.xn_net_unavailable);
            dispatchFailure(data);
            applyKeyPending.set(false);
            return;
        }
        params.keyId = AccountManager.Holder.INSTANCE.getKeyId(context);
        params.deviceId = CancelClickListener.notifyCharacteristics(context);
        Response response = null;
        if(LoginGuard.isLoggedIn(context)){
            response = NetworkProxy.postJson(context, ApiPaths.getPath("/sdk/config/apply-key"), params);
        }

        try {
            if(response == null){
                // No network or no answer: showError hides the loading and tells the user.
                dispatchNetFailure(1);
            }else if(response.isSuccessful()){
                Log.d("com.palm.id.log","applyKey -----> isSuccessful" );
                // Closed because the success body carries nothing this code uses.
                response.close();
                notifyKeyApplied();
            }else if(response.code() == 400){
                String  temp = response.body().string();
                Log.d("com.palm.id.log"," applyKey -----> ERROR_PARAM"+temp);
                Gson gson = new Gson();
                BaseData data = gson.fromJson(temp, BaseData.class);
                Log.d("com.palm.id.log"," applyKey -----> data.code " + data.code );
                dispatchFailure(data);
            }else{
                response.close();
                dispatchNetFailure(response.code());
            }
        }catch (Exception e){
            e.printStackTrace();
            BaseData data = new BaseData();
            data.code = response.code();
            data.message = context.getString(R.string.xn_net_unavailable);
            dispatchFailure(data);
            Log.d("com.palm.id.log"," applyKey ----->" + e.getMessage());
        }finally {
            // Clears the shared flag on every path through the try, so a later 400301 can start a
            // new attempt.
            applyKeyPending.set(false);
        }
    }
}
