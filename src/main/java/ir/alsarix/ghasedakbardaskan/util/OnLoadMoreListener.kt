package ir.alsarix.ghasedakbardaskan.util

/**
 * Called when a list has scrolled near its end and the next batch should be loaded.
 */
interface OnLoadMoreListener {
    fun onLoadMore()
}
