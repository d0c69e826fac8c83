/*
 * Wraps either a MenuCategory or a RichCategory behind one read-only view. Each property is
 * computed from the wrapped category on every read, so the mapped lists are built again on each
 * access.
 */
package com.ralnotra.orderv2.plpredesign.adapters

import com.ralnotra.multiplatform.models.RichCategory
import com.ralnotra.orderv2.pdpredesign.adapter.facade.PDPDataFacade
import com.ralnotra.orderv2.ui.model.MenuCategory

data class MenuCategoryFacade (
    val menuCategory: MenuCategory? = null,
    val richCategory: RichCategory? = null
) {
    var id: String = ""
    get() = menuCategory?.id ?: richCategory?.id.toString()

    var title: String = ""
    get() = menuCategory?.name ?: ""

    var productFacades: List<PDPDataFacade> = emptyList()
    get() = menuCategory?.products?.map { PDPDataFacade(product = it) } ?: emptyList()

    var subcategoryFacades: List<MenuCategoryFacade> = emptyList()
        get() = menuCategory?.subcategories?.map { MenuCategoryFacade(menuCategory = it) }
            ?: richCategory?.groups?.map { MenuCategoryFacade(richCategory = it) }
            ?: emptyList()

}
