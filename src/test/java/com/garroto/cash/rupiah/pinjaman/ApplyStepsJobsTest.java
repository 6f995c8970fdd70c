/*
 * Drives the loan-application screens end to end under Robolectric, against the shared test server
 * and helpers inherited from JobTestBase. Each test logs a phone in with a set of finished apply
 * steps, opens a screen with a productId extra, fills it through its views and popups, then checks
 * which screen starts next, the toasts it shows and the orders the server recorded. The static
 * helpers all run on the main looper: click idles it after each tap so posted work lands before
 * the next check, and open waits until the screen's loading dialog is gone. Popups are reached
 * through the application shadow's latest PopupWindow, and their lists are laid out by hand. The
 * Contacts provider supplies the phone-book rows the emergency-contact picker queries.
 */
package com.garroto.cash.rupiah.pinjaman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.garroto.cash.rupiah.kilat.R;
import com.garroto.cash.rupiah.pinjaman.liveness.activity.LivenessActivity;
import com.garroto.cash.rupiah.pinjaman.ui.activity.ApplyForActivity;
import com.garroto.cash.rupiah.pinjaman.ui.activity.AuthenticationActivity;
import com.garroto.cash.rupiah.pinjaman.ui.activity.CameraActivity;
import com.garroto.cash.rupiah.pinjaman.ui.activity.CreditConfirmActivity;
import com.garroto.cash.rupiah.pinjaman.ui.activity.CreditConfirmFirstActivity;
import com.garroto.cash.rupiah.pinjaman.ui.activity.CreditGuideActivity;
import com.garroto.cash.rupiah.pinjaman.ui.activity.CreditOkActivity;
import com.garroto.cash.rupiah.pinjaman.ui.activity.ScheduleActivity;
import com.garroto.cash.rupiah.pinjaman.ui.activity.EmergencyContactActivity;
import com.garroto.cash.rupiah.pinjaman.ui.activity.InputBankActivity;
import com.garroto.cash.rupiah.pinjaman.ui.activity.InputInfoActivity;
import com.garroto.cash.rupiah.pinjaman.ui.activity.VerifyCodeActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import app.util2.LoadingDialog;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Issue 10: the loan application steps (identity, basic info, contacts, bank), confirmation, schedule. */
public class ApplyStepsJobsTest extends JobTestBase {

