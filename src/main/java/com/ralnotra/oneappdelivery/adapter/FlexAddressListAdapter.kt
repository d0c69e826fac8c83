package com.ralnotra.oneappdelivery.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.delivery.model.McPlace
import com.ralnotra.oneappdelivery.R

/**
 * The flex address entry's suggestions: one row a place (its two address lines); a tapped row is
 * handed to the listener. The list is the view model's own, so the screen only notifies changes.
 */
class FlexAddressListAdapter(
    private val places: List<McPlace>,
    private val onPlaceClicked: (McPlace) -> Unit
) : RecyclerView.Adapter<FlexAddressListAdapter.PlaceViewHolder>() {

    class PlaceViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val primaryText: TextView = view.findViewById(R.id.flexAddressPrimaryText)
        val secondaryText: TextView = view.findViewById(R.id.flexAddressSecondaryText)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaceViewHolder =
        PlaceViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.flex_address_list_item, parent, false))

    override fun onBindViewHolder(holder: PlaceViewHolder, position: Int) {
        val place = places[position]
        holder.primaryText.text = place.primaryText ?: place.fullText
        holder.secondaryText.text = place.secondaryText
        holder.itemView.contentDescription = place.fullText
        holder.itemView.setOnClickListener { onPlaceClicked(place) }
    }

    override fun getItemCount(): Int = places.size
}
