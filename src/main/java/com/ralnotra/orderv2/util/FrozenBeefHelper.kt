/*
 * Shows or hides a frozen-beef disclaimer for a product. The text appears only when both the
 * app-wide config flag and the product's own flag are on, and it is prefixed with a footnote
 * indicator taken from config. In every other case, including a null product, the text view is set
 * to GONE.
 */
package com.ralnotra.orderv2.util

import android.content.res.Resources
import android.view.View
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.orderv2.R
import com.ralnotra.orderv2.pdpredesign.adapter.facade.PDPDataFacade

object FrozenBeefHelper {

    fun checkAndShowFrozenBeefDisclaimer(
        product: PDPDataFacade?,
        disclaimerTextView: McDTextView,
        resources: Resources
    ) {

        if (isFrozenBeefEnabled() && product != null && product.isFrozenBeefEnabled()) {
            val frozenBeefDisclaimerFootnotePrefix = getFrozenBeefFootNoteIndicator()
            disclaimerTextView.text = frozenBeefDisclaimerFootnotePrefix + resources.getString(R.string.frozen_beef_disclaimer)
            disclaimerTextView.setVisibility(View.VISIBLE)
        } else {
            disclaimerTextView.visibility = View.GONE
        }
    }

    /**
     * The helper keeps nothing between calls (it reads the settings each time), so there is nothing
     * to reset.
     */
    fun resetFrozenBeefHelper() {
    }

    fun isFrozenBeefEnabled(): Boolean {
        return AppConfigurationManager.getInstance().getBooleanForKey("user_interface.frozenBeefDisclaimerEnabled")
    }

    fun getFrozenBeefFootNoteIndicator() : String {
        // Whatever value sits under the key is turned into text with toString before being used as
        // the prefix.
        return AppConfigurationManager.getInstance().getValueForKey("user_interface.frozenBeefDisclaimerFootnoteindicator").toString()
    }
}
