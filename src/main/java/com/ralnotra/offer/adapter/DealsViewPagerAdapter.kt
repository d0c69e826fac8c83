/*
 * Shows one inflated card per deal in a ViewPager. instantiateItem fills a card, adds it to the
 * container and returns the view itself as the page key; isViewFromObject matches that key by
 * identity, and destroyItem removes the view again.
 */
package com.ralnotra.offer.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.ralnotra.mcdcoreapp.common.model.Deal
import com.ralnotra.offer.R
import com.ralnotra.offer.util.DealHelper

/**
 * Pages of deal cards (the deal-for-today card): the deal's name and when it expires.
 */
class DealsViewPagerAdapter(private val activity: Activity?, private val deals: List<Deal>?) : PagerAdapter() {

    /**
     * There are zero pages when either the activity or the list is null, so in that case
     * instantiateItem is never asked for a position and its !! is not reached.
     */
    override fun getCount(): Int = if (activity == null) 0 else deals?.size ?: 0

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val deal = deals!![position]
        val card = LayoutInflater.from(activity).inflate(R.layout.deal_for_today_item, container, false)
        card.findViewById<TextView>(R.id.homeScreenDealNameTextView).text = deal.name
        card.findViewById<TextView>(R.id.homeScreenDealExpiryDateTextView).text =
            DealHelper.getExpiryString(activity, deal.localValidThrough)
        container.addView(card)
        return card
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
