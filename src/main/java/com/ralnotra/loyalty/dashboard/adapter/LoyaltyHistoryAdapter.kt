/*
 * Shows the loyalty points history as a RecyclerView with two kinds of row: an event row for each
 * HistoryListModel entry and a progress row for each null entry. The binding adapter
 * setHistoryItems replaces every row and redraws the whole list. Binding the last position sets
 * the view model's last-item flag, which is how the screen learns that the bottom has been
 * reached. The points disclaimer appears only on the first row, and only while the view model's
 * flag is true.
 */
package com.ralnotra.loyalty.dashboard.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.loyalty.dashboard.R
import com.ralnotra.loyalty.dashboard.model.HistoryListModel
import com.ralnotra.loyalty.dashboard.viewmodel.LoyaltyHistoryViewModel

/**
 * Rows of the points history: one row per event (with its month header when it starts a month),
 * and a progress row for each null entry the screen appends while the next page loads. Binding the
 * last row tells the view model (historyListLastItemBind), so a list shorter than the screen can
 * load its next page.
 */
class LoyaltyHistoryAdapter(private val viewModel: LoyaltyHistoryViewModel) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This is a public field with nullable entries, so Java code can append a null to add a
     * loading row. A null always means a progress row.
     */
    @JvmField
    var items: MutableList<HistoryListModel?> = ArrayList()

    /**
     * The type depends only on whether the entry is null. For example, [a, b, null] gives the
     * types 0, 0 and 1.
     */
    override fun getItemViewType(position: Int): Int =
        if (items[position] == null) VIEW_TYPE_PROGRESS else VIEW_TYPE_ITEM

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == VIEW_TYPE_PROGRESS) {
            ProgressViewHolder(inflater.inflate(R.layout.row_loyalty_history_progress_bar, parent, false))
        } else {
            HistoryItemViewHolder(inflater.inflate(R.layout.row_loyalty_history_item, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // Progress rows have nothing to bind.
        if (holder is HistoryItemViewHolder && item != null) {
            // A LiveData value that is null counts as false, so no disclaimer is shown until the
            // flag is explicitly true.
            holder.bind(item, position == 0 && viewModel.getShowPointsDisclaimer().value == true)
        }
        // This runs on every bind of the last position, including when that row is a progress row.
        // For a list of 3 rows, binding position 2 sets the flag again each time it scrolls into
        // view.
        if (position == items.size - 1) {
            viewModel.getHistoryListLastItemBind().value = true
        }
    }

    override fun getItemCount(): Int = items.size

    inner class HistoryItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val disclaimer: TextView = view.findViewById(R.id.loyaltyHistoryDisclaimer)
        private val header: TextView = view.findViewById(R.id.loyaltyHistoryMonthHeader)
        private val description: TextView = view.findViewById(R.id.loyaltyHistoryItemDescription)
        private val points: TextView = view.findViewById(R.id.loyaltyHistoryItemPoints)
        private val dateTime: TextView = view.findViewById(R.id.loyaltyHistoryItemDateTime)
        private val coin: ImageView = view.findViewById(R.id.loyaltyHistoryItemCoin)

        fun bind(item: HistoryListModel, showDisclaimer: Boolean) {
            // Visibility is set on every bind because holders are recycled, and a reused row must
            // not keep the disclaimer of position 0.
            disclaimer.visibility = if (showDisclaimer) View.VISIBLE else View.GONE
            if (showDisclaimer) {
                disclaimer.text = viewModel.getPointsDisclaimerText()
            }
            // The header text is set even while the header is hidden, which keeps a recycled row
            // from holding stale text.
            header.visibility = if (item.isHeader) View.VISIBLE else View.GONE
            header.text = item.headerMonth
            description.text = item.pointDescription
            description.contentDescription = item.pointDescriptionForAccessibility
            points.text = item.pointText
            points.contentDescription = item.pointExpiryDescriptionForAccessibility
            dateTime.visibility = if (item.showDateTime) View.VISIBLE else View.GONE
            // Nulls are skipped before joining. Date and time give "date time", a null time gives
            // the date alone, and both null give an empty string.
            dateTime.text = listOfNotNull(item.itemDate, item.itemTime).joinToString(" ")
            // A coinImage of 0 means no resource. Clearing the drawable keeps a recycled row from
            // showing the previous row's coin.
            if (item.coinImage != 0) {
                coin.setImageResource(item.coinImage)
            } else {
                coin.setImageDrawable(null)
            }
        }
    }

    class ProgressViewHolder(view: View) : RecyclerView.ViewHolder(view)

    companion object {
        /**
         * The view types returned by getItemViewType and compared in onCreateViewHolder.
         */
        private const val VIEW_TYPE_ITEM = 0
        private const val VIEW_TYPE_PROGRESS = 1

        /**
         * Puts the view model's history list into the list's adapter (fragment_history_list binds
         * viewModel.historyList here), replacing the rows and any loading placeholder.
         */
        @JvmStatic
        @BindingAdapter("historyItems")
        fun setHistoryItems(recyclerView: RecyclerView, historyItems: List<HistoryListModel>?) {
            val adapter = recyclerView.adapter as? LoyaltyHistoryAdapter ?: return
            // The rows are cleared first, so a null list leaves the adapter empty.
            adapter.items.clear()
            historyItems?.let { adapter.items.addAll(it) }
            // Every row is redrawn, and the last-row bind fires again for the new list.
            adapter.notifyDataSetChanged()
        }
    }
}
