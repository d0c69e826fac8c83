package com.ralnotra.order.model

/** What the order help center shows for a restaurant. */
open class HelpCenterViewModel
