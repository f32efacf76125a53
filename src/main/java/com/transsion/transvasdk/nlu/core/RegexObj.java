package com.transsion.transvasdk.nlu.core;

import java.util.regex.Pattern;

/**
 * A named entity regex.
 */
public class RegexObj {
    public String name;
    public Pattern pattern;

    public RegexObj(String name, Pattern pattern) {
        this.name = name;
        this.pattern = pattern;
    }
}
