/*
 * Click callback with an untyped item; FiltersProductsAdapter passes a FilterProduct.
 */
package ir.alsarix.ghasedakbardaskan.adapters

import androidx.recyclerview.widget.RecyclerView

interface ItemClickListener {
    fun onItemClicked(vh: RecyclerView.ViewHolder, item: Any, pos: Int)
}
