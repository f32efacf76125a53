/*
 * Links AccountIdDialog to PersonInfoActivity; the dialog's confirm handler reads activity from it
 * to reach the presenter and the dialog.
 */
package com.transsion.xuanniao.account.center.view;

public final class PersonInfoAccountIdListener implements AccountIdDialog.AccountIdChangeListener {
    public final PersonInfoActivity activity;

    public PersonInfoAccountIdListener(PersonInfoActivity personInfoActivity) {
        this.activity = personInfoActivity;
    }
}
