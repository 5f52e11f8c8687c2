/*
 * Serves a list of fragments as ViewPager2 pages: the page count is the list's size and page n is
 * the fragment at index n, so list order is page order.
 */
package ir.alsarix.ghasedakbardaskan.ui.advertisement.createNewAdvertisement

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Pages of the new-advertisement pager: the given fragments, in list order.
 */
class ViewPagerAdapter(
    private val fragments: ArrayList<Fragment>,
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position]
}
