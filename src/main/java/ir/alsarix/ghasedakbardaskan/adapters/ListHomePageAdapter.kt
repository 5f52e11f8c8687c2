/*
 * Shows categories on the home page, each row with its title and an icon that Glide fetches from
 * icon_url. A tap shows a success toast with the category id and then navigates from home to the
 * stores screen. filterList replaces the shown categories and redraws every row.
 */
package ir.alsarix.ghasedakbardaskan.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView

import es.dmoral.toasty.Toasty

import ir.alsarix.ghasedakbardaskan.R
import ir.alsarix.ghasedakbardaskan.entities.Category
import ir.alsarix.ghasedakbardaskan.util.GlideApp

class ListHomePageAdapter(
    private val activity : Activity,
    private var categoryList:List<Category>
    ):RecyclerView.Adapter<ListHomePageAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_list_home_page, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val category = categoryList[position]
        holder.itemView.setOnClickListener {
            Toasty.success(activity, category.id.toString()).show()
            // The navigation action belongs to the home destination, so navigate throws if another
            // destination is current when the row is tapped.
            it.findNavController().navigate(R.id.action_navigation_home_to_storesFragment)
        }

        holder.title.text = category.title
        // Glide shows the platform's indeterminate progress drawable while loading and a
        // notification error icon if the load fails.
        GlideApp.with(activity)
            .load(category.icon_url)
            .placeholder(android.R.drawable.progress_indeterminate_horizontal)
            .error(android.R.drawable.stat_notify_error)
            .into(holder.imageCategory)
    }

    override fun getItemCount(): Int {
        return categoryList.size
    }


    public class ViewHolder(itemView:View):RecyclerView.ViewHolder(itemView){
        val title = itemView.findViewById(R.id.title) as TextView
        val imageCategory = itemView.findViewById(R.id.image_category) as ImageView
    }

    fun filterList(filteredList: ArrayList<Category>) {

        categoryList = filteredList
        notifyDataSetChanged()

    }
}
