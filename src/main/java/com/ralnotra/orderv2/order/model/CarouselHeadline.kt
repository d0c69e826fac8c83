/*
 * Holds an id, a headline title and a product list typed as Any.
 */
package com.ralnotra.orderv2.order.model

import java.util.ArrayList

data class CarouselHeadline(val id: String, val headlineTitle : String, val products : ArrayList<Any>)
