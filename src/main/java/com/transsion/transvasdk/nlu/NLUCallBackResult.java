/*
 * Carries one NLU event through the callback queue: a type code, an error code and, for
 * CB_NLU_RESULT, the parsed JSON reply; the constructor that takes a reason also sets the reason
 * field inherited from CallBackResult.
 */
package com.transsion.transvasdk.nlu;

import com.google.gson.JsonObject;
import com.transsion.transvasdk.CallBackResult;

public class NLUCallBackResult extends CallBackResult {
    public static final int CB_NLU_RESULT = 100;
    public int error;
    public JsonObject jsonObject;

    public NLUCallBackResult(int type,int error){
        super(type);
        this.error = error;
        this.jsonObject = null;
    }

    public NLUCallBackResult(int type, int error, String reason) {
        super(type);
        this.error = error;
        this.jsonObject = null;
        this.reason = reason;
    }

    public NLUCallBackResult(int type, JsonObject object) {
        super(type);
        this.error = 0;
        this.jsonObject = object;
    }

}
