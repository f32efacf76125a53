package com.transsion.transvasdk.nlu.offline.regex;

import java.util.HashMap;

/**
 * One instruction of an NLU result: its name and parameters, as the JSON result carries them.
 */
public class NluInstruction {
    private String ins_name;
    private HashMap<String, String> ins_params = new HashMap<>();

    public void setIns_name(String ins_name) {
        this.ins_name = ins_name;
    }

    public void setIns_params(HashMap<String, String> ins_params) {
        this.ins_params = ins_params;
    }
}
