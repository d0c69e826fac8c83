/*
 * Lists customization types; each constant's type string equals its name.
 */
package com.ralnotra.orderv2.basket.util

enum class TypeCustomization(val type:String){
    NLRE("NLRE"),
    QUANTITY("QUANTITY"),
    NLE("NLE");
}
