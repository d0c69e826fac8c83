/*
 * Wraps one optional ConditionMenuModification and passes its additional data on as an
 * AdditionalDataFacade, the step toward the sugar levy.
 */
package com.ralnotra.orderv2.pdpredesign.adapter.facade

import com.ralnotra.orderv2.util.model.ConditionMenuModification

data class ConditionalMenuModificationsFacade(
    private val menuModification: ConditionMenuModification? = null,
    private val richMenuModification: Unit? = null
) {

    /**
     * Never null; it wraps a null additionalData when menuModification is missing.
     */
    fun getAdditionalDataFacade(): AdditionalDataFacade? =
        AdditionalDataFacade(
            menuModification = menuModification?.additionalData,
            richMenuModification = null
        )

}
