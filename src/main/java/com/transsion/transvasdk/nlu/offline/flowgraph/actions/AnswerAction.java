/*
 * Renders an answer template into the shared ContextData. The text comes from a JSON action's
 * content.text or straight from the string constructor. execute replaces each VARIABLE_PATTERN
 * match with the context variable named by its first group, then passes the result to addAnswer.
 */
package com.transsion.transvasdk.nlu.offline.flowgraph.actions;

import com.google.gson.JsonObject;
import com.transsion.transvasdk.nlu.offline.flowgraph.data.ContextData;

import java.util.regex.Matcher;

public class AnswerAction extends FlowAction {
    String _answer = "";
    String _type = "";

    /**
     * The "type" key must be present. A missing content or text leaves the answer empty, and an
     * empty answer makes execute do nothing.
     */
    public AnswerAction(JsonObject actionObj) {
        _type = actionObj.get("type").getAsString();
        if (actionObj.has("content")) {
            JsonObject contentJsonObj = actionObj.getAsJsonObject("content");
            if (contentJsonObj.has("text")) {
                String text = contentJsonObj.get("text").getAsString();
                _answer = text;
            }
        }
    }
    public AnswerAction(String value) {
        _answer = value;
    }

    @Override
    public void execute(ContextData context) {
        if (!_answer.equals("")) {
            StringBuffer answerBuff = new StringBuffer();
            Matcher matcher = ContextData.VARIABLE_PATTERN.matcher(_answer);
            // end holds the index just past the previous match, so literal text between matches is
            // copied unchanged and the tail after the last match is added after the loop.
            int end = 0;
            while (matcher.find()) {
                answerBuff.append(_answer.substring(end, matcher.start()));
                answerBuff.append(context.getVariable(matcher.group(1)));
                end = matcher.end();
            }
            answerBuff.append(_answer.substring(end));
            context.addAnswer(answerBuff.toString());
        }
    }
}
