/*
 * Drives the Loans tab of MainActivity, and the screens its rows open, against the test server.
 * Each test seeds orders for its own phone number with server.addOrder, logs the device in, opens
 * the tab and polls with waitFor until the three pages have loaded their rows. The static helpers
 * find a page fragment by type through nested fragment managers, read its RecyclerView, force a
 * layout to reach a row's view, and drive SmartRefreshLayout loading. Screens opened from rows are
 * caught with waitForStart or launchNext, so each test must take the starts in the order the app
 * makes them.
 */
package com.garroto.cash.rupiah.pinjaman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import app.loan.ui.ApplicationListFragment;
import app.loan.ui.DisbursedFragment;
import app.loan.ui.RepaidFragment;
import com.garroto.cash.rupiah.kilat.R;
import com.garroto.cash.rupiah.pinjaman.ui.activity.ApplyForQueryActivity;
import com.garroto.cash.rupiah.pinjaman.ui.activity.ChooseRepaymentActivity;
import com.garroto.cash.rupiah.pinjaman.ui.activity.ChooseShopActivity;
import com.garroto.cash.rupiah.pinjaman.ui.activity.MainActivity;
import com.garroto.cash.rupiah.pinjaman.ui.activity.RepaymentCodeActivity;
import com.garroto.cash.rupiah.pinjaman.ui.activity.RepaymentDetailsActivity;
import com.garroto.cash.rupiah.pinjaman.ui.activity.VerifyPhoneActivity;
import com.garroto.cash.rupiah.pinjaman.ui.activity.WebViewActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Issue 11: the Loans tab (three pages), application progress, repayment details and the repayment-code path. */
public class LoansJobsTest extends JobTestBase {
    /**
     * Milliseconds in a minute and in a day, used as the last addOrder argument in the tests
     * below.
     */
    static final long MIN = 60_000L, DAY = 86_400_000L;

    /** Opens MainActivity and taps the Pinjaman tab. */
    static MainActivity openLoansTab() {
        // setup() creates, starts and resumes the activity, so the navigation view exists before
        // the tab is clicked.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.navigation_pinjaman).performClick();
        return main;
    }

