package com.transsion.xuanniao.account.model.data;

/** One entry of the user centre's option menu: its type (1 logs out) and its text. */
public class OptionItem {
    public int optionType;
    public String optionName;
}
