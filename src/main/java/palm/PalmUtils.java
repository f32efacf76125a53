/*
 * Static helpers for the Palm SDK. They pick which installed app should handle an
 * account-authorization Intent, split and build URL query strings, and read auth results from
 * callback URLs. They also generate short random ids, collect a device-information map and check
 * connectivity. The only shared state is the logger built in the static block, which is enabled
 * but writes neither to a file nor to the console. In parseQuery and encodeParams, decoding and
 * encoding failures are logged and swallowed, so callers get partial results instead of
 * exceptions.
 */
package palm;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import java.lang.reflect.Method;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import et.AppContextHolder;

import logging.SdkLogger;

import org.json.JSONObject;

public final class PalmUtils {
    public static final SdkLogger logger;

    static {
        SdkLogger.Builder builder = new SdkLogger.Builder();
        builder.tag("PalmSDK");
        builder.enabled = true;
        builder.saveFile = false;
        builder.printConsole = false;
        logger = new SdkLogger(builder);
    }

    /**
     * 构建拉起 Palm 授权页面的 Intent，找不到支持的应用时返回 null。
     */
    public static Intent buildVelbeLorIntent(Context context, boolean skipHostApp) {
        SdkLogger logger = PalmUtils.logger;

        final String ACTION = "intent.action.PALM_ACCOUNT_AUTH";
        Intent intent = new Intent(ACTION);

        PackageManager pm = context.getPackageManager();

        // 最低支持的 palm_sdk_version
        String baseConstraints = "1.0.0.4";

        // 优先拉起 palmId
        try {
            // getApplicationInfo throws NameNotFoundException when the package is not installed;
            // the catch below turns that into moving on to the next stage.
            ApplicationInfo ai = pm.getApplicationInfo("tech.palm.id", PackageManager.GET_META_DATA);
            Bundle metaData = null != ai ? ai.metaData : null;
            String appConstraints = null != metaData ? metaData.getString("palm_sdk_version", "") : "";
            // Versions are compared segment by segment as numbers. Missing meta-data reads as "",
            // which ranks below baseConstraints, so that app is skipped.
            if (compareVersions(appConstraints, baseConstraints) >= 0) {
                intent.setPackage("tech.palm.id");
                intent.putExtra("host_mode", false);
                return intent;
            }
        } catch (Exception ignore) {
        }

        // 其次尝试 palm_app_array 中记录的应用
        try {
            SharedPreferences preferences = context.getSharedPreferences("palm_config", Context.MODE_PRIVATE);
            String extras = preferences.getString("palm_app_array", null);
            if (null != extras && extras.length() > 0) {
                // Only the keys of the stored JSON object are used, as package names; their values
                // are ignored, and packages are tried in the order keys() yields them.
                Iterator<String> keys = new JSONObject(extras).keys();
                while (keys.hasNext()) {
                    String packageName = keys.next();
                    // The inner try lets one missing package fall through to the next key, while
                    // the outer try abandons this stage if the preference is not valid JSON.
                    try {
                        ApplicationInfo ai = pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
                        Bundle metaData = null != ai ? ai.metaData : null;
                        String appConstraints = null != metaData ? metaData.getString("palm_sdk_version", "") : "";
                        if (compareVersions(appConstraints, baseConstraints) >= 0) {
                            intent.setPackage(packageName);
                            intent.putExtra("host_mode", false);
                            return intent;
                        }
                    } catch (Exception ignore) {
                    }
                }
            }
        } catch (Exception ignore) {
        }

        // With skipHostApp set, the host setting is never read, so null is returned when neither
        // earlier stage matched.
        if (skipHostApp) {
            return null;
        }

        String hostPalmApp;
        try {
            hostPalmApp = Settings.Global.getString(context.getContentResolver(), "host_palm_app");
            logger.info("hostPalmApp = " + hostPalmApp);
            if (TextUtils.isEmpty(hostPalmApp)) {
                return null;
            }
            // An entry naming the calling app itself is ignored, so this stage never targets the
            // caller's own package.
            if (TextUtils.equals(hostPalmApp, context.getPackageName())) {
                return null;
            }
        } catch (Exception ex) {
            logger.error(Log.getStackTraceString(ex));
            return null;
        }

        // 最后尝试系统设置中的 host_palm_app
        try {
            ApplicationInfo ai = pm.getApplicationInfo(hostPalmApp, PackageManager.GET_META_DATA);
            Bundle metaData = null != ai ? ai.metaData : null;
            String appConstraints = null != metaData ? metaData.getString("palm_sdk_version", "") : "";
            if (compareVersions(appConstraints, baseConstraints) >= 0) {
                intent.setPackage(hostPalmApp);
                intent.putExtra("host_mode", true);
                return intent;
            }
        } catch (Exception ignore) {
        }

        return null;
    }

