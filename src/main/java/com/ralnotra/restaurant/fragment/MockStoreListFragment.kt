/*
 * Builds the mock store list one row at a time from lookups. onViewCreated reads the configured
 * ids and asks LocationHelper for each, and every answer that brings a store while the fragment is
 * added adds one row made by storeRow. Rows appear in the order the answers arrive. A failed or
 * empty lookup leaves its store out, and no message is shown.
 */
package com.ralnotra.restaurant.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.LocationHelper
import com.ralnotra.mcdcoreapp.listeners.McDListener
import com.ralnotra.mcdcoreapp.listeners.PerfHttpErrorInfo
import com.ralnotra.restaurant.R

/**
 * The stores that the mock location screen offers: the configured "stores" ids, each looked up and
 * shown by name. A tap hands the store's point and name back to the mock location screen
 * (extras "Latitude", "Longitude", "StoreName", result OK).
 */
class MockStoreListFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_mock_store_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = view.findViewById<LinearLayout>(R.id.mock_store_list)
        // A missing value, or one that is not a list, makes the cast yield null, so orEmpty
        // iterates nothing and the list stays empty.
        val storeIds = AppConfigurationManager.getConfiguration().getValueForKey("stores") as? List<*>
        storeIds.orEmpty().forEach { id ->
            // Numbers from the JSON configuration come as doubles: 1234.0 is store "1234".
            val key = if (id is Number) id.toLong().toString() else id.toString()
            LocationHelper.getRestaurantForId(key, object : McDListener<List<Restaurant>> {
                override fun onResponse(restaurants: List<Restaurant>?, exception: McDException?, telemetryData: PerfHttpErrorInfo?) {
                    // Only the first restaurant of an answer becomes a row.
                    val store = restaurants?.firstOrNull()
                    // The isAdded check drops answers that arrive once the fragment is no longer
                    // added to its activity.
                    if (exception == null && store != null && isAdded) {
                        list.addView(storeRow(store))
                    }
                }
            })
        }
    }

    private fun storeRow(store: Restaurant): View {
        // The fragment's root serves as parent only for the layout parameters. attachToRoot is
        // false, and the caller adds the row to the list.
        val row = layoutInflater.inflate(R.layout.item_mock_store, view as ViewGroup, false) as TextView
        // With no name, the first address line is shown, and this shown text is also what goes
        // back as StoreName.
        row.text = store.name ?: store.address?.addressLine1
        row.setOnClickListener {
            val data = Intent()
            data.putExtra("Latitude", store.location.latitude)
            data.putExtra("Longitude", store.location.longitude)
            data.putExtra("StoreName", row.text.toString())
            // The result is set before finish so that the mock location screen receives it on
            // return.
            requireActivity().setResult(Activity.RESULT_OK, data)
            requireActivity().finish()
        }
        return row
    }
}
