/*
 * Static loaders for the bundled NLU resources: JSON configs, folders of dialog-flow JSON,
 * dash-separated mapping files and plain word lists. Each reader picks its source from
 * Nlu.IS_ANDROID_OS. On Android it opens the name through the asset manager, and elsewhere it
 * opens it as a file under src/main/assets, so the same relative path works in both. I/O failures
 * are printed and swallowed, and the caller gets whatever was built so far, often an empty
 * collection. readJsonFile builds on getConfig, and the path constants below are the names handed
 * to these readers.
 */
package com.transsion.transvasdk.nlu.offline.data;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.transsion.transvasdk.nlu.offline.regex.CPair;
import com.transsion.transvasdk.nlu.offline.sdk_interface.LogPrint;
import com.transsion.transvasdk.nlu.offline.sdk_interface.Nlu;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataFactory {

    /**
     * Asset-relative paths. The readers below resolve each one against the asset root on Android,
     * or against src/main/assets otherwise.
     */
    public static final String CONFIG_slots_NAME = "en/config_slots.json";

    public static final String STOP_WORD_SMALL_NAME = "words/stoplist_small.txt";
    // smallest stop words

    public static final String keys_config = "keys/config.json";

    public static final String en_regular = "en/regular.json";
    public static final String en_entity = "en/entity.json";

    public static final String hausa_intent = "hausa/intent.json";
    public static final String hausa_entity = "hausa/entity.json";
    public static final String hausa_regular = "hausa/regular.json";

    public static final String SLOT_TO_INFORM_MAP_NAME = "keys/slot2inform_map.json";
    public static final String APP_PACKAGE_NAME_en = "entity/transsion_app_package_name_offline.json";
    public static final String APP_PACKAGE_NAME_hs = "entity/transsion_app_package_name_hausa_offline.json";

    public static final String DM_CONFIG = "dm_config/config.json";
    public static final String idf_stem = "en/idf_stem.json";
    public static final String faq_dict = "en/faq.json";

    public static final String ENTITYMAPPING_NAME = "en/EntityMapping.json";
    public static final String CONFIG_NAME = "en/config.json";
    public static final String CONFIG_lite_NAME = "en/config_lite.json";

    /**
     * get json config data
     *
     * @param context context
     * @param fileName file name
     * @return JsonObject
     */
    public static JsonObject getConfig(Context context, String fileName) {
        // Declared outside the try so the finally block can close the stream, whichever branch
        // opened it.
        InputStream input = null;
        JsonObject model = null;
        try {
            if (Nlu.IS_ANDROID_OS) {
                input = context.getAssets().open(fileName);
            } else {
                String file = "src/main/assets/" + fileName;
                input = new FileInputStream(new File(file));
            }
            // 获取文件的字节数
            int lenght = input.available();
            // 创建byte数组
            byte[] buffer = new byte[lenght];
            // 将文件中的数据读到byte数组中
            if (input.read(buffer) != 0) {
                // The bytes are decoded with the platform default charset, and the whole text is
                // parsed as one JSON object.
                String result = new String(buffer);
                Gson gson = new Gson();
                model = gson.fromJson(result, JsonObject.class);
            }

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (input != null) {
                    input.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Reached when opening or reading failed, or when the read returned zero bytes. The value
        // returned then comes from parsing empty input, not from the file.
        if (model == null) {
            JsonObject model11 = new Gson().fromJson("", JsonObject.class);
            return model11;
        }

        return model;
    }

    /**
     * Loads the dialog-flow JSON files in the folder at path, one JsonObject per file, in the
     * order the listing returns them. On Android each name is appended straight onto path, so path
     * must end with a separator, and every listed entry is parsed regardless of its extension.
     * Off-device, only names ending in json are read, and a missing folder gives an empty list. An
     * IOException stops the loop, and the result keeps the flows loaded before it.
     */
    public static ArrayList<JsonObject> getDialogFlows(Context context, String path) {
        ArrayList<JsonObject> arrayList = new ArrayList<>();
        JsonObject model = null;
        InputStream input = null;
        try {
            if (Nlu.IS_ANDROID_OS) {
                String[] dialogFlows = context.getAssets().list(path);
                if (dialogFlows != null) {
                    for (String dialogFlow : dialogFlows) {
                        InputStream input2 = context.getAssets().open(path +
                                dialogFlow);
                        // Kept in the outer variable so the finally block can close the current
                        // stream if reading it throws.
                        input = input2;
                        // 获取文件的字节数
                        int lenght = input.available();
                        // 创建byte数组
                        byte[] buffer = new byte[lenght];
                        // 将文件中的数据读到byte数组中
                        if (input.read(buffer) != 0) {
                            String result = new String(buffer);
                            Gson gson = new Gson();
                            model = gson.fromJson(result, JsonObject.class);
                            arrayList.add(model);
                        }
                        input.close();
                    }
                }
            } else {
                path = "src/main/assets/" + path;
                File file = new File(path);
                if (!file.exists()) {
                    LogPrint.d("SDK-DataFactor", "file not exist, create it");
                    return arrayList;
                }
                File file2[] = file.listFiles();

                LogPrint.d("SDK-DataFactor", file2.length + " dialog flow files to load!");

                for (File dialog : file2) {
                    LogPrint.d("SDK-DataFactor", "begin to load---->" + dialog.getPath());
                    if (!dialog.getPath().endsWith("json")) {
                        continue;
                    }
                    input = new FileInputStream(dialog);
                    // 获取文件的字节数
                    int lenght = input.available();
                    // 创建byte数组
                    byte[] buffer = new byte[lenght];
                    // 将文件中的数据读到byte数组中
                    if (input.read(buffer) != 0) {
                        String result = new String(buffer);
                        Gson gson = new Gson();
                        model = gson.fromJson(result, JsonObject.class);
                        arrayList.add(model);
                    }
                    input.close();
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (input != null) {
                    input.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return arrayList;
    }

    /**
     * Reads lines of the form key-value into two index-aligned lists, returned as mapping[0] for
     * the lowercased keys and mapping[1] for the values as written. For example, the line
     * "Play-Music" gives key "play" and value "Music", and anything after a second dash is
     * dropped. A line without a dash, blank lines included, throws inside the loop. The catch then
     * returns an empty mapping, because the two lists are only added once every line has parsed.
     */
    public static List<List<String>> getMapping(Context context, String fileName) {
        List<List<String>> mapping = new ArrayList<>();
        BufferedReader bufReader = null;
        try {
            InputStreamReader inputReader = null;
            if (Nlu.IS_ANDROID_OS) {
                inputReader = new InputStreamReader(context.getAssets().open(fileName));
            } else {
                String file = "src/main/assets/" + fileName;
                inputReader = new InputStreamReader(new FileInputStream(new File(file)));
            }
            bufReader = new BufferedReader(inputReader);
            List<String> map_key = new ArrayList<>();
            List<String> map_k = new ArrayList<>();

            String line = "";
            while ((line = bufReader.readLine()) != null) {
                String trim = line.trim();
                String[] token = trim.split("-");
                String string = token[0].toLowerCase();
                String string1 = token[1];
                map_key.add(string);
                map_k.add(string1);
            }

            mapping.add(map_key);
            mapping.add(map_k);

            bufReader.close();
            return mapping;
        } catch (Exception ex) {
            ex.printStackTrace();
            if (bufReader != null) {
                try {
                    bufReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return mapping;
    }

    /**
     * Returns each line as read, with no trimming, so blank lines become empty entries. On an I/O
     * error it returns the lines read before the failure.
     */
    public static List<String> getWords(Context context, String fileName) {
        List<String> words = new ArrayList<>();
        BufferedReader bufReader = null;
        try {
            if (Nlu.IS_ANDROID_OS) {
                bufReader = new BufferedReader(new InputStreamReader(
                        context.getAssets().open(fileName)));
            } else {
                fileName = "src/main/assets/" + fileName;
                bufReader = new BufferedReader(new InputStreamReader(new FileInputStream(new File(fileName))));
            }
            String line = null;
            while ((line = bufReader.readLine()) != null) {
                words.add(line);
            }

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (bufReader != null) {
                    bufReader.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return words;
    }

    /**
     * Builds a pair from two assets. The first part maps each key of the FAQ JSON to its list. The
     * second part holds the strings of the DeviceHelper array in en/device_q.json, in file order.
     */
    public static CPair<Map<String, ArrayList<String>>, List<String>> readJsonFile(Context context) {
        CPair<Map<String, ArrayList<String>>, List<String>> cPair = new CPair<>();
        Map<String, ArrayList<String>> faqs = new HashMap<>();
        JsonObject model = getConfig(context, faq_dict);
        Gson gson = new Gson();
        // faqs.getClass() is the raw HashMap class, so Gson sees no element types and converts
        // each value by its JSON shape.
        faqs = gson.fromJson(model, faqs.getClass());
        cPair.first = faqs;

        model = getConfig(context, "en/device_q.json");
        // Throws if the file has no DeviceHelper key or its value is not an array, and nothing in
        // this method catches that.
        JsonArray deviceQs = model.get("DeviceHelper").getAsJsonArray();
        List<String> deviceQList = new ArrayList<>();
        for (JsonElement deviceq : deviceQs) {
            deviceQList.add(deviceq.getAsString());
        }
        cPair.second = deviceQList;

        return cPair;
    }

}
