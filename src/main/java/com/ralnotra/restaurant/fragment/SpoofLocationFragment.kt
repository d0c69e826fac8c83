package com.ralnotra.restaurant.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.ralnotra.mcdcoreapp.helper.interfaces.UpdateMockValues
import com.ralnotra.restaurant.R

/**
 * The map of the mock location screen. No map renderer runs in this build: the fragment's view is
 * a plain panel that names the point the map centers on, so no point is picked on it; the
 * screen's [UpdateMockValues] is kept for a map that picks one.
 */
class SpoofLocationFragment : Fragment() {

    private var updateMockValuesListener: UpdateMockValues? = null
    private var point: Pair<Double, Double>? = null

    fun setUpdateMockValuesListener(listener: UpdateMockValues?) {
        updateMockValuesListener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_spoof_location, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        refresh()
    }

    /** Centers the map on the point. */
    fun updateMockLocation(latitude: Double, longitude: Double) {
        point = Pair(latitude, longitude)
        refresh()
    }

    private fun refresh() {
        val centerView = view?.findViewById<TextView>(R.id.spoof_location_center) ?: return
        val current = point
        centerView.text = if (current == null) "" else getString(R.string.spoof_location_center, current.first, current.second)
    }
}
