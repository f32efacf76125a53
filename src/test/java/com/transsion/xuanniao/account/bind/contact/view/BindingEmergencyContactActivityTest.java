package com.transsion.xuanniao.account.bind.contact.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.transsion.baselib.utils.DataStoreUtil;
import com.transsion.xuanniao.account.R;
import com.transsion.xuanniao.account.model.data.EmergencyListRes;

import account.AccountManager;
import cloud.account.AccountServer;
import et.AppContextHolder;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import java.util.function.BooleanSupplier;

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
        AppContextHolder.sApplication = app;
        server = new AccountServer();
        String url = server.url();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> DataStoreUtil.INSTANCE.input(app, "key_url", url, continuation));
        server.accessToken = "a1";
        server.refreshToken = "r1";
        AccountManager.Holder.INSTANCE.saveTokens(app, "a1", "r1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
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
