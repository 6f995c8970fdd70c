/*
 * Wraps activity_credit_confirm_first, a screen of thirteen required children: eleven TextViews,
 * one ImageView and one RecyclerView under a LinearLayout root. inflate looks each child up by id
 * in alphabetical field order and throws on the first absent one. When all are present, it passes
 * them positionally to the constructor. getRoot returns the root, which the caller must attach
 * since inflate gives it no parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.garroto.cash.rupiah.kilat.R;

/**
 * Binding for layout activity_credit_confirm_first: holds its root and every view with an id.
 */
public final class ActivityCreditConfirmFirstBinding implements ViewBinding {
    public final android.widget.LinearLayout rootView;

    public final android.widget.TextView adminText;

    public final android.widget.TextView bankAccount;

    public final android.widget.TextView bankName;

    public final android.widget.TextView bankUser;

    public final android.widget.TextView bungaText;

    public final android.widget.ImageView header;

    public final android.widget.TextView jumlahText;

    public final android.widget.TextView money;

    public final android.widget.TextView name;

    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public final android.widget.TextView submit;

    public final android.widget.TextView time;

    public final android.widget.TextView totalText;

    /**
     * Eleven parameters are TextViews, so swapping any two compiles yet wires the wrong view; this
     * order must match the argument order in inflate, which follows the field declarations.
     */
    public ActivityCreditConfirmFirstBinding(android.widget.LinearLayout rootView, android.widget.TextView adminText, android.widget.TextView bankAccount, android.widget.TextView bankName, android.widget.TextView bankUser, android.widget.TextView bungaText, android.widget.ImageView header, android.widget.TextView jumlahText, android.widget.TextView money, android.widget.TextView name, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.TextView submit, android.widget.TextView time, android.widget.TextView totalText) {
        this.rootView = rootView;
        this.adminText = adminText;
        this.bankAccount = bankAccount;
        this.bankName = bankName;
        this.bankUser = bankUser;
        this.bungaText = bungaText;
        this.header = header;
        this.jumlahText = jumlahText;
        this.money = money;
        this.name = name;
        this.recyclerView = recyclerView;
        this.submit = submit;
        this.time = time;
        this.totalText = totalText;
    }

    /**
     * Inflates activity_credit_confirm_first with no parent; a missing view fails at once with its resource name.
     */
    public static ActivityCreditConfirmFirstBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root is neither attached nor given LayoutParams from a
        // container; the caller adds getRoot to its own hierarchy.
        View view = inflater.inflate(R.layout.activity_credit_confirm_first, null, false);
        android.widget.TextView adminText = view.findViewById(R.id.admin_text);
        if (adminText == null) throw missing(view, R.id.admin_text);
        android.widget.TextView bankAccount = view.findViewById(R.id.bank_account);
        if (bankAccount == null) throw missing(view, R.id.bank_account);
        android.widget.TextView bankName = view.findViewById(R.id.bank_name);
        if (bankName == null) throw missing(view, R.id.bank_name);
        android.widget.TextView bankUser = view.findViewById(R.id.bank_user);
        if (bankUser == null) throw missing(view, R.id.bank_user);
        android.widget.TextView bungaText = view.findViewById(R.id.bunga_text);
        if (bungaText == null) throw missing(view, R.id.bunga_text);
        // findViewById casts to the declared type, so a view under this id that is not an
        // ImageView throws ClassCastException here rather than returning null.
        android.widget.ImageView header = view.findViewById(R.id.header);
        if (header == null) throw missing(view, R.id.header);
        android.widget.TextView jumlahText = view.findViewById(R.id.jumlah_text);
        if (jumlahText == null) throw missing(view, R.id.jumlah_text);
        android.widget.TextView money = view.findViewById(R.id.money);
        if (money == null) throw missing(view, R.id.money);
        android.widget.TextView name = view.findViewById(R.id.name);
        if (name == null) throw missing(view, R.id.name);
        // The RecyclerView is returned as found; no adapter or layout manager is set here, so the
        // caller must supply both before any items appear.
        androidx.recyclerview.widget.RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        if (recyclerView == null) throw missing(view, R.id.recycler_view);
        android.widget.TextView submit = view.findViewById(R.id.submit);
        if (submit == null) throw missing(view, R.id.submit);
        android.widget.TextView time = view.findViewById(R.id.time);
        if (time == null) throw missing(view, R.id.time);
        android.widget.TextView totalText = view.findViewById(R.id.total_text);
        if (totalText == null) throw missing(view, R.id.total_text);
        // Views go in the constructor's order, root first; the root cast throws ClassCastException
        // if the layout's top element is not a LinearLayout.
        return new ActivityCreditConfirmFirstBinding((android.widget.LinearLayout) view, adminText, bankAccount, bankName, bankUser, bungaText, header, jumlahText, money, name, recyclerView, submit, time, totalText);
    }

    private static NullPointerException missing(View view, int id) {
        // Builds rather than throws the exception, so each check in inflate stays one line; for
        // example, an absent time view yields a message ending in id/time.
        return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
