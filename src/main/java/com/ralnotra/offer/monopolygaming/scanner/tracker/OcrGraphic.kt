/*
 * Draws white outline boxes over the recognized lines of one tracked TextBlock, keeping only lines
 * whose screen-mapped rectangle lies wholly inside a crop rectangle. updateItem stores the newest
 * block and asks for a redraw, and draw later reads that block, filters its lines and outlines
 * them. Each of draw, drawRectangularPaint and updateItem builds an AspectJ join point from a
 * descriptor made once in the companion, runs its body, and then reports the execution to the
 * telemetry manager when one is available.
 */
package com.ralnotra.offer.monopolygaming.scanner.tracker

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF

import com.google.android.gms.vision.text.Line
import com.google.android.gms.vision.text.TextBlock
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.offer.aop.AspectLogging
import com.ralnotra.offer.monopolygaming.scanner.ui.camera.GraphicOverlay

import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * mcropRect is fixed for the life of the graphic, and when it is null the graphic never draws
 * anything.
 */
class OcrGraphic internal constructor(
    overlay: GraphicOverlay,
    val mcropRect: Rect?
) : TrackedGraphic<TextBlock>(overlay) {

    @Volatile
    var mText: TextBlock? = null

    companion object {
        /**
         * The paints are shared by every OcrGraphic and built by the first instance's init, and
         * later instances reuse them.
         */
        var boxPaint: Paint? = null
        var textPaint: Paint? = null
        /**
         * These are assigned by the companion init, so they exist before any instance method
         * builds a join point from them.
         */
        lateinit var drawStaticPart: JoinPoint.StaticPart
        lateinit var drawRectangularPaintStaticPart: JoinPoint.StaticPart
        lateinit var updateItemStaticPart: JoinPoint.StaticPart

        init {
            initStaticParts()
        }

        // Builds the AspectJ join point descriptors whose executions are reported to telemetry
        fun initStaticParts() {
            val factory = Factory("OcrTrackerFactory.java", OcrGraphic::class.java)
            drawStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "draw", "com.ralnotra.offer.monopolygaming.scanner.tracker.OcrGraphic",
                    "android.graphics.Canvas", "canvas", "", "void"), 90)
            drawRectangularPaintStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "drawRectangularPaint", "com.ralnotra.offer.monopolygaming.scanner.tracker.OcrGraphic",
                    "android.graphics.Rect:android.graphics.Canvas", "textRectBounds:canvas", "", "void"), 114)
            updateItemStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("0", "updateItem", "com.ralnotra.offer.monopolygaming.scanner.tracker.OcrGraphic",
                    "com.google.android.gms.vision.text.TextBlock", "text", "", "void"), 124)
        }
    }

    init {
        if (boxPaint == null) {
            boxPaint = Paint().apply {
                color = Color.WHITE
                style = Paint.Style.STROKE
                strokeWidth = 4.0f
            }
        }
        if (textPaint == null) {
            textPaint = Paint().apply {
                color = Color.WHITE
                textSize = 54.0f
            }
        }
        postInvalidate()
    }

    override fun draw(canvas: Canvas) {
        val joinPoint = Factory.makeJP(drawStaticPart, this, this, canvas)
        drawAround(canvas, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    private fun drawBody(canvas: Canvas) {
        val text = mText ?: return
        // A graphic with no crop rectangle, or a block with no components, draws nothing.
        if (mcropRect == null || text.components == null || text.components.isEmpty()) {
            return
        }

        // Drawing happens only when the first component is a Line, and each component is then read
        // as a Line.
        if (text.components[0] is Line) {
            (0 until text.components.size).forEach {
                val currentLine = text.components[it] as Line
                val bounds = currentLine.boundingBox
                // For the crop test x is mapped through translateX and y through translateY.
                // A line is drawn only when this rectangle lies wholly inside mcropRect.
                val screenSpaces = Rect(translateX(bounds.left.toFloat()).toInt(), translateY(bounds.top.toFloat()).toInt(),
                    translateX(bounds.right.toFloat()).toInt(), translateY(bounds.bottom.toFloat()).toInt())
                // For example, with mcropRect (100, 200, 900, 600), a line mapped to (120, 250,
                // 400, 300) is outlined, while one mapped to (80, 250, 400, 300) sticks out on the
                // left and is skipped even though most of it overlaps.
                if (mcropRect.contains(screenSpaces)) {
                    // The untranslated box is passed on because drawRectangularPaint does its own
                    // mapping to screen space.
                    drawRectangularPaint(currentLine.boundingBox, canvas)
                }
            }
        }
    }

    // Runs the drawing and then reports the execution to telemetry
    private fun drawAround(canvas: Canvas, aspect: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
        drawBody(canvas)
        // When getGtManager returns null the report is skipped, but drawing has already happened.
        McDTelemetryManager.instance.getGtManager()
            ?.trackExecution(joinPoint, 0L, 0L, null)
        return null
    }

    fun drawRectangularPaint(textRectBounds: Rect, canvas: Canvas) {
        val joinPoint = Factory.makeJP(drawRectangularPaintStaticPart, this, this, textRectBounds, canvas)
        drawRectangularPaintAround(textRectBounds, canvas, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    private fun drawRectangularPaintBody(textRectBounds: Rect, canvas: Canvas) {
        // RectF copies the integer edges as floats, so the mapped edges keep their fractions
        // instead of being truncated as in the crop test.
        val rect = RectF(textRectBounds)
        rect.left = translateX(rect.left)
        rect.top = translateY(rect.top)
        rect.right = translateX(rect.right)
        rect.bottom = translateY(rect.bottom)
        // boxPaint is non-null here because constructing any instance runs the init that creates
        // it.
        canvas.drawRect(rect, boxPaint!!)
    }

    private fun drawRectangularPaintAround(
        textRectBounds: Rect,
        canvas: Canvas,
        aspect: AspectLogging,
        joinPoint: ProceedingJoinPoint
    ): Any? {
        drawRectangularPaintBody(textRectBounds, canvas)
        McDTelemetryManager.instance.getGtManager()
            ?.trackExecution(joinPoint, 0L, 0L, null)
        return null
    }

    override fun updateItem(item: TextBlock) {
        val joinPoint = Factory.makeJP(updateItemStaticPart, this, this, item)
        updateItemAround(item, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    private fun updateItemBody(item: TextBlock) {
        // Replacing mText and then calling postInvalidate makes the next draw show only this
        // newest block.
        mText = item
        postInvalidate()
    }

    private fun updateItemAround(item: TextBlock, aspect: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
        updateItemBody(item)
        McDTelemetryManager.instance.getGtManager()
            ?.trackExecution(joinPoint, 0L, 0L, null)
        return null
    }
}
