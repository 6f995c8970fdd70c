/*
 * Drives the profile (Saya) tab of the main screen and the screens it opens, the in-app web pages,
 * the no-loan notice, and the camera and liveness steps of identity checking, all against the
 * shared test server in `server`. Most tests enter through openProfile, which logs in, stores the
 * phone and switches tabs. Each step then clicks a view, drains the main looper so posted work
 * runs, and picks up the next started activity with launchNext. Results are checked on screen
 * (toasts, dialogs, visibility, loaded URLs) and in the JSON returned by server.state().
 */
package com.garroto.cash.rupiah.pinjaman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.advance.liveness.lib.LivenessResult;
import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import app.dialog.OrderParams;
import app.ui.binding.ActivityFeedbackBinding;
import app.util2.PrefsStore;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.garroto.cash.rupiah.kilat.R;
import com.garroto.cash.rupiah.pinjaman.app.MyApp;
import com.garroto.cash.rupiah.pinjaman.liveness.activity.LivenessActivity;
import com.garroto.cash.rupiah.pinjaman.ui.activity.AuthenticationActivity;
import com.garroto.cash.rupiah.pinjaman.ui.activity.CameraActivity;
import com.garroto.cash.rupiah.pinjaman.ui.activity.FaqActivity;
import com.garroto.cash.rupiah.pinjaman.ui.activity.FeedbackActivity;
import com.garroto.cash.rupiah.pinjaman.ui.activity.MainActivity;
import com.garroto.cash.rupiah.pinjaman.ui.activity.NoLoanActivity;
import com.garroto.cash.rupiah.pinjaman.ui.activity.PersonActivity;
import com.garroto.cash.rupiah.pinjaman.ui.activity.VerifyPhoneActivity;
import com.garroto.cash.rupiah.pinjaman.ui.activity.WebSignatureActivity;
import com.garroto.cash.rupiah.pinjaman.ui.activity.WebViewActivity;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Random;
import javax.imageio.ImageIO;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Issue 12 (profile tab and its screens, web view, no-loan notice) and the camera / liveness part of issue 13. */
public class ProfileJobsTest extends JobTestBase {

