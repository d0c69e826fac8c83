/*
 * Records a chosen product id and its changeable chosen quantity.
 */
package com.ralnotra.orderv2.evm.models

data class SelectedChoice(val productId: Long, var quantity: Int)