    private static int compareVersions(String a, String b) {
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        int n = Math.max(pa.length, pb.length);
        for (int i = 0; i < n; i++) {
            long va = i < pa.length ? versionSegment(pa[i]) : 0;
            long vb = i < pb.length ? versionSegment(pb[i]) : 0;
            if (va != vb) {
                return va < vb ? -1 : 1;
            }
        }
        return 0;
    }

    /**
     * Reads only the leading digits, so "4beta" yields 4, while a segment with no leading digit
     * yields -1 and ranks below any number. A digit run too long for a long makes parseLong throw
     * NumberFormatException, which every caller in this class catches.
     */
    private static long versionSegment(String s) {
        int end = 0;
        while (end < s.length() && Character.isDigit(s.charAt(end))) {
            end++;
        }
        return end == 0 ? -1 : Long.parseLong(s.substring(0, end));
    }

    /**
     * Splits on '&' and then '='. For "a=1&b&=x&c=1=2", a maps to 1 and b to the empty string;
     * "=x" is dropped for its empty key, and c gets the empty string because it split into three
     * parts. A later duplicate key overwrites an earlier one, and a null query gives an empty
     * Bundle.
     */
    public static Bundle parseQuery(String query) {
        Bundle results = new Bundle();
        if (null != query) {
            String[] kvs = query.split("&");
            for (String kv : kvs) {
                String[] items = kv.split("=");
                // A piece that is only "=" splits into an empty array, because split drops
                // trailing empty strings.
                if (items.length == 0) {
                    continue;
                }
                try {
                    String key = URLDecoder.decode(items[0], "UTF-8");
                    if (!TextUtils.isEmpty(key)) {
                        String value;
                        if (items.length == 2) {
                            value = URLDecoder.decode(items[1], "UTF-8");
                        } else {
                            value = "";
                        }
                        results.putString(key, value);
                    }
                } catch (Exception e) {
                    logger.error(Log.getStackTraceString(e));
                }
            }
        }
        return results;
    }

    public static String randomId() {
        // Eight characters drawn uniformly from 36, giving 36^8, about 2.8 trillion, possible ids.
        SecureRandom rand = new SecureRandom();
        StringBuilder nonce = new StringBuilder();
        String chars = "0123456789abcdefghijklmnopqrstuvwxyz";
        for (int i = 0; i < 8; i++) {
            nonce.append(chars.charAt(rand.nextInt(chars.length())));
        }
        return nonce.toString();
    }

