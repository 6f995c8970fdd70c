package app.ui.adapter

import androidx.fragment.app.Fragment
import t.n.b.p
import t.n.b.u_2

/**
 * Pages appear in the order addFragment was called.
 */
class FragmentListPagerAdapter(fm: p) : u_2(fm, 1) {
    val fragments = ArrayList<Fragment>()

    override fun k(position: Int): Fragment {
        return fragments[position]
    }

    override fun c(): Int = fragments.size

    fun addFragment(fragment: Fragment) {
        fragments.add(fragment)
    }

}
