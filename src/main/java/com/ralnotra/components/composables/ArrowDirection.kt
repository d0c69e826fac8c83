/*
 * Names the two directions, up and down, an arrow can point.
 */
package com.ralnotra.components.composables

enum class ArrowDirection {
    UP,
    DOWN
}
