/*
 * Final class that declares no fields, constructors or methods.
 */
package com.ralnotra.mcdcoreapp.common.util;

public final class UtilHolderTwo {
}
