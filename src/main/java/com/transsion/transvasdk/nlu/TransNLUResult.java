/*
 * Hands the parsed NLU JSON reply to listeners; getNLUResult returns the same object passed to the
 * constructor.
 */
package com.transsion.transvasdk.nlu;

import com.google.gson.JsonObject;

public class TransNLUResult {
    private JsonObject jsonObject;
    public TransNLUResult(JsonObject jsonObject){
        this.jsonObject = jsonObject;
    }

    public JsonObject getNLUResult(){
        return this.jsonObject;
    }
}
