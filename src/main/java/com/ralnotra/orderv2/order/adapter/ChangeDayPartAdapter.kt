/*
 * Lists day-part schedules in a RecyclerView. While StoreHelper reports the store open, the first
 * row uses a separate "current" layout, and every other row uses the generic layout.
 * getItemViewType picks the layout and onCreateViewHolder inflates the matching holder.
 * onBindViewHolder then hands the Menu at the row's position to that holder's bind, which reads
 * the schedule entry at the same index. Both holders show name, time range and image, bold and
 * select the entry whose menuTypeID equals selectedDaypart, and turn a touch-up into a listener
 * call carrying that schedule entry.
 */
package com.ralnotra.orderv2.order.adapter

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil
import com.ralnotra.mcdcoreapp.common.util.DateUtil
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.orderv2.R
import com.ralnotra.orderv2.ui.model.Menu
import com.ralnotra.orderv2.ui.model.Schedule
import com.ralnotra.orderv2.util.DayPartHelper
import com.ralnotra.orderv2.util.StoreHelper

class ChangeDayPartAdapter(
        private var mDayPartList: List<Menu>,
        var recyclerViewClickListener: RecyclerViewClickListener,
        var selectedDaypart: String?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var pickUpLaterShown = false
    /**
     * Holds the Menu for the row bound most recently; each onBindViewHolder call overwrites it
     * before passing it to a holder, so it never describes more than one row at a time.
     */
    private lateinit var mDayPartMenuData: Menu

    override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {

        // Inflates from the application context rather than the parent's, so the layouts pick up
        // the application theme instead of the hosting activity's.
        val inflater = LayoutInflater.from(ApplicationContext.getAppContext())

        return when (viewType) {
            VIEW_TYPE_CURRENT_DAY_PART -> {
                val view = inflater.inflate(R.layout.change_day_part_current_v2, parent, false)
                CurrentDayPartViewHolder(view)
            }
            else -> {
                val view = inflater.inflate(R.layout.change_day_part_all_v2, parent, false)
                DayPartViewHolder(view)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Row N takes list element N, and bind then reads schedule entry N from that element, so
        // each Menu must have a schedule at least as long as its own position plus one.
        mDayPartMenuData = mDayPartList[position]
        when (holder) {
            is CurrentDayPartViewHolder -> {
                holder.bind(mDayPartMenuData, position)
            }
            else -> {
                (holder as DayPartViewHolder).bind(mDayPartMenuData, position)
            }
        }
    }

    override fun getItemCount(): Int {
        return mDayPartList.size
    }

    /**
     * Ids are just positions, so a row's id changes whenever the list shifts.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    // The first row shows the current day part only while the store is open.
    override fun getItemViewType(position: Int): Int {
        return if (position == 0 && StoreHelper.isStoreOpen()) {
            VIEW_TYPE_CURRENT_DAY_PART
        } else {
            VIEW_TYPE_DAY_PART
        }
    }

    inner class DayPartViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val dayPartImageView: ImageView = itemView.findViewById(R.id.day_part_image)
        val containerLayout: LinearLayout
        private val mTxtDayPartName: McDTextView
        private val mTxtPickUpLater: McDTextView
        private val mTxtDayPartTime: McDTextView

        @SuppressLint("ClickableViewAccessibility")
        fun bind(dayPartMenuData: Menu, position: Int) {
            // The pick-up-later label marks the first row that is not the current day part. That
            // is row 0 when the store is closed, and row 1 when it is open and row 0 is the
            // current holder. Every other row hides it, since holders are recycled.
            if ((position == 0 && !StoreHelper.isStoreOpen())
                    || (position == 1 && StoreHelper.isStoreOpen())
            ) {
                mTxtPickUpLater.visibility = View.VISIBLE
                pickUpLaterShown = true
            } else {
                mTxtPickUpLater.visibility = View.GONE
            }
            // The image lookup tolerates a missing schedule entry, but the name and time lines
            // below index the schedule directly.
            val schedule = dayPartMenuData.schedule.getOrNull(position)
            schedule?.let { setDayPartImage(it, dayPartImageView) }
            // Selection state and typeface are reset first because a recycled holder may still
            // carry the highlight from a previously selected row.
            itemView.isSelected = false
            mTxtDayPartName.typeface = Typeface.DEFAULT
            mTxtDayPartName.text = dayPartMenuData.schedule[position].nameDayPart
            val from = DateUtil.getRestaurantFormattedTimeString(dayPartMenuData.schedule[position].from)
            val to = DateUtil.getRestaurantFormattedTimeString(dayPartMenuData.schedule[position].to)
            mTxtDayPartTime.text = from + "–" + to
            if (dayPartMenuData.schedule[position].menuTypeID == selectedDaypart) {
                // The selected row drops the double-tap-to-activate hint from its accessibility
                // announcement and is shown bold and selected.
                AccessibilityUtil.removeDoubleTapToActivate(containerLayout)
                itemView.isSelected = true
                mTxtDayPartName.typeface = Typeface.DEFAULT_BOLD
            }
            // Builds the spoken label from the text views just filled, for example "Lunch
            // 10:30–17:00 ".
            containerLayout.contentDescription = formatDayPartText(mTxtDayPartName, mTxtDayPartTime)
            // A click rebinds this row via notifyItemChanged, then gives the listener the clicked
            // view, the position captured at bind time and that schedule entry.
            containerLayout.setOnClickListener { view: View ->
                notifyItemChanged(position)
                recyclerViewClickListener.onItemClick(view, position,
                        dayPartMenuData.schedule[position])
            }
            // Consumes every touch event and calls performClick only on ACTION_UP, so the click
            // listener runs once per finger lift and no other touch handling on the container sees
            // the events.
            containerLayout.setOnTouchListener { view: View, event: MotionEvent? ->
                if (event?.action == MotionEvent.ACTION_UP) view.performClick()
                true
            }
        }

        init {
            containerLayout = itemView.findViewById(R.id.layout_daypart_all_container_later)
            mTxtDayPartName = itemView.findViewById(R.id.txt_daypart_name)
            mTxtPickUpLater = itemView.findViewById(R.id.lbl_for_pickup_later)
            mTxtDayPartTime = itemView.findViewById(R.id.txt_daypart_time)
        }
    }

    inner class CurrentDayPartViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val dayPartImageView: ImageView = itemView.findViewById(R.id.current_day_part_image)
        private val mTxtDayPartName: McDTextView
        private val mTxtDayPartTime: McDTextView
        val containerLayout: LinearLayout = itemView.findViewById(R.id.layout_daypart_all_container)

        @SuppressLint("ClickableViewAccessibility")
        fun bind(dayPartMenuData: Menu, position: Int) {
            dayPartMenuData.schedule.getOrNull(position)?.let { setDayPartImage(it, dayPartImageView) }
            itemView.isSelected = false
            mTxtDayPartName.typeface = Typeface.DEFAULT
            if (dayPartMenuData.schedule[position].menuTypeID == selectedDaypart) {
                AccessibilityUtil.removeDoubleTapToActivate(containerLayout)
                itemView.isSelected = true
                mTxtDayPartName.typeface = Typeface.DEFAULT_BOLD
            }
            mTxtDayPartName.text = dayPartMenuData.schedule[position].nameDayPart
            val from: String = DateUtil.getRestaurantFormattedTimeString(dayPartMenuData.schedule[position].from)
            val to: String = DateUtil.getRestaurantFormattedTimeString(dayPartMenuData.schedule[position].to)
            mTxtDayPartTime.text = from + "–" + to
            containerLayout.setOnClickListener { view: View ->
                notifyItemChanged(position)
                // In this holder the container's content description is assigned only inside the
                // click handler, after notifyItemChanged has been requested.
                containerLayout.contentDescription = formatDayPartText(mTxtDayPartName, mTxtDayPartTime)
                recyclerViewClickListener.onItemClick(view, position,
                        dayPartMenuData.schedule[position])
            }
            containerLayout.setOnTouchListener { view: View, event: MotionEvent? ->
                if (event?.action == MotionEvent.ACTION_UP) view.performClick()
                true
            }
        }

        init {
            mTxtDayPartName = itemView.findViewById(R.id.txt_current_daypart_name)
            mTxtDayPartTime = itemView.findViewById(R.id.txt_current_daypart_time)
        }
    }

    /**
     * Joins the current text of the name and time views with a space and adds a trailing space.
     */
    private fun formatDayPartText(dayPartName: McDTextView, dayPartTime: McDTextView) =
            "${dayPartName.text} ${dayPartTime.text} "

    /**
     * Converts the entry's menuTypeID with Menu.getMenuTypeIDAsDouble and lets DayPartHelper
     * choose and set the image for that value.
     */
    private fun setDayPartImage(schedule: Schedule, dayPartImageView: ImageView) {
        DayPartHelper.setDayPartChangeMenuItemImage(Menu.getMenuTypeIDAsDouble(schedule.menuTypeID), dayPartImageView)
    }

    /**
     * Receives a row click with the view, the row position and the schedule entry bound to that
     * row.
     */
    interface RecyclerViewClickListener {
        fun onItemClick(view: View?, position: Int, schedule: Schedule)
    }

    companion object {
        /**
         * Generic rows use 0 and the current-day-part row uses 1; onCreateViewHolder treats every
         * value other than 1 as a generic row.
         */
        private const val VIEW_TYPE_DAY_PART = 0
        private const val VIEW_TYPE_CURRENT_DAY_PART = 1
    }

}
