package com.ralnotra.restaurant.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.mcdcoreapp.common.fragment.McDBaseFragment
import com.ralnotra.mcdcoreapp.common.util.DataPassUtils
import com.ralnotra.restaurant.R

/**
 * One service of a restaurant, opened from a tile of the restaurant details' services grid.
 * Arguments: "STORE" (the DataPassUtils key of the restaurant), "SELECTED_SERVICE" (its name),
 * "SELECTED_SERVICE_DRAWABLE" (its icon, 0 or less for none), "SELECTED_SERVICE_DESCRIPTION".
 */
class RestaurantServiceDetailFragment : McDBaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_restaurant_service_detail, container, false)
        val args = arguments ?: Bundle()
        val restaurant = if (args.containsKey("STORE")) DataPassUtils.getInstance().getData(args.getInt("STORE")) as? Restaurant else null
        val drawable = args.getInt("SELECTED_SERVICE_DRAWABLE")
        val icon = view.findViewById<ImageView>(R.id.restaurant_service_icon)
        if (drawable > 0) icon.setImageResource(drawable) else icon.visibility = View.GONE
        view.findViewById<TextView>(R.id.restaurant_service_name).text = args.getString("SELECTED_SERVICE")
        view.findViewById<TextView>(R.id.restaurant_service_store).text = restaurant?.name
        view.findViewById<TextView>(R.id.restaurant_service_description).text = args.getString("SELECTED_SERVICE_DESCRIPTION")
        return view
    }
}
