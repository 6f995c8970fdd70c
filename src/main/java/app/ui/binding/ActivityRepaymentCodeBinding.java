/*
 * Wraps activity_repayment_code: five TextViews under a LinearLayout root. inflate looks up
 * expire_time, loan_account, number, repay_guide and repay_name in that order, and throws for the
 * first absent one. Otherwise it passes all five to the constructor, and getRoot returns the root
 * for the caller to attach.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.garroto.cash.rupiah.kilat.R;

/**
 * Root of activity_repayment_code and the payment-code texts RepaymentCodeActivity shows.
 */
public final class ActivityRepaymentCodeBinding implements ViewBinding {
    public final android.widget.LinearLayout rootView;

    public final android.widget.TextView expireTime;

    public final android.widget.TextView loanAccount;

    public final android.widget.TextView number;

    public final android.widget.TextView repayGuide;

    public final android.widget.TextView repayName;

    /**
     * All five children are TextViews, so the compiler cannot catch two swapped arguments; the
     * order must match inflate's call, or text set on one field shows in another view.
     */
    public ActivityRepaymentCodeBinding(android.widget.LinearLayout rootView, android.widget.TextView expireTime, android.widget.TextView loanAccount, android.widget.TextView number, android.widget.TextView repayGuide, android.widget.TextView repayName) {
        this.rootView = rootView;
        this.expireTime = expireTime;
        this.loanAccount = loanAccount;
        this.number = number;
        this.repayGuide = repayGuide;
        this.repayName = repayName;
    }

    /**
     * Inflates activity_repayment_code with no parent; a missing view fails at once with its resource name.
     */
    public static ActivityRepaymentCodeBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent, so the root starts detached and with no container
        // LayoutParams.
        View view = inflater.inflate(R.layout.activity_repayment_code, null, false);
        android.widget.TextView expireTime = view.findViewById(R.id.expire_time);
        if (expireTime == null) throw missing(view, R.id.expire_time);
        android.widget.TextView loanAccount = view.findViewById(R.id.loan_account);
        if (loanAccount == null) throw missing(view, R.id.loan_account);
        android.widget.TextView number = view.findViewById(R.id.number);
        if (number == null) throw missing(view, R.id.number);
        android.widget.TextView repayGuide = view.findViewById(R.id.repay_guide);
        if (repayGuide == null) throw missing(view, R.id.repay_guide);
        android.widget.TextView repayName = view.findViewById(R.id.repay_name);
        if (repayName == null) throw missing(view, R.id.repay_name);
        // The cast to LinearLayout throws ClassCastException if the layout's top element is any
        // other type.
        return new ActivityRepaymentCodeBinding((android.widget.LinearLayout) view, expireTime, loanAccount, number, repayGuide, repayName);
    }

    private static NullPointerException missing(View view, int id) {
        // Returned rather than thrown, so each check in inflate stays one line; getResourceName
        // itself throws Resources.NotFoundException for an id the resources lack.
        return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
