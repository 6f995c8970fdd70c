/*
 * Exercises the Home tab (BerandaFragment) inside MainActivity against the shared test server.
 * Each test first shapes this phone's server state (orders, bank account, wind pattern, extra
 * products), then openHome logs in, builds MainActivity, finds the fragment by searching the
 * fragment managers and waits until its adapter holds the expected number of rows. Tests then tap
 * rows or dialog buttons and check the started activity, the dialog shown through ShadowDialog's
 * latest dialog, or text in server.state(). The server is a static field shared by all tests, so a
 * test that changes a global setting such as the extra product count puts it back in a finally
 * block.
 */
package com.garroto.cash.rupiah.pinjaman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import app.dialog.OneButtonDialog;
import app.dialog.OrderParams;
import app.dialog.OverdueDialog;
import app.dialog.TwoButtonDialog;
import app.loan.client.android.core.ui.dialog.ProductRepeatDialog;
import com.garroto.cash.rupiah.kilat.R;
import com.garroto.cash.rupiah.pinjaman.ui.activity.CreditConfirmActivity;
import com.garroto.cash.rupiah.pinjaman.ui.activity.InputBankActivity;
import com.garroto.cash.rupiah.pinjaman.ui.activity.MainActivity;
import com.garroto.cash.rupiah.pinjaman.ui.activity.NoLoanActivity;
import com.garroto.cash.rupiah.pinjaman.ui.fragmrnt.BerandaFragment;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Issue 9: the Home tab (Beranda): refresh gate, products with paging, apply check, bank-card re-bind. */
public class HomeJobsTest extends JobTestBase {

    /**
     * Searches depth-first: each fragment is checked, then its child fragment manager, as Home may
     * sit below another fragment such as a navigation host; returns null when none is found.
     */
    static BerandaFragment home(FragmentManager fm) {
        for (Fragment f : fm.getFragments()) {
            if (f instanceof BerandaFragment) return (BerandaFragment) f;
            BerandaFragment inner = home(f.getChildFragmentManager());
            if (inner != null) return inner;
        }
        return null;
    }

    /** Logs the phone in, opens MainActivity (Beranda) and waits until its product list is loaded. */
    static BerandaFragment openHome(String phone, int rows, int... steps) {
        // rows is the adapter item count to wait for; steps are the apply steps already done,
        // passed on to loginAs.
        loginAs(phone, steps);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BerandaFragment f = home(main.getSupportFragmentManager());
        waitFor(() -> f.getAdapter().getItemCount() == rows);
        return f;
    }

