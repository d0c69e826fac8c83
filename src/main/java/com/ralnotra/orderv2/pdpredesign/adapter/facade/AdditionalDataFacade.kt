/*
 * Wraps optional AdditionalData so its sugar levy can be read as a SugarLevyFacade.
 */
package com.ralnotra.orderv2.pdpredesign.adapter.facade

import com.ralnotra.orderv2.util.model.AdditionalData

data class AdditionalDataFacade(
    private val menuModification: AdditionalData? = null,
    private val richMenuModification: Unit? = null
) {

    /**
     * Never returns null; a missing menuModification yields a facade holding no levy.
     */
    fun getSugarLevyFacade(): SugarLevyFacade? =
        SugarLevyFacade(
            sugarLevy = menuModification?.sugarLevy,
            sugarTax = null
        )
}
