package com.transsion.xuanniao.account.bind.contact.view;

import static com.transsion.xuanniao.account.AccountTests.await;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.transsion.xuanniao.account.R;
import com.transsion.xuanniao.account.model.data.EmergencyListRes;

import cloud.account.AccountServer;
import com.transsion.xuanniao.account.AccountTests;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The emergency contact's update branch (a new one is added in SafeCenterActivityTest): a contact
 * that has an id is changed in place on the account server (the stand-in), not added again; a
 * contact picked from the phone fills the form, its number split into country code and digits.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingEmergencyContactActivityTest {
    private Application app;
    private AccountServer server;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = AccountTests.startServer(app);
        AccountTests.signIn(app, server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static BindingEmergencyContactActivity save(Intent start, String name, String email) throws InterruptedException {
        BindingEmergencyContactActivity activity = Robolectric.buildActivity(BindingEmergencyContactActivity.class, start).setup().get();
        activity.nameInput.setText(name);
        activity.emailInput.setText(email);
        activity.findViewById(R.id.bindBtn).performClick();
        await(activity::isFinishing);
        return activity;
    }

    @Test
    public void aContactWithAnIdIsChangedInPlace() throws Exception {
        JsonObject stored = new JsonObject();
        stored.addProperty("id", "c1");
        stored.addProperty("userName", "Bob");
        server.contacts.add(stored);
        EmergencyListRes.Emergency emergency = new EmergencyListRes.Emergency();
        emergency.id = "c1";
        emergency.userName = "Bob";

        save(new Intent(app, BindingEmergencyContactActivity.class).putExtra("emergency", emergency), "Rob", "rob@example.com");

        assertEquals(1, server.contacts.size());
        assertEquals("c1", server.contacts.get(0).get("id").getAsString());
        assertEquals("Rob", server.contacts.get(0).get("userName").getAsString());
    }

    @Test
    public void aPickedContactFillsTheFormWithItsCountryCode() {
        BindingEmergencyContactActivity activity = Robolectric.buildActivity(BindingEmergencyContactActivity.class).setup().get();

        activity.contactPicker.contactCallback.onContactSelected("Bob", "+91-98765 43210", "bob@example.com");

        assertEquals("Bob", activity.getUserName());
        assertEquals("91", activity.presenter.countryCode);
        assertEquals("9876543210", activity.getPhoneInput());
        assertEquals("bob@example.com", activity.getEmail());
    }
}
