/*
 * Builds the display text for a product's sugar levy. It fetches the levy from the channel menu,
 * treats it as active only when the JavaScript evaluator accepts its isActive expression, then
 * formats the amount and looks up localized disclaimer text by the levy's disclaimer id. Both
 * public entry points build their query from the selected channel. They return null when no levy
 * comes back, when it is inactive, or when a needed piece is missing.
 */
package com.ralnotra.domain

import android.content.Context
import androidx.annotation.VisibleForTesting
import com.ralnotra.domain.channelmenu.ChannelMenuDomain
import com.ralnotra.javascript.JavaScriptEvaluator
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.order.sugarlevy.SugarDisclaimerIdModel
import com.ralnotra.mcdcoreapp.order.sugarlevy.SugarDisclaimerManager
import com.ralnotra.multiplatform.data.MenuQuery
import com.ralnotra.multiplatform.models.RichSugarLevy
import com.ralnotra.utils.OrderRestaurantRepo
import dagger.hilt.android.qualifiers.ApplicationContext
import java.text.NumberFormat

class SugarTaxDomain(
    @ApplicationContext private val context: Context,
    private val domain: ChannelMenuDomain,
    private val restaurantRepo: OrderRestaurantRepo,
    private val disclaimerManager: SugarDisclaimerManager,
    private val currencyFormatter: NumberFormat,
    private val evaluator: JavaScriptEvaluator
) {
    private fun buildSugarLevyQuery(productId: Long) : MenuQuery.SugarLevyQuery {
        val tempTodo = "en-US"
        return MenuQuery.SugarLevyQuery(productId, restaurantRepo.getSelectedChannel().channelString, tempTodo , 57)
    }


    // The levy amount is given in hundredths of the currency unit
    @VisibleForTesting
    fun formatLevyAmount(levy: RichSugarLevy): String? {
        return levy.amount?.let {
            // The amount is cut to an Int before dividing, so 150 becomes 1.5, which the injected
            // formatter renders in its own currency style.
            currencyFormatter.format(it.toInt() / 100.0)
        }
    }

    private fun findDisclaimerById(disclaimerId: Int): SugarDisclaimerIdModel? {
        // Takes the first model with a matching id, or null when none matches.
        return disclaimerManager.sugarDisclaimerIdModels.find { it.disclaimerId == disclaimerId }
    }

    private suspend fun getSugarLevyForProduct(sugarQuery: MenuQuery.SugarLevyQuery): RichSugarLevy? {
        val response = domain.querySugarLevy(sugarQuery, true)
        return response.data
    }

    suspend fun getSugarTaxForProduct(productId: Long): String? {
        return getSugarTax(buildSugarLevyQuery(productId))
    }

    @VisibleForTesting
    suspend fun getSugarTax(query: MenuQuery.SugarLevyQuery): String? {
        // The return null inside let leaves getSugarTax as a whole, so an inactive levy yields
        // null.
        return getSugarLevyForProduct(query)?.let { sugarLevy ->
            if (!isSugarLevyActive(sugarLevy)) return null

            val levyAmount = formatLevyAmount(sugarLevy)
            val disclaimer = getDisclaimerText(sugarLevy)

            // The parts are joined with no separator, for example "+" then the formatted 1.5, then
            // the disclaimer text.
            if (levyAmount != null && disclaimer != null) "+" + levyAmount + disclaimer else null
        }
    }

    suspend fun getSugarTaxDisclaimerContent(productId: Long): String? {
        val query = buildSugarLevyQuery(productId)
        return getSugarLevyForProduct(query)?.let { levy ->
            if (!isSugarLevyActive(levy)) return null
            // Uses the disclaimer's title key, while getDisclaimerText uses its single-product
            // text key.
            levy.disclaimer
                ?.let { findDisclaimerById(it)?.titleKey }
                ?.let { AppCoreUtils.getResourcesString(context, it) }
        }
    }

    private fun getDisclaimerText(sugarLevy: RichSugarLevy): String? {
        return sugarLevy.disclaimer
            ?.let { findDisclaimerById(it) }
            ?.textKeySingleProduct
            ?.let { AppCoreUtils.getResourcesString(context, it) }
    }

    @VisibleForTesting
    suspend fun isSugarLevyActive(sugarLevy: RichSugarLevy): Boolean {
        // A levy with no isActive expression counts as inactive.
        return sugarLevy.isActive?.let { evaluator.evaluateJs(it) } ?: false
    }
}
