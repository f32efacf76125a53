/*
 * Reports account-flow analytics (SMS codes, login, binding, password reset, address change,
 * password checks, agreement clicks) as named events through EventTracker under TRACKER_ID. One
 * lazily created instance holds the application context, an app version read by reflection and an
 * OS version read from system properties. Each track method fills a Bundle with its own keys and
 * passes it to sendEvent. sendEvent adds the fields every event shares and merges the event keys
 * over them. setHashedPassword is static and only writes AppConfig, so it needs no instance.
 */
package app.analytics;

import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.os.BundleKt;
import kotlin.Pair;

import com.google.android.gms.internal.clearcut.BundleHashHelpers;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import config.AppConfig;

import sysutil.SystemPropertyUtils;

import analytics.AppLogger;
import tracking.event.EventTracker;

public final class PalmIdTracker {

    private static final String PALM_APP_ID = "palmid";
    private static final String COMMON_TAG = "palm_id";
    /**
     * Both AppLogger.init and every EventTracker use this id, so all events and the logger share
     * it.
     */
    private static final int TRACKER_ID = 7710;

	public final String osVersion;
    private static final String ti_s_page = "ti_s_page";
	
	public final String palmVersion;
	public final Context appContext;
    
    /**
     * Stores the SHA-256 digest of the argument's UTF-8 bytes, hex-encoded by
     * SystemPropertyUtils.toHex, in AppConfig.hashedValue. Null or empty input, or a digest
     * failure, stores an empty string instead. AppConfig.hashType is set to 0 on every path.
     */
    public static void setHashedPassword(String hashedPwd) {
		if (!TextUtils.isEmpty(hashedPwd)) {
			try {
				MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
				messageDigest.update(hashedPwd.getBytes("UTF-8"));
				byte[] digest = messageDigest.digest();
				hashedPwd = SystemPropertyUtils.toHex(digest);
			} catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
				e.printStackTrace();
				hashedPwd = "";
			}
		}else{
			hashedPwd = "";
		}
		AppConfig.hashType = 0;
    	AppConfig.hashedValue = hashedPwd;
	}

	public static PalmIdTracker instance;
	public String pendingTag;

	/**
	 * Keeps the application context rather than the caller's, because the shared instance is never
	 * cleared. AppLogger.init runs here, so logging is set up before this instance sends any
	 * event.
	 */
	public PalmIdTracker(Context context) {
		appContext = context.getApplicationContext();
        AppLogger.init(appContext, PALM_APP_ID, TRACKER_ID, false);
		
        String version = "";
        // Any failure here leaves palmVersion empty instead of failing construction, whether the
        // class or field is missing or the value is not a String.
        try {
        	Class<?> clazz = Class.forName("tech.palm.id.BuildConfig");
            version = (String) clazz.getField("VERSION_NAME").get(null);

        }catch(Exception e) {
            // keep the empty version when it can't be read
        }
        
        palmVersion =  version;
        
        // Prefers ro.tranos.version and falls back to ro.os_product.version when that is empty;
        // the result can still be empty.
        String tranOsVersion = SystemPropertyUtils.get("ro.tranos.version");
        osVersion = TextUtils.isEmpty(tranOsVersion) ? SystemPropertyUtils.get("ro.os_product.version") : tranOsVersion;
    }

	/**
	 * Creates the instance under the class lock with a double check. The context matters only on
	 * the first call; later callers get the existing instance whatever context they pass.
	 */
	public static PalmIdTracker getInstance(Context context) {
		if (instance == null) {
			synchronized (PalmIdTracker.class) {
				if (instance == null) {
					instance = new PalmIdTracker(context);
				}
			}
		}
		return instance;
	}

	/**
	 * 请求短信结果
	 */
    public void trackSmsResult(int result,int smsCount,String reason,String loginTyp) {
		Bundle params = new Bundle();
		params.putInt("ti_i_result", result);
		params.putString("reason",reason);
		params.putString("login_type",loginTyp);
		params.putInt("sms_cnt",smsCount);
		sendEvent("get_sms_result",params);
    }
    
    /**
     * The bundle keys differ from the parameter names: pass_cnt is sent as pic_cnt and step as
     * ems_cnt.
     */
    public void trackLoginStart(int pass_cnt ,int sms_cnt ,int step ,String type){
    	Bundle params = new Bundle();
		params.putString("login_by", type);
		params.putInt("pic_cnt", pass_cnt);
		params.putInt("sms_cnt", sms_cnt);
		params.putInt("ems_cnt", step);
		
		sendEvent("login_start",params);
    }

	     /**
	      * 登录终点统计
	      */
	public void trackLoginEnd(String loginBy, long time, int result, String reason) {
		Bundle extras = new Bundle();
		extras.putString("login_by", loginBy);
		extras.putInt("ti_i_result", result);
		extras.putString("reason", reason);
		extras.putLong("time", time);
		sendEvent("login_end", extras);
	}


	/** 登录自动填充页面
     */
	public void trackLoginAutofillPage(String from){
		Bundle params = new Bundle();
		params.putString(ti_s_page,from);
		sendEvent("login_autofill", params);
	}
	
		/**
	 * 修改地址结果
	 **/
	public void trackModifyAddressResult(int result,String reason){
		// The result is always sent; reason is added only when it is non-empty.
		Bundle extras = BundleKt.bundleOf(new Pair<>("ti_i_result",result));
		if(!TextUtils.isEmpty(reason)){
			extras.putString("reason",reason);
		}
		sendEvent("modify_addres_result",extras);
	}
    
	/**
	  * 登录显示 
	  */
	public void trackLoginShow(String source,String record){
		Bundle params = new Bundle();
		// A null or empty source is reported as "other", so the source key is always present; an
		// empty record is left out.
		if(TextUtils.isEmpty(source)){
			source = "other";
		}
		params.putString("source", source);
		if(!TextUtils.isEmpty(record)){
			params.putString("ti_s_record", record);	
		}
		sendEvent("login_show", params);
	}
    /**
     * 重设密码
     */
    public void trackResetFinish(int result,String reason){
		Bundle extras = new Bundle();
		extras.putInt("ti_i_result", result);
		extras.putString("reason", reason);
		sendEvent("reset_finish",extras);
    }
    
    /**
     * 绑定进入
     */
    public void trackBindShow(int result,String source,String tb){
    	Bundle params = new Bundle();
    	params.putString("source", source);
    	params.putString("ti_s_type", tb);
    	params.putInt("bind_status", result);
    	sendEvent("bind_show",params);
    }
    
    /**
     * 绑定结束
     */
    public void trackBindEnd(int result,int bind_status,String tp_type){
    	Bundle params = new Bundle();
    	params.putString("ti_s_type", tp_type);
    	params.putInt("bind_status", bind_status);
    	params.putInt("ti_i_result", result);
    	sendEvent("bind_end",params);
    }
    
	/**
	 * 三方绑定结果上报
	 */
	public void trackBindingResult(int is_suc,String type,String reason){
		Bundle extras = new Bundle();
		extras.putInt("ti_i_result",is_suc);
		extras.putString("ti_s_type",type);
		extras.putInt("action",0);
		if(!TextUtils.isEmpty(reason)){
			extras.putString("reason", reason);
		}
		sendEvent("bing_tp_result",extras);
	}

	public void trackVerifyPasswordResult(int is_suc, String page){
		// The page argument is sent under the reason key, and only when it is non-empty.
		Bundle extras = BundleKt.bundleOf(new Pair<>("ti_i_result",is_suc));
		if(!TextUtils.isEmpty(page)){
			extras.putString("reason",page);
		}
		sendEvent("verify_password_result",extras);
	}

	
    /**
     * Adds dt as the current time in epoch milliseconds and lang as the language of the first
     * locale in the configuration. lang is skipped when getResources returns null.
     */
    public void trackAgreementButtonClick(String button, String uav, String pv){
    	Context context = appContext;
		Resources resources = context.getResources();
    	Bundle params= BundleHashHelpers.bundleOf("button",button);
		params.putLong("dt", System.currentTimeMillis());
		if (resources != null) {
			params.putString("lang", context.getResources().getConfiguration().getLocales().get(0).getLanguage());
		}

		params.putString("uav", uav);
		params.putString("pv", pv);

		sendEvent("agreement_up_bt_cl",params);
    }

    
    /**
     * Builds the shared fields first, then copies the caller's bundle over them with putAll. An
     * event key with the same name, for example os_v, therefore replaces the shared value. A null
     * bundle sends only the shared fields. Each call creates and reports a new EventTracker.
     */
    public void sendEvent(String event, Bundle bundle) {
    	Bundle extras = BundleHashHelpers.bundleOf("bp_v","2.1");
		extras.putString("palm_ver", palmVersion);
		extras.putString("os_v", osVersion);
		Context context = appContext;
		NetworkInfo activeNetworkInfo;
		int available;
		// net_work is 1 only when a context exists, an active network is present and that network
		// is available. Every other case, including no active network, gives 0.
		if (context != null && (activeNetworkInfo = ((ConnectivityManager) context.getSystemService("connectivity"))
				.getActiveNetworkInfo()) != null) {
			available = activeNetworkInfo.isAvailable() ? 1 : 0;
		} else {
			available = 0;
		}
		extras.putInt("net_work", available);
		if(bundle != null){
			extras.putAll(bundle);
		}

		Log.i(COMMON_TAG, "trackAccount ".concat(event));
		EventTracker tracker = new EventTracker(event, TRACKER_ID);
		tracker.addExtras(extras);
		tracker.report();
    }
}
