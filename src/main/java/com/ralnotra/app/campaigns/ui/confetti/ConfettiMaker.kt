/*
 * Throws three layers of bitmap confetti over a ViewGroup, each driven by its own ConfettiManager
 * that emits from the view's top edge. The public entry posts the work to a Handler, then starts
 * the back, mid and front layers in that order. Each layer builds ribbon bitmaps, one per color,
 * and a generator that picks among them, then sets its velocities and animates. Layers differ only
 * in piece size, speed and spread, so small slow pieces sit behind big fast ones. Nothing is
 * shared between calls, and bitmaps are rebuilt every time.
 */
package com.ralnotra.app.campaigns.ui.confetti

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.os.Handler
import android.view.ViewGroup

import androidx.annotation.ColorInt

import com.github.jinatonic.confetti.ConfettiManager
import com.github.jinatonic.confetti.ConfettiSource
import com.github.jinatonic.confetti.ConfettoGenerator
import com.github.jinatonic.confetti.Utils
import com.github.jinatonic.confetti.confetto.BitmapConfetto

object ConfettiMaker {
    private const val EMISSION_RATE = 25
    private const val EMISSION_DURATION_IN_MILLIS = 4000
    /**
     * Front layer: fastest fall and widest sideways and rotational spread, used with the big
     * pieces.
     */
    private const val VELOCITY_BASE_Y_FRONT = 1200
    private const val VELOCITY_DEVIATION_Y_FRONT = 300
    private const val VELOCITY_BASE_X = 0
    private const val VELOCITY_DEVIATION_X_FRONT = 400
    private const val ROTATIONAL_DEVIATION_FRONT = 180

    /**
     * Mid layer values sit between the front and back layers.
     */
    private const val VELOCITY_BASE_Y_MID = 750
    private const val VELOCITY_DEVIATION_Y_MID = 200
    private const val VELOCITY_DEVIATION_X_MID = 200
    private const val ROTATIONAL_DEVIATION_MID = 120

    private const val VELOCITY_BASE_Y_BACK = 500
    private const val VELOCITY_DEVIATION_Y_BACK = 100
    private const val VELOCITY_DEVIATION_X_BACK = 100
    private const val ROTATIONAL_DEVIATION_BACK = 90

    /**
     * Bitmap sizes in pixels; big goes to the front layer, medium to the mid layer and small to
     * the back layer.
     */
    private const val CONFETTI_WIDTH_BIG = 100
    private const val CONFETTI_HEIGHT_BIG = 80
    private const val CONFETTI_WIDTH_MEDIUM = 80
    private const val CONFETTI_HEIGHT_MEDIUM = 70
    private const val CONFETTI_WIDTH_SMALL = 50
    private const val CONFETTI_HEIGHT_SMALL = 40


    @JvmStatic
    fun throwAllConfetti(target: ViewGroup?, rateModifier: Float, vararg colors: Int?) {
        // Handler() binds to the calling thread's Looper, so target.width is read when the posted
        // task runs, not at call time.
        Handler().post { throwConfettiLayers(target, rateModifier, colors) }
    }

    private fun frontConfetti(target: ViewGroup?, rateModifier: Float, vararg colors: Int?) {
        // Returns with no confetti for a null target or no colors; with zero colors the generator
        // would have no bitmap to pick.
        if (target == null || colors.isEmpty()) return
        val confettoGenerator = generate(CONFETTI_WIDTH_BIG, CONFETTI_HEIGHT_BIG, *colors)
        // The base rate scales linearly, e.g. a rateModifier of 0.5 gives 25 * 0.5 = 12.5.
        val emissionRate = EMISSION_RATE * rateModifier
        val manager = defaultSetup(target, emissionRate, confettoGenerator)
        manager.setVelocityX(VELOCITY_BASE_X.toFloat(), VELOCITY_DEVIATION_X_FRONT.toFloat())
                .setVelocityY(VELOCITY_BASE_Y_FRONT.toFloat(), VELOCITY_DEVIATION_Y_FRONT.toFloat())
                .setRotationalVelocity(0f, ROTATIONAL_DEVIATION_FRONT.toFloat())
        manager.animate()
    }

