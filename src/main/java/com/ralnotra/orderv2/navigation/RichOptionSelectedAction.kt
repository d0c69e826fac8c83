/*
 * Handles a selected rich option by showing a short toast with a fixed message; the text does not
 * depend on which option was chosen.
 */
package com.ralnotra.orderv2.navigation

import android.content.Context
import android.widget.Toast
import com.ralnotra.multiplatform.models.RichOption

class RichOptionSelectedAction(
    private val context: Context
) {
    fun onRichOptionSelected(it: RichOption) {
        Toast.makeText(context, "Add Bag Fee to bag and call PUT", Toast.LENGTH_SHORT).show()
    }
}
