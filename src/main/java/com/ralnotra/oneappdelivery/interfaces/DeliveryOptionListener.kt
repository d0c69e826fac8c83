package com.ralnotra.oneappdelivery.interfaces

/**
 * The review-and-pay screen's listener for its delivery options section (handed on by its binding
 * to the options section's binding). The code calls no member of it.
 */
interface DeliveryOptionListener
