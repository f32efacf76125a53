/*
 * Mutable pair of an intent name and a JSON inform object. getInform returns the held object
 * itself, so changes made through it affect this instance.
 */
package com.transsion.transvasdk.nlu.offline.data;

import com.google.gson.JsonObject;

/**
 * RegexIntent
 */

public class RexIntent{

    private String intent;
    private JsonObject inform;

    public RexIntent(String intent, JsonObject inform) {
        this.intent = intent;
        this.inform = inform;
    }
    public JsonObject getInform() {
        return inform;
    }

    public String getIntent() {
        return intent;
    }

    public void setInform(JsonObject inform) {
        this.inform = inform;
    }

    public void setIntent(String intent) {
        this.intent = intent;
    }

}
