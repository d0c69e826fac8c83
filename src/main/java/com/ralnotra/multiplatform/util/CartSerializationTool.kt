/*
 * Empty class with only a bare companion object and no members of its own.
 */
package com.ralnotra.multiplatform.util

class CartSerializationTool {
    companion object
}
