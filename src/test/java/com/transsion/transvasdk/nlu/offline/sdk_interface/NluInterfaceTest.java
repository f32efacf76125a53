package com.transsion.transvasdk.nlu.offline.sdk_interface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.transsion.transvasdk.nlu.offline.data.DataFactory;
import com.transsion.transvasdk.nlu.offline.flowgraph.data.DMResponse;
import com.transsion.transvasdk.nlu.offline.process.AppPackageConvert;
import com.transsion.transvasdk.nlu.offline.process.BM25Model;
import com.transsion.transvasdk.nlu.offline.regex.NluResponse;
import com.transsion.transvasdk.nlu.offline.regex.RegexParseResult;
import com.transsion.transvasdk.utils.textnormalizer.En2An;
import com.transsion.transvasdk.utils.textnormalizer.Resource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The offline NLU from the shipped assets. The reply builder reads its bot id under a key hidden in this build, so a
 * dialog request stops there: DialogManager swallows the exception and the SDK gets null.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NluInterfaceTest {
    private static NluInterface nlu() {
        return NluInterface.getInstance(RuntimeEnvironment.getApplication(), "en");
    }

    @Test
    public void dialogReplyStopsAtTheHiddenKey() {
        JsonObject request = new JsonObject();
        request.addProperty("query", "Please start a running workout!");
        request.addProperty("country_code", "NG");
        request.addProperty("bot_id", 7); // DialogManager copies it into the reply's request map
        request.addProperty("sess_id", "s1");
        request.addProperty("request_id", "r1");

        assertNull(nlu().dialog(request.toString()));

        // the request map as DialogManager builds it: the reply builder finds no value under its key
        Map<String, String> map = new HashMap<>();
        map.put("bot_id", "7");
        map.put("sess_id", "s1");
        map.put("request_id", "r1");
        map.put("query", "Please start a running workout!");
        assertThrows(NumberFormatException.class, () -> new NluResponse(map, null, "en"));
    }

    /** A flow reply keeps the score the flow gave it. */
    @Test
    public void flowReplyKeepsItsScore() {
        Map<String, String> map = new HashMap<>();
        map.put("", "7"); // the bot id under the key this build hides
        map.put("sess_id", "s1");
        map.put("request_id", "r1");
        map.put("query", "Please start a running workout!");
        NluResponse response = new NluResponse(map, null, "en");
        DMResponse flow = new DMResponse();
        flow.setScore(0.75f);

        response.setResponse(flow);

        assertEquals(0.75f, JsonParser.parseString(response.toJson()).getAsJsonObject().get("score").getAsFloat(), 0f);
    }

    /** An app whose package is listed for Android alone gets that package, whatever the query says. */
    @Test
    @SuppressWarnings("unchecked")
    public void appListedForAndroidAloneGetsItsPackage() throws Exception {
        AppPackageConvert convert = new AppPackageConvert();
        convert.Init(RuntimeEnvironment.getApplication(), "en"); // the shipped list is empty: add one app to it
        Field packages = AppPackageConvert.class.getDeclaredField("_appName2PackageObj");
        packages.setAccessible(true);
        ((JsonObject) packages.get(convert)).add("notes", JsonParser.parseString("{\"ANDROID\":\"com.example.notes\"}"));
        Field names = AppPackageConvert.class.getDeclaredField("_appName2Norm");
        names.setAccessible(true);
        ((Map<String, String>) names.get(convert)).put("notes", "notes");

        assertEquals("com.example.notes", convert.GetAppPackageNameWithNorm("open notes", "notes", true).second);
    }

    /** Spoken numbers that the query normalizer turns into digits. */
    @Test
    public void spokenNegativeDecimalKeepsItsSign() throws Exception {
        assertEquals("-1.5", new En2An(new Resource()).convert("minus one point five"));
    }

    @Test
    public void spokenDecimalKeepsZerosAfterThePoint() throws Exception {
        assertEquals("1.05", new En2An(new Resource()).convert("one point zero five"));
    }

    /** A Launcher parse whose app found no package still gives a reply, with the app name. */
    @Test
    public void launcherReplyWithoutPackageKeepsTheAppName() {
        JsonObject request = new JsonObject();
        request.addProperty("", 7); // the bot id under the key this build hides
        request.addProperty("sess_id", "s1");
        request.addProperty("request_id", "r1");
        request.addProperty("query", "open notes");
        ArrayList<ArrayList<String>> slots = new ArrayList<>(Collections.singletonList(new ArrayList<>(Arrays.asList("AppName", "notes"))));

        NluResponse response = new NluResponse(request, new RegexParseResult("Launcher", "Launcher_Open", "action_open_app", slots, 90), "en");

        assertEquals("notes", JsonParser.parseString(response.toJson()).getAsJsonObject().getAsJsonArray("result").get(0)
                .getAsJsonObject().getAsJsonObject("instruction").getAsJsonObject("ins_params").get("AppName").getAsString());
    }

    /** The parse that the dialog runs before it builds the reply. */
    @Test
    public void utteranceIsParsedToItsIntent() {
        Context context = RuntimeEnvironment.getApplication();
        BM25Model bm25 = new BM25Model(DataFactory.readJsonFile(context), 1.5f, 0.75f, 0.25f, context);

        RegexParseResult result = new Nlu(context, "en").parse(context, "Please start a running workout!", "NG", bm25);

        assertEquals("Sport", result.getDomain());
        assertEquals("Sport_Start", result.getIntent());
        assertEquals(Arrays.asList(Arrays.asList("SportType", "running")), result.getSlot_values());
    }

    @Test
    public void callCommandsAreToldApart() {
        assertEquals(1, nlu().nlu_lite("answer the call"));
        assertEquals(2, nlu().nlu_lite("decline"));
        assertEquals(0, nlu().nlu_lite("answer me this"));
    }

    /** A capitalised cloud name still finds its contact, as the model's lowercased name would. */
    @Test
    public void cloudContactNameMatchesTheContactWhateverItsCase() {
        Context context = RuntimeEnvironment.getApplication();
        String params = "{\"result\":[{\"instruction\":{\"ins_params\":{\"ContactPerson\":\"%s\"}}}]}";
        JsonObject model = JsonParser.parseString(String.format(params, "mary")).getAsJsonObject();
        JsonObject cloud = JsonParser.parseString(String.format(params, "JOHN")).getAsJsonObject();

        JsonObject merged = new Nlu(context, "en").resultsMerge(model, cloud, Collections.singletonList("John"));

        assertEquals("John", merged.getAsJsonArray("result").get(0).getAsJsonObject()
                .getAsJsonObject("instruction").getAsJsonObject("ins_params").get("ContactPerson").getAsString());
    }
}
