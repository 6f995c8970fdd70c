/*
 * Bottom popup for picking a loan amount and then a term. setLoans turns RangeLoan items into an
 * amount-to-terms map held in LiveData. The observer sorts the amounts into the first list, keeps
 * the earlier amount and term selections where they still exist, and refreshes both adapters
 * through PopupRefreshTask. Clicking an amount reloads the term list for that amount. Clicking a
 * term records both choices, dismisses, then calls the confirm listener; showAtBottom dims the
 * activity window to 0.4 and the dismiss listener restores it to 1.
 */
package app.dialog

import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import app.loan.adapter.AmountOptionAdapter
import app.loan.adapter.HairOptionAdapter
import app.ui.adapter2.OnItemClickListener
import app.ui.binding.LinearDualListBinding
import app.util2.GridSpacingDecoration
import com.garroto.cash.rupiah.kilat.R
import com.garroto.cash.rupiah.pinjaman.entity.RangeLoan
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

class CreditInfoPopup(context: Activity) : PopupWindow() {

    private val binding : LinearDualListBinding
    private val activity = context
    /**
     * Maps each amount to its available terms; every setLoans call replaces the whole map and
     * fires the observer below.
     */
    private val loans = MutableLiveData<Map<Long, List<Int>>>()
    /**
     * Last confirmed amount and term, read by the observer to carry selections across reloads; 0
     * means nothing has been chosen yet.
     */
    var selectedNumber: Long = 0
    var selectedTime: Int = 0

    val moneyAdapter = AmountOptionAdapter(context)
    val timeAdapter = HairOptionAdapter(context)
    private var confirmListener : View.OnClickListener? = null

    init {
        val contentView = LayoutInflater.from(context).inflate(R.layout.dialog_credit_info, null, false)
        val chooseMoney = contentView.findViewById<RecyclerView>(R.id.choose_money)
            ?: throw NullPointerException("Missing required view with ID: " + contentView.resources.getResourceName(R.id.choose_money))
        val chooseTime = contentView.findViewById<RecyclerView>(R.id.choose_time)
            ?: throw NullPointerException("Missing required view with ID: " + contentView.resources.getResourceName(R.id.choose_time))
        binding = LinearDualListBinding(
            contentView as LinearLayout,
            chooseMoney,
            chooseTime
        )

        setContentView(binding.rootView)
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        width = ViewGroup.LayoutParams.MATCH_PARENT
        isFocusable = true
        setBackgroundDrawable(BitmapDrawable()) //点击外部消失
        setOnDismissListener {
            setWindowAlpha(1f)
        }

        binding.firstRecyclerView.adapter = moneyAdapter
        binding.firstRecyclerView.addItemDecoration(GridSpacingDecoration(2, 32, false))
        moneyAdapter.listener = object: OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                val times = loans.value?.get(moneyAdapter.selectedValue)
                val terms = times?.toMutableList() ?: ArrayList<Int>()
                timeAdapter.setItems(terms)
                timeAdapter.notifyDataSetChanged()
            }
        }

        binding.secondRecyclerView.adapter = timeAdapter
        binding.secondRecyclerView.addItemDecoration(GridSpacingDecoration(3, 32, false))
        timeAdapter.listener = object: OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                // The tag carries amount and term as one array, so the confirm listener can read
                // both from the clicked view.
                view.tag = arrayOf(moneyAdapter.selectedValue, timeAdapter.items[timeAdapter.selectedPosition])
                selectedNumber = moneyAdapter.selectedValue
                selectedTime = timeAdapter.items[timeAdapter.selectedPosition]
                // Dismissing first runs the dismiss listener, so the window alpha is back to 1
                // before the confirm listener runs.
                dismiss()
                confirmListener?.onClick(view)
            }
        }

        loans.observeForever(object : Observer<Map<Long, List<Int>>> {
            override fun onChanged(o: Map<Long, List<Int>>?) {
                val data = o as Map<Long, List<Int>>
                val numbers = data.keys.sorted().toMutableList()
                // Keeps the earlier amount if it is still present and falls back to the first one
                // otherwise; e.g. keys 5000, 1000, 3000 sort to [1000, 3000, 5000], and a
                // selectedNumber of 3000 gives position 1.
                moneyAdapter.selectedPosition = numbers.indexOf(selectedNumber).let { index -> if (index < 0) 0 else index }
                moneyAdapter.setItems(numbers)
                // With no amount at all there are no terms either.
                val times = numbers.getOrNull(moneyAdapter.selectedPosition)?.let { data[it] }
                val terms = times?.toMutableList() ?: ArrayList<Int>()
                // Only a term confirmed earlier is looked up; if that term is absent from the new
                // list, indexOf yields -1.
                if (selectedTime > 0) {
                    timeAdapter.selectedPosition = terms.indexOf(selectedTime)
                }
                timeAdapter.setItems(terms)
                // runOnUiThread runs the refresh at once when already on the main thread and posts
                // it otherwise.
                activity.runOnUiThread(PopupRefreshTask(this@CreditInfoPopup))
            }
        })
    }

    /**
     * Changes the alpha of the whole activity window, not the popup's; FLAG_DIM_BEHIND is added on
     * every call, the reset to 1 included.
     */
    fun setWindowAlpha(alpha: Float) {
        val lp = activity.window.attributes
        lp.alpha = alpha
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        activity.window.attributes = lp
    }

    /**
     * A later item with the same number overwrites an earlier one. Assigning LiveData.value must
     * happen on the main thread, and the observer runs synchronously inside that assignment.
     */
    fun setLoans(loan: List<RangeLoan>): CreditInfoPopup {
        val loans = HashMap<Long, List<Int>>()
        for (item in loan) {
            loans[item.number] = item.shijian
        }
        this.loans.value = loans
        return this
    }

    fun setConfirmListener(onClickListener: View.OnClickListener): CreditInfoPopup {
        this.confirmListener = onClickListener
        return this
    }

    fun showAtBottom(parent: View) {
        setWindowAlpha(0.4f)
        showAtLocation(parent, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
    }
}
