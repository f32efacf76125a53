package com.transsion.xuanniao.account.model.data;

import java.io.Serializable;

/** One cloud-sync category the user may clear: its label, its category and whether it is ticked. */
public class CloudItem implements Serializable {
    public int resId;
    public int category;
    public boolean select;
}
