package com.transsion.transvasdk.nlu.offline.flowgraph.data;

import java.util.HashMap;
import java.util.regex.Pattern;

/**
 * The state one dialogue flow works on: the NLU input of the turn, the flow's variables and the
 * response being built.
 */
public class ContextData {
    /**
     * A variable reference such as *{Intent.Slot}, as the flows write it; group 1 is the variable name.
     */
    public static final Pattern VARIABLE_PATTERN = Pattern.compile("\\*\\{([^{}]+)\\}");

    private DMInput nluResult = null;
    private boolean intentConsumed = false;
    private final HashMap<String, String> variables = new HashMap<>();
    private DMResponse response = new DMResponse();
    private int collectCount = 0;
    private String returnValue = "";

    public void setNLUResult(DMInput input) {
        nluResult = input;
        intentConsumed = false;
        returnValue = "";
        if (input != null) {
            variables.putAll(input.getSlots());
        }
    }

    /**
     * Hands over the response built so far and starts a new one.
     */
    public DMResponse takeResponse() {
        DMResponse res = response;
        if (nluResult != null) {
            res.setDomain(nluResult.getDomain());
            res.setIntent(nluResult.getIntent());
            res.setScore(nluResult.getScore());
        }
        response = new DMResponse();
        return res;
    }

    public void consumeIntent() {
        intentConsumed = true;
    }

    /**
     * "intent" reads the turn's intent (empty once consumed), "domain" its domain, "slot" one of
     * its slots; any other type reads a flow variable.
     */
    public String getValue(String type, String name) {
        if ("intent".equals(type)) {
            return nluResult == null || intentConsumed ? "" : nluResult.getIntent();
        }
        if ("domain".equals(type)) {
            return nluResult == null ? "" : nluResult.getDomain();
        }
        if ("slot".equals(type)) {
            return nluResult == null ? "" : nluResult.getSlot(name);
        }
        return getVariable(name);
    }

    public boolean isNoneVariable(String name, String type) {
        String value = getValue(type, name);
        return value == null || value.isEmpty();
    }

    public String getVariable(String name) {
        String value = variables.get(name);
        return value == null ? "" : value;
    }

    public void setVariable(String name, String value) {
        variables.put(name, value);
    }

    public void addAnswer(String answer) {
        response.addAnswer(answer);
    }

    public void addInstruction(String name, HashMap<String, String> params) {
        HashMap<String, String> resolved = new HashMap<>();
        if (params != null) {
            for (String key : params.keySet()) {
                String value = params.get(key);
                java.util.regex.Matcher matcher = VARIABLE_PATTERN.matcher(value);
                resolved.put(key, matcher.matches() ? getVariable(matcher.group(1)) : value);
            }
        }
        response.addInstruction(name, resolved);
    }

    public int getCollectCount() {
        return collectCount;
    }

    public void setCollectCount(int count) {
        collectCount = count;
    }

    public String getReturnValue() {
        return returnValue;
    }

    public void setReturnValue(String value) {
        returnValue = value;
    }
}
