/*
 * Binds a list of restaurants to the rows of a RecyclerView. Each row shows the address, city,
 * distance in the device's unit system and today's hours, plus a select-store control.
 * onBindViewHolder fills the text fields first, then replaces the raw distance with a formatted
 * label, and only then builds the row's accessibility description from the text shown on screen,
 * so that order must be kept. Tapping the select control records two analytics events and then
 * passes the restaurant to the listener given to the constructor.
 */
package com.ralnotra.offer.restaurantpicker.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtilsExtended
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.offer.R
import com.ralnotra.offer.restaurantpicker.view.viewholder.RestaurantFilterListViewHolder
import com.ralnotra.offer.util.RestaurantFilterSelectStoreClick
import java.util.Locale

/**
 * Distance labels are resolved through mContext, while the hours strings come from the
 * application-wide context.
 */
class RestaurantFilterListAdapter(
    val mFilterDataList: List<Restaurant>,
    val mItemClickListener: RestaurantFilterSelectStoreClick,
    val mContext: Context
) : RecyclerView.Adapter<RestaurantFilterListViewHolder>() {

    override fun getItemCount(): Int {
        return mFilterDataList.size
    }

    /**
     * Called after the view created
     */
    override fun onBindViewHolder(
        holder: RestaurantFilterListViewHolder,
        position: Int
    ) {
        val store = mFilterDataList[position]
        holder.run {
            getMTextViewStoreAddress().text = store.address.addressLine1
            getMTextViewStoreCity().text = store.address.cityTown
            // This raw distance is only a placeholder: setDistanceData overwrites it a few lines
            // below.
            getMTextViewStoreDistance().text = store.distance.toString()
            getMTextViewStoreTime().text = getStoreTiming(store)
        }
        setDistanceData(holder.getMTextViewStoreDistance(), store)
        // The select control's description joins its own visible text with the first address line
        // and the word button, so screen readers announce which store it selects.
        holder.getMTextViewSelectStore().contentDescription = """${holder.getMTextViewSelectStore().text},
            |${if (store.address != null) store.address.addressLine1 else ""}  button""".trimMargin()
        // This must run after setDistanceData, because the description reads the distance label
        // from the text view rather than from the model.
        setStoreViewContentDescription(holder, store)
        handleSelectStoreClick(holder, store)
    }

    /**
     * Creates and initializes the view.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RestaurantFilterListViewHolder {
        val view = (LayoutInflater.from(parent.context).inflate(
            R.layout.item_store_filter_list,
            parent,
            false
        ))
        return RestaurantFilterListViewHolder(view)
    }

    /**
     * Returns the 24-hour label when the store is open around the clock. Otherwise it returns the
     * hours label, a space and today's hours, lowercased and passed through formatString. If no
     * hours for today exist, it returns an empty string.
     */
    private fun getStoreTiming(store: Restaurant): String {
        val storeStatusInfo = DataSourceHelper.getRestaurantModuleInteractor().getStoreStatusInfo(store)
        var storeTiming = ""
        if (storeStatusInfo.is24HrsOpen()) {
            storeTiming = ApplicationContext.getContext()
                .getString(com.ralnotra.mcdcoreapp.R.string.home_store_open_24_hours)
        } else {
            storeStatusInfo.currentDayStoreHours?.let {
                storeTiming = ApplicationContext.getContext()
                    .getString(com.ralnotra.mcdcoreapp.R.string.confirmation_hours) + ' ' + AppCoreUtils.formatString(
                    storeStatusInfo.currentDayStoreHours.lowercase(
                        Locale.ROOT
                    )
                )
            }
        }
        return storeTiming
    }

    /**
     * Chooses kilometres or miles from the metric setting. store.distance goes into
     * meter-conversion helpers, so it is treated as meters; for example, 1500 is passed to
     * metersToKilometers when metric is on.
     */
    private fun setDistanceData(textView: McDTextView, store: Restaurant) {
        if (AppCoreUtilsExtended.isMetricSystem()) {
            textView.text = mContext.getString(
                R.string.distance_km_label,
                AppCoreUtilsExtended.metersToKilometers(store.distance)
            )
        } else {
            textView.text =
                mContext.getString(
                    R.string.distance_label,
                    AppCoreUtils.metersToMiles(store.distance)
                )
        }
    }

    /**
     * Joins the address line, city and distance label with ", " between them, then adds the hours
     * only when the time view is visible.
     */
    private fun setStoreViewContentDescription(
        viewHolder: RestaurantFilterListViewHolder,
        restaurant: Restaurant
    ) {
        val strBuilder: StringBuilder = StringBuilder()
        strBuilder.append(restaurant.address.addressLine1)
        strBuilder.append(",")
        strBuilder.append(" ")
        strBuilder.append(restaurant.address.cityTown)
        strBuilder.append(",")
        strBuilder.append(" ")
        strBuilder.append(viewHolder.getMTextViewStoreDistance().text.toString())
        if (viewHolder.getMTextViewStoreTime().visibility == View.VISIBLE) {
            strBuilder.append(",")
            strBuilder.append(" ")
            strBuilder.append(viewHolder.getMTextViewStoreTime().text.toString())
        }
        // The description is set on the whole row layout rather than on the separate text views.
        viewHolder.mStoreItemLayout.contentDescription = strBuilder.toString()
    }

    /**
     * Each bind replaces the previous listener, so a recycled holder reports the restaurant it
     * currently shows.
     */
    private fun handleSelectStoreClick(
        holder: RestaurantFilterListViewHolder,
        restaurant: Restaurant
    ) {
        holder.getMTextViewSelectStore().setOnClickListener(View.OnClickListener {
            performAnalyticsForOrderHere()
            mItemClickListener.onSelectStoreClick(restaurant)
        })
    }

    /**
     * Sends a page state for the nearby list, then an Order Here beacon with fixed category and
     * identifier strings.
     */
    private fun performAnalyticsForOrderHere() {
        AnalyticsHelper.getInstance().trackState(
            "Restaurant Locator > Nearby Restaurants List",
            "Restaurant Locator > List"
        )
        AnalyticsHelper.getInstance().trackBeacon(
            "Order Here",
            "Restaurant Select",
            "Global > Select Restaurant",
            "464"
        )
    }

}
