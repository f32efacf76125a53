/*
 * Process-wide entry point that holds one Nlu and one DialogManager built from it. Merge, lite and
 * pair-sorting calls go to Nlu, while dialog and nlu calls go to DialogManager.
 */
package com.transsion.transvasdk.nlu.offline.sdk_interface;

import android.content.Context;

import com.google.gson.JsonObject;
import com.transsion.transvasdk.nlu.offline.regex.ExtractedResult;

import java.util.List;

public class NluInterface {
    public static final String TAG = "VASDK-NLUOffline";
    public static final String VERSION = "1.2.0";
    public static String deviceBrand;
    /**
     * volatile makes the double-checked locking publish a fully constructed instance to other
     * threads.
     */
    private volatile static NluInterface INSTANCE = null;
    private Context mContext;
    private String mLanguage;
    private Nlu nlu = null;
    private DialogManager dm = null;

    public JsonObject resultsMerge(JsonObject resultJson, JsonObject referenceJson,List<String> names) {
        return nlu.resultsMerge(resultJson, referenceJson,names);
    }

    public String resultsMerge(String resultJson, String referenceJson) {
        return nlu.resultsMerge(resultJson, referenceJson );
    }

    public NluInterface(Context context, String lang) {
        mLanguage = lang;
        mContext = context;
        LogPrint.d("VASDK-interface init", "nluinterface nlu init");
        nlu = new Nlu(context, lang);
        LogPrint.d("VASDK-interface init", "nluinterface dm init");

        // DialogManager receives this same Nlu, so both share the components loaded in its
        // constructor.
        dm = new DialogManager(context, lang, nlu);
        LogPrint.d("VASDK-interface init", "nluinterface dm succeed");



    }

    /**
     * Only drops the reference. The next getInstance builds a fresh Nlu and DialogManager, loading
     * their configs again.
     */
    public static void deleteInstance() {
        if (INSTANCE != null) {
            // 加锁在多线程中才会有同步的效果
            synchronized (NluInterface.class) {
                if (INSTANCE != null) {
                    INSTANCE = null;
                }
            }
        }
        LogPrint.d(TAG, "VERSION 0.9.10, delete Instance");



    }

    /**
     * Double-checked locking: context and lang are used only when the instance is first created.
     * Later calls return the existing instance, whatever the arguments.
     */
    public static NluInterface getInstance(Context context, String lang) {

        if (INSTANCE == null) {
            // 加锁在多线程中才会有同步的效果
            synchronized (NluInterface.class) {
                if (INSTANCE == null) {
                    INSTANCE = new NluInterface(context, lang);
                }
            }
        }

        LogPrint.d(TAG, "version" + VERSION);

        return INSTANCE;
    }

    public String dialog(String query) {
        LogPrint.d("VASDK-interface dialog", query);
        return dm.dialog(query);
    }

    public String nlu(String query) {
        return dm.nlu(query);
    }

    public int nlu_lite(String query) {
        return nlu.nlu_lite(query);
    }

    public List<ExtractedResult> sortPairs(String extract_pairs) {
        return nlu.sortPairs(extract_pairs);
    }
}
