/*
 * Fades in the given layout using the slow fade-in resource, but overrides its duration to 200 ms,
 * so the resource's own timing is not used.
 */
package com.ralnotra.offer.util

import android.content.Context
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import com.ralnotra.mcdcoreapp.R

class LinkedPaymentAnimation private constructor(){

    companion object {

        @JvmStatic
        fun setFadeInAnimation(linkedPaymentView: LinearLayout, context: Context) {
            val aniamtion: Animation = AnimationUtils.loadAnimation(context, R.anim.fade_in_slow)
            aniamtion.duration = 200
            linkedPaymentView.startAnimation(aniamtion)
        }
    }
}
