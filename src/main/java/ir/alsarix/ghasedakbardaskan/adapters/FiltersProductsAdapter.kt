/*
 * Lists filter products as cards showing their titles and reports taps to the ItemClickListener
 * given at construction. filterList swaps in a new list and redraws every row.
 */
package ir.alsarix.ghasedakbardaskan.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import ir.alsarix.ghasedakbardaskan.R
import ir.alsarix.ghasedakbardaskan.entities.FilterProduct

class FiltersProductsAdapter(
    private val activity : Activity,
    private var filterProducts:List<FilterProduct>,
    private var itemClickListener:ItemClickListener
):RecyclerView.Adapter<FiltersProductsAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.filter_product_row, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val filterProduct = filterProducts[position]
        // The listener is replaced on each bind, so a recycled row reports its current product and
        // the position it was bound at.
        holder.itemView.setOnClickListener {
            itemClickListener.onItemClicked(holder, filterProduct, position)
        }

        holder.title.text = filterProduct.title
    }

    override fun getItemCount(): Int {
        return filterProducts.size
    }


    public class ViewHolder(itemView:View):RecyclerView.ViewHolder(itemView){
        val cardFilter = itemView.findViewById(R.id.card_filter) as CardView
        val title = itemView.findViewById(R.id.title) as TextView
    }

    fun filterList(filteredList: ArrayList<FilterProduct>) {

        // The passed list itself becomes the adapter's data, so later changes to it appear when
        // rows are next bound.
        filterProducts = filteredList
        notifyDataSetChanged()

    }
}