    /**
     * setup() takes the activity through create, start and resume, so the screen has already
     * started its own load when the wait below begins; the productId extra is what the screen
     * reads (a missing one would give 0).
     */
    private static <T extends Activity> T open(Class<T> screen, int productId) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("productId", productId);
        T a = Robolectric.buildActivity(screen, i).setup().get();
        // The screen's own load (its choices, saved answers) has come back once its loading dialog is gone.
        waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof LoadingDialog && d.isShowing()));
        return a;
    }

    /**
     * performClick runs the listener at once; idling the main looper then runs whatever that
     * listener posted, so a check on the next line already sees its effect.
     */
    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Only sets the text; the screens read these fields when submit is tapped, so no listener
     * needs to fire here.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Works for EditText fields as well, since EditText is a TextView.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * waitFor gives the toast time to appear; if it gives up with an AssertionError, the
     * assertEquals turns that into a failure showing the expected text next to the latest toast's
     * text (null if none was shown).
     */
    private static void toast(String text) {
        try {
            waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        } catch (AssertionError e) {
            assertEquals(text, ShadowToast.getTextOfLatestToast());
        }
    }

    /**
     * This is the most recent popup the application shadow has seen, which may be an earlier one
     * already closed, so callers also check isShowing.
     */
    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Taps a row until its popup shows (the choices arrive with the screen's load), then returns it. */
    private static PopupWindow openPopup(View row) {
        // Each attempt taps the row again, because a tap before the choices have loaded shows
        // nothing (InputInfoActivity's showChoices returns early on an empty option list), and a
        // single early tap would never be followed by a popup.
        waitFor(() -> {
            click(row);
            return popup() != null && popup().isShowing();
        });
        return popup();
    }

    /** Lays a list out (nothing lays out a popup's list) and returns row i (-1: the last). */
    private static View row(ViewGroup list, int i) {
        // Fixed 480 by 4000 pixel specs give the list a size so it creates its child rows; with no
        // children yet, index -1 gives getChildAt(-1), which returns null, so callers wait for a
        // non-null row.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.getChildAt(i < 0 ? list.getChildCount() - 1 : i);
    }

    @Test
    public void basicInfoAndAddressOpenTheContactsStep() {
        // The trailing numbers are the apply steps already done for this phone.
        loginAs("081377100002", 1);
        InputInfoActivity a = open(InputInfoActivity.class, 2);
        // With nothing filled in, submit stops at the first check: chooseOne's tag is still the
        // empty string set in initViews.
        click(a.findViewById(R.id.submit));
        toast("Silakan lengkapi semua informasi");
        // Each wheel starts on its first option, also a shorter one opened after a longer one was moved on.
        PopupWindow education = openPopup(a.findViewById(R.id.choose_one));
        ((NumberPicker) education.getContentView().findViewById(R.id.choose_text)).setValue(4);
        click(education.getContentView().findViewById(R.id.submit));
        assertEquals("Sarjana", text(a, R.id.choose_one));
        // The same choose popup is reused for the second row; submitting it untouched must give
        // that list's first option even though the wheel was moved to 4 on the previous, longer
        // list.
        click(openPopup(a.findViewById(R.id.choose_two)).getContentView().findViewById(R.id.submit));
        assertEquals("Belum menikah", text(a, R.id.choose_two));
        type(a, R.id.input_three, "Pegawai");
        type(a, R.id.input_four, "PT Maju");
        type(a, R.id.input_detail, "Jl. Dago 1");
        // AddressPopup shows one level of regions at a time; for each level the loop waits until
        // the wanted name is the last row, then taps it to go one level down.
        ViewGroup regions = openPopup(a.findViewById(R.id.address_text)).getContentView().findViewById(R.id.recyclerView);
        for (String name : new String[]{"Jawa Barat", "Bandung", "Coblong", "Dago"}) {
            waitFor(() -> row(regions, -1) != null && name.contentEquals(((TextView) row(regions, -1).findViewById(R.id.name)).getText()));
            click(row(regions, -1).findViewById(R.id.name));
        }
        // The fourth pick closes the chain: the popup's click listener passes its AddressEntity to
        // showAddress, which fills the address row once the village is set.
        assertTrue(text(a, R.id.address_text).contains("Dago"));
        // Submit sends the "896" write; the assertions expect the contacts step to open with the
        // same productId (2) and this screen to finish.
        click(a.findViewById(R.id.submit));
        assertEquals(2, waitForStart(EmergencyContactActivity.class).getIntExtra("productId", 0));
        assertTrue(a.isFinishing());
    }

    /** The phone book the contact picker reads from: rows id, name, number. */
    public static class Contacts extends ContentProvider {
        /**
         * Each row is id, name and number; the numbers use two layouts, and the emergency test
         * expects both turned into bare digits: "+62 812-3456-7890" shows as "81234567890", "0813
         * 9876 5432" as "81398765432".
         */
        static final String[][] ROWS = {{"1", "Ani Wijaya", "+62 812-3456-7890"}, {"2", "Budi Santoso", "0813 9876 5432"}};

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The cursor takes the caller's projection but each row carries only name and number,
            // so a projection of any other width would make addRow throw IllegalArgumentException.
            MatrixCursor c = new MatrixCursor(projection);
            // A numeric last path segment selects just the row with that id; any other URI, such
            // as the bare content URI, returns every row.
            for (String[] r : ROWS)
                if (!uri.getLastPathSegment().matches("\\d+") || uri.getLastPathSegment().equals(r[0]))
                    c.addRow(new Object[]{r[1], r[2]});
            return c;
        }

        /**
         * onCreate returns true so the provider counts as started; the write methods are never
         * needed here and return neutral values.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** Chooses a relationship on the wheel, then the picker returns the given phone-book row. */
    private static void pickContact(EmergencyContactActivity a, int slot, String id) {
        // Submitting the relationship wheel untouched keeps its first option and makes the screen
        // start the contact picker.
        click(openPopup(a.findViewById(slot)).getContentView().findViewById(R.id.submit));
        ShadowActivity s = shadowOf(a);
        // A one-element array lets the lambda below store the started intent, since a lambda may
        // only capture effectively final locals.
        ShadowActivity.IntentForResult[] pick = new ShadowActivity.IntentForResult[1];
        waitFor(() -> (pick[0] = s.getNextStartedActivityForResult()) != null);
        assertEquals(Intent.ACTION_PICK, pick[0].intent.getAction());
        // The picked contact comes back as the phone content URI with the row id appended, which
        // Contacts.query reduces to that single row.
        s.receiveResult(pick[0].intent, Activity.RESULT_OK, new Intent().setData(Uri.withAppendedPath(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, id)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void emergencyContactsOpenTheBankStep() {
        // Registers the provider under the contacts authority and grants READ_CONTACTS up front,
        // so the screen goes straight to the picker without a permission request.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        loginAs("081377100004", 1, 2);
        EmergencyContactActivity a = open(EmergencyContactActivity.class, 3);
        pickContact(a, R.id.choose_one, "1");
        assertEquals("Ani Wijaya", text(a, R.id.one_name));
        assertEquals("81234567890", text(a, R.id.one_phone));
        assertEquals("Orang Tua", text(a, R.id.one_gx));
        // Picking the same phone-book row for the second slot gives the same number, which the
        // screen refuses with the duplicate-number toast.
        pickContact(a, R.id.choose_two, "1");
        toast("Nomor kontak darurat tidak boleh sama");
        pickContact(a, R.id.choose_two, "2");
        assertEquals("81398765432", text(a, R.id.two_phone));
        click(a.findViewById(R.id.submit));
        assertEquals(3, waitForStart(InputBankActivity.class).getIntExtra("productId", 0));
        assertTrue(a.isFinishing());
    }

    @Test
    public void bankAccountWithSmsCheckOpensTheConfirmation() {
        String phone = "081377100005";
        loginAs(phone, 1, 2, 4);
        InputBankActivity a = open(InputBankActivity.class, 1);
        waitFor(() -> a.bankNamepop.getBinding().numberPicker.getMaxValue() > 0);   // the banks have loaded
        // Submitting the bank wheel untouched picks the first bank in the loaded list.
        click(openPopup(a.findViewById(R.id.bank_name)).getContentView().findViewById(R.id.submit));
        assertEquals("BCA", text(a, R.id.bank_name));
        type(a, R.id.full_name, "Siti Rahma");
        type(a, R.id.bank_number, "1234567890");
        // The confirmation differs from the account number in its last digit, which the submit
        // check catches before any request.
        type(a, R.id.bank_number_two, "1234567899");
        click(a.findViewById(R.id.submit));
        toast("Nomor rekening yang diisi berbeda, harap isi ulang");
        type(a, R.id.bank_number_two, "1234567890");
        click(a.findViewById(R.id.submit));
        // Submit opens code verification rather than the next step; the intent's "type" extra is
        // the string "2".
        Intent verify = waitForStart(VerifyCodeActivity.class);
        assertEquals("2", verify.getStringExtra("type"));
        // The code the server last sent is kept before the verification screen opens, so the wait
        // below can tell when a new one arrives.
        String first = sms(phone);
        VerifyCodeActivity v = Robolectric.buildActivity(VerifyCodeActivity.class, verify).setup().get();
        waitFor(() -> !first.equals(sms(phone))); // the screen asks for a fresh code
        type(v, R.id.code, sms(phone));
        ((android.widget.CheckBox) v.findViewById(R.id.user_agreement_text)).setChecked(true);
        click(v.findViewById(R.id.login));
        waitForStart(CreditConfirmFirstActivity.class);
        assertTrue(v.isFinishing());
        assertTrue(ShadowLog.getLogs().stream().noneMatch(l -> l.msg.contains("1234567890")));   // the account stays out of the log
    }

    /** CreditGuide -> ApplyFor -> first confirmation; Rupiah Cepat gets amount row [amount] and term row [term], Pinjam Mudah is unticked. */
    private static CreditConfirmFirstActivity confirm(String phone, int amount, int term) {
        // Steps 1, 2, 4 and 5 are marked done, so the guide's submit leads on to the apply screen.
        loginAs(phone, 1, 2, 4, 5);
        click(Robolectric.buildActivity(CreditGuideActivity.class).setup().get().findViewById(R.id.submit));
        ApplyForActivity apply = launchNext(ApplyForActivity.class);
        waitFor(() -> "0,05%".equals(text(apply, R.id.rate)));                   // the default loan as Home shows it
        assertEquals("45.500", text(apply, R.id.fee));
        // Submit is retried until some activity start is recorded, as taps made before the
        // screen's data arrives start nothing; peek leaves the intent in place for launchNext.
        waitFor(() -> {
            click(apply.findViewById(R.id.submit));
            return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
        });
        CreditConfirmFirstActivity c = launchNext(CreditConfirmFirstActivity.class);
        waitFor(() -> "Kilat Dana".equals(text(c, R.id.name)) && !text(c, R.id.total_text).isEmpty());
        ViewGroup list = c.findViewById(R.id.recycler_view);
        waitFor(() -> row(list, 1) != null);
        assertEquals("Rupiah Cepat", ((TextView) row(list, 0).findViewById(R.id.name)).getText().toString());
        // Tapping the amount cell opens a picker popup holding two lists, one for amounts and one
        // for terms.
        click(row(list, 0).findViewById(R.id.creadit_number));
        View picker = popup().getContentView();
        click(row(picker.findViewById(R.id.choose_money), amount).findViewById(R.id.view));
        click(row(picker.findViewById(R.id.choose_time), term).findViewById(R.id.view));
        // Picking a term closes the picker.
        assertTrue(!popup().isShowing());
        // Unticks the second product so only the first is applied for with the chosen values.
        click(row(list, 1).findViewById(R.id.checkbox));
        click(c.findViewById(R.id.submit));
        return c;
    }

    /** This phone's orders on the server as [product, amount, term]. */
    private static List<String> orders(String phone) {
        // The server's state is a JSON document whose "orders" array is scanned for this phone.
        List<String> out = new ArrayList<>();
        for (JsonElement e : JsonParser.parseString(server.state()).getAsJsonObject().getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            // The server keeps the number without its leading 0 (the home test looks for
            // "81300000901" after logging in 081300000901), hence endsWith rather than equals.
            if (phone.endsWith(o.get("phone").getAsString()))
                out.add(o.get("productId") + ":" + o.get("amount") + ":" + o.get("term"));
        }
        return out;
    }

    @Test
    public void confirmTwoProductsThenScheduleEndsOnCreditOk() {
        String phone = "081377100010";
        // Row 1 of each picker list, so the second amount and the second term.
        CreditConfirmFirstActivity c = confirm(phone, 1, 1);
        ViewGroup list = c.findViewById(R.id.recycler_view);
        assertEquals("1.100.000", ((TextView) row(list, 0).findViewById(R.id.creadit_number)).getText().toString());
        waitFor(() -> "79.200".equals(((TextView) row(list, 0).findViewById(R.id.bunga_text)).getText().toString()));
        new app.dialog.CreditInfoPopup(c).setLoans(new ArrayList<>());                 // a product offering no amount
        launchNext(ScheduleActivity.class);
        assertEquals(1, waitForStart(CreditOkActivity.class).getIntExtra("productId", 0));
        assertEquals(Arrays.asList("1:1000000:91", "2:1100000:180"), orders(phone));
    }

    @Test
    public void repeatApplicationUsesTheRegularConfirmation() {
        String phone = "081377100012";
        loginAs(phone, 1, 2, 4, 5);
        // An order created directly through the API makes this phone a repeat applicant before the
        // apply screen opens.
        app.network.ApiClient.INSTANCE.submitProducts(List.of(new app.network.LoanConfirmData(3, "800000", "120", "")), new app.network.api.DefaultCallback<>());
        waitFor(() -> orders(phone).size() == 1);
        ApplyForActivity apply = Robolectric.buildActivity(ApplyForActivity.class).setup().get();
        waitFor(() -> {
            click(apply.findViewById(R.id.submit));
            return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
        });
        // With an earlier order on file, the apply screen's submit leads to the regular
        // confirmation instead of the first-time one.
        CreditConfirmActivity c = launchNext(CreditConfirmActivity.class);
        ViewGroup list = c.findViewById(R.id.recycler_view);
        // The wait covers both the third row being created and the first row's total being filled
        // in.
        waitFor(() -> row(list, 2) != null && !((TextView) row(list, 0).findViewById(R.id.total_text)).getText().toString().isEmpty());
        click(row(list, 1).findViewById(R.id.checkbox));
        click(row(list, 2).findViewById(R.id.checkbox));
        click(c.findViewById(R.id.submit));
        waitForStart(ScheduleActivity.class);
        assertEquals(Arrays.asList("3:800000:120", "1:1000000:91"), orders(phone));
    }

    @Test
    public void failedProductIsReplacedFromThePopup() {
        String phone = "081377100011";
        confirm(phone, 5, 0); // Rp 3.100.000 is over Rupiah Cepat's approval limit
        ScheduleActivity s = launchNext(ScheduleActivity.class);
        // The schedule screen reports the refused product in a dialog offering another one.
        waitFor(() -> s.dialog.isShowing());
        assertEquals("Pengajuan produk Rupiah Cepat gagal, ajukan dibawah ini?", s.dialog.getBinding().title.getText().toString());
        assertEquals("Pinjam Mudah", s.dialog.getBinding().name.getText().toString());
        click(s.dialog.getBinding().submit);
        waitForStart(CreditOkActivity.class);
        // The refused order stays in the list and the product accepted from the dialog is added
        // after it.
        assertEquals(Arrays.asList("1:1000000:91", "2:3100000:91", "3:800000:120"), orders(phone));
    }

    @Test
    public void identityChecksAndTheRefusedFaceCheck() throws Exception {
        // No apply steps done, so the identity step is the one to fill.
        loginAs("081377100001");
        AuthenticationActivity a = open(AuthenticationActivity.class, 1);
        // Waits for the view model's choices, so the taps below act on a screen whose saved
        // answers are in place.
        waitFor(() -> a.getViewModel().getKtpChoices().getValue() != null);   // the saved answers have loaded
        click(a.findViewById(R.id.identity_layout));
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.name)).setText("Ani Wijaya");
        ((EditText) d.findViewById(R.id.card)).setText("3201019908900001"); // day 99 is no birth day
        // An invalid NIK keeps the dialog open and shows the error toast.
        click(d.findViewById(R.id.submit));
        toast("Silakan input NIK yang benar");
        ((EditText) d.findViewById(R.id.card)).setText("3201014508900001");
        click(d.findViewById(R.id.submit));
        assertTrue(!d.isShowing());
        assertEquals("Ani Wijaya", text(a, R.id.name_text));
        assertEquals("3201014508900001", text(a, R.id.card_text));
        // The KTP photo as the camera screen hands it back, uploaded to the server.
        java.io.File photo = java.io.File.createTempFile("ktp", ".jpg");
        java.nio.file.Files.write(photo.toPath(), new byte[]{1, 2, 3});
        // With CAMERA granted, the tap starts CameraActivity for a result without asking first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(a.findViewById(R.id.ktp_image));
        ShadowActivity.IntentForResult camera = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(CameraActivity.class.getName(), camera.intent.getComponent().getClassName());
        // The camera screen returns the photo's path in the "result" extra.
        shadowOf(a).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("result", photo.getPath()));
        waitFor(() -> String.valueOf(a.getViewModel().getKtpResult().getValue()).contains("/img/upload/"));
        // The face check: the liveness SDK's licence check refuses, and the screen says so.
        click(a.findViewById(R.id.face_text));
        ShadowActivity.IntentForResult face = shadowOf(a).getNextStartedActivityForResult();
        // The liveness screen is built from the very intent the identity screen started, so it
        // sees the same extras.
        LivenessActivity l = Robolectric.buildActivity(LivenessActivity.class, face.intent).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        click(((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        assertTrue(l.isFinishing());
        // Its result code and data are passed back to the identity screen by hand, as Robolectric
        // does not deliver them between separately built activities.
        shadowOf(a).receiveResult(face.intent, shadowOf(l).getResultCode(), shadowOf(l).getResultIntent());
        toast("Verifikasi gagal, silakan coba lagi");
        // Without a passed face check, submit stops on the face-verification toast.
        click(a.findViewById(R.id.submit));
        toast("Silakan lakukan verifikasi wajah");
    }
}
