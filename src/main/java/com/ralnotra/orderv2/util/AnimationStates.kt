/*
 * Names two animation states, show and hide.
 */
package com.ralnotra.orderv2.util

enum class AnimationStates
{
    SHOW,
    HIDE
}
