package app.ui.adapter

import androidx.fragment.app.Fragment
import t.n.b.p
import t.n.b.u_2

/**
 * Count follows fragments only, so titles needs an entry for every fragment index.
 */
class TitledFragmentPagerAdapter(fm: p) : u_2(fm, 1) {
    val fragments: ArrayList<Fragment> = ArrayList()
    val titles: ArrayList<String> = ArrayList()

    override fun k(position: Int): Fragment {
        return fragments[position]
    }

    override fun c(): Int {
        return fragments.size
    }

    override fun d(position: Int): CharSequence {
        return titles[position]
    }

}
