/*
 * Shows a list of ExamContent entries in a RecyclerView, one test_item row per entry.
 * onCreateViewHolder inflates a row and wraps it in an ExamViewController. onBindViewHolder fills
 * that row through bind and sends taps on the whole row to the OnItemClickListener given at
 * construction. setCurrentSectionIndex stores an index and asks for a full rebind only when the
 * value changes.
 */
package com.melnovio.medsynapse.utils

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melnovio.medsynapse.R

import java.util.ArrayList

class TestAdapter(
    private val examcontent: ArrayList<ExamContent>,
    private val context: Context,
    private val itemClickListener: OnItemClickListener
) :
    RecyclerView.Adapter<TestAdapter.ExamViewController>() {

    private var currentSectionIndex = -1 // -1 until a section index is set

    // Function to set the current section index and notify dataset change
    fun setCurrentSectionIndex(index: Int) {
        // Equal values are skipped so that no full rebind happens, e.g. calling with 2 twice
        // redraws only once.
        if (index != currentSectionIndex) {
            currentSectionIndex = index
            notifyDataSetChanged()
        }
    }

    interface OnItemClickListener {
        fun onItemClick(examContent: ExamContent)
    }

    inner class ExamViewController(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val premium_content: ImageView = itemView.findViewById(R.id.premium_content)
        private val testName: TextView = itemView.findViewById(R.id.testName)
        private val testQuestion_id: TextView = itemView.findViewById(R.id.testQuestion_id)
        private val testCompleted_id: TextView = itemView.findViewById(R.id.testCompleted_id)

        fun bind(examContent: ExamContent) {
            testName.text = examContent.title
            testQuestion_id.text = examContent.noofitems

            // Check completed status and permission
            if (examContent.completedStatus != "no") {
                testCompleted_id.visibility = View.VISIBLE
            } else {
                testCompleted_id.visibility = View.GONE
            }
            // Only a permission of exactly "no" shows the premium icon, and every other value
            // hides it.
            if (examContent.permission == "no") {
                premium_content.visibility = View.VISIBLE
            } else {
                premium_content.visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExamViewController {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.test_item, parent, false)
        return ExamViewController(itemView)
    }

    override fun onBindViewHolder(holder: ExamViewController, position: Int) {
        val examContent = examcontent[position]
        holder.bind(examContent)

        // The listener is replaced on each bind so the captured examContent always matches the
        // item the recycled row now shows.
        holder.itemView.setOnClickListener {
            // Handle item click, call itemClickListener's onItemClick method
            itemClickListener.onItemClick(examContent)
        }
    }

    override fun getItemCount(): Int {
        return examcontent.size
    }
}
