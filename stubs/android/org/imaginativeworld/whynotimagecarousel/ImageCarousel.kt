// Stand-in for the image carousel library's ImageCarousel, which no registry here serves: a
// horizontal pager that shows each item's image, loaded with Glide.
package org.imaginativeworld.whynotimagecarousel

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import org.imaginativeworld.whynotimagecarousel.model.CarouselItem

/**
 * Each page fills the view, and the list snaps one page at a time; setData and setImageScaleType
 * both rebind every page. Unlike the library's carousel, this one draws no captions or page
 * indicator.
 */
class ImageCarousel @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private var scaleType = ImageView.ScaleType.CENTER_CROP
    private var items: List<CarouselItem> = emptyList()
    private val pager = RecyclerView(context).apply {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        adapter = ImageAdapter()
    }

    init {
        addView(pager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        PagerSnapHelper().attachToRecyclerView(pager)
    }

    fun setImageScaleType(scaleType: ImageView.ScaleType) {
        this.scaleType = scaleType
        pager.adapter?.notifyDataSetChanged()
    }

    fun setData(data: List<CarouselItem>) {
        items = data
        pager.adapter?.notifyDataSetChanged()
    }

    private inner class ImageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val image = ImageView(parent.context)
            image.layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT
            )
            return object : RecyclerView.ViewHolder(image) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val image = holder.itemView as ImageView
            image.scaleType = scaleType
            Glide.with(image).load(items[position].imageUrl).into(image)
        }

        override fun getItemCount(): Int = items.size
    }
}