    /** Logs in as the phone, opens the main screen and its profile (Saya) tab. */
    private MainActivity openProfile(String phone) {
        loginAs(phone);
        // The phone is saved locally as well as logged in, so the profile tab has a number to
        // display; the first test compares the shown text against it.
        new PrefsStore(RuntimeEnvironment.getApplication()).savePhone(phone);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.navigation_saya).performClick();
        // The profile fragment is inflated only after navigation finishes, so R.id.phone does not
        // exist straight after the click; returning earlier would give callers a null view.
        waitFor(() -> main.findViewById(R.id.phone) != null);
        return main;
    }

    /**
     * Clicks, then idles the main looper so that navigation, dialogs and toasts posted by the
     * click exist before the caller asserts on them.
     */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The NavController's current destination id equals the bottom-navigation item id of the shown
     * tab, e.g. R.id.navigation_pinjaman once line1 switches to the loans tab.
     */
    private static int currentTab(MainActivity main) {
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getNavController().getCurrentDestination().getId();
    }

    @Test
    public void profileShowsPhoneAndLine1SwitchesToLoans() {
        // Each test logs in with its own number, so records the shared server keeps for one test
        // do not leak into another.
        MainActivity main = openProfile("081200000121");
        assertEquals("081200000121", ((TextView) main.findViewById(R.id.phone)).getText().toString());
        click(main, R.id.line1);
        assertEquals(R.id.navigation_pinjaman, currentTab(main));
    }

    @Test
    public void waitingApplicationShowsRebindPromptOnProfileTab() {
        String phone = "081200000129";
        server.setBank(phone, "014", "1234560000");                  // payout to this account fails (state 12)
        // An order for the same phone, so that opening the profile finds a waiting application
        // tied to the failing bank account.
        server.addOrder(phone, 1, 1_000_000, 91, 0);
        openProfile(phone);
        // The prompt appears only after the order data arrives, so the test waits for an
        // OrderParams dialog to be the latest one and showing.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof OrderParams && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void feedbackIsStoredAndEmptyOneRefused() {
        click(openProfile("081200000122"), R.id.feedback);
        FeedbackActivity fb = launchNext(FeedbackActivity.class);
        ActivityFeedbackBinding b = (ActivityFeedbackBinding) fb.requireViewBinding();
        // The title text acts as the submit button; with the input still empty the screen shows
        // this toast and must stay open.
        b.titleText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Terima kasih atas tanggapan Anda,kamiakan terus meningkatkan fitur aplikasi!", ShadowToast.getTextOfLatestToast());
        assertFalse(fb.isFinishing());
        b.inputEdit.setText("Aplikasi bagus sekali");
        b.titleText.performClick();
        // Sending the feedback is asynchronous, so the test waits for the activity to finish
        // before reading the server state.
        waitFor(fb::isFinishing);
        JsonArray all = JsonParser.parseString(server.state()).getAsJsonObject().getAsJsonArray("feedback");
        // The newest entry is the last element of the "feedback" array.
        JsonObject stored = all.get(all.size() - 1).getAsJsonObject();
        // The app sends the number without its leading zero: "081200000122" is stored as
        // "81200000122".
        assertEquals("81200000122", stored.get("phone").getAsString());
        assertEquals("Aplikasi bagus sekali", stored.get("text").getAsString());
        // No rating is touched in this test, so "5" is the score the screen submits when left as
        // it is.
        assertEquals("5", stored.get("score").getAsString());
    }

    @Test
    public void logoutEndsSessionAndOpensPhoneScreen() {
        MainActivity main = openProfile("081200000123");
        click(main, R.id.person);
        PersonActivity person = launchNext(PersonActivity.class);
        // The title text opens a confirmation dialog; its submit button performs the logout.
        click(person, R.id.title_text);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.submit).performClick();
        waitForStart(VerifyPhoneActivity.class);
        // Logout must close the whole stack, both the main screen and the person screen.
        assertTrue(main.isFinishing() && person.isFinishing());
        assertFalse(dialog.isShowing());
        String device = MyApp.Companion.getDeviceId();
        // The logout request is asynchronous; once it completes the server state no longer
        // mentions this device id.
        waitFor(() -> !server.state().contains(device));
    }

    @Test
    public void complaintOpensServerPageWithItsTitle() {
        click(openProfile("081200000124"), R.id.pusat);
        WebViewActivity web = launchNext(WebViewActivity.class);
        assertEquals("Pusat Pengaduan", ((TextView) web.findViewById(R.id.toolbar_title)).getText().toString());
        WebView view = web.findViewById(R.id.web_view);
        // The page URL is built from the discovered server domain plus the complaint path.
        assertEquals("https://" + server.domain() + "/h5/complaint", shadowOf(view).getLastLoadedUrl());
        // a whatsapp: link is not loaded; without WhatsApp installed the user is told so
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "whatsapp://send/6281234"));
        // The toast is posted, so the looper is idled before reading it.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("WhatsApp is not installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void webPageOpensImageChooserAndGrantsLocation() {
        // Started directly with a url extra instead of through the profile tab.
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                WebViewActivity.class).putExtra("url", "https://" + server.domain() + "/h5/complaint")).setup().get();
        WebView view = web.findViewById(R.id.web_view);
        WebChromeClient chrome = shadowOf(view).getWebChromeClient();
        // A true return means the page's file request is taken over by the app; the callback here
        // discards any result.
        assertTrue(chrome.onShowFileChooser(view, uris -> { }, new WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return new String[]{"image/*"}; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return null; }
        }));
        Intent chooser = shadowOf(web).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("image/*", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        // a page asking for the location gets it once the user agrees
        boolean[] allowed = new boolean[1];
        // The callback records the decision; nothing is granted until the dialog's positive button
        // is pressed.
        chrome.onGeolocationPermissionsShowPrompt("https://kilat.test", (origin, allow, retain) -> allowed[0] = allow);
        assertFalse(allowed[0]);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(allowed[0]);
        // secure pages here and on the signing screen load nothing over plain HTTP
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, view.getSettings().getMixedContentMode());
        // The signing screen is built the same way and must apply the same mixed-content setting.
        WebSignatureActivity sign = Robolectric.buildActivity(WebSignatureActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                WebSignatureActivity.class).putExtra("url", "https://" + server.domain() + "/h5/sign")).setup().get();
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, ((WebView) sign.findViewById(R.id.web_view)).getSettings().getMixedContentMode());
    }

    @Test
    public void faqUnfoldsAnEntry() {
        click(openProfile("081200000125"), R.id.faq);
        FaqActivity faq = launchNext(FaqActivity.class);
        RecyclerView list = faq.requireViewBinding().recyclerView;
        // Without measure and layout the RecyclerView creates no child views and getChildAt(0)
        // would be null; 20000 px is tall enough to lay out the first rows.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 20000);
        assertEquals(13, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        TextView answer = row.findViewById(R.id.content);
        // Answers start hidden and a click on the row toggles them visible.
        assertEquals(View.GONE, answer.getVisibility());
        row.performClick();
        assertEquals(View.VISIBLE, answer.getVisibility());
        assertTrue(answer.getText().toString().startsWith("Kamu akan mendapatkan sms"));
    }

    @Test
    public void noLoanNoticeShowsTheTextOfItsTypeAndKeepsBack() {
        // The "type" extra picks the notice text; 2 selects no_too_many_times_text.
        Activity notice = Robolectric.buildActivity(NoLoanActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NoLoanActivity.class).putExtra("type", 2)).setup().get();
        assertEquals(notice.getString(R.string.no_too_many_times_text),
                ((TextView) notice.findViewById(R.id.text)).getText().toString());
        // The back press is ignored, so the notice stays open.
        notice.onBackPressed();
        assertFalse(notice.isFinishing());
    }

    @Test
    public void cameraReturnsCompressedFileOfTakenPicture() throws Exception {
        loginAs("081200000127");
        // Camera permission is granted first so the KTP click starts the camera screen instead of
        // asking for permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        AuthenticationActivity auth = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
        click(auth, R.id.ktp_image);
        // The intent the authentication screen started for result is reused to build
        // CameraActivity, so its extras carry over.
        Intent start = shadowOf(auth).getNextStartedActivityForResult().intent;
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, start).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // the picture CameraX would have saved: a 2600x1800 JPEG of noise (well over Luban's 500 KB)
        BufferedImage img = new BufferedImage(2600, 1800, BufferedImage.TYPE_INT_RGB);
        // A fixed seed makes the noise repeatable; random pixels compress poorly, so the JPEG
        // stays large.
        Random r = new Random(1);
        for (int y = 0; y < 1800; y++) for (int x = 0; x < 2600; x++) img.setRGB(x, y, r.nextInt());
        File taken = new File(camera.getFilesDir(), "taken.jpg");
        ImageIO.write(img, "jpg", taken);
        // These two setters put the screen into its after-capture state with this file as the
        // photo, without running a real capture.
        camera.setPhotoUri(taken.getAbsolutePath());
        camera.setCaptureMode(true);
        click(camera, R.id.take_can); // cancel: back to the preview
        assertEquals(View.GONE, camera.findViewById(R.id.take_ok).getVisibility());
        assertEquals(View.VISIBLE, camera.findViewById(R.id.view_finder).getVisibility());
        // Cancelling left capture mode, so it is set again before confirming.
        camera.setCaptureMode(true);
        click(camera, R.id.take_ok);
        waitFor(camera::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        File result = new File(shadowOf(camera).getResultIntent().getStringExtra("result"));
        // The result must be a new file, smaller than the one taken.
        assertTrue(result.isFile() && !result.equals(taken) && result.length() < taken.length());
        BitmapFactory.Options o = new BitmapFactory.Options();
        // Reads only the image bounds without decoding pixels; 1300 is half the 2600 px width of
        // the taken picture.
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(result.getPath(), o);
        assertEquals(1300, o.outWidth);
        // handed back for the KTP photo: uploaded, the server's image url becomes the answer
        shadowOf(auth).receiveResult(start, Activity.RESULT_OK, shadowOf(camera).getResultIntent());
        waitFor(() -> String.valueOf(auth.getViewModel().getKtpResult().getValue()).startsWith("https://127.0.0.1:" + server.domain().split(":")[1] + "/img/upload/"));
    }

    @Test
    public void livenessRefusalReachesItsResultAndIsHandedBack() {
        loginAs("081200000126");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        AuthenticationActivity auth = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
        click(auth, R.id.face_text);
        Intent start = shadowOf(auth).getNextStartedActivityForResult().intent;
        assertEquals(LivenessActivity.class.getName(), start.getComponent().getClassName());
        // Built from the started intent so the liveness screen sees the same extras.
        LivenessActivity liveness = Robolectric.buildActivity(LivenessActivity.class, start).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // the SDK's licence check refuses: the app explains it and returns with the reason recorded
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's message must be exactly this string.
        String reason = liveness.getString(R.string.liveness_failed_reason_auth_failed);
        assertEquals(reason, ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Confirming closes the screen with RESULT_OK even though the check failed, which is why
        // success is read from LivenessResult instead of the result code.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(liveness.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(liveness).getResultCode());
        assertFalse(LivenessResult.isSuccess());
        // The result carries no data, so the reason shown by the authentication screen does not
        // come through the result intent.
        shadowOf(auth).receiveResult(start, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(reason, ShadowToast.getTextOfLatestToast());
    }
}
