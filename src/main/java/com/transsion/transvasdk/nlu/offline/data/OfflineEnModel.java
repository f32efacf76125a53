/*
 * Maps an utterance to a RegexParseResult by combining the model's top intent with rule-based slot
 * extraction. The intent and its confidence come from NLUModelExecutor, and the slots come from
 * the time processor and entity extractor singletons. The offline_rules array in the slots config,
 * read once in the constructor, decides which rule applies and which slot names it may carry. The
 * first rule whose intent matches decides the outcome. Clock rules re-extract and filter slots per
 * intent, while other rules refine their slots through get_values. Confidence below 0.8 yields
 * null.
 */
package com.transsion.transvasdk.nlu.offline.data;

import android.content.Context;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.transsion.transvasdk.nlu.NLUInferenceResult;
import com.transsion.transvasdk.nlu.NLUModelExecutor;
import com.transsion.transvasdk.nlu.core.Entity_extract;
import com.transsion.transvasdk.nlu.offline.process.TimeProcess;
import com.transsion.transvasdk.nlu.offline.process.WordsMatching;
import com.transsion.transvasdk.nlu.offline.regex.CPair;
import com.transsion.transvasdk.nlu.offline.regex.RegexParseResult;

import java.util.ArrayList;

public class OfflineEnModel {

    private WordsMatching wordsMatching;
    private Entity_extract entity_extract;
    private TimeProcess timeProcess;
    /**
     * The slots config is loaded once here, and OfflineModelInference reads its offline_rules
     * array on every call.
     */
    private JsonObject config;

    public OfflineEnModel(Context context) {
        entity_extract = Entity_extract.getInstance(context, "en");
        timeProcess = TimeProcess.getInstance(context, "en");
        config = DataFactory.getConfig(context, DataFactory.CONFIG_slots_NAME);
    }

