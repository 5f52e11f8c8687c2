/*
 * Hosts the two-step creation form in a ViewPager2, with the store form as page 0 and the product
 * form as page 1. The pager is flipped horizontally, and its swipe input is turned off. It also
 * hides the activity's floating action button, and it obtains an empty view model scoped to this
 * fragment.
 */
package ir.alsarix.ghasedakbardaskan.ui.advertisement.createNewAdvertisement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.floatingactionbutton.FloatingActionButton

import ir.alsarix.ghasedakbardaskan.R

class NewAdvertisementFragment : Fragment() {



    companion object {
        fun newInstance() = NewAdvertisementFragment()
    }

    private lateinit var viewModel: NewAdvetisementViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val root = inflater.inflate(R.layout.new_advetisement_fragment, container, false)

        val viewPager: ViewPager2 = root.findViewById(R.id.viewpager)

        // Rotating 180 degrees about the Y axis mirrors the pager and every page inside it
        // horizontally.
        viewPager.rotationY = 180f


        // Swipes no longer change the page; only a call such as setCurrentItem does.
        viewPager.isUserInputEnabled = false

        val fragments: ArrayList<Fragment> = arrayListOf(
            NewStoreFormFragment(),
            NewProductFormFragment())

        // Passing childFragmentManager and this fragment's lifecycle ties the page fragments to
        // this fragment instead of the activity.
        val adapter = ViewPagerAdapter(fragments, childFragmentManager, lifecycle)

        viewPager.adapter = adapter

        val fab = requireActivity().findViewById<FloatingActionButton>(R.id.fab)

        // The !! throws if the host activity has no view with this id.
        fab!!.visibility = View.GONE




        return root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(this).get(NewAdvetisementViewModel::class.java)



    }

}
