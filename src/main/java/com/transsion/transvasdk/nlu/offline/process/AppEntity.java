/*
 * Resolves the app name in a Launcher parse result to a normalised name and package. It first asks
 * an AppPackageConvert initialised for the language, then falls back to "appname" entities from
 * the entity extractor. On success it rewrites the first slot in place, so later stages see the
 * resolved values.
 */
package com.transsion.transvasdk.nlu.offline.process;

import android.content.Context;

import com.transsion.common.utils.StringFormatKt;
import com.transsion.transvasdk.nlu.core.Entity_extract;
import com.transsion.transvasdk.nlu.offline.regex.CPair;
import com.transsion.transvasdk.nlu.offline.regex.RegexParseResult;
import com.transsion.transvasdk.nlu.offline.sdk_interface.LogPrint;

import java.util.ArrayList;

public class AppEntity {
    private static final String TAG = "VASDK-AppEntity";
    private AppPackageConvert _appConvertor = null;
    private Entity_extract entity_extract = null;

    /**
     * An Init failure is only logged and does not stop construction.
     */
    public AppEntity(Context context, String language) {
        _appConvertor = new AppPackageConvert();
        entity_extract = Entity_extract.getInstance(context, language);
        boolean state = _appConvertor.Init(context, language);
        if (!state) {
            LogPrint.e(TAG, StringFormatKt.format2("Init app entity fail"));
        }
    }

    /**
     * The package name is appended to the first slot, where DMInput reads it as the third element
     * to add a PackageName slot. The value at index 1 is replaced by the normalised name.
     */
    private void refresh_regex_result(RegexParseResult result, String normAppName, String packageName) {
        ArrayList<ArrayList<String>> slot_values = result.getSlot_values();
        slot_values.get(0).add(packageName);
        if (slot_values.get(0).size() > 1) {
            slot_values.get(0).set(1, normAppName);
        }
        result.set_slot_values(slot_values);
    }

    public AppEntityType match(String inputQuery, RegexParseResult result) {
        AppEntityType aet = new AppEntityType(false, "", "", "");
        if ("Launcher".equals(result.getDomain()) && result.getSlot_values().size() > 0) {
            String input_app_name = result.getSlot_values().get(0).get(1);
            CPair<String, String> normAppName_pkg = _appConvertor.GetAppPackageNameWithNorm(inputQuery, input_app_name, result.get_require_exact_match());
            String pkg_name = normAppName_pkg.second;
            String normAppName = normAppName_pkg.first;
            // Either a normalised name or a package name is enough to accept the converter's
            // answer; an empty package is still appended.
            if (!pkg_name.isEmpty() || !normAppName.isEmpty()) {
                refresh_regex_result(result, normAppName_pkg.first, pkg_name);
                return new AppEntityType(true, result.getDomain(), normAppName, pkg_name);
            }

            // With exact matching off, the first entity whose class is "appname" (ignoring case)
            // is taken. With it on, appname entities whose text differs from the slot value,
            // ignoring case, are skipped and the search continues.
            ArrayList<CPair<String, String>> einityPairs = entity_extract.get_entity_pairs(input_app_name, "en");
            for (CPair<String, String> pair : einityPairs) {
                String clazz = pair.first;
                if (clazz.toLowerCase().equals("appname")) {
                    if (result.get_require_exact_match()) {
                        String elementText = pair.second;
                        if (elementText.toLowerCase().equals(input_app_name.toLowerCase())) {
                            refresh_regex_result(result, elementText, "");
                            return new AppEntityType(true, result.getDomain(), elementText, "");
                        }
                    } else {
                        refresh_regex_result(result, pair.second, "");
                        return new AppEntityType(true, result.getDomain(), pair.second, "");
                    }
                }
            }
        }
        return aet;
    }
}
