/*
 * Exposes a sugar levy's amount and disclaimer, each null when no levy is wrapped.
 */
package com.ralnotra.orderv2.pdpredesign.adapter.facade

import com.ralnotra.orderv2.util.model.SugarLevy

data class SugarLevyFacade(
    private val sugarLevy: SugarLevy? = null,
    private val sugarTax: Unit? = null
) {

    fun getAmount(): String? = sugarLevy?.amount
    fun getDisclaimer(): String? = sugarLevy?.disclaimer
}