    private fun midConfetti(target: ViewGroup?, rateModifier: Float, vararg colors: Int?) {
        if (target == null || colors.isEmpty()) return
        val confettoGenerator = generate(CONFETTI_WIDTH_MEDIUM, CONFETTI_HEIGHT_MEDIUM, *colors)
        val emissionRate = EMISSION_RATE * rateModifier
        val manager = defaultSetup(target, emissionRate, confettoGenerator)
        manager.setVelocityX(VELOCITY_BASE_X.toFloat(), VELOCITY_DEVIATION_X_MID.toFloat())
                .setVelocityY(VELOCITY_BASE_Y_MID.toFloat(), VELOCITY_DEVIATION_Y_MID.toFloat())
                .setRotationalVelocity(0f, ROTATIONAL_DEVIATION_MID.toFloat())
        manager.animate()
    }

    private fun backConfetti(target: ViewGroup?, rateModifier: Float, vararg colors: Int?) {
        if (target == null || colors.isEmpty()) return
        val confettoGenerator = generate(CONFETTI_WIDTH_SMALL, CONFETTI_HEIGHT_SMALL, *colors)
        val emissionRate = EMISSION_RATE * rateModifier
        val manager = defaultSetup(target, emissionRate, confettoGenerator)
        manager.setVelocityX(VELOCITY_BASE_X.toFloat(), VELOCITY_DEVIATION_X_BACK.toFloat())
                .setVelocityY(VELOCITY_BASE_Y_BACK.toFloat(), VELOCITY_DEVIATION_Y_BACK.toFloat())
                .setRotationalVelocity(0f, ROTATIONAL_DEVIATION_BACK.toFloat())
        manager.animate()
    }

    private fun generate(width: Int, height: Int, @ColorInt vararg colors: Int?): ConfettoGenerator {
        val bitmaps = ArrayList<Bitmap>(colors.size)
        // Any null color throws here, because of the !! operator.
        colors.forEach { color -> bitmaps.add(createConfettiBitmap(color!!, width, height)) }
        val numConfetti = bitmaps.size
        // Every confetto picks one of the prebuilt bitmaps at random, so pieces share bitmaps
        // rather than drawing new ones.
        return ConfettoGenerator { random -> bitmaps[random.nextInt(numConfetti)].let { BitmapConfetto(it) } }
    }

    // Draws a curled ribbon: a band bounded by two cubic curves, half the bitmap high.
    private fun createConfettiBitmap(color: Int, width: Int, height: Int): Bitmap {
        val paint = Paint()
        paint.style = Paint.Style.FILL
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        paint.color = color
        // For a 100x80 bitmap the offset is 40: the top curve bows from (0,0) to (100,0) toward
        // y=40, and the bottom curve bows from (100,40) back to (0,40) toward y=80.
        val leftRightControlOffset = height / 2
        val path = Path()
        path.moveTo(0f, 0f)
        path.cubicTo(0f, leftRightControlOffset.toFloat(), width.toFloat(), leftRightControlOffset.toFloat(), width.toFloat(), 0f)
        path.lineTo(width.toFloat(), leftRightControlOffset.toFloat())
        path.cubicTo(width.toFloat(), height.toFloat(), 0f, height.toFloat(), 0f, leftRightControlOffset.toFloat())
        path.close()
        canvas.drawPath(path, paint)
        return bitmap
    }

    private fun defaultSetup(target: ViewGroup, emissionRate: Float, confettoGenerator: ConfettoGenerator): ConfettiManager {
        // The source is a horizontal line across the full width at y=0, so pieces enter along the
        // whole top edge.
        val confettiSource = ConfettiSource(0, 0, target.width, 0)
        // Emission lasts 4000 ms, and pieces fade out using the library's default alpha
        // interpolator.
        return ConfettiManager(target.context, confettoGenerator, confettiSource, target)
                .setEmissionDuration(EMISSION_DURATION_IN_MILLIS.toLong())
                .setEmissionRate(emissionRate)
                .enableFadeOut(Utils.getDefaultAlphaInterpolator())
    }

    /**
     * Each layer gets its own manager and bitmaps. The back layer starts first and the front layer
     * last.
     */
    private fun throwConfettiLayers(target: ViewGroup?, rateModifier: Float, colors: Array<out Int?>) {
        backConfetti(target, rateModifier, *colors)
        midConfetti(target, rateModifier, *colors)
        frontConfetti(target, rateModifier, *colors)
    }
}
