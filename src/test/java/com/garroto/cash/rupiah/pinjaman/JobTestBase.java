package com.garroto.cash.rupiah.pinjaman;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import app.network.api.AppConfig;
import com.garroto.cash.rupiah.pinjaman.app.MyApp;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Base of the tests that drive the app against the stand-in server (started once, see StubRunner). */
@RunWith(StubRunner.class)
public abstract class JobTestBase {
    protected static final stub.server.LoanServer server = stub.server.LoanServer.start();

    /** Points the app at the server, as StartActivity does once a host answered. */
    @Before
    public void pointAppAtServer() {
        AppConfig.INSTANCE.setDomain(server.domain());
        AppConfig.INSTANCE.setIp("127.0.0.1");
        AppConfig.INSTANCE.setUrl("https://" + server.domain());
    }

    /** Caches the server as the last host that answered (prefs Ip/Domain), so StartActivity pings it at once. */
    public static void storeHost() {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences(app.getString(com.garroto.cash.rupiah.kilat.R.string.app_name), Context.MODE_PRIVATE).edit()
                .putString("Domain", server.domain()).putString("Ip", "127.0.0.1").commit();
    }

    /** Logs this device (cookie game = MyApp.deviceId) in as the phone, with the given completed apply steps (1,2,4,5). */
    public static void loginAs(String phone, int... steps) {
        server.login(MyApp.Companion.getDeviceId(), phone, steps);
    }

    /**
     * Runs the main looper (moving Robolectric's clock 100 ms a turn, so posted delays come due) while replies
     * arrive on network threads, until the condition holds; fails after timeoutMs of real time.
     */
    public static void waitFor(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("Condition not met within " + timeoutMs + " ms");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static void waitFor(BooleanSupplier condition) {
        waitFor(condition, 20_000);
    }

    /** Waits for the next startActivity of the given screen (others started meanwhile are skipped) and returns its intent. */
    public static Intent waitForStart(Class<? extends Activity> screen) {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            Intent i;
            while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Waits for the screen to be started and builds it (created, started, resumed, visible) from that intent. */
    public static <T extends Activity> T launchNext(Class<T> screen) {
        return Robolectric.buildActivity(screen, waitForStart(screen)).setup().get();
    }

    /** The last SMS code the server sent to the phone. */
    public static String sms(String phone) {
        return server.smsCode(phone);
    }

    /** GETs a page the server handed the app (repayment, rollover, complaint, e-signature). */
    public static String page(String url) {
        try {
            return server.get(url);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
