package com.ralnotra.order.model

/** The deals row of the order wall's menu, shown with the menu categories. */
open class McdDealCategory {
    /** The name of the row's image on the static data server (without the .jpg). */
    var imageName: String? = null
}
