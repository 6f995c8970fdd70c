/*
 * Drives the sign-in screens against the test server. Checking a phone on VerifyPhoneActivity
 * leads to VerifyCodeActivity for a new number or to PasswordLoginActivity for a registered one;
 * codes lead on to SetPasswordActivity, and success ends on CreditGuideActivity, or on
 * MainActivity for a user with an order. The server seeds users and orders, hands out the SMS
 * codes it sent and counts logged events, so the tests type real codes and wait for replies with
 * waitFor. Toasts, dialogs and popups are read through Robolectric shadows, and started screens
 * are taken in order with waitForStart or launchNext.
 */
package com.garroto.cash.rupiah.pinjaman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.garroto.cash.rupiah.kilat.R;
import com.garroto.cash.rupiah.pinjaman.ui.activity.CreditGuideActivity;
import com.garroto.cash.rupiah.pinjaman.ui.activity.LoginActivity;
import com.garroto.cash.rupiah.pinjaman.ui.activity.MainActivity;
import com.garroto.cash.rupiah.pinjaman.ui.activity.PasswordLoginActivity;
import com.garroto.cash.rupiah.pinjaman.ui.activity.SetPasswordActivity;
import com.garroto.cash.rupiah.pinjaman.ui.activity.VerifyCodeActivity;
import com.garroto.cash.rupiah.pinjaman.ui.activity.VerifyPhoneActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Issue 8: phone check, registration, password login, forgot password, SMS-code login, agreement popups. */
public class LoginJobsTest extends JobTestBase {

    /**
     * Replaces the field's whole text in one call.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Types at the end of the field as the keyboard does, into the text it holds. */
    private static EditText typeAtEnd(Activity a, int id, String more) {
        EditText field = a.findViewById(id);
        // The cursor goes to the end first, so the test can then check whether it stayed there.
        field.setSelection(field.length());
        // Appending to the Editable passes through the field's input filters, so a length limit
        // can drop the added text.
        field.getText().append(more);
        return field;
    }

    /** Ticks the agreement box (if given) and taps the button. */
    private static void submit(Activity a, int agree, int button) {
        // Passing 0 skips the box. A box ticked by an earlier submit stays ticked, so later calls
        // on the same screen pass 0.
        if (agree != 0) ((CheckBox) a.findViewById(agree)).setChecked(true);
        a.findViewById(button).performClick();
        // Idling runs the click's main-thread work, such as a toast from local checks. Server
        // replies still need waitFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitForToast(String text) {
        // Polled, because a toast caused by a server reply appears only after that reply arrives.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static VerifyPhoneActivity checkPhone(String phone) {
        VerifyPhoneActivity vp = Robolectric.buildActivity(VerifyPhoneActivity.class).setup().get();
        type(vp, R.id.phone, phone);
        submit(vp, R.id.user_agreement_text, R.id.login);
        return vp;
    }

    private static PasswordLoginActivity passwordLogin(String phone) {
        // Opens the password screen directly with the "phone" extra, skipping the phone check.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PasswordLoginActivity.class).putExtra("phone", phone);
        return Robolectric.buildActivity(PasswordLoginActivity.class, i).setup().get();
    }

    /** Types the two passwords on the set-password screen and sends them; the app then routes onward. */
    private static void setPassword(SetPasswordActivity sp, String password) {
        type(sp, R.id.et_paw, password);
        type(sp, R.id.et_paw2, password);
        submit(sp, R.id.user_agreement_text, R.id.login);
        // After a valid password the app moves on to the credit guide and finishes the
        // set-password screen.
        waitForStart(CreditGuideActivity.class);
        assertTrue(sp.isFinishing());
    }

    @Test
    public void registration() {
        String phone = "081388000001";
        checkPhone(phone);
        Intent code = waitForStart(VerifyCodeActivity.class);
        // The leading 0 is dropped: "081388000001" is passed on as "81388000001".
        assertEquals("81388000001", code.getStringExtra("phone"));
        assertEquals("register_sms", code.getStringExtra("page"));
        VerifyCodeActivity vc = Robolectric.buildActivity(VerifyCodeActivity.class, code).setup().get();
        TextView getCode = vc.findViewById(R.id.get_code);
        // The resend link is already disabled and counting down when the screen opens, which shows
        // a code went out on opening.
        assertFalse(getCode.isEnabled());
        assertEquals("59S", getCode.getText().toString());
        // Picks a code sure to differ from the real one: "111111" when the sent code is "000000",
        // otherwise "000000".
        type(vc, R.id.code, sms(phone).equals("000000") ? "111111" : "000000");
        submit(vc, R.id.user_agreement_text, R.id.login);
        waitForToast("Kode verifikasi salah");
        type(vc, R.id.code, sms(phone));
        // 0, because the box is still ticked from the rejected attempt.
        submit(vc, 0, R.id.login);
        SetPasswordActivity sp = launchNext(SetPasswordActivity.class);
        assertEquals("register_password", sp.getIntent().getStringExtra("page"));
        type(sp, R.id.et_paw, "rahasia9");
        type(sp, R.id.et_paw2, "rahasia8");
        // Mismatched passwords keep the button disabled.
        assertFalse(sp.findViewById(R.id.login).isEnabled());
        setPassword(sp, "rahasia9");
    }

