/*
 * Supplies pages to an image slider from a list that only grows. addItem appends a SliderItem and
 * refreshes the slider. Each page binds the item's description to its text and loads its image URL
 * through GlideApp.
 */
package ir.alsarix.ghasedakbardaskan.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.smarteist.autoimageslider.SliderViewAdapter

import ir.alsarix.ghasedakbardaskan.databinding.ImageSliderLayoutItemBinding
import ir.alsarix.ghasedakbardaskan.entities.SliderItem
import ir.alsarix.ghasedakbardaskan.util.GlideApp

/**
 * Slider pages: each item's description in the page's text and its image URL in the page's image.
 */
class SliderImageAdapter(private val context: Context) :
    SliderViewAdapter<SliderImageAdapter.SliderAdapterVH>() {

    /**
     * Starts empty, so the slider has no pages until the first addItem.
     */
    private val sliderItems = ArrayList<SliderItem>()

    fun addItem(sliderItem: SliderItem) {
        sliderItems.add(sliderItem)
        notifyDataSetChanged()
    }

    override fun getCount(): Int = sliderItems.size

    override fun onCreateViewHolder(parent: ViewGroup): SliderAdapterVH = SliderAdapterVH(
        ImageSliderLayoutItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(viewHolder: SliderAdapterVH, position: Int) {
        val sliderItem = sliderItems[position]
        viewHolder.binding.tvAutoImageSlider.text = sliderItem.description
        // fitCenter scales the image to fit wholly inside the view and keeps its aspect ratio.
        GlideApp.with(context)
            .load(sliderItem.imageUrl)
            .fitCenter()
            .into(viewHolder.binding.ivAutoImageSlider)
    }

    class SliderAdapterVH(val binding: ImageSliderLayoutItemBinding) :
        SliderViewAdapter.ViewHolder(binding.root)
}
