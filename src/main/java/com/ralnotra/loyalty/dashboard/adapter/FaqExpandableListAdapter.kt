/*
 * Shows a list of questions, each expanding to the answer found under that question's text in the
 * answer map. Rows use the platform's simple list layouts and are reused through convertView. The
 * adapter never changes its lists, so its content is fixed at construction.
 */
package com.ralnotra.loyalty.dashboard.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.TextView

/**
 * The questions of the log-a-missed-visit screen, each opening onto its one answer.
 */
class FaqExpandableListAdapter(
    private val context: Context?,
    private val questions: ArrayList<String>,
    private val answers: Map<String, String>
) : BaseExpandableListAdapter() {

    override fun getGroupCount(): Int = questions.size

    /**
     * Answers are keyed by the question text itself. A question missing from the map, or mapped to
     * null, gets zero children and expands to nothing, and two equal questions show the same
     * answer.
     */
    override fun getChildrenCount(groupPosition: Int): Int = if (answers[questions[groupPosition]] != null) 1 else 0

    override fun getGroup(groupPosition: Int): String = questions[groupPosition]

    override fun getChild(groupPosition: Int, childPosition: Int): String? = answers[questions[groupPosition]]

    /**
     * Ids are plain positions and hasStableIds is false, so the list does not track rows across
     * changes.
     */
    override fun getGroupId(groupPosition: Int): Long = groupPosition.toLong()

    override fun getChildId(groupPosition: Int, childPosition: Int): Long = childPosition.toLong()

    override fun hasStableIds(): Boolean = false

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?): View {
        // A recycled row keeps its layout, and only its text is replaced.
        val view = convertView ?: inflate(android.R.layout.simple_expandable_list_item_1, parent)
        (view.findViewById<TextView>(android.R.id.text1)).text = getGroup(groupPosition)
        return view
    }

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup?): View {
        val view = convertView ?: inflate(android.R.layout.simple_list_item_1, parent)
        (view.findViewById<TextView>(android.R.id.text1)).text = getChild(groupPosition, childPosition)
        return view
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean = false

    /**
     * Uses the context given at construction, or the parent's context when that is null, so at
     * least one of the two must be present.
     */
    private fun inflate(layout: Int, parent: ViewGroup?): View =
        LayoutInflater.from(context ?: parent!!.context).inflate(layout, parent, false)
}
