package com.ralnotra.loyalty.dashboard.ui

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.ralnotra.loyalty.dashboard.R
import com.ralnotra.loyalty.dashboard.databinding.FragmentHistoryListBinding
import com.ralnotra.loyalty.dashboard.model.McDGroupedTransactionHistory

/**
 * The points-expiration list of the history screen's points balance card: one row per expiry date
 * (earliest first). Collapsed, only the first date shows; the view more/less button appears when
 * there are more dates and switches between the two states.
 */
object PointExpirationHistoryUtil {

    private const val COLLAPSED_ROWS = 1

    @JvmStatic
    fun showPointExpirationHistory(groupedHistory: McDGroupedTransactionHistory?, binding: FragmentHistoryListBinding?, activity: Activity?) {
        val card = binding?.pointsBalanceLayout ?: return
        val list = card.pointsExpirationList
        list.removeAllViews()
        val inflater = LayoutInflater.from(activity ?: list.context)
        groupedHistory?.mcDExpirationGroupedHistoryList.orEmpty().forEach { history ->
            val row = inflater.inflate(R.layout.points_expiration_calendar_item, list, false)
            row.findViewById<TextView>(R.id.pointsExpirationDate).text = history.expiryDateString
            row.findViewById<TextView>(R.id.pointsExpirationPoints).text =
                list.context.getString(R.string.loyalty_history_points_count, history.points)
            list.addView(row)
        }
        card.viewMoreLessBtnContainer.visibility = if (list.childCount > COLLAPSED_ROWS) View.VISIBLE else View.GONE
        collapsePointExpirationList(binding)
        setViewMoreButton(binding, list.context)
    }

    @JvmStatic
    fun expandPointExpirationList(binding: FragmentHistoryListBinding?) {
        val list = binding?.pointsBalanceLayout?.pointsExpirationList ?: return
        for (i in 0 until list.childCount) {
            list.getChildAt(i).visibility = View.VISIBLE
        }
    }

    @JvmStatic
    fun collapsePointExpirationList(binding: FragmentHistoryListBinding?) {
        val list = binding?.pointsBalanceLayout?.pointsExpirationList ?: return
        for (i in 0 until list.childCount) {
            list.getChildAt(i).visibility = if (i < COLLAPSED_ROWS) View.VISIBLE else View.GONE
        }
    }

    @JvmStatic
    fun setViewLessButton(binding: FragmentHistoryListBinding?, context: Context) {
        binding?.pointsBalanceLayout?.viewMoreLessText?.text = context.getString(R.string.loyalty_history_view_less)
    }

    @JvmStatic
    fun setViewMoreButton(binding: FragmentHistoryListBinding?, context: Context) {
        binding?.pointsBalanceLayout?.viewMoreLessText?.text = context.getString(R.string.loyalty_history_view_more)
    }
}
