/*
 * Extends DealsViewAdapter with service-type header rows in the deal list. getItemViewType passes
 * the deal's own dealsItemType through when it is 13, 14 or 15 and defers to the parent otherwise.
 * getCommonTypesHolder inflates a service-type layout for those codes, and onBindViewHolder sets
 * the header text from string resources. Offer rows bound by the parent also get a service image
 * when their holder is a DealsViewHolder.
 */
package com.ralnotra.offer.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.model.Deal
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.offer.R
import com.ralnotra.offer.activity.DealsActivity
import com.ralnotra.offer.util.DealHelper

// Service-type header items: 13 delivery, 14 pick up, 15 all deals.
open class DealsViewServiceAdapter(activity: DealsActivity, list: List<Deal>) : DealsViewAdapter(activity, list) {

    /**
     * Header strings are read from this application context, which is fetched once when the
     * adapter is built.
     */
    val appContext: Context = ApplicationContext.getAppContext()

    public override fun getCommonTypesHolder(
        inflater: LayoutInflater, parent: ViewGroup,
        viewType: Int
    ): DealsMainViewHolder {
        return when (viewType) {
            // These codes must match the ones getItemViewType returns, so that header rows get
            // this holder.
            13, 14, 15 ->
                ServiceTypeDealsHolder(
                    inflater.inflate(
                        R.layout.fragment_deals_service_type,
                        parent, false
                    )
                )
            else -> super.getCommonTypesHolder(inflater, parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: DealsMainViewHolder, position: Int) {

        // Switches on the holder's view type rather than the position, so the text always matches
        // the layout created for it.
        when (holder.itemViewType) {
            13 -> bindHeader(holder, appContext.getString(R.string.delivery))
            14 -> bindHeader(holder, appContext.resources.getString(R.string.basket_pick_up))
            15 -> bindHeader(holder, appContext.getString(R.string.all_catogery_deal))
            else -> super.onBindViewHolder(holder, position)
        }
    }

    fun bindHeader(holder: DealsMainViewHolder, text: String) {
        (holder as ServiceTypeDealsHolder).headerView.text = text
    }

    @SuppressLint("SwitchIntDef")
    override fun getItemViewType(position: Int): Int {
        // Example: a deal with dealsItemType 14 returns 14 and is shown as the pick up header; any
        // other value is resolved by the parent.
        return when (deals[position].dealsItemType) {
            13, 14, 15 -> deals[position].dealsItemType
            else -> super.getItemViewType(position)
        }

    }

    public override fun bindOfferDeals(item: Deal, holder: DealsMainViewHolder) {
        // The parent binding runs first, and the service image is then set on top of it.
        super.bindOfferDeals(item, holder)
        when (holder) {
            is DealsViewHolder -> DealHelper.setServiceImg(holder.serviceTypeImage, item)
        }
    }

    open inner class ServiceTypeDealsHolder(view: View) : DealsMainViewHolder(view) {
        val headerView: McDTextView = view.findViewById(R.id.header_type)
    }

}
