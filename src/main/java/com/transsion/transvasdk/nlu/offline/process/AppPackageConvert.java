/*
 * Maps spoken app names to normalised names and package names. Init loads a language-specific JSON
 * config with a required App2PackageNames table and optional AppSynonyms. From these it builds a
 * lowercase alias-to-norm map and feeds every known name into a whole-word ACWrapper trie. A
 * lookup normalises a name through the trie when it is not a table key, then resolves the package
 * from the name itself and, failing that, from its norm. Init must succeed before any lookup,
 * because the table and trie are only set there.
 */
package com.transsion.transvasdk.nlu.offline.process;

import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.transsion.common.utils.StringFormatKt;
import com.transsion.transvasdk.nlu.offline.data.DataFactory;
import com.transsion.transvasdk.nlu.offline.regex.CPair;
import com.transsion.transvasdk.nlu.offline.sdk_interface.LogPrint;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AppPackageConvert {
    private static final String TAG = "VASDK-AppPackageConvert";
    /**
     * Maps each alias, norm name and table key to its norm name.
     */
    private HashMap<String, String> _appName2Norm = null;
    /**
     * Keys are app names; each value maps an OS type, or "-1" for any OS, to a package name.
     */
    private JsonObject _appName2PackageObj = null;
    private StopWordList _stopWordProcessor = null;
    private ACWrapper _appAcWrapper = null;
    private ArrayList<String> _whole_app_names = null;

    private static volatile AppPackageConvert INSTANCE;

    public AppPackageConvert(){
        _appName2Norm = new HashMap<String, String>();
        _whole_app_names = new ArrayList<>();
    }

    public String GetAppPackageName(String language, String inputAppname){
        return GetPackageName("android", inputAppname);
    }

    /**
     * A name that is an exact, case-sensitive table key skips normalisation. Other names go
     * through the trie, and an empty result gives ("",""). The pair can hold a norm name with an
     * empty package when neither the name nor its norm has an entry.
     */
    public CPair<String, String> GetAppPackageNameWithNorm(String query, String inputAppname, boolean exact_match){
        if(!_appName2PackageObj.has(inputAppname)){
            inputAppname = normAppName(inputAppname, exact_match);
        }
        if(inputAppname.isEmpty()){
            return new CPair<>("", "");
        }

        String packagename = GetPackageName("android", inputAppname);
        return new CPair<>(inputAppname, packagename);
    }

    public ArrayList<String> GetWholeAppNames(){
        return _whole_app_names;
    }

    public boolean Init(Context context, String language){
        // Language code "hs" selects a separate file; every other code uses the default one.
        String fileName = language.equals("hs") ?
                "entity/transsion_app_package_name_hausa_offline.json" : "entity/transsion_app_package_name_offline.json";
        JsonObject config_obj = DataFactory.getConfig(context, fileName);
        /****** step 01 , load App2PackageName *****/
        if(config_obj.has("App2PackageNames")){
            _appName2PackageObj = config_obj.getAsJsonObject("App2PackageNames");
        }else{
            LogPrint.e(TAG, StringFormatKt.format2("no rule to convert app to packages. obj info:[%s].", config_obj.toString()));
            return false;
        }

        /****** step 02 , load AppSynonyms *****/
        if(config_obj.has("AppSynonyms")){
            JsonArray alias_obj = config_obj.getAsJsonArray("AppSynonyms");
            for(JsonElement e : alias_obj){
                JsonObject obj = e.getAsJsonObject();
                String normAppName = obj.get("norm_name").getAsString().trim().toLowerCase();
                if(normAppName.isEmpty()){
                    continue;
                }
                // Each norm name maps to itself so it resolves like an alias. A later entry that
                // reuses a name overwrites the earlier mapping.
                _appName2Norm.put(normAppName, normAppName);

                if(obj.has("alisa_names")){
                    JsonArray alias_names =  obj.getAsJsonArray("alisa_names");
                    for(JsonElement aliasE : alias_names){
                        String alias_name = aliasE.getAsString().trim().toLowerCase();
                        if(!alias_name.isEmpty()){
                            _appName2Norm.put(alias_name, normAppName);
                        }
                    }
                }
            }
        }

        /****** step 03 , look up pair from Appname2Package to normAppName *****/
        for(String appName : _appName2PackageObj.keySet()){
            _appName2Norm.put(appName, appName);
        }
        Set<String> uniqueAppNames = new HashSet<>();
        uniqueAppNames.addAll(_appName2Norm.keySet());
        uniqueAppNames.addAll(_appName2Norm.values());
        uniqueAppNames.addAll(_appName2PackageObj.keySet());
        // The set merges keys, norm names and table keys, so each name enters the trie once.
        _appAcWrapper = new ACWrapper(new ArrayList<String>(uniqueAppNames));

        if(uniqueAppNames.isEmpty()){
            LogPrint.d(TAG, "app names are empty!!");
            return false;
        }
        _whole_app_names.addAll(uniqueAppNames);
        List<String> stopWords = DataFactory.getWords(context, "words/stoplist_small.txt");
        _stopWordProcessor = new StopWordList(stopWords);

        LogPrint.d(TAG, "init app package convert succ");
        return true;
    }

    private String Convert2Package(String os_type, String normAppName){
        if (_appName2PackageObj.has(normAppName)){
            JsonObject obj = _appName2PackageObj.getAsJsonObject(normAppName);
            // A "-1" entry takes precedence over an OS-specific one.
            if(obj.has("-1")){
                return obj.get("-1").getAsString();
            }else if(obj.has(os_type)){
                return obj.get(os_type).getAsString();
            }else{
                return "";
            }
        }
        return "";
    }

    /**
     * "UNKNOWN" in any case becomes "-1"; other types are uppercased, so "android" looks up
     * "ANDROID". The name is trimmed, lowercased and must be in the alias map. For alias "x" with
     * norm "y", "x" is tried as a table key first, then "y".
     */
    private String GetPackageName(String os_type, String inputAppname){
        if(os_type.equalsIgnoreCase("UNKNOWN")){
            os_type = "-1";
        }
        os_type = os_type.toUpperCase();
        inputAppname = inputAppname.trim().toLowerCase();
        String package_name = "";
        if (inputAppname.isEmpty() || !_appName2Norm.containsKey(inputAppname)){
            return package_name;
        }

        package_name = Convert2Package(os_type, inputAppname);
        if(package_name.isEmpty()){
            inputAppname = _appName2Norm.get(inputAppname);
            package_name = Convert2Package(os_type, inputAppname);
        }
        return package_name;
    }

    /**
     * Double-checked locking on the volatile field creates at most one shared instance, and that
     * instance is returned without Init having run.
     */
    public static AppPackageConvert getInstance(Context context){
        if (INSTANCE == null) {
            synchronized (AppPackageConvert.class) {
                if (INSTANCE == null) {
                    INSTANCE = new AppPackageConvert();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * In exact mode, the query is returned only when the trie finds exactly one keyword and that
     * keyword equals the whole query case-sensitively. Otherwise the first hit wins. For query "my
     * notes" with keyword "notes", the result is "notes", or "" in exact mode.
     */
    private String normAppName(String query, boolean exact_match){
        List<String> items =_appAcWrapper.matchWords(query);
        if (items.size() < 1){
            return "";
        }else{
            if(exact_match){
                if(items.size() == 1 && items.get(0).equals(query)){
                    return query;
                }
                return "";
            }else{
                return items.get(0);
            }
        }
    }

    private String sub_string(String query, String token){
        int index = query.indexOf(token);
        if(index < 0){
            return query;
        }
        String head = query.substring(0, index);
        String tail = query.substring(index + token.length());
        return (head.trim()+ " " + tail.trim()).trim();
    }
}
