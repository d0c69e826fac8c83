package com.ralnotra.restaurant.activity

import android.app.Activity
import android.content.Intent

/**
 * Base of the restaurant screens that filter their stores through FilterActivity. It keeps the
 * chosen filters and takes them back from FilterActivity's result (request code 30001).
 */
abstract class FilterBaseActivity : RestaurantBaseActivity() {

    /** The titles of the chosen filters, handed to FilterActivity as "filter_data". */
    var filterData: ArrayList<String> = ArrayList()

    /** Whether only participating restaurants are searched, handed on as "filter_participating". */
    var filterParticipating: Boolean = false

    /** Applies the chosen filters to the stores the screen shows. */
    abstract fun onFilterDataChanged()

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 30001 && resultCode == Activity.RESULT_OK && data != null) {
            filterData = data.getStringArrayListExtra("filter_data") ?: ArrayList()
            filterParticipating = data.getBooleanExtra("filter_participating", filterParticipating)
            onFilterDataChanged()
        }
    }
}
