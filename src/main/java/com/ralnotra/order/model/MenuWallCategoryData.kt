package com.ralnotra.order.model

/** The order wall carousel's categories as the market's menu-wall data answers them. */
open class MenuWallCategoryData
