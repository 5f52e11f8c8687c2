/*
 * Fills RecyclerView rows from a list of products. onCreateViewHolder inflates a product_row into
 * a ViewHolder that keeps its binding. onBindViewHolder copies one product's fields into that
 * binding and starts the photo load through GlideApp, which is tied to the given activity's
 * lifecycle. filterList swaps the list and rebinds all rows.
 */
package ir.alsarix.ghasedakbardaskan.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ir.alsarix.ghasedakbardaskan.databinding.ProductRowBinding
import ir.alsarix.ghasedakbardaskan.entities.Product
import ir.alsarix.ghasedakbardaskan.util.GlideApp

/**
 * Binds each product to a product_row: title, prices, store, seller, counts, time and photo.
 */
class ProductsAdapter(
    private val activity: Activity,
    private var productList: List<Product>
) : RecyclerView.Adapter<ProductsAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ProductRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val product = productList[position]
        val row = holder.binding
        row.title.text = product.title
        // Only new_price passes through toLong before it is shown; old_price goes in as it stands.
        row.newPrice.text = product.new_price.toLong().toString()
        row.previousPrice.text = product.old_price
        row.store.text = product.store.name_store
        row.seller.text = "${product.store.user.first_name} ${product.store.user.last_name}"
        row.like.text = product.like
        row.view.text = product.view
        row.comment.text = product.comment
        row.time.text = product.time_ago
        row.date.text = product.date
        // Until the photo arrives the row shows the platform's indeterminate progress drawable,
        // and if the load fails it shows the error icon.
        GlideApp.with(activity)
            .load(product.photo_url)
            .placeholder(android.R.drawable.progress_indeterminate_horizontal)
            .error(android.R.drawable.stat_notify_error)
            .into(row.photo)
    }

    override fun getItemCount(): Int = productList.size

    /** The product shown on the row at that position. */
    fun getItem(position: Int): Product = productList[position]

    /**
     * Shows the given list in place of the current one.
     */
    fun filterList(filteredList: ArrayList<Product>) {
        // Keeps the list that was passed in, not a copy; notifyDataSetChanged then makes every
        // visible row bind again from it.
        productList = filteredList
        notifyDataSetChanged()
    }

    class ViewHolder(val binding: ProductRowBinding) : RecyclerView.ViewHolder(binding.root)
}
