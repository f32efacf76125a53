package com.transsion.transvasdk.nlu.offline.sdk_interface;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.transsion.transvasdk.nlu.offline.data.DeviceInfo;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The offline NLU as the SDK calls it: a dialog request in, the JSON reply out, from the shipped assets. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NluInterfaceTest {
    @BeforeClass
    public static void name() {
        System.setProperty(DeviceInfo.ASSISTANT_NAME_SETTING, "Ava");
    }

    private static NluInterface nlu() {
        return NluInterface.getInstance(RuntimeEnvironment.getApplication(), "en");
    }

    private static JsonObject dialog(String query) {
        JsonObject request = new JsonObject();
        request.addProperty("query", query);
        request.addProperty("country_code", "NG");
        request.addProperty("bot_id", 7);
        request.addProperty("sess_id", "s1");
        request.addProperty("request_id", "r1");
        return JsonParser.parseString(nlu().dialog(request.toString())).getAsJsonObject();
    }

    @Test
    public void utteranceRunsThroughTheFlowGraph() {
        JsonObject reply = dialog("Please start a running workout!");

        assertEquals("Sport_Start", reply.get("intent").getAsString());
        assertEquals("dialogue_flow_end", reply.get("dialogue_status").getAsString());
        JsonArray result = reply.getAsJsonArray("result");
        assertEquals("Starting your running workout.", result.get(0).getAsJsonObject().get("answer").getAsString());
        JsonObject instruction = result.get(1).getAsJsonObject().getAsJsonObject("instruction");
        assertEquals("action_start_sport", instruction.get("ins_name").getAsString());
        assertEquals("running", instruction.getAsJsonObject("ins_params").get("SportType").getAsString());
    }

    @Test
    public void faqQuestionsAreAnsweredAndTheRestGetTheDefault() {
        JsonObject faq = dialog("who are you");
        assertEquals("ChatBot", faq.get("domain").getAsString());
        assertEquals("I am your health assistant Ava.",
                faq.getAsJsonArray("result").get(0).getAsJsonObject().get("answer").getAsString());

        JsonObject other = dialog("play some jazz");
        assertEquals("other", other.get("intent").getAsString());
        assertEquals("Sorry, I can't help with that yet.",
                other.getAsJsonArray("result").get(0).getAsJsonObject().get("answer").getAsString());
    }

    @Test
    public void callCommandsAreToldApart() {
        assertEquals(1, nlu().nlu_lite("answer the call"));
        assertEquals(2, nlu().nlu_lite("decline"));
        assertEquals(0, nlu().nlu_lite("answer me this"));
    }
}
