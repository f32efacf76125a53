/*
 * Collects a dialogue reply: answer pieces joined by spaces, an ordered list of named instructions
 * with parameter maps, the domain, intent, score and an end-of-flow flag.
 */
package com.transsion.transvasdk.nlu.offline.flowgraph.data;

import com.transsion.transvasdk.nlu.offline.regex.NluInstruction;

import java.util.ArrayList;
import java.util.HashMap;

public class DMResponse {
    public DMResponse(){
    }

    boolean hasAnswer = false;
    private String domain;
    private String intent;

    private String answer = "";
    private ArrayList<NluInstruction> instructions = new ArrayList<>();
    private boolean dialogueFlowEnd = false;

    private float score = 0.0f;

    /**
     * hasAnswer records whether any piece was added, even an empty one. Adding "a" then "b" gives
     * "a b", while adding "" then "b" gives " b".
     */
    public void addAnswer(String answer){
        if(hasAnswer)
            this.answer += " ";
        this.answer += answer;
        hasAnswer = true;
    }

    /**
     * Each call appends a new entry, so instructions with the same name are kept as separate
     * entries in call order.
     */
    public void addInstruction(String ins_name, HashMap<String, String> ins_params){
        NluInstruction instruction = new NluInstruction();
        instruction.setIns_name(ins_name);
        instruction.setIns_params(ins_params);
        this.instructions.add(instruction);
    }

    public String getAnswer() {
        return answer;
    }

    public boolean getDialogueFlowEnd() {
        return dialogueFlowEnd;
    }

    public String getDomain() {
        return domain;
    }

    public ArrayList<NluInstruction> getInstructions() {
        return instructions;
    }

    public String getIntent() {
        return intent;
    }

    public float getScore(){
        return score;
    }

    public void setDialogueFlowEnd(boolean dialogue_flow_end) {
        this.dialogueFlowEnd = dialogue_flow_end;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setIntent(String intent) {
        this.intent = intent;
    }

    public void setScore(float score) {
        this.score = score;
    }
}
