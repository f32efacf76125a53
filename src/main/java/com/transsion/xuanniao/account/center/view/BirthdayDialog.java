package com.transsion.xuanniao.account.center.view;

import com.transsion.widgetslib.dialog.DateTimeDialog;

/**
 * The profile's birthday picker: the date it shows (month from 1) and the picked birthday as
 * "yyyy-MM-dd", which its confirm sends.
 */
public final class BirthdayDialog {
    public BirthdayCallback callback;
    public PersonInfoActivity activity;
    public String birthday;
    public DateTimeDialog dateDialog;
    public int year;
    public int month;
    public int day;

    public interface BirthdayCallback {
    }

    public final void setDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }
}
