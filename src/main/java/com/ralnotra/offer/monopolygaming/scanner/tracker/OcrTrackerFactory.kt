/*
 * Makes one OcrGraphic wrapped in a GraphicTracker for each text block that a Mobile Vision
 * MultiProcessor starts to track, and gives each graphic the crop bounds current at that moment.
 * setBounds changes the bounds that later graphics get. Both create and setBounds run their body
 * and then report the execution to telemetry through AspectJ join points built from descriptors
 * made once in the companion.
 */
package com.ralnotra.offer.monopolygaming.scanner.tracker

import android.content.Context
import android.graphics.Rect

import com.google.android.gms.vision.MultiProcessor
import com.google.android.gms.vision.Tracker
import com.google.android.gms.vision.text.TextBlock
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.offer.aop.AspectLogging
import com.ralnotra.offer.monopolygaming.scanner.ui.camera.GraphicOverlay

import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

open class OcrTrackerFactory(
    val overlay: GraphicOverlay,
    val context: Context,
    @JvmField var bounds: Rect?
) : MultiProcessor.Factory<TextBlock> {

    companion object {
        lateinit var createStaticPart: JoinPoint.StaticPart
        lateinit var setBoundsStaticPart: JoinPoint.StaticPart

        init {
            initStaticParts()
        }

        // Builds the AspectJ join point descriptors whose executions are reported to telemetry
        fun initStaticParts() {
            val factory = Factory("OcrTrackerFactory.java", OcrTrackerFactory::class.java)
            createStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "create", "com.ralnotra.offer.monopolygaming.scanner.tracker.OcrTrackerFactory",
                    "com.google.android.gms.vision.text.TextBlock", "textBlock", "",
                    "com.google.android.gms.vision.Tracker"), 41)
            setBoundsStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setBounds", "com.ralnotra.offer.monopolygaming.scanner.tracker.OcrTrackerFactory",
                    "android.graphics.Rect", "bounds", "", "void"), 46)
        }
    }

    /**
     * createAround returns Any?, so its result is cast back to the tracker type that createBody
     * built.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(textBlock: TextBlock): Tracker<TextBlock> {
        val joinPoint = Factory.makeJP(createStaticPart, this, this, textBlock)
        return createAround(textBlock, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint) as Tracker<TextBlock>
    }

    private fun createBody(textBlock: TextBlock): Tracker<TextBlock> {
        // The graphic keeps the Rect reference held now, so a later setBounds leaves existing
        // graphics with their old rectangle, and null bounds give a graphic that draws nothing.
        val graphic = OcrGraphic(overlay, bounds)
        return GraphicTracker(overlay, graphic, context)
    }

    // Creates the tracker and then reports the execution, with its result, to telemetry
    private fun createAround(textBlock: TextBlock, aspect: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
        val trackedGraphic = createBody(textBlock)
        McDTelemetryManager.instance
            .getGtManager()
            ?.trackExecution(joinPoint, 0L, 0L, trackedGraphic)

        return trackedGraphic
    }

    /**
     * Null is accepted and stored, which makes graphics created afterward draw nothing.
     */
    open fun setBounds(bounds: Rect?) {
        val joinPoint = Factory.makeJP(setBoundsStaticPart, this, this, bounds)
        setBoundsAround(bounds, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    private fun setBoundsBody(bounds: Rect?) {
        this.bounds = bounds
    }

    private fun setBoundsAround(bounds: Rect?, aspect: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
        setBoundsBody(bounds)
        McDTelemetryManager.instance
            .getGtManager()
            ?.trackExecution(joinPoint, 0L, 0L, null)
        return null
    }
}
