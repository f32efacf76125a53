/*
 * Holds a result template for Gson output; setContents wraps a single string as a one-element list
 * of {"text": contents} maps and replaces any earlier contents on each call.
 */
package com.transsion.transvasdk.nlu.offline.regex;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NluResultTemplate {
    public void setContents(String contents) {
        HashMap<String,String> text = new HashMap<>();
        text.put("text",contents);
        List<Map<String,String>> lis_text = new ArrayList<>();
        lis_text.add(text);
        this.contents = lis_text;
    }

    public void setDomainBanner(String domain_banner) {
        this.domain_banner = domain_banner;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    private List<Map<String,String>> contents;
    private String domain_banner;
    private String title;
}