    static View row(BerandaFragment f, int position) {
        // The list is given an exact 480 by 8000 pixel size and laid out so its view holders
        // exist; a position that still has no holder makes itemView throw NullPointerException.
        RecyclerView list = f.getBinding().bottom;
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 8000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Returns the latest dialog only when it has the wanted type and is showing, so callers can
     * poll for it with a null check.
     */
    static Dialog dialog(Class<? extends Dialog> type) {
        Dialog d = ShadowDialog.getLatestDialog();
        return type.isInstance(d) && d.isShowing() ? d : null;
    }

    @Test
    public void homeShowsServerProductsAndLoadsNextPage() {
        // Adds 20 products on the server, giving 23 in all as the comment below counts them; the
        // finally block resets it so other tests see the usual list.
        server.extraProducts(20);
        try {
            // 2 banner cards (products 1, 2) + page 1 of the 23 products (20 rows)
            BerandaFragment f = openHome("081300000901", 22, 1, 2, 4, 5);
            assertEquals("Kilat Dana", ((TextView) row(f, 0).findViewById(R.id.name)).getText().toString());
            // Row 2 is the first product row, which starts with the same product as the first
            // banner card.
            assertEquals("Kilat Dana", ((TextView) row(f, 2).findViewById(R.id.name)).getText().toString());
            waitFor(() -> server.state().contains("\"81300000901\":{\"events\":0"));   // the register event was acknowledged
            // A one-element array lets the observer, an anonymous class, record the item count it
            // saw.
            int[] notified = {0};
            f.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notified[0] = f.getAdapter().getItemCount();
                }
            });
            f.getBinding().refreshLayout.autoLoadMore();
            // 25 rows is 22 plus the 3 products of the second page (23 products minus the 20 on
            // page 1).
            waitFor(() -> notified[0] == 25);                        // the new rows reached the list's observer
            assertEquals("Produk 20", ((TextView) row(f, 24).findViewById(R.id.name)).getText().toString());
        } finally {
            server.extraProducts(0);
        }
    }

    @Test
    public void repaidLoanOffersRepeatLoanAndConfirmAcknowledgesIt() {
        String phone = "081300000908";
        int id = server.addOrder(phone, 2, 1_500_000, 91, 11 * 60_000L);
        page("https://kilat.test/h5/repay/confirm?order=" + id);
        openHome(phone, 5, 1, 2, 4, 5);
        waitFor(() -> dialog(ProductRepeatDialog.class) != null);
        ProductRepeatDialog offer = (ProductRepeatDialog) dialog(ProductRepeatDialog.class);
        assertEquals("Rupiah Cepat", offer.getBinding().name.getText().toString());
        assertTrue(offer.getBinding().money.getText().toString().contains("1.500.000"));
        // The dialog's root is expected to be 300dp wide, converted to pixels with the display
        // density.
        assertEquals(Math.round(300 * offer.getContext().getResources().getDisplayMetrics().density), offer.getBinding().getRoot().getWidth());
        offer.getBinding().submit.performClick();
        assertEquals(2, waitForStart(CreditConfirmActivity.class).getIntExtra("productId", 0));
        // Confirming the offer must also make the server record this order id as acknowledged.
        waitFor(() -> server.state().contains("\"acked\":[" + id + "]"));
    }

    @Test
    public void applyCheckOnProductOpensTheScreenItsAnswerNames() {
        BerandaFragment f = openHome("081300000902", 5, 1, 2, 4, 5);
        row(f, 2).performClick();                                   // bottom row of product 1
        assertEquals(1, waitForStart(CreditConfirmActivity.class).getIntExtra("productId", 0));
    }

    @Test
    public void applyCheckBranchesAndTheBetterOfferDialog() {
        String phone = "081300000903";
        BerandaFragment f = openHome(phone, 5);                      // no apply step done yet
        row(f, 2).performClick();
        // With no steps done the check sends the user to the bank step for the tapped product.
        assertEquals(1, waitForStart(InputBankActivity.class).getIntExtra("productId", 0));   // tagline 5

        row(f, 4).performClick();                                   // product 3 is not among the banners
        Dialog offer = dialog(app.dialog.RepeatDialog.class);
        assertTrue(offer != null);
        offer.findViewById(R.id.submit_2).performClick();            // apply for the banner product (1) instead
        assertEquals(1, waitForStart(InputBankActivity.class).getIntExtra("productId", 0));

        // Changing the phone's wind pattern on the server changes the answer the next apply check
        // gets.
        server.setWindPattern(phone, 2);
        row(f, 3).performClick();                                   // tagline 2: no-loan notice of that type
        assertEquals(2, waitForStart(NoLoanActivity.class).getIntExtra("type", 0));
    }

    @Test
    public void waitingApplicationShowsRebindDialogAndConfirmedCardClearsIt() {
        String phone = "081300000904";
        server.setBank(phone, "014", "1234560000");                  // payout to this account fails (state 12)
        server.addOrder(phone, 1, 1_000_000, 91, 0);
        BerandaFragment f = openHome(phone, 5, 1, 2, 4, 5);
        waitFor(() -> dialog(OrderParams.class) != null);
        assertEquals(View.VISIBLE, f.getBinding().llTipBeranda.getVisibility());
        assertEquals("Pencairan gagal, silakan perbarui rekening bank Anda", f.getBinding().tvTipBeranda.getText().toString());

        OrderParams params = (OrderParams) dialog(OrderParams.class);
        // A new bank code and account replace the failing one.
        params.getBinding().code.setText("009");
        params.getBinding().number.setText("9876543210");
        params.getBinding().submit.performClick();
        waitFor(() -> dialog(OneButtonDialog.class) != null);
        // The right button of the confirmation dialog commits the change; the tip row then hides.
        dialog(OneButtonDialog.class).findViewById(R.id.tv_right).performClick();
        waitFor(() -> f.getBinding().llTipBeranda.getVisibility() == View.GONE);
        // The server must hold the new account and no longer the old one.
        assertTrue(server.state().contains("\"account\":\"9876543210\""));
        assertFalse(server.state().contains("\"account\":\"1234560000\""));
    }

    @Test
    public void savedOrderIdKeepsRebindDialogClosed() {
        String phone = "081300000905";
        server.setBank(phone, "014", "5550000000");
        server.addOrder(phone, 2, 1_500_000, 91, 0);
        openHome(phone, 5, 1, 2, 4, 5);
        waitFor(() -> dialog(OrderParams.class) != null);            // shown once: its order id is saved
        // Dismissing leaves the order id saved, so a later Home for the same order shows only the
        // tip row.
        dialog(OrderParams.class).dismiss();
        BerandaFragment f = openHome(phone, 5, 1, 2, 4, 5);          // Home opened again for the same order
        waitFor(() -> f.getBinding().llTipBeranda.getVisibility() == View.VISIBLE);
        assertTrue(dialog(OrderParams.class) == null);
        f.getBinding().llTipBeranda.performClick();                  // the tip row reopens it
        ((OrderParams) dialog(OrderParams.class)).getBinding().cancel.performClick();
        TwoButtonDialog why = (TwoButtonDialog) dialog(TwoButtonDialog.class);  // cancel explains the failed payout
        assertTrue(why.getBinding().captionText.getText().toString().contains("rekening bank 5550000000 tidak valid"));
    }

    @Test
    public void overdueLoanShowsDialogOnceAndItOpensLoansTab() {
        String phone = "081300000906";
        // 93 times 86_400_000 ms is 93 days.
        server.addOrder(phone, 1, 1_000_000, 91, 93 * 86_400_000L);   // overdue
        BerandaFragment f = openHome(phone, 5, 1, 2, 4, 5);
        waitFor(() -> dialog(OverdueDialog.class) != null);
        OverdueDialog overdue = (OverdueDialog) dialog(OverdueDialog.class);
        // The dialog's number field shows "1" for this phone's single order.
        assertEquals("1", overdue.getBinding().number.getText().toString());
        overdue.findViewById(R.id.submit).performClick();
        MainActivity main = (MainActivity) f.requireActivity();
        waitFor(() -> main.getNavController().getCurrentDestination().getId() == R.id.navigation_pinjaman);

        // Going back to Home creates a new fragment (h != f); once it has loaded its 5 rows, the
        // overdue dialog must not appear again.
        main.findViewById(R.id.navigation_beranda).performClick();
        waitFor(() -> {
            BerandaFragment h = home(main.getSupportFragmentManager());
            return h != null && h != f && h.getView() != null && h.getAdapter().getItemCount() == 5;
        });
        assertTrue(dialog(OverdueDialog.class) == null);
    }

    @Test
    public void gatedAccountOpensNoLoanNotice() {
        String phone = "081300000907";
        // Wind pattern 3 gates this account, so MainActivity itself starts the no-loan notice.
        server.setWindPattern(phone, 3);
        loginAs(phone, 1, 2, 4, 5);
        Robolectric.buildActivity(MainActivity.class).setup();
        NoLoanActivity notice = launchNext(NoLoanActivity.class);
        assertEquals(notice.getString(R.string.no_outstanding_text), ((TextView) notice.findViewById(R.id.text)).getText().toString());
    }
}
