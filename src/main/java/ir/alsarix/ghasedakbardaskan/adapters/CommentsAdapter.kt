/*
 * Lists comments with infinite scrolling. A scroll listener installed at construction asks the
 * registered OnLoadMoreListener for more data once the last visible row comes within
 * visibleThreshold rows of the end. The loading flag then blocks further requests until the caller
 * appends items and calls setLoaded. Each comment row shows the comment text and the author's
 * first name, and a tap shows a toast with the text of the bound comment.
 */
package ir.alsarix.ghasedakbardaskan.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ir.alsarix.ghasedakbardaskan.R
import ir.alsarix.ghasedakbardaskan.entities.Comment
import ir.alsarix.ghasedakbardaskan.util.OnLoadMoreListener

/**
 * CommentsAdapter is a custom RecyclerView.Adapter class that extends the RecyclerView.Adapter
 * Overrides the onCreateViewHolder, onBindViewHolder, getItemCount,
 * getItemViewType methods and adds setLoaded
 */
class CommentsAdapter(private val commentsList: List<Comment>, recyclerView: RecyclerView) :
    RecyclerView.Adapter<CommentsAdapter.CommentsViewHolder>() {

    /**
     * View type codes returned by getItemViewType and read by onCreateViewHolder to choose the row
     * layout.
     */
    private val VIEW_ITEM = 1
    private val VIEW_PROG = 0

    // The minimum amount of items to have below your current scroll position
    // before loading more.
    private var visibleThreshold = 5
    /**
     * These two are refreshed from the layout manager on every scroll event, and only the check in
     * onScrolled reads them.
     */
    private var lastVisibleItem = 0
    private var totalItemCount = 0
    /**
     * Stays true from the moment onLoadMore is called until setLoaded clears it, so one crossing
     * of the threshold triggers one request.
     */
    private var loading = false
    /**
     * Must be set through setOnLoadMoreListener before the first qualifying scroll event, or
     * reading this lateinit property throws.
     */
    private lateinit var onLoadMoreListener: OnLoadMoreListener

    init {
        // Other layout managers get no scroll listener, so onLoadMore is never called for them.
        if (recyclerView.layoutManager is LinearLayoutManager) {
            val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
            recyclerView
                .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        totalItemCount = linearLayoutManager.itemCount
                        lastVisibleItem = linearLayoutManager
                            .findLastVisibleItemPosition()
                        // With 20 items and row 15 as the last visible one, 15 + 5 = 20 reaches 20
                        // and a load starts; at row 14 the sum is 19, which falls short, and
                        // nothing happens.
                        if (!loading && totalItemCount <= lastVisibleItem + visibleThreshold) {
                            onLoadMoreListener.onLoadMore()
                            loading = true
                        }
                    }
                })
        }
    }


    override fun getItemViewType(position: Int): Int {
        return if (commentsList[position] != null) VIEW_ITEM else VIEW_PROG
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentsViewHolder {
        val vh: RecyclerView.ViewHolder
        if (viewType == VIEW_ITEM) {
            val v: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.list_comment, parent, false)
            vh = CommentsViewHolder(v)
        } else {
            val view: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.progressbar, parent, false)
            vh = ProgressViewHolder(view)
        }

        return vh as CommentsViewHolder
    }

    /**
     * Binds the comment at the specified position to the given ViewHolder.
     *
     * @param holder RecyclerView.ViewHolder instance
     * @param position current position of the list
     */
    override fun onBindViewHolder(holder: CommentsViewHolder, position: Int) {


        // Storing the comment on the holder lets its click handler show the text of whatever
        // comment the recycled row currently displays.
        val singleComment = commentsList[position]
        holder.tvName.text = singleComment.text
        holder.tvEmailId.text = singleComment.user?.first_name
        holder.comment = singleComment

    }

    /**
     * Call this after new comments are added; until then the scroll check skips every load
     * request.
     */
    fun setLoaded() {
        loading = false
    }

    override fun getItemCount(): Int {
        return commentsList.size
    }

    fun setOnLoadMoreListener(onLoadMoreListener: OnLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener
    }


    class CommentsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        lateinit var comment:Comment

        val tvName: TextView = itemView.findViewById(R.id.tvName)
        val tvEmailId: TextView = itemView.findViewById(R.id.tvEmailId)

        init {
            itemView.setOnClickListener {
                Toast.makeText(
                    itemView.context,
                    "OnClick :" + comment.text + " \n ",
                    Toast.LENGTH_SHORT
                ).show()
            }

        }

    }

    class ProgressViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var progressBar: ProgressBar
        init {
            progressBar = v.findViewById(R.id.progressBar1)
        }
    }

}
