/*
 * Pairs each LookupItem array position with the property name the serializer writes it under.
 */
package com.ralnotra.multiplatform.data

enum class LookupItemArrayItems(val index: Int, val propertyName: String) {
    GenericName(0, "genericName"),
    SizeName(1, "sizeName"),
    Name(2, "name"),
    ImageName(3, "imageName"),
    SizeCodeSymbol(4, "sizeSymbol"),
}
