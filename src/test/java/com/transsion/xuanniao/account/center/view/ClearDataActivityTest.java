package com.transsion.xuanniao.account.center.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.transsion.xuanniao.account.R;
import com.transsion.xuanniao.account.model.data.AccountRes;

import account.AccountManager;
import analytics.AppLogger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The screen that clears cloud data on leaving the account. It reports how it was opened,
 * its Next button reports the (here empty: no cloud service on this host) choice, and a password
 * set from it is kept in the saved account.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ClearDataActivityTest {

    private static Bundle lastValues(String event) {
        AppLogger.Event found = null;
        for (AppLogger.Event e : AppLogger.recordedEvents()) {
            if (e.name.equals(event)) {
                found = e;
            }
        }
        assertTrue(event + " not sent", found != null);
        return found.data.getValues().getBundle("eparam");
    }

    @Test
    public void nextReportsTheChoiceAndASetPasswordIsSaved() {
        Application app = RuntimeEnvironment.getApplication();
        AccountRes saved = new AccountRes();
        saved.nickname = "Ann";
        AccountManager.Holder.INSTANCE.saveAccountRes(app, saved);

        ClearDataActivity activity = Robolectric.buildActivity(ClearDataActivity.class,
                new Intent(app, ClearDataActivity.class).putExtra("source", "UC")).setup().get();
        assertEquals("UC", lastValues("delete_data_show").getString("source"));
        assertEquals(0, activity.adapter.getCount());

        activity.findViewById(R.id.next).performClick();
        assertEquals("", lastValues("logout_next_cl").getString("local_data"));

        activity.onActivityResult(2002, Activity.RESULT_OK, null);
        AccountRes after = AccountManager.Holder.INSTANCE.getAccountRes(app);
        assertEquals("Ann", after.nickname);
        assertTrue(after.existPassword);
    }
}
