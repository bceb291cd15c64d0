/*
 * Binds each entry of the caller's sections list to an inflated item row, by position. The current
 * index and the text color are adapter-wide, so changing either rebinds every visible row. A
 * bookmark tap changes the Sections object itself, so the caller's list sees the new state before
 * the listener is told.
 */
package com.melnovio.medsynapse.utils

import android.content.Context
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.melnovio.medsynapse.R
import com.melnovio.medsynapse.databinding.ItemSectionBinding

import java.util.ArrayList

/**
 * Shows one row per section: title, start time and bookmark. A tap on a row reports the section to
 * itemClickListener; a tap on its bookmark flips it and reports it to sectionClickListener.
 */
class SectionAdapter(
    private val sections: ArrayList<Sections>,
    private val context: Context,
    private val itemClickListener: OnItemClickListener,
    private val sectionClickListener: SectionClickListener
) :
    RecyclerView.Adapter<SectionAdapter.SectionViewController>() {

    /**
     * No position equals -1, so at that value every row hides its play marker.
     */
    private var currentSectionIndex = -1 // -1 until a section index is set
    private var textColor = R.color.black

    // Function to set the current section index and notify dataset change
    fun setCurrentSectionIndex(index: Int) {
        // The rebind touches every row because both the old and the new current rows need
        // redrawing.
        if (index != currentSectionIndex) {
            currentSectionIndex = index
            notifyDataSetChanged()
        }
    }

    /**
     * "landscape" gives light text for the dark landscape panel; any other value dark text.
     */
    fun setColor(orientation: String) {
        // This holds a resource id; bind turns it into a color, and the rebind below runs even
        // when the value is unchanged.
        textColor = if (orientation == "landscape") R.color.white else R.color.black
        notifyDataSetChanged()
    }

    interface OnItemClickListener {
        fun onItemClick(section: Sections)
    }

    interface SectionClickListener {
        fun onSectionItemClick(section: Sections)
    }

    inner class SectionViewController(private val binding: ItemSectionBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(section: Sections, isCurrent: Boolean) {
            binding.textSectionTitle.text = section.title
            // The value is read as seconds, so 125 shows as "02:05".
            binding.textStartTime.text = DateUtils.formatElapsedTime(section.startTime)
            val color = ContextCompat.getColor(context, textColor)
            binding.textSectionTitle.setTextColor(color)
            binding.textStartTime.setTextColor(color)
            // INVISIBLE rather than GONE keeps the marker's space in the layout.
            binding.videoplaypass.visibility = if (isCurrent) View.VISIBLE else View.INVISIBLE
            showBookmark(section)
            // Each bind replaces the listener, so a recycled row acts only on the section it shows
            // now.
            binding.bookmarkTimeline.setOnClickListener {
                // The flip comes before the listener call, so the listener gets the new bookmark
                // value.
                section.sectionBookmark = !section.sectionBookmark
                showBookmark(section)
                sectionClickListener.onSectionItemClick(section)
            }
        }

        private fun showBookmark(section: Sections) {
            binding.bookmarkTimeline.setImageResource(
                if (section.sectionBookmark) android.R.drawable.btn_star_big_on
                else android.R.drawable.btn_star_big_off
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionViewController {
        val binding = ItemSectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SectionViewController(binding)
    }

    override fun onBindViewHolder(holder: SectionViewController, position: Int) {
        val section = sections[position]
        holder.bind(section, position == currentSectionIndex)

        holder.itemView.setOnClickListener {
            itemClickListener.onItemClick(section)
        }
    }

    override fun getItemCount(): Int {
        return sections.size
    }
}