    /**
     * Depth-first search: each fragment is tested, then its child fragments, before the next
     * sibling, and the first match in that order is returned. Null means the page is not attached
     * yet.
     */
    static <T extends Fragment> T fragment(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            T inner = fragment(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    static RecyclerView list(FragmentActivity a, Class<? extends Fragment> page) {
        // Throws NullPointerException when the page or its view is absent, so callers use it only
        // after rows has reported a count.
        return fragment(a.getSupportFragmentManager(), page).getView().findViewById(R.id.recycler_view);
    }

    /**
     * Returns -1 instead of throwing while the page, its view or its adapter does not exist yet,
     * which lets waitFor poll from the moment the tab opens.
     */
    static int rows(FragmentActivity a, Class<? extends Fragment> page) {
        Fragment f = fragment(a.getSupportFragmentManager(), page);
        if (f == null || f.getView() == null) return -1;
        RecyclerView r = f.getView().findViewById(R.id.recycler_view);
        return r.getAdapter() == null ? -1 : r.getAdapter().getItemCount();
    }

    /** Pulls up for the next page once the last refresh or load has settled. */
    static boolean loadMore(FragmentActivity a, Class<? extends Fragment> page) {
        // The cast relies on the page's root view being the SmartRefreshLayout itself.
        SmartRefreshLayout refresh = (SmartRefreshLayout) fragment(a.getSupportFragmentManager(), page).getView();
        // Waiting for the None state avoids asking for more while a refresh or an earlier load is
        // still running.
        waitFor(() -> refresh.getState() == RefreshState.None);
        // The result is what the tests assert: true while a load may start, false once the layout
        // has turned further loading off.
        return refresh.autoLoadMore();
    }

    static View row(RecyclerView r, int position) {
        // Without an exact measure and layout, the RecyclerView binds no view holders under
        // Robolectric. 480 by 4000 px leaves room for the first rows.
        // findViewHolderForAdapterPosition returns null for a position that was not laid out, and
        // .itemView then throws.
        r.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        r.layout(0, 0, 480, 4000);
        return r.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void eachPageListsItsStatesAndPagesOn() {
        String phone = "81100110001";
        // 21 orders is one more than the first page holds, as the counts of 20 and then 21 below
        // show, so the Applications page has exactly one further page.
        for (int i = 0; i < 21; i++) server.addOrder(phone, 1, 1_000_000, 91, 0);          // approved, in review
        server.addOrder(phone, 3, 800_000, 120, 11 * MIN);                                  // disbursed
        server.addOrder(phone, 1, 1_000_000, 91, 93 * DAY);                                 // overdue
        server.addOrder(phone, 2, 3_000_000, 91, 0);                                        // over the limit: rejected
        // The returned id is the order number the server uses in its page URLs and in the "PK"
        // numbers the app shows.
        int repaid = server.addOrder(phone, 2, 1_500_000, 91, 11 * MIN);
        // Fetching the confirm page for this order is what makes it appear on the Repaid page as
        // paid off.
        page("https://kilat.test/h5/repay/confirm?order=" + repaid);
        // Steps 1, 2, 4 and 5 mark every apply step as completed.
        loginAs(phone, 1, 2, 4, 5);

        MainActivity main = openLoansTab();
        // The three pages load independently, so all counts are polled together. The 20 here is
        // the first page of the 21 in-review orders.
        waitFor(() -> rows(main, ApplicationListFragment.class) == 20 && rows(main, DisbursedFragment.class) == 2
                && rows(main, RepaidFragment.class) == 2);
        assertEquals("Verifikasi Berhasil", text(row(list(main, ApplicationListFragment.class), 0), R.id.status));
        assertEquals("Telah Jatuh Tempo", text(row(list(main, DisbursedFragment.class), 0), R.id.status));
        assertEquals("Dalam Pembayaran", text(row(list(main, DisbursedFragment.class), 1), R.id.status));
        assertEquals("Pinjaman Lunas", text(row(list(main, RepaidFragment.class), 0), R.id.status));
        assertEquals("Verifikasi Gagal", text(row(list(main, RepaidFragment.class), 1), R.id.status));
        for (Class<? extends Fragment> page : List.of(ApplicationListFragment.class, DisbursedFragment.class, RepaidFragment.class)) {
            RecyclerView r = list(main, page);                                              // rows fill the list's width
            assertEquals(r.getWidth() - r.getPaddingLeft() - r.getPaddingRight(), row(r, 0).getWidth());
        }

        assertTrue(loadMore(main, ApplicationListFragment.class));
        waitFor(() -> rows(main, ApplicationListFragment.class) == 21);
        // the page after the last is empty: the list stays and loading more is switched off
        assertTrue(loadMore(main, ApplicationListFragment.class));
        assertFalse(loadMore(main, ApplicationListFragment.class));
        assertEquals(21, rows(main, ApplicationListFragment.class));
        // a refresh starts over from page 1 and makes the later pages loadable again
        ((SmartRefreshLayout) fragment(main.getSupportFragmentManager(), ApplicationListFragment.class).getView()).autoRefresh();
        // Back to 20 rows, which shows the list was replaced from page 1 rather than appended to.
        waitFor(() -> rows(main, ApplicationListFragment.class) == 20);
        assertTrue(loadMore(main, ApplicationListFragment.class));
        waitFor(() -> rows(main, ApplicationListFragment.class) == 21);
    }

    @Test
    public void rowsOpenTheirOrders() {
        String phone = "81100110002";
        // Order ids are kept so the "PK" numbers shown on the screens can be matched.
        int review = server.addOrder(phone, 1, 1_000_000, 91, 0);
        int overdue = server.addOrder(phone, 3, 800_000, 120, 122 * DAY);
        int repaid = server.addOrder(phone, 2, 1_500_000, 91, 11 * MIN);
        page("https://kilat.test/h5/repay/confirm?order=" + repaid);
        server.addOrder(phone, 2, 3_000_000, 91, 0);                                        // rejected, listed first
        loginAs(phone, 1, 2, 4, 5);
        MainActivity main = openLoansTab();
        waitFor(() -> rows(main, ApplicationListFragment.class) == 1 && rows(main, DisbursedFragment.class) == 1
                && rows(main, RepaidFragment.class) == 2);

        // in review: the progress of that application
        row(list(main, ApplicationListFragment.class), 0).performClick();
        // launchNext takes the start made by the row click and builds that activity from its
        // intent.
        ApplyForQueryActivity query = launchNext(ApplyForQueryActivity.class);
        // The order number arrives from the server after the screen opens, so it is polled.
        waitFor(() -> text(query.getWindow().getDecorView(), R.id.number).equals("PK" + review));
        assertEquals("Kilat Dana", text(query.getWindow().getDecorView(), R.id.name));
        // approved: the second step of the progress is lit
        assertEquals(0xFF1677FF, ((TextView) query.findViewById(R.id.text_view3)).getCurrentTextColor());

        // disbursed and overdue: amounts, overdue part; pay opens the server's repayment page
        row(list(main, DisbursedFragment.class), 0).performClick();
        RepaymentDetailsActivity details = launchNext(RepaymentDetailsActivity.class);
        // Details load asynchronously, so the order number is polled before the amounts are read.
        waitFor(() -> details.getBinding().orderSn.getText().toString().equals("PK" + overdue));
        // 800.000 + interest 800.000*0,0006*120 = 57.600, plus 1% a day of that for 2 overdue days
        assertEquals("874.752", details.getBinding().money.getText().toString());
        // Two overdue days, the same count used in the total above.
        assertEquals("2", details.getBinding().overdueTime.getText().toString());
        assertEquals(View.VISIBLE, details.getBinding().overdueLin.getVisibility());
        details.getBinding().submit.performClick();
        // The pay button starts WebViewActivity. The test takes its "url" extra and fetches that
        // page from the server directly.
        String url = waitForStart(WebViewActivity.class).getStringExtra("url");
        // The page shows the same total without grouping dots, so the app and the server agree on
        // the amount.
        assertTrue(page(url).contains("Total pembayaran Rp 874752"));
        // rollover opens the server's rollover page; once rolled over, the details show the rollover part and no rollover button
        assertEquals(View.VISIBLE, details.getBinding().rolloverSubmit.getVisibility());
        details.getBinding().rolloverSubmit.performClick();
        // Turning the rollover page URL into its confirm URL completes the rollover on the server,
        // the same way the repay confirm page marks an order paid.
        page(waitForStart(WebViewActivity.class).getStringExtra("url").replace("defer?", "defer/confirm?"));
        // The open details screen does not reload, so the row is clicked again to get a fresh one.
        row(list(main, DisbursedFragment.class), 0).performClick();
        RepaymentDetailsActivity rolled = launchNext(RepaymentDetailsActivity.class);
        waitFor(() -> rolled.getBinding().rolloverOk.getText().toString().equals("1"));
        // 874.752 less the 800.000 principal gives 74.752.
        assertEquals("74.752", rolled.getBinding().rolloverMoney.getText().toString());
        assertEquals(View.GONE, rolled.getBinding().rolloverSubmit.getVisibility());

        // a rejected row opens nothing
        row(list(main, RepaidFragment.class), 0).performClick();
        // One waitFor turn idles the main looper for 100 ms, giving any start posted by the click
        // the chance to be recorded before the check.
        waitFor(() -> true);
        // waitForStart discarded the earlier starts up to each screen it waited for, so any intent
        // found here comes from the rejected row.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // repaid: only the confirm button, which goes back to MainActivity
        row(list(main, RepaidFragment.class), 1).performClick();
        RepaymentDetailsActivity done = launchNext(RepaymentDetailsActivity.class);
        // Button visibility is set once the order data arrives, so it is polled.
        waitFor(() -> done.getBinding().submitConfirm.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, done.getBinding().submit.getVisibility());
        done.getBinding().submitConfirm.performClick();
        // Confirm starts MainActivity and finishes the details screen.
        waitForStart(MainActivity.class);
        assertTrue(done.isFinishing());
    }

    @Test
    public void reusedRowShowsItsNewLoansButton() {
        String phone = "81100110005";
        server.addOrder(phone, 2, 3_000_000, 91, 0);                                        // rejected: no button
        loginAs(phone, 1, 2, 4, 5);
        MainActivity main = openLoansTab();
        waitFor(() -> rows(main, RepaidFragment.class) == 1);
        // r is held across the refresh, so the same RecyclerView and its reused view holders are
        // the ones inspected.
        RecyclerView r = list(main, RepaidFragment.class);
        assertEquals(View.GONE, row(r, 0).findViewById(R.id.submit).getVisibility());
        int repaid = server.addOrder(phone, 2, 1_500_000, 91, 11 * MIN);
        page("https://kilat.test/h5/repay/confirm?order=" + repaid);
        RepaidFragment page = fragment(main.getSupportFragmentManager(), RepaidFragment.class);
        page.onRefresh((SmartRefreshLayout) page.getView());                              // pulled down
        waitFor(() -> rows(main, RepaidFragment.class) == 2);
        assertEquals("Pinjaman Lunas", text(row(r, 0), R.id.status));                      // on the row the rejected loan had
        assertEquals(View.VISIBLE, row(r, 0).findViewById(R.id.submit).getVisibility());
    }

    @Test
    public void repaymentCodeShowsTheChannelsAccount() {
        String phone = "81100110003";
        // 1.000.000 over 91 days, which the code screen later shows as 1.045.500.
        int order = server.addOrder(phone, 1, 1_000_000, 91, 11 * MIN);
        loginAs(phone, 1, 2, 4, 5);
        MainActivity main = openLoansTab();
        waitFor(() -> rows(main, DisbursedFragment.class) == 1);
        // The pay button on the row, rather than a click on the row itself, leads to the repayment
        // choice.
        row(list(main, DisbursedFragment.class), 0).findViewById(R.id.submit).performClick();   // the row's pay button
        ChooseRepaymentActivity choose = launchNext(ChooseRepaymentActivity.class);
        // ChooseRepaymentActivity fetches the order before its submit can use it.
        waitFor(() -> choose.getOrderSn().equals("PK" + order));
        choose.findViewById(R.id.submit).performClick();

        ChooseShopActivity shop = launchNext(ChooseShopActivity.class);
        // The channel list is the first child placed in fragment_container.
        RecyclerView channels = (RecyclerView) ((ViewGroup) shop.findViewById(R.id.fragment_container)).getChildAt(0);
        // Four channels are expected from the server.
        waitFor(() -> channels.getAdapter().getItemCount() == 4);
        row(channels, 1).findViewById(R.id.view).performClick();                            // BNI, code 009
        shop.findViewById(R.id.submit).performClick();

        RepaymentCodeActivity code = launchNext(RepaymentCodeActivity.class);
        // The account is the channel code followed by the order id zero-padded to ten digits;
        // order 37 would give "0090000000037".
        waitFor(() -> text(code.getWindow().getDecorView(), R.id.loan_account).equals("009" + String.format("%010d", order)));
        assertEquals("BNI", text(code.getWindow().getDecorView(), R.id.repay_name));
        assertEquals("1.045.500", text(code.getWindow().getDecorView(), R.id.number));
        // The guide text carries the same account on a line of its own.
        assertTrue(text(code.getWindow().getDecorView(), R.id.repay_guide).contains("\nMasukkan nomor 009" + String.format("%010d", order) + "\n"));
    }

    @Test
    public void emptyPagesShowNoDataWhoseButtonGoesHome() {
        // A fresh phone with no orders, so all three pages end up empty.
        loginAs("81100110004", 1, 2, 4, 5);
        MainActivity main = openLoansTab();
        // Refilled on each poll in page order, so empty[2] is the Repaid page's no-data view once
        // the wait ends.
        View[] empty = new View[3];
        waitFor(() -> {
            int i = 0;
            for (Class<? extends Fragment> page : List.of(ApplicationListFragment.class, DisbursedFragment.class, RepaidFragment.class)) {
                Fragment f = fragment(main.getSupportFragmentManager(), page);
                // Null while a page or its view is missing, which keeps allMatch false.
                empty[i++] = f == null || f.getView() == null ? null : f.getView().findViewById(R.id.no_data);
            }
            return Arrays.stream(empty).allMatch(v -> v != null && v.getVisibility() == View.VISIBLE);
        });
        empty[2].findViewById(R.id.no_button).performClick();
        // The no-data button switches the navigation to the home destination. The check is polled
        // because the switch may be posted.
        waitFor(() -> main.navController.getCurrentDestination().getId() == R.id.navigation_beranda);
    }

    @Test
    public void signedOutListAsksToVerifyThePhone() {
        // A bare FragmentActivity hosts the page, and this test makes no loginAs call, so the
        // fragment must send the user to phone verification. waitForStart fails after 20 seconds
        // if that screen is never started.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new DisbursedFragment()).commitNow();
        waitForStart(VerifyPhoneActivity.class);
    }
}
