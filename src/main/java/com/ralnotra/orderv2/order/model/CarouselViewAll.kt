/*
 * Only categoryId is required; button title, icon and headline may be null.
 */
package com.ralnotra.orderv2.order.model

data class CarouselViewAll(val buttonTitle : String?, val customIcon: String?, val headlineTitle: String?, val categoryId : String)
