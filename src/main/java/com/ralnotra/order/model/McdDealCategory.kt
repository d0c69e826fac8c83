package com.ralnotra.order.model

/** The deals row of the order wall's menu, shown with the menu categories. */
open class McdDealCategory
