/*
 * Turns a regex parse result into dialogue-manager input. It resolves the intent through an alias
 * table and stores each slot under an "intent.slot" key, which is also aliased. It then copies the
 * domain, query and score. When two slots share a key, the earlier non-empty one wins, so parse
 * order decides conflicts.
 */
package com.transsion.transvasdk.nlu.offline.flowgraph.data;

import com.transsion.transvasdk.nlu.offline.regex.RegexParseResult;

import java.util.ArrayList;
import java.util.HashMap;

public class DMInput {
    private String _query = "";
    String _intent = "";
    String _domain = "";
    HashMap<String, String> _slots = new HashMap<>();

    float _socre = 0.0f;

    public DMInput(
        RegexParseResult in,
        String query,
        HashMap<String, String> intent_alias_dict,
        HashMap<String, String> slot_alias_dict){
        // A null parse result leaves every field at its empty default, including the query.
        if(in == null)
            return;
        // The intent is resolved first because each slot key below is prefixed with it. With
        // intent "a" aliased to "b", slot "x" becomes "b.x" before slot aliasing is applied.
        setIntent(in.getIntent(), intent_alias_dict);

        for(ArrayList<String> kv : in.getSlot_values()){
            setSlot(_intent + "." + kv.get(0) ,
                kv.get(1),
                slot_alias_dict);

            // for launcher.openapp , we need add packagename
            if(kv.size() == 3){
                if(in.getDomain().equals("Launcher")){
                    if(!kv.get(2).equals("")){
                        setSlot(_intent + ".PackageName" ,
                            kv.get(2),
                            slot_alias_dict);
                    }
                }
            }
        }
        _domain = in.getDomain();
        _query = query;
        _socre = in.getScore();
    }

    public boolean containSlot(String entity){
        return _slots.containsKey(entity);
    }

    public String getDomain() {
        return _domain;
    }

    public String getIntent() {
        return _intent;
    }

    public float getScore(){
        return _socre;
    }

    public String getSlot(String name){
        return _slots.getOrDefault(name, "");
    }

    public HashMap<String, String> getSlots(){
        return _slots;
    }

    public String get_query() {
        return _query;
    }

    public void setIntent(String in , HashMap<String, String> intent_alias_dict) {
        if(intent_alias_dict.containsKey(in)){
            this._intent = intent_alias_dict.get(in);
        }else{
            this._intent = in;
        }
    }

    /**
     * A value is stored only when the key is absent or holds "". Setting "x" to "v1" and then to
     * "v2" keeps "v1".
     */
    public void setSlot(String name , String val, HashMap<String, String> slot_alias_dict){
        if(slot_alias_dict.containsKey(name)){
            name = slot_alias_dict.get(name);
        }

        if(_slots.getOrDefault(name, "").equals("")){
            _slots.put(name, val);
        }
    }

    public void set_query(String _query) {
        this._query = _query;
    }
}
