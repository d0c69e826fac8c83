/*
 * Shows a short toast with a fixed message whenever the object is invoked like a function.
 */
package com.ralnotra.orderv2.navigation

import android.content.Context
import android.widget.Toast

class BagFeeToastAction(
    private val context: Context
) {
    operator fun invoke() {
        Toast.makeText(context, "Add Bag Fee to bag and call PUT", Toast.LENGTH_SHORT).show()
    }
}
