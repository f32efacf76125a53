/*
 * Stores JSON text in a string preferences store under CacheKey values, and converts the
 * drink-water and sedentary reminder beans to and from JSONObject. The get* methods load the
 * stored string and pass the parsed JSON to a caller-supplied Function. The set* methods load and
 * parse the string, let the function produce the new string, and save it under the same key. All
 * storage access goes through SM, using ApplicationHolder.sApplication as the context.
 */
package com.transsion.dalnolix.qiwo.util;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.transsion.wearablelinksdk.bean.WatchDrinkWaterBean;
import com.transsion.wearablelinksdk.bean.WatchSedentaryBean;
import com.transsion.dalnolix.qiwo.ApplicationHolder;
import com.transsion.dalnolix.qiwo.http.SM;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class DeviceCacheUtils {
  /**
   * Lets callbacks throw checked exceptions such as JSONException; the get* and set* methods pass
   * them on to their caller.
   */
  public interface Function<T, R> {
    R apply(T obj) throws Exception;
  }

  /**
   * Supplies the preferences key string; both constants below use their own names as keys.
   */
  public static abstract interface CacheKey {
    public abstract String value();
  }

  @Deprecated
  public static class DefaultCacheKey implements CacheKey {
    protected final String name;

    public DefaultCacheKey(String name) {
      this.name = name;
    }

    @Override
    public String value() {
      return this.name;
    }
  }

  public static final CacheKey CK_DRINK_URI = new DefaultCacheKey("CK_DRINK_URI");
  
  public static final CacheKey CK_SEDENTARY_URI = new DefaultCacheKey("CK_SEDENTARY_URI");
  
  /**
   * A null object yields the fallback bean, built from the same argument order as the JSON branch.
   * For a non-null object, optBoolean and optInt give false or 0 for any missing or non-numeric
   * field. So a stored "{}" produces a disabled bean with all times and the period at 0, not the
   * fallback values.
   */
  public static WatchDrinkWaterBean fromJsonObject(JSONObject jsonObject) {
    if (jsonObject != null) {
        return new WatchDrinkWaterBean(
          jsonObject.optBoolean("enable"),
          jsonObject.optInt("startHour"),
          jsonObject.optInt("startMinute"),
          jsonObject.optInt("endHour"),
          jsonObject.optInt("endMinute"),
          jsonObject.optInt("period"));
    }

    return new WatchDrinkWaterBean(false, 8, 0, 20, 0, 60);
  }

  public static WatchSedentaryBean fromJsonObjectSedentary(JSONObject jsonObject) {
    if (jsonObject != null) {
      // The third constructor argument is not read from JSON and is always 0 here, while the
      // fallback below passes 50 in that slot.
      return new WatchSedentaryBean(jsonObject.optBoolean("enable"), 
              jsonObject.optInt("period"), 
              0, 
              jsonObject.optInt("startHour"),
              jsonObject.optInt("startMinute"), 
              jsonObject.optInt("endHour"), 
              jsonObject.optInt("endMinute"));
    }
    return new WatchSedentaryBean(false, 60, 50, 10, 0, 22, 0);
  }
  
  public static <R> R getOnJSONArray(@NonNull CacheKey cacheKey, @NonNull Function<JSONArray, R> function) throws Exception {
    String cache = SM.spLoadStringno(ApplicationHolder.sApplication, cacheKey.value());
    // A missing or empty entry becomes an empty array, so the function always receives a non-null
    // JSONArray. A malformed string throws JSONException to the caller.
    cache = TextUtils.isEmpty(cache) ? "[]" : cache;
    return function.apply(new JSONArray(cache));
  }
  
  public static <R> R getOnJSONObject(@NonNull CacheKey cacheKey, @NonNull Function<JSONObject, R> function) throws Exception {
    String cache = SM.spLoadStringno(ApplicationHolder.sApplication, cacheKey.value());
    // Unlike the array variant, a missing entry passes null rather than an empty object.
    // fromJsonObject and fromJsonObjectSedentary map null to their fallback beans.
    return function.apply(TextUtils.isEmpty(cache) ? null : new JSONObject(cache));
  }

  /**
   * Read-modify-write: the function may change the array in place and returns the string to store,
   * which replaces the old value. Nothing is saved if parsing or the function throws.
   */
  public static void setOnJSONArray(@NonNull CacheKey cacheKey, @NonNull Function<JSONArray, String> function) throws Exception {
    String key = cacheKey.value();
    String cache = SM.spLoadStringno(ApplicationHolder.sApplication, key);
    cache = TextUtils.isEmpty(cache) ? "[]" : cache;
    JSONArray jsonArray = new JSONArray(cache);
    cache = function.apply(jsonArray);
    SM.spSaveString(ApplicationHolder.sApplication, key, cache);
  }

  public static void setOnJSONObject(@NonNull CacheKey cacheKey, @NonNull Function<JSONObject, String> function) throws Exception {
    String key = cacheKey.value();
    String cache = SM.spLoadStringno(ApplicationHolder.sApplication, key);
    // Here a missing entry starts from an empty object, whereas getOnJSONObject passes null.
    cache = TextUtils.isEmpty(cache) ? "{}" : cache;
    JSONObject jsonObject = new JSONObject(cache);
    cache = function.apply(jsonObject);
    SM.spSaveString(ApplicationHolder.sApplication, key, cache);
  }

  /**
   * A null bean gives an empty JSONObject, which fromJsonObject reads back as a disabled bean with
   * zeros rather than the fallback values.
   */
  public static JSONObject toJsonObject(WatchDrinkWaterBean bean) {
    Map<String, Object> map = new HashMap<>();
    if (bean != null) {
      map.put("enable", bean.getEnable());
      map.put("startHour", bean.getStartHour());
      map.put("startMinute", bean.getStartMinute());
      map.put("endHour", bean.getEndHour());
      map.put("endMinute", bean.getEndMinute());
      map.put("period", bean.getPeriod());
    } 
    return new JSONObject(map);
  }

  /**
   * Writes the same six keys as the drink-water form. The third constructor value is not saved, so
   * a round trip through fromJsonObjectSedentary reloads it as 0.
   */
  public static JSONObject toJsonObjectSedentary(WatchSedentaryBean bean) {
    Map<String, Object> map = new HashMap<>();
    if (bean != null) {
      map.put("enable", bean.getEnable());
      map.put("startHour", bean.getStartHour());
      map.put("startMinute", bean.getStartMinute());
      map.put("endHour", bean.getEndHour());
      map.put("endMinute", bean.getEndMinute());
      map.put("period", bean.getPeriod());
    } 
    return new JSONObject(map);
  }
}
