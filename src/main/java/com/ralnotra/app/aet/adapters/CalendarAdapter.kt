package com.ralnotra.app.aet.adapters

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.ralnotra.app.aet.models.CalendarEventModel
import com.ralnotra.app.aet.models.CalendarResponseModel
import com.ralnotra.mcdcoreapp.aet.util.CoreDateUtil
import java.util.Calendar
import java.util.Locale

/**
 * The days of the calendar campaign's month in a grid, blank cells before the first day so that
 * each day stands under its weekday (weeks start on Sunday). Today's cell shows today's event
 * button text and opens today's activity; the other days show their number.
 */
class CalendarAdapter(
    private val context: Context,
    private val assetsPath: String?,
    private val todaysEventButtonText: String,
    private val calendar: CalendarResponseModel?
) : BaseAdapter() {

    /** Told when today's cell is tapped. */
    interface CalendarListener {
        fun launchTodaysActivity()
    }

    private var listener: CalendarListener? = null

    private val month = calendar?.month ?: 0

    private val year = calendar?.year?.takeIf { it > 0 } ?: Calendar.getInstance().get(Calendar.YEAR)

    private val firstWeekday: Int
    private val days: Int

    init {
        val first = Calendar.getInstance()
        first.clear()
        first.set(year, (month - 1).coerceAtLeast(0), 1)
        firstWeekday = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY
        days = first.getActualMaximum(Calendar.DAY_OF_MONTH)
    }

    fun setCalendarListener(listener: CalendarListener?) {
        this.listener = listener
    }

    override fun getCount(): Int = firstWeekday + days

    /** The day of the month at the position; 0 for a blank cell. */
    override fun getItem(position: Int): Int = (position - firstWeekday + 1).coerceAtLeast(0)

    override fun getItemId(position: Int): Long = position.toLong()

    /** The event of the day, if the campaign has one. */
    fun eventOf(day: Int): CalendarEventModel? = calendar?.schedule?.firstOrNull { it.date == dateOf(day) }

    private fun dateOf(day: Int): String = String.format(Locale.US, "%04d-%02d-%02d", year, month, day)

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val cell = convertView as? TextView ?: TextView(context).also { it.gravity = Gravity.CENTER }
        val day = getItem(position)
        cell.setOnClickListener(null)
        cell.isClickable = false
        when {
            day == 0 -> cell.text = ""
            dateOf(day) == CoreDateUtil.getCurrentDate() && eventOf(day) != null -> {
                cell.text = todaysEventButtonText.ifEmpty { day.toString() }
                cell.setOnClickListener { listener?.launchTodaysActivity() }
            }
            else -> cell.text = day.toString()
        }
        cell.isEnabled = day == 0 || eventOf(day) != null
        return cell
    }
}