    @Test
    public void passwordLogin() {
        // A user with a loan lands on the main screen (first-time users on the credit guide)
        server.addUser("081388000002", "rahasia1");
        // This order makes the user land on MainActivity rather than on the credit guide.
        server.addOrder("081388000002", 1, 1_000_000, 91, 0);
        checkPhone("081388000002");
        PasswordLoginActivity pl = launchNext(PasswordLoginActivity.class);
        // The screen shows the number without its leading 0.
        assertEquals("81388000002", ((TextView) pl.findViewById(R.id.third_label)).getText().toString());
        EditText input = pl.findViewById(R.id.name_input);
        // The eye icon toggles between shown and hidden password text, so two taps return the
        // field to hidden.
        pl.findViewById(R.id.icon_image).performClick();
        assertTrue(input.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        pl.findViewById(R.id.icon_image).performClick();
        assertTrue(input.getTransformationMethod() instanceof PasswordTransformationMethod);
        type(pl, R.id.name_input, "salah123");
        // On this screen first_label is the login button and agree_check_box is its agreement box.
        submit(pl, R.id.agree_check_box, R.id.first_label);
        waitForToast("Nomor ponsel atau kata sandi salah");
        type(pl, R.id.name_input, "rahasia1");
        submit(pl, 0, R.id.first_label);
        waitForStart(MainActivity.class);
        assertTrue(pl.isFinishing());
    }

    @Test
    public void forgotPassword() {
        server.addUser("081388000003", "lama1234");
        PasswordLoginActivity pl = passwordLogin("81388000003");
        // second_label opens the forgotten-password path, whose code screen sends the code on
        // opening, so the test waits for it.
        pl.findViewById(R.id.second_label).performClick();
        VerifyCodeActivity vc = launchNext(VerifyCodeActivity.class);
        assertEquals("updata_password_sms", vc.getIntent().getStringExtra("page"));
        waitFor(() -> sms("81388000003") != null);
        type(vc, R.id.code, sms("81388000003"));
        submit(vc, R.id.user_agreement_text, R.id.login);
        SetPasswordActivity sp = launchNext(SetPasswordActivity.class);
        assertEquals("updata_password", sp.getIntent().getStringExtra("page"));
        setPassword(sp, "baru5678");

        PasswordLoginActivity again = passwordLogin("81388000003");
        type(again, R.id.name_input, "baru5678");
        submit(again, R.id.agree_check_box, R.id.first_label);
        // The new password logs in, and with no order this user goes to the credit guide.
        waitForStart(CreditGuideActivity.class);
    }

    @Test
    public void smsCodeLogin() {
        server.addUser("081388000004", "rahasia4");
        passwordLogin("81388000004").findViewById(R.id.sms_login).performClick();   // the registered user picks the code login
        LoginActivity la = launchNext(LoginActivity.class);
        // a digit past the 13-character limit is dropped and the cursor stays at the end
        type(la, R.id.phone, "0813880000049");
        EditText number = typeAtEnd(la, R.id.phone, "9");
        assertEquals("0813880000049", number.getText().toString());
        assertEquals(13, number.getSelectionStart());
        type(la, R.id.phone, "081388000004");
        // Sends a code for the retyped 12-character number.
        submit(la, 0, R.id.get_code);
        waitFor(() -> sms("81388000004") != null);
        // The code button stays disabled after sending.
        assertFalse(la.findViewById(R.id.get_code).isEnabled());
        type(la, R.id.code, sms("81388000004"));
        submit(la, R.id.user_agreement_text, R.id.login);
        waitForStart(CreditGuideActivity.class);
        assertTrue(la.isFinishing());
    }

    @Test
    public void answersArrivingAfterTheScreenIsGoneOpenNothing() {
        server.addUser("081388000008", "rahasia8");
        ActivityController<VerifyPhoneActivity> phone = Robolectric.buildActivity(VerifyPhoneActivity.class).setup();
        type(phone.get(), R.id.phone, "081388000008");
        ((CheckBox) phone.get().findViewById(R.id.user_agreement_text)).setChecked(true);
        phone.get().findViewById(R.id.login).performClick();
        // Pause, stop and destroy run in lifecycle order, right after the click and before any
        // reply is handled.
        phone.pause().stop().destroy();
        // Polling the result makes sure the reply has come back before the check that nothing was
        // started.
        waitFor(() -> phone.get().getViewModel().getVerifyResult().getValue() != null);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        Intent i = new Intent(RuntimeEnvironment.getApplication(), VerifyCodeActivity.class)
                .putExtra("phone", "81388000009").putExtra("type", "1").putExtra("page", "send_sms");
        ActivityController<VerifyCodeActivity> code = Robolectric.buildActivity(VerifyCodeActivity.class, i).setup();
        waitFor(() -> sms("81388000009") != null);
        type(code.get(), R.id.code, sms("81388000009"));
        ((CheckBox) code.get().findViewById(R.id.user_agreement_text)).setChecked(true);
        code.get().findViewById(R.id.login).performClick();
        code.pause().stop().destroy();
        waitFor(() -> code.get().getViewModel().getPhoneResult().getValue() != null);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void noCodeHelpShowsTheNumberAndResendsTheCode() {
        LoginActivity la = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(la, R.id.phone, "081388000005");
        // Tapping no_code after a number is typed opens the help dialog.
        submit(la, 0, R.id.no_code);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("081388000005", ((TextView) dialog.findViewById(R.id.number)).getText().toString());
        assertEquals(View.INVISIBLE, la.findViewById(R.id.code_layout).getVisibility());
        // The help path sends a code for the typed number.
        waitFor(() -> sms("81388000005") != null);
        dialog.findViewById(R.id.submit).performClick();
        // The dialog's submit button closes it.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void phoneCheckRefusesBadNumbersAndMissingAgreementBeforeSending() {
        checkPhone("0712345678");
        assertEquals("Silakan isi nomor hp yang benar", ShadowToast.getTextOfLatestToast());
        // Clearing the toast here stops the second check from passing on the first one's message.
        ShadowToast.reset();
        checkPhone("0812345");
        assertEquals("Silakan isi nomor hp yang benar", ShadowToast.getTextOfLatestToast());
        VerifyPhoneActivity vp = Robolectric.buildActivity(VerifyPhoneActivity.class).setup().get();
        // nine digits after the 8 may hold a 0
        assertFalse(vp.findViewById(R.id.login).isEnabled());
        // Typed into the empty field, these nine characters are enough to enable the button.
        typeAtEnd(vp, R.id.phone, "812034567");
        assertTrue(vp.findViewById(R.id.login).isEnabled());
        type(vp, R.id.phone, "081388000006");
        // 0 leaves the agreement unticked, so the app refuses before sending anything.
        submit(vp, 0, R.id.login);
        assertEquals("Silakan setujui Kebijakan Privasi untuk melanjutkan", ShadowToast.getTextOfLatestToast());
        // One looper turn, so a request the click might have posted would have reached the server.
        waitFor(() -> true);
        // Codes are looked up by number without its leading 0. Null for both numbers means no code
        // was ever sent.
        assertNull(sms("712345678"));
        assertNull(sms("81388000006"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void agreementLinksOpenThePopupAndLogIt() {
        Intent code = new Intent(RuntimeEnvironment.getApplication(), VerifyCodeActivity.class)
                .putExtra("phone", "81388000007").putExtra("type", "1").putExtra("sendSMS", true).putExtra("page", "send_sms");
        Intent set = new Intent(RuntimeEnvironment.getApplication(), SetPasswordActivity.class)
                .putExtra("phone", "81388000007").putExtra("page", "register_password");
        // The five screens that carry an agreement link.
        Activity[] screens = {
                Robolectric.buildActivity(VerifyPhoneActivity.class).setup().get(),
                passwordLogin("81388000007"),
                Robolectric.buildActivity(VerifyCodeActivity.class, code).setup().get(),
                Robolectric.buildActivity(SetPasswordActivity.class, set).setup().get(),
                Robolectric.buildActivity(LoginActivity.class).setup().get()};
        // Paired with screens by index: the id of the link text on each screen.
        int[] links = {R.id.agreement_text, R.id.title_text, R.id.agreement_text, R.id.agreement_text, R.id.user_agreement_text};
        for (int n = 0; n < screens.length; n++) {
            // The count is taken before the click, so a new event shows even if earlier tests
            // logged the same name.
            int logs = server.logCount("agreement_dialog");
            TextView link = screens[n].findViewById(links[n]);
            Spanned text = (Spanned) link.getText();
            // Calls the first ClickableSpan directly, as a tap on the link text would.
            text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(link);
            // The popup just opened by the link is the latest one the shadow recorded.
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertTrue(popup.isShowing());
            // Logging reaches the server in the background, so the count is polled.
            waitFor(() -> server.logCount("agreement_dialog") > logs);
            // The popup's submit button closes it.
            popup.getContentView().findViewById(R.id.submit).performClick();
            assertFalse(popup.isShowing());
        }
    }
}
