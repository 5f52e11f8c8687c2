/*
 * Turns touches on a RecyclerView into row taps and long presses. onInterceptTouchEvent feeds
 * touches over a row to a GestureDetector and fires onItemClick when a single tap completes. A
 * long press fires onItemLongClick from the detector's own callback. Both report the row's adapter
 * position.
 */
package ir.alsarix.ghasedakbardaskan.util

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Reports a tap or a long press on a RecyclerView row, with the adapter position under the finger.
 */
class RecyclerItemClickListener(
    context: Context,
    recyclerView: RecyclerView,
    private val listener: OnItemClickListener
) : RecyclerView.OnItemTouchListener {

    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int)
        fun onItemLongClick(view: View?, position: Int)
    }

    private val gestureDetector =
        GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            // Returning true here makes the detector report the lift after a tap, which triggers
            // onItemClick.
            override fun onSingleTapUp(e: MotionEvent): Boolean = true

            override fun onLongPress(e: MotionEvent) {
                val child = recyclerView.findChildViewUnder(e.x, e.y)
                if (child != null) {
                    // getChildAdapterPosition can return RecyclerView.NO_POSITION, -1, while the
                    // row's data has changed and no layout has run since.
                    listener.onItemLongClick(child, recyclerView.getChildAdapterPosition(child))
                }
            }
        })

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        val child = rv.findChildViewUnder(e.x, e.y)
        if (child != null && gestureDetector.onTouchEvent(e)) {
            listener.onItemClick(child, rv.getChildAdapterPosition(child))
        }
        // Always false, so the list keeps the touch stream and still scrolls.
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
}
