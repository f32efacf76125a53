/*
 * Assigns a context variable when executed. The target is stored as a bare variable name, with any
 * VARIABLE_PATTERN wrapper stripped at construction. The source is kept raw and resolved in
 * execute: a source that fully matches the pattern is read from the context, and anything else is
 * written as a literal string.
 */
package com.transsion.transvasdk.nlu.offline.flowgraph.actions;

import com.google.gson.JsonObject;
import com.transsion.transvasdk.nlu.offline.flowgraph.data.ContextData;

import java.util.regex.Matcher;

public class SetVariableAction extends FlowAction
{
    private String type;
    private String source;
    private String target;

    public SetVariableAction(JsonObject actionObj) {
        type = actionObj.get("type").getAsString();
        String targetValue = "";
        String sourceName = "";
        if (actionObj.has("content")) {
            JsonObject contentObj = actionObj.getAsJsonObject("content");
            if (contentObj.has("target")) {
                targetValue = contentObj.get("target").getAsString();
            }
            if (contentObj.has("source")) {
                sourceName = contentObj.get("source").getAsString();
            }
            // matches() needs the whole target to be a variable reference; a target that only
            // contains one somewhere inside is kept as literal text.
            Matcher matcher = ContextData.VARIABLE_PATTERN.matcher(targetValue);
            if (matcher.matches()) {
                targetValue = matcher.group(1);
            }
        }
        source = sourceName;
        target = targetValue;
    }

    public SetVariableAction(String targetName, String sourceName) {
        this.source = sourceName;
        Matcher matcher = ContextData.VARIABLE_PATTERN.matcher(targetName);
        if (matcher.matches()) {
            this.target = matcher.group(1);
        } else {
            this.target = targetName;
        }
    }

    @Override
    public void execute(ContextData context)
    {
        // The source is resolved here rather than in the constructor, so the value copied is the
        // variable's value when the action runs, not when it was loaded.
        Matcher matcher = ContextData.VARIABLE_PATTERN.matcher(source);
        if (matcher.matches()) {
            String value = context.getVariable(matcher.group(1));
            context.setVariable(target, value);
        } else {
            context.setVariable(target, source);
        }
    }
}