    public static String encodeParams(Map<String, Object> params) {
        StringBuilder result = new StringBuilder();
        try {
            // Entries are joined in the map's iteration order, with each key and value
            // URL-encoded; for example, {q: "a b"} becomes q=a+b. If an entry throws, such as a
            // null value on toString, the loop stops and the text built so far is returned.
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                if (result.length() > 0) {
                    result.append("&");
                }
                final String format = "%s=%s";
                result.append(String.format(format,
                            URLEncoder.encode(entry.getKey(), "UTF-8"),
                            URLEncoder.encode(entry.getValue().toString(), "UTF-8")));
            }
        } catch (Exception e) {
            logger.error(Log.getStackTraceString(e));
        }
        return result.toString();
    }

    public static HashMap collectDeviceInfo(Context context) {
        HashMap params = new HashMap();

        String simOperator = "";
        try {
            // The service is fetched through AppContextHolder, not through the context argument.
            TelephonyManager manager = (TelephonyManager) AppContextHolder.get().getSystemService(Context.TELEPHONY_SERVICE);
            if (null != manager) {
              simOperator = manager.getSimOperator();
            }
        } catch (Exception ignore) {}
        // The SIM operator code begins with the three-digit mobile country code, so 310260 gives
        // mcc 310; shorter or missing codes give the empty string.
        String mcc = !TextUtils.isEmpty(simOperator) && simOperator.length() >= 3 ? simOperator.substring(0, 3) : "";
        params.put("mcc", mcc);

        String osVersion = "";
        try {
            // SystemProperties is not public API, so it is reached by reflection. The second
            // property is read only when the first is empty, and any reflection failure leaves
            // osVersion empty.
            Class<?> clz = Class.forName("android.os.SystemProperties");
            Method method = clz.getMethod("get", String.class, String.class);
            osVersion = (String) (method.invoke(null, "ro.tranos.version", ""));
            if (TextUtils.isEmpty(osVersion)) {
                osVersion = (String) (method.invoke(null, "ro.os_product.version", ""));
            }
        } catch (Exception e) {
            e.printStackTrace();
            osVersion = "";
        }
        params.put("osVersion", osVersion);

        params.put("buildNumber", Build.DISPLAY);
        params.put("androidVersion", Build.VERSION.RELEASE);
        params.put("brand", Build.BRAND);
        params.put("language", Locale.getDefault().getLanguage());

        String versionName = "";
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        params.put("appVersion", versionName);

        // 获取 gaid，失败时忽略
        try {
            // The gaid key is added only when the advertising-id lookup succeeds; otherwise the
            // map lacks it entirely.
            params.put("gaid", app.adid.AdvertisingIdClient.getInfo(context).id);
        } catch (Exception ignored) {}

        return params;
    }

    /**
     * http://example.com/callback?code=xxx&state=yyy&error=zzz&error_description=aaa
     */
    public static Bundle parseCallbackUrl(String url) {
        Bundle bundle = null;

        // A '?' after the first character selects the query; only when there is no such '?' is a
        // '#' fragment examined.
        int querySep = url.indexOf('?');
        if (querySep > 0) {
            String query = url.substring(querySep + 1);

            // The query is parsed only when it has a code or error parameter; otherwise null is
            // returned. For example, cb?code=1&state=s yields code 1 and state s.
            if (query.startsWith("code=") || query.contains("&code=")) {
                bundle = PalmUtils.parseQuery(query);
            }
            else if (query.startsWith("error=") || query.contains("&error=")) {
                bundle = PalmUtils.parseQuery(query);
            }
        }
        else {
            int fragmentSep = url.indexOf('#');
            if (fragmentSep > 0) {
                String fragment = url.substring(fragmentSep + 1);

                // For example, cb#access_token=t&state=s yields access_token t and state s; a
                // fragment with neither access_token nor error leaves the result null.
                if (fragment.startsWith("access_token=") || fragment.contains("&access_token=")) {
                    // Only the fragment is passed to parseQuery.
                    bundle = PalmUtils.parseQuery(fragment);
                } else if (fragment.startsWith("error=") || fragment.contains("&error=")) {
                    bundle = PalmUtils.parseQuery(fragment);
                }
            }
        }

        return bundle;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getApplicationContext().
                        getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null)
            return false;
        try {
            // getActiveNetwork needs API 23. The result is true only when the active network uses
            // Wi-Fi, cellular, VPN or Ethernet transport. No active network, missing capabilities,
            // another transport or an exception all give false.
            Network activeNetwork = connectivityManager.getActiveNetwork();
            if (activeNetwork != null) {
                NetworkCapabilities caps = connectivityManager.getNetworkCapabilities(activeNetwork);
                if (caps != null) {
                if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN) ||
                        caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                        return true;
                }
                return false;
            }
        }
        } catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }
}
