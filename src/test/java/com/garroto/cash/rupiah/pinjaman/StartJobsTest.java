/*
 * Covers app start-up: finding the server through the Firebase list, the backup host file or a key
 * typed into a dialog; the first-start disclosure and permission request; routing to the first
 * screen; and the device id. newInstall clears the host held in AppConfig and sets the disclosure
 * flag, while the found host is cached in preferences named after app_name under "Domain" and
 * "Ip". The server is one instance shared by all test classes, so the @After method puts its host
 * list and database refusal back after each test.
 */
package com.garroto.cash.rupiah.pinjaman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import app.dialog.IpInputDialog;
import app.network.api.AppConfig;
import com.garroto.cash.rupiah.kilat.R;
import com.garroto.cash.rupiah.pinjaman.app.MyApp;
import com.garroto.cash.rupiah.pinjaman.ui.activity.CreditGuideActivity;
import com.garroto.cash.rupiah.pinjaman.ui.activity.StartActivity;
import com.garroto.cash.rupiah.pinjaman.ui.activity.VerifyPhoneActivity;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Start: finding the server, first-start disclosure and permissions, routing to the first screen, start-up services. */
public class StartJobsTest extends JobTestBase {
    private final Context app = RuntimeEnvironment.getApplication();

    private SharedPreferences prefs(String name) {
        return app.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** A new install: nothing cached, no host in memory; the disclosure already accepted unless a test wants it. */
    private void newInstall(boolean disclosureAccepted) {
        // Clears only the in-memory host; the cached "Domain" and "Ip" preferences stay, which is
        // why one test removes them itself.
        AppConfig.INSTANCE.setDomain("");
        AppConfig.INSTANCE.setIp("");
        AppConfig.INSTANCE.setUrl("");
        prefs("one_step_users").edit().putBoolean("user_disclosure", disclosureAccepted).commit();
    }

    @After
    public void serverHandsOutItself() {
        // Resets the fields tests change on the shared server, so later tests get the default host
        // list and a database that answers.
        server.hosts = null;
        server.databaseRefused = false;
    }

    @Test
    public void newInstallFindsHostThroughFirebaseAndOpensPhoneScreen() {
        newInstall(true);
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Both sides go through Locale, so the language code is compared after Java's own
        // normalisation.
        assertEquals(new Locale("in").getLanguage(), start.getResources().getConfiguration().getLocales().get(0).getLanguage());
        Activity screen = launchNext(VerifyPhoneActivity.class);
        assertEquals(server.domain(), prefs(app.getString(R.string.app_name)).getString("Domain", null));
        // With a full Firebase entry the IP is cached as given, 127.0.0.1.
        assertEquals("127.0.0.1", prefs(app.getString(R.string.app_name)).getString("Ip", null));
        List<String> texts = visibleTexts(screen.getWindow().getDecorView(), new ArrayList<>());
        System.out.println("Reached screen: " + screen.getClass().getName());
        texts.forEach(t -> System.out.println("  " + t));
        // The visible texts are printed for inspection; the test only requires that the reached
        // screen shows some text.
        assertTrue(!texts.isEmpty());
    }

    @Test
    public void entryWithOnlyADomainOrARefusedDatabaseStillFindsTheServer() {
        // A Firebase entry with no IP: the domain is resolved by its own name.
        newInstall(true);
        // An entry naming only a host and port and no IP, so the app resolves the name and caches
        // "localhost" as the Ip.
        server.hosts = "localhost:" + server.port;
        Robolectric.buildActivity(StartActivity.class).setup();
        launchNext(VerifyPhoneActivity.class);
        assertEquals("localhost", prefs(app.getString(R.string.app_name)).getString("Ip", null));
        // A refused database read goes on to the backup host file.
        newInstall(true);
        // Without removing the cached host the start would reuse it and never reach the backup
        // host file.
        prefs(app.getString(R.string.app_name)).edit().remove("Domain").remove("Ip").commit();
        server.hosts = null;
        server.databaseRefused = true;
        Robolectric.buildActivity(StartActivity.class).setup();
        launchNext(VerifyPhoneActivity.class);
        assertEquals(server.domain(), prefs(app.getString(R.string.app_name)).getString("Domain", null));
    }

    @Test
    public void noHostAnsweringAsksForKeyRefusesWrongOneAcceptsRightOne() {
        newInstall(true);
        // The Firebase list and the backup host file both name a loopback address where nothing listens.
        server.hosts = "localhost:" + server.port + ",127.0.0.2";
        Robolectric.buildActivity(StartActivity.class).setup();
        // Every listed host must fail before the key dialog appears, so the wait is extended to 60
        // seconds.
        waitFor(() -> keyDialog() != null, 60_000);
        Dialog dialog = keyDialog();
        EditText key = dialog.findViewById(R.id.inPutIP);
        key.setText("127.0.0.1");   // not a number: ignored
        dialog.findViewById(R.id.btnismiss).performClick();
        assertTrue(dialog.isShowing());
        key.setText("2130706434"); // 127.0.0.2
        dialog.findViewById(R.id.btnismiss).performClick();
        // Checking the typed key against the server is asynchronous, so the test waits for the
        // refusal toast and then confirms the dialog stayed open.
        waitFor(() -> "Kunci salah, harap masukkan kembali".equals(ShadowToast.getTextOfLatestToast()), 60_000);
        assertTrue(dialog.isShowing());
        key.setText("2130706433"); // 127.0.0.1
        dialog.findViewById(R.id.btnismiss).performClick();
        launchNext(VerifyPhoneActivity.class);
        assertTrue(!dialog.isShowing());
        assertEquals("127.0.0.1", prefs(app.getString(R.string.app_name)).getString("Ip", null));
        // After the right key the Domain cached is the first entry of the host list, and the Ip is
        // the one the key gave.
        assertEquals("localhost:" + server.port, prefs(app.getString(R.string.app_name)).getString("Domain", null));
    }

    @Test
    public void firstStartShowsDisclosureAndAfterAcceptingGoesOn() {
        newInstall(false);
        // A host is stored in advance so discovery is not part of this test.
        storeHost();
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        waitFor(() -> latestPopup() != null && latestPopup().isShowing());
        TextView content = latestPopup().getContentView().findViewById(R.id.content);
        assertTrue(content.getText().toString().contains("Ketuk di sini untuk menyetujui"));
        latestPopup().getContentView().findViewById(R.id.submit).performClick();          // "Setuju"
        // Accepting the disclosure must persist the flag read by newInstall's key.
        waitFor(() -> prefs("one_step_users").getBoolean("user_disclosure", false));
        String[] asked = shadowOf(start).getLastRequestedPermission().requestedPermissions;
        // The request code is reused below when feeding the permission results back.
        assertEquals(1000, shadowOf(start).getLastRequestedPermission().requestCode);
        assertTrue(Arrays.asList(asked).containsAll(Arrays.asList(Manifest.permission.CAMERA,
                Manifest.permission.READ_CONTACTS, Manifest.permission.ACCESS_FINE_LOCATION)));
        // the camera is granted, the rest denied: the next screen opens once
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Builds one result per requested permission, granted only for the camera.
        int[] results = new int[asked.length];
        for (int i = 0; i < asked.length; i++)
            results[i] = asked[i].equals(Manifest.permission.CAMERA) ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        start.onRequestPermissionsResult(1000, asked, results);
        launchNext(VerifyPhoneActivity.class);
        // Waits two seconds and then drains every started activity; any further
        // VerifyPhoneActivity would mean the next screen opened twice.
        long settled = System.currentTimeMillis() + 2000;
        waitFor(() -> System.currentTimeMillis() > settled);
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null)
            assertNotEquals(VerifyPhoneActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void deviceIdIsKeptAcrossStartsAndSentAsCookie() {
        String id = MyApp.Companion.getDeviceId();
        // Creating the id also stores it under the key "deiviceID", spelled as the app spells it.
        assertEquals(id, prefs(app.getString(R.string.app_name)).getString("deiviceID", null));
        // The next start of the process reads the stored id instead of making a new one.
        MyApp.Companion.setDeviceId("");
        ((MyApp) app).onCreate();
        assertEquals(id, MyApp.Companion.getDeviceId());
        // Application start registers a NetWorkStateReceiver; the test waits until it is among the
        // registered receivers.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .anyMatch(w -> w.broadcastReceiver instanceof NetWorkStateReceiver));
        // The server knows this device id as a logged-in user with no loan yet, so the start goes to the credit guide.
        loginAs("081200000701");
        newInstall(true);
        storeHost();
        Robolectric.buildActivity(StartActivity.class).setup();
        launchNext(CreditGuideActivity.class);
    }

    private static Dialog keyDialog() {
        // Returns the first showing IpInputDialog among all dialogs shown so far, or null when
        // there is none.
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof IpInputDialog && d.isShowing()).findFirst().orElse(null);
    }

    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /**
     * Walks the view tree depth-first, collecting the text of each shown TextView, or its hint in
     * brackets when the text is empty.
     */
    private static List<String> visibleTexts(View v, List<String> out) {
        if (v instanceof TextView && v.isShown()) {
            TextView t = (TextView) v;
            if (t.getText().length() > 0) out.add(t.getText().toString());
            else if (t.getHint() != null) out.add("[" + t.getHint() + "]");
        }
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) visibleTexts(((ViewGroup) v).getChildAt(i), out);
        return out;
    }
}
