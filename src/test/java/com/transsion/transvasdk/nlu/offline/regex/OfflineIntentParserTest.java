package com.transsion.transvasdk.nlu.offline.regex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

public class OfflineIntentParserTest {
    @Test
    public void utteranceGivesIntentAndSlots() {
        JsonArray rules = JsonParser.parseString("[{"
                + "\"domain\": \"Clock\", \"intent\": \"Alarm_Set\", \"action\": \"action_set_alarm\","
                + "\"rules\": [{\"name\": \"set_alarm\","
                + "\"rule\": \"set an alarm (for|at) (?<t>[0-9]{1,2}(:[0-9]{2})? ?(am|pm)?)\","
                + "\"args\": [{\"name\": \"t\", \"slot_name\": \"Time\"}]}]}]").getAsJsonArray();
        OfflineIntentParser parser = new OfflineIntentParser();
        assertTrue(parser.initRules(rules));

        List<RegexParseResult> results = parser.DoParse("please set an alarm for 7:30 am");

        assertEquals(1, results.size());
        RegexParseResult result = results.get(0);
        assertEquals("Clock", result.getDomain());
        assertEquals("Alarm_Set", result.getIntent());
        assertEquals(Arrays.asList(Arrays.asList("Time", "7:30 am")), result.getSlot_values());
        assertTrue(result.is_all_slot_filled(parser.get_rules_by_name("Alarm_Set")));
        assertTrue(parser.DoParse("what is the weather").isEmpty());
    }

    @Test
    public void configWithoutReplacePatternsStillLoadsItsRules() {
        JsonObject config = JsonParser.parseString("{\"offline_rules\": [{"
                + "\"domain\": \"Clock\", \"intent\": \"Alarm_Set\", \"action\": \"action_set_alarm\","
                + "\"rules\": [{\"name\": \"set_alarm\", \"rule\": \"set an alarm\"}]}]}").getAsJsonObject();
        OfflineIntentParser parser = new OfflineIntentParser();
        assertTrue(parser.Init(config));

        assertEquals("Alarm_Set", parser.DoParse("set an alarm").get(0).getIntent());
    }
}
