/*
 * Supplies a RecyclerView carousel of image cards built from campaign data. The constructor and
 * updateData both pass through setData, which keeps only the cards whose CampaignCriteria.isNowMet
 * check passes and stores the shadow flag. Binding then loads each kept card's image URL with
 * Glide, or hides the image when there is no URL, and removes card elevation when shadows are off.
 */
package com.ralnotra.app.campaigns.ui.adaper

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.RequestManager
import com.ralnotra.app.R
import com.ralnotra.app.campaigns.data.CampaignCarousel
import com.ralnotra.app.campaigns.data.CampaignCriteria
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils

class CampaignCarouselAdapter(
    private val glide: RequestManager,
    data: List<CampaignCarousel.CarouselCard>?,
    private var carouselShadowEnabled: Boolean
) : RecyclerView.Adapter<CampaignCarouselAdapter.CarouselItemViewHolder>() {

    var data: List<CampaignCarousel.CarouselCard>? = ArrayList()

    init {
        setData(data, carouselShadowEnabled)
    }

    private fun setData(data: List<CampaignCarousel.CarouselCard>?, carouselShadowEnabled: Boolean) {
        // The criteria are checked only here, so which cards show stays fixed until updateData
        // runs again; a null list stays null rather than becoming empty.
        this.data = data?.filter { CampaignCriteria.isNowMet(it) }
        this.carouselShadowEnabled = carouselShadowEnabled
    }

    fun updateData(data: List<CampaignCarousel.CarouselCard>?, carouselShadowEnabled: Boolean) {
        this.setData(data, carouselShadowEnabled)
        // The list can shrink or change completely after filtering, so the whole set is redrawn.
        this.notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // A null list gives a count of zero, so nothing is bound.
        return data?.size ?: 0
    }

    override fun getItemId(position: Int): Long {
        // The id is the position, so it follows the slot and not the card in it.
        return position.toLong()
    }

    override fun onBindViewHolder(holder: CarouselItemViewHolder, position: Int) {
        data?.let { setLabel(holder, it[position].imageURL) }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): CarouselItemViewHolder {
        val view: View = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.campaign_carousel_item, viewGroup, false)
        return CarouselItemViewHolder(view)
    }


    private fun setLabel(holder: CarouselItemViewHolder, imageUrl: String?) {
        if (!AppCoreUtils.isNullOrEmpty(imageUrl)) {
            holder.image.visibility = View.VISIBLE
            glide.load(imageUrl).into(holder.image)
        } else {
            // Clearing stops any load still running for a recycled holder, so an earlier card's
            // image cannot land in it.
            glide.clear(holder.image)
            holder.image.visibility = View.GONE
        }
        if (!carouselShadowEnabled) {
            holder.carouselCardView.setCardElevation(0f)
        }
    }

    class CarouselItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: ImageView = itemView.findViewById(R.id.image)
        val carouselCardView: CardView = itemView.findViewById(R.id.carousel_cardview)
    }

}
