package com.transsion.transvasdk.nlu.offline.process;

import com.transsion.transvasdk.nlu.offline.regex.NluResponse;

/**
 * The last step on the offline dialogue's response before it is returned. No business rule is
 * known beyond what the dialogue decided, so the response passes unchanged.
 */
public class BusinessDrivenProcess {
    public NluResponse process(NluResponse response) {
        return response;
    }
}