    public RegexParseResult OfflineModelInference(String text) {
        NLUInferenceResult sentenceResult = NLUModelExecutor.nluEngineInference(text);
        // Only the first intent, entity and confidence are used, so a null result or any empty
        // array ends inference with null.
        if(null == sentenceResult || sentenceResult.mIntent.length==0 ||sentenceResult.mEntities.length==0||sentenceResult.mIntent_confidences.length==0){
            return null;
        }

        String intent = sentenceResult.mIntent[0];
        String entity = sentenceResult.mEntities[0];
        float value = sentenceResult.mIntent_confidences[0];

        // Candidate slots for the first pass: time slots plus regex-backed entity pairs, each a
        // (name, value) pair.
        ArrayList<CPair<String, String>> slots = timeProcess.get_slots(text);
        slots.addAll(entity_extract.get_entity_pairs_with_regular(text, "en"));

        // Rules are tried in config order. The first rule whose intent equals the model intent,
        // ignoring case, and that lists optional_slots returns from inside the loop, so later
        // matching rules are never reached.
        for (JsonElement rule : config.get("offline_rules").getAsJsonArray()) {
            ArrayList<String> appe = new ArrayList<>();
            ArrayList<ArrayList<String>> slot_values = new ArrayList<>();
            String domain = rule.getAsJsonObject().get("domain").getAsString();
            String ruleIntent = rule.getAsJsonObject().get("intent").getAsString();
            String action = rule.getAsJsonObject().get("action").getAsString();
            if (ruleIntent.toLowerCase().equals(intent.toLowerCase()) & rule.getAsJsonObject().has("optional_slots")) {
                rule.getAsJsonObject().get("optional_slots").getAsJsonArray();
                for (JsonElement item1 : rule.getAsJsonObject().get("optional_slots").getAsJsonArray()) {
                    appe.add(item1.getAsString().toLowerCase());
                }
                // Keeps only the candidate slots whose name, ignoring case, is among the rule's
                // optional slots. For example, optional slots ["Time"] keep the pair ("time", "7
                // am") as ["time", "7 am"], with the name left as extracted.
                for (CPair<String, String> item2 : slots) {
                    if (appe.contains(item2.first.toLowerCase())) {
                        ArrayList<String> temp = new ArrayList<>();
                        temp.add(item2.first);
                        temp.add(item2.second);
                        slot_values.add(temp);
                    }
                }
                RegexParseResult result = new RegexParseResult(domain, ruleIntent, action, slot_values, false);
                result.setQuery(text);
                result.setScore(value);
                // The threshold is checked only after a rule has matched. A matched intent at 0.79
                // therefore returns null here instead of falling through to the "other" result,
                // while 0.8 passes.
                if (value < 0.8) {
                    return null;
                }
                if (result.getDomain().equals("Clock") ||
                        result.getIntent().equals("Generic_Duration")
                        || result.getIntent().equals("Generic_Time")) {
                    String resultIntent = result.getIntent().toString();

                    slot_values = new ArrayList<>();
                    // Apostrophes become spaces, then "o clock" is rewritten to "o'clock". For
                    // example, "it's 7 o'clock" becomes "it s 7 o clock" and then "it s 7
                    // o'clock", so both spellings reach the time processor in the same form.
                    String query_ = result.getQuery().replace("'", " ").replace("o clock", "o'clock");
                    slots = timeProcess.get_slots(query_);
                    // Unlike the first pass, this uses the non-regex extractor on the raw query
                    // and admits only location, alarm type, ordinal and "all" entities alongside
                    // the fresh time slots.
                    for (CPair<String, String> item : entity_extract.get_entity_pairs(result.getQuery(), "en")) {
                        if (item.first.toString().toLowerCase().equals("location") || item.first.toString().toLowerCase().equals("alarmtype") ||
                                item.first.toString().toLowerCase().equals("genericordinalnum") || item.first.toString().toLowerCase().equals("genericall")) {
                            slots.add(item);
                        }
                    }
                    // Set when any slot is an alarm type, so that Clock_AlarmSet can drop date
                    // slots below.
                    Boolean tt = Boolean.FALSE;
                    for (CPair<String, String> item : slots) {
                        if (item.first.toString().toLowerCase().equals("alarmtype")) {
                            tt = true;
                        }
                    }
                    // Collects the names of the slots kept by the per-intent filter, for the
                    // agreement check against the first-pass slots. The generic intents record
                    // their renamed keys here.
                    ArrayList<String> fff = new ArrayList<>();
                    for (CPair<String, String> item : slots) {
                        String slotName = item.first.toString().toLowerCase();
                        ArrayList<String> temp = new ArrayList<>();
                        if (resultIntent.equals("Clock_AlarmUnset") && (slotName.equals("time") || slotName.equals("date")||slotName.equals("genericordinalnum")||slotName.equals("genericall"))) {
                            temp.add(item.first);
                            temp.add(item.second);
                            slot_values.add(temp);
                            fff.add(item.first);
                        } else if (resultIntent.equals("Clock_AlarmDelete") && (slotName.equals("time") || slotName.equals("date")
                                ||slotName.equals("genericordinalnum")||slotName.equals("genericall"))) {
                            temp.add(item.first);
                            temp.add(item.second);
                            slot_values.add(temp);
                            fff.add(item.first);
                        } else if (resultIntent.equals("Clock_AlarmCheck") && (slotName.equals("time") || slotName.equals("date"))) {
                            temp.add(item.first);
                            temp.add(item.second);
                            slot_values.add(temp);
                            fff.add(item.first);
                        } else if (resultIntent.equals("Clock_AlarmSet") && (slotName.equals("alarmtype")||slotName.equals("time")||slotName.equals("date"))) {

                            // a date slot is skipped when an alarm type is present
                            if(slotName.equals("date") && tt){

                            }else{
                                temp.add(item.first);
                                temp.add(item.second);
                                slot_values.add(temp);
                                fff.add(item.first);
                            }
                        } else if (resultIntent.equals("Clock_TimerSet") && slotName.equals("duration")) {
                            temp.add(item.first);
                            temp.add(item.second);
                            slot_values.add(temp);
                            fff.add(item.first);
                        } else if (resultIntent.equals("Generic_Duration") && slotName.equals("duration")) {
                            // Duration is renamed to GenericDuration here, and further below time
                            // becomes TimeEnt for Generic_Time.
                            temp.add("GenericDuration");
                            temp.add(item.second);
                            slot_values.add(temp);
                            fff.add("GenericDuration");
                        } else if (resultIntent.equals("Generic_Time") && slotName.equals("time")) {
                            temp.add("TimeEnt");
                            temp.add(item.second);
                            slot_values.add(temp);
                            fff.add("TimeEnt");
                        } else if (resultIntent.equals("Clock_TimeGet") ) {
                            // A location on a time query marks the result unsupported but does not
                            // stop the loop. resultIntent still holds the original intent, so the
                            // remaining time slots are still collected.
                            if(slotName.equals("location")){
                                result.setDomain("unsupported");
                                result.setIntent("unsupported");
                            }else if(slotName.equals("time")){
                                temp.add(item.first);
                                temp.add(item.second);
                                slot_values.add(temp);
                                fff.add(item.first);
                            }

                        } else if (resultIntent.equals("Clock_DateGet") && (slotName.equals("date") || slotName.equals("location"))) {
                            temp.add(item.first);
                            temp.add(item.second);
                            slot_values.add(temp);
                            fff.add(item.first);
                        } else if (resultIntent.equals("Clock_AlarmEnable") && (slotName.equals("date") || slotName.equals("time"))) {
                            temp.add(item.first);
                            temp.add(item.second);
                            slot_values.add(temp);
                            fff.add(item.first);
                        }
                    }

                    Boolean ttt = Boolean.FALSE;
                    // These are the first-pass slots from the rule's optional slot list, not the
                    // filtered ones.
                    ArrayList<ArrayList<String>> no_slots = result.getSlot_values();
                    if(no_slots.size() ==0){
                        ttt = Boolean.TRUE;
                    }
                    // The result is accepted when the first pass found nothing, or when some
                    // first-pass key also appears in fff. A Time or Date key is also satisfied if
                    // fff holds any of Time, Date or AlarmType. Keys are compared
                    // case-sensitively. For example, a first-pass ["Date", "tomorrow"] is accepted
                    // for an AlarmSet that dropped the date, provided fff holds "AlarmType".
                    for (ArrayList<String> item : no_slots) {
                        String key = item.get(0).toString();
                        if((key.equals("Time") || key.equals("Date")) && (fff.contains("Time") || fff.contains("Date") || fff.contains("AlarmType")) ){
                            ttt = Boolean.TRUE;
                        }else if(fff.contains(key)){
                            ttt = Boolean.TRUE;
                        }
                    }
                    // On acceptance the filtered slots replace the first-pass ones; otherwise the
                    // clock result is discarded and null is returned.
                    if(ttt){
                        result.set_slot_values(slot_values);
                    }else{
                        return null;
                    }

                } else {
                    // Slots refined by get_values win. A rule with an empty optional_slots list
                    // succeeds without slots, and a rule that expects slots but resolves none
                    // yields null.
                    ArrayList<ArrayList<String>> slot_values1 = get_values(result.getSlot_values());
                    if (slot_values1.size() > 0) {
                        result.set_slot_values(slot_values1);
                        return result;
                    } else if (appe.size() == 0) {
                        return result;
                    } else {
                        return null;
                    }
                }
                return result;
            }
        }
        // Reached only when no rule matched the intent. A prediction at 0.8 or above becomes
        // domain and intent "other" with no slots; below that, the result is null.
        if (value >= 0.8) {
            ArrayList<ArrayList<String>> slot_values = new ArrayList<>();
            RegexParseResult result = new RegexParseResult("other", "other", "", slot_values, false);
            return result;
        }
        return null;
    }

