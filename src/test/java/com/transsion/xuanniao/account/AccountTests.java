package com.transsion.xuanniao.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.transsion.baselib.utils.DataStoreUtil;

import account.AccountManager;
import cloud.account.AccountServer;
import et.AppContextHolder;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import java.util.function.BooleanSupplier;

/** What the account screens' tests share: the account server (the stand-in) that the app is pointed at. */
public final class AccountTests {
    private AccountTests() {
    }

    /** Starts the account server and keeps its host under key_url. */
    public static AccountServer startServer(Application app) throws Exception {
        AppContextHolder.sApplication = app;
        AccountServer server = new AccountServer();
        String url = server.url();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> DataStoreUtil.INSTANCE.input(app, "key_url", url, continuation));
        return server;
    }

    /** The app holds the tokens a1 and r1, which the server takes. */
    public static void signIn(Application app, AccountServer server) {
        server.accessToken = "a1";
        server.refreshToken = "r1";
        AccountManager.Holder.INSTANCE.saveTokens(app, "a1", "r1");
    }

    /** Waits for the condition (20 s at most) with the main looper running. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
