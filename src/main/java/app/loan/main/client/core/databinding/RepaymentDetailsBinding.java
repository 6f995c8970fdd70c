/*
 * Groups the views of a repayment details screen under one ViewBinding so a caller can fill them
 * through named fields. It has no inflate or bind method: whoever builds it looks the views up and
 * passes them to the constructor, and getRoot hands back the first argument.
 */
package app.loan.main.client.core.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.garroto.cash.rupiah.kilat.R;

/**
 * Binding for layout activity_repayment_details: holds its root and every view with an id.
 */
public final class RepaymentDetailsBinding implements ViewBinding {
    public final android.widget.LinearLayout rootView;

    public final android.widget.TextView allMoney;

    public final android.widget.TextView bank;

    public final android.widget.TextView bankid;

    public final android.widget.ImageView header;

    public final android.widget.TextView interest;

    public final android.widget.TextView issuanceTime;

    public final android.widget.TextView mangerFee;

    public final android.widget.TextView money;

    public final android.widget.TextView name;

    public final android.widget.TextView orderSn;

    /**
     * overdueLin and rolloverLin are containers, so a caller can show or hide a whole group of
     * rows through one field.
     */
    public final android.widget.LinearLayout overdueLin;

    public final android.widget.TextView overdueMoney;

    public final android.widget.TextView overdueTime;

    public final android.widget.TextView returnTime;

    public final android.widget.LinearLayout rolloverLin;

    public final android.widget.TextView rolloverMax;

    public final android.widget.TextView rolloverMoney;

    public final android.widget.TextView rolloverOk;

    public final android.widget.TextView rolloverSubmit;

    public final android.widget.TextView submit;

    public final android.widget.TextView submitConfirm;

    public final android.widget.TextView time;

    /**
     * Arguments follow the field order and are stored as given, with no null check, so a null
     * shows up only when that field is used. Most are TextView, so two swapped TextView arguments
     * compile and fill the wrong views; only header (ImageView) and rootView, overdueLin and
     * rolloverLin (LinearLayout) differ in type.
     */
    public RepaymentDetailsBinding(android.widget.LinearLayout rootView, android.widget.TextView allMoney, android.widget.TextView bank, android.widget.TextView bankid, android.widget.ImageView header, android.widget.TextView interest, android.widget.TextView issuanceTime, android.widget.TextView mangerFee, android.widget.TextView money, android.widget.TextView name, android.widget.TextView orderSn, android.widget.LinearLayout overdueLin, android.widget.TextView overdueMoney, android.widget.TextView overdueTime, android.widget.TextView returnTime, android.widget.LinearLayout rolloverLin, android.widget.TextView rolloverMax, android.widget.TextView rolloverMoney, android.widget.TextView rolloverOk, android.widget.TextView rolloverSubmit, android.widget.TextView submit, android.widget.TextView submitConfirm, android.widget.TextView time) {
        this.rootView = rootView;
        this.allMoney = allMoney;
        this.bank = bank;
        this.bankid = bankid;
        this.header = header;
        this.interest = interest;
        this.issuanceTime = issuanceTime;
        this.mangerFee = mangerFee;
        this.money = money;
        this.name = name;
        this.orderSn = orderSn;
        this.overdueLin = overdueLin;
        this.overdueMoney = overdueMoney;
        this.overdueTime = overdueTime;
        this.returnTime = returnTime;
        this.rolloverLin = rolloverLin;
        this.rolloverMax = rolloverMax;
        this.rolloverMoney = rolloverMoney;
        this.rolloverOk = rolloverOk;
        this.rolloverSubmit = rolloverSubmit;
        this.submit = submit;
        this.submitConfirm = submitConfirm;
        this.time = time;
    }

    /**
     * Returns the same rootView object given to the constructor, the view a caller sets as
     * content.
     */
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
