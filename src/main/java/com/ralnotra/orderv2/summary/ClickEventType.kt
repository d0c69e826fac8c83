/*
 * Names five kinds of click event as distinct enum constants.
 */
package com.ralnotra.orderv2.summary

enum class ClickEventType {
    ADDRESS, PAYMENT_DISCLAIMER, PAYMENT_METHOD, PLACE_ORDER, CHEVRON_PRESS
}
