package com.ralnotra.mcdcoreapp.order.model

/**
 * The two screens of point-of-delivery selection: level one (in store, curbside, drive thru) and
 * level two (eat in, take out, table service).
 */
enum class PointOfDeliveryLevel {
    ONE,
    TWO
}
