package com.evlavo.commonapi;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.evlavo.commonapi.bean.response.UserInfoHelper;
import com.evlavo.server.ServerReplacement;

import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/** Test setup as the app starts (build values, no saved user) with the server replacement running. */
public class ApiTestEnv {
    public static final String PKG = "com.peltenia.fangtoukui";

    public static Application setUp() {
        Application app = RuntimeEnvironment.getApplication();
        ServerReplacement.start();
        UserInfoHelper.getInstance().clearUserInfo();
        return app;
    }

    /** Runs the main looper until done, as the app's main thread would. */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("no answer from the server replacement");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
