/*
 * Lists ChooseBank entries through an adapter set as the root view of FragmentChooseShopBinding.
 * Callers push new lists with updateBanks and read the chosen entry's penomoran back.
 */
package app.loan.ui

import androidx.viewbinding.ViewBinding
import app.loan.adapter.ChooseBankAdapter
import app.ui.binding.FragmentChooseShopBinding
import app.ui.fragment.BaseFragment
import com.garroto.cash.rupiah.pinjaman.entity.ChooseBank

/**
 * 选择商品
 */
class ChooseBankFragment : BaseFragment<ViewBinding>() {
    private lateinit var adapter: ChooseBankAdapter

    override fun createBinding(): ViewBinding {
        return FragmentChooseShopBinding.inflate(layoutInflater)
    }

    override fun initData() {

    }

    override fun initView() {
        adapter = ChooseBankAdapter(requireContext())
        (binding as FragmentChooseShopBinding).root.adapter = adapter
    }

    /**
     * Uses adapter.selected as an index. It throws when the list is empty or the index is out of
     * range, or when called before initView.
     */
    fun getSelectedPenomoran(): String {
        return adapter.items[adapter.selected].penomoran
    }

    override fun initListener() {
    }

    fun updateBanks(mutableList: List<ChooseBank>) {
        adapter.setItems(mutableList)
        adapter.notifyDataSetChanged()
    }
}