    /**
     * Ignores its argument and always returns 0.
     */
    public int done1(String text) {
        return 0;
    }

    /**
     * Refines first-pass slots. Numeric, phone, ordinal, frequency, person-index and GenericAll
     * slots pass through unchanged. Any other slot value is run through entity extraction again
     * and replaced by the entities whose type fits the slot, which may be several or none. For
     * example, [ArtistAndBand, x] becomes [Artist, y] when extracting x returns an Artist entity
     * y. A slot whose value yields no fitting entity is dropped.
     */
    public ArrayList<ArrayList<String>> get_values(ArrayList<ArrayList<String>> slot_values) {
        ArrayList<ArrayList<String>> slot1 = new ArrayList<>();
        for (ArrayList<String> item : slot_values) {
            if (item.get(0).equals("GenericIntNum") || item.get(0).equals("PhoneNum")
                    || item.get(0).equals("GenericIntNum") || item.get(0).equals("PhoneNumberEnt")
                    || item.get(0).equals("GenericNumber") || item.get(0).equals("GenericAll")
                    || item.get(0).equals("GenericOrdinalNum") || item.get(0).equals("FmFrequency")
                    || item.get(0).equals("PersonIndex")) {
                slot1.add(item);
            } else {
                ArrayList<CPair<String, String>> get_entity = entity_extract.get_entity_pairs(item.get(1), "en");
                if (get_entity.size() > 0) {
                    for (CPair<String, String> value : get_entity) {
                        ArrayList<String> value1 = new ArrayList<>();
                        // Combined slot names accept several entity types. The slot name is
                        // compared ignoring case, but the entity type must match exactly, and
                        // other slots need the entity type to equal the slot name.
                        if (item.get(0).toString().toLowerCase().equals("mussicandalbum") && (value.first.equals("MusicName")
                                || value.first.equals("Album") || value.first.equals("MusicMode"))) {
                            value1.add(value.first);
                            value1.add(value.second);
                            slot1.add(value1);
                        } else if (item.get(0).toString().toLowerCase().equals("artistandband") && (value.first.equals("Artist")
                                || value.first.equals("Band") || value.first.equals("MusicMode")||value.first.equals("Style"))) {
                            value1.add(value.first);
                            value1.add(value.second);
                            slot1.add(value1);
                        } else if (item.get(0).equals(value.first)) {
                            value1.add(value.first);
                            value1.add(value.second);
                            slot1.add(value1);
                        }
                    }
                }
            }
        }
        return slot1;
    }
}
