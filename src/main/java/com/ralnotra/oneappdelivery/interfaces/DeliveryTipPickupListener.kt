package com.ralnotra.oneappdelivery.interfaces

/**
 * The review-and-pay screen's listener for its delivery tip section (handed on by its binding to
 * the tip section's binding). The code calls no member of it.
 */
interface DeliveryTipPickupListener
