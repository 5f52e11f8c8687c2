/*
 * Click callback typed by item and holder, receiving holder, item and position.
 */
package ir.alsarix.ghasedakbardaskan.adapters

import androidx.recyclerview.widget.RecyclerView

interface GenericItemClickListener<T,VH> where VH: RecyclerView.ViewHolder  {
    fun onItemClicked(vh: VH, item: T, pos: Int)
}
