package app.account.presenter;

import com.transsion.xuanniao.account.model.data.AccountRes;
import com.transsion.xuanniao.account.model.data.CloudItem;

import java.util.ArrayList;

import base.BaseActivity;

/** The clear-data screen's data: its activity, why it opened, the cloud categories and the account. */
public final class ClearDataState {
    public BaseActivity activity;
    public boolean loginTimeout;
    public ArrayList<CloudItem> cloudItems;
    public AccountRes accountRes;
}
