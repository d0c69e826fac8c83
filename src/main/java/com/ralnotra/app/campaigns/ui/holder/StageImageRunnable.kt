/*
 * Wobbles a stage image again and again. Each run starts the wobble animation and posts itself
 * back on the same handler, so it keeps going until it is removed from that handler.
 */
package com.ralnotra.app.campaigns.ui.holder

import android.os.Handler
import android.view.animation.AnimationUtils
import android.widget.ImageView
import com.ralnotra.app.R
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import java.util.Random

internal class StageImageRunnable(
        private val holder: StageViewHolder,
        private val imageView: ImageView,
        private val handler: Handler,
        private val rand: Random
) : Runnable {
    override fun run() {
        val animation = AnimationUtils.loadAnimation(ApplicationContext.getContext(), R.anim.wobble)
        imageView.startAnimation(animation)
        // nextInt(3000) returns 0 to 2999, so the next wobble comes after 2000 to 4999 ms.
        val nextInt = 2000 + rand.nextInt(3000)
        handler.postDelayed(this, nextInt.toLong())
    }
}
