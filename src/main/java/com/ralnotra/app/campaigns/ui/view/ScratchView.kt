/*
 * Turns the view's drawable into a scratch card by painting it into an offscreen ARGB bitmap;
 * touch drags then erase that bitmap with a transparent stroke. Only the bitmap is drawn, so
 * erased areas show whatever lies behind the view. onSizeChanged creates the bitmap, its canvas
 * and a byte buffer, then paints the drawable in, and initScratchCanvas does nothing before that.
 * After every touch event the bitmap is copied into the buffer, its zero bytes are counted, and
 * the resulting fraction goes to the listener.
 */
package com.ralnotra.app.campaigns.ui.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView
import com.ralnotra.app.R
import java.nio.ByteBuffer
import kotlin.math.abs
import kotlin.math.sqrt

open class ScratchView : AppCompatImageView {

    companion object {
        /**
         * Both defaults are in pixels: stroke thickness, and the minimum drag distance from the
         * touch-down point.
         */
        private const val STROKE_WIDTH_DEFAULT = 100
        private const val SCRATCH_MIN_DEFAULT = 10
    }

    interface ScratchListener {
        fun onScratch(percentage: Float)
    }

    // Paint
    private lateinit var eraserPaint: Paint
    private lateinit var bitmapPaint: Paint
    private lateinit var eraserPath: Path

    // Bitmap
    private lateinit var scratchCanvas: Canvas
    /**
     * Stays null until the view gets a positive width and height.
     */
    private var scratchBitmap: Bitmap? = null
    /**
     * Sized as height times rowBytes so copyPixelsToBuffer can write the whole bitmap.
     */
    private var bitmapByteBuffer: ByteBuffer? = null

    // Stroke and touch start
    private var strokeWidth: Int = 0
    /**
     * Set only on ACTION_DOWN, so touchMove measures distance from the first touch and not from
     * the previous move.
     */
    private var xStart: Float = 0F
    private var yStart: Float = 0F

    // Scratching
    private var scratchDetectionMin: Int = 0
    /**
     * A fraction from 0 to 1, not a percent.
     */
    private var scratchPercentage: Float = 0f

    // Listener
    private var scratchListener: ScratchListener? = null

    constructor(context: Context) : super(context) {
        obtainAttributes(context, null, 0)
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        obtainAttributes(context, attrs, 0 /*defStyle*/)
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        obtainAttributes(context, attrs, defStyle)
        init()
    }

    /** Share of fully transparent bytes in the scratch bitmap. */
    fun calculateScratchPercentage() {
        // Counts bytes, not pixels: an erased ARGB_8888 pixel adds four zero bytes, and any zero
        // colour or alpha byte of an unerased pixel counts as well.
        var scratchedPixels = 0f
        val bitmapByteBuffer = bitmapByteBuffer ?: return
        // copyPixelsToBuffer writes from the buffer's position, so it must be rewound first.
        bitmapByteBuffer.rewind()
        scratchBitmap?.copyPixelsToBuffer(bitmapByteBuffer)
        val pixelBytes: ByteArray = bitmapByteBuffer.array()
        for (pixelByte in pixelBytes) {
            scratchedPixels += java.lang.Float.valueOf(if (pixelByte.toInt() == 0) 1f else 0f)
        }
        // For example, a 10x10 bitmap has 400 bytes, and 100 zero bytes give 0.25.
        scratchPercentage = scratchedPixels / pixelBytes.size
    }

    fun getScratchPercentage(): Float {
        calculateScratchPercentage()
        return scratchPercentage
    }

    /**
     * super.onDraw is skipped, so the view shows nothing until the bitmap exists.
     */
    override fun onDraw(canvas: Canvas) {
        scratchBitmap?.let { canvas.drawBitmap(it, 0f, 0f, bitmapPaint) }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w > 0 && h > 0) {
            // A new bitmap on each size change drops earlier scratches, and the drawable is
            // painted in again.
            scratchBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
            scratchBitmap?.let { scratchBitmap ->
                scratchCanvas = Canvas(scratchBitmap)
                val rect = Rect(0, 0, scratchBitmap.width, scratchBitmap.height)
                bitmapByteBuffer = ByteBuffer.allocate(scratchBitmap.height * scratchBitmap.rowBytes)
                initScratchCanvas(rect)
            }
        }
    }

    /**
     * Returning true keeps the following MOVE events coming after DOWN. The full buffer scan runs
     * on every event, UP and CANCEL included.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touchStart(x, y)
                invalidate()
            }
            MotionEvent.ACTION_MOVE -> {
                touchMove(x, y)
                invalidate()
            }
        }
        calculateScratchPercentage()
        notifyScratch()
        return true
    }

    private fun notifyScratch() {
        scratchListener?.onScratch(scratchPercentage)
    }

    fun setScratchListener(listener: ScratchListener?) {
        scratchListener = listener
    }

    fun reset() {
        // Needs a sized bitmap and a non-null drawable; otherwise these calls throw.
        val rect = Rect(0, 0, scratchBitmap!!.width, scratchBitmap!!.height)
        drawable.setBounds(rect)
        drawable.draw(scratchCanvas)
        calculateScratchPercentage()
        notifyScratch()
    }

    fun reveal() {
        // With the SRC mode and a transparent colour, this sets every pixel to zero, so the
        // fraction becomes 1.
        scratchCanvas.drawPaint(eraserPaint)
        calculateScratchPercentage()
        invalidate()
        notifyScratch()
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        // Only a BitmapDrawable gets bounds matching its bitmap's pixel size; any other drawable
        // keeps its current bounds.
        val rect = drawable?.takeIf { it is BitmapDrawable }?.run {
            val bitmapDrawable = this as BitmapDrawable
            val width = bitmapDrawable.bitmap.width
            val height = bitmapDrawable.bitmap.height
            Rect(0, 0, width, height)
        }

        initScratchCanvas(rect)
    }

    fun setScratchDetectionMin(scratchDetectionMin: Int) {
        this.scratchDetectionMin = scratchDetectionMin
    }

    fun setStrokeSizePercentage(percentage: Float) {
        // Scales the current width, so calls compound: 100 px at 50 gives 50, and another 50 gives
        // 25.
        strokeWidth = Math.round(strokeWidth * (percentage / 100))
        init()
    }

    /**
     * Runs after obtainAttributes so the eraser uses the resolved stroke width; it also resets the
     * path.
     */
    private fun init() {
        eraserPaint = Paint().apply {
            isAntiAlias = true
            isDither = true
            color = Color.TRANSPARENT
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.SQUARE
            strokeWidth = this@ScratchView.strokeWidth.toFloat()
            // SRC writes the transparent colour straight into the bitmap instead of blending it,
            // which clears the pixels.
            xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC)
        }
        eraserPath = Path()
        bitmapPaint = Paint(Paint.DITHER_FLAG)
    }

    private fun initScratchCanvas(rect: Rect?) {
        if (!::scratchCanvas.isInitialized) return
        drawable?.let {
            rect?.let { drawable.bounds = rect }
            drawable.draw(scratchCanvas)
        }
    }

    private fun obtainAttributes(context: Context, attrs: AttributeSet?, defStyle: Int) {
        strokeWidth = STROKE_WIDTH_DEFAULT
        scratchDetectionMin = SCRATCH_MIN_DEFAULT
        attrs ?: return
        val color = context.theme.obtainStyledAttributes(attrs, R.styleable.ScratchView, defStyle, 0)
        try {
            // Indices into R.styleable.ScratchView
            strokeWidth = color.getDimensionPixelSize(1, STROKE_WIDTH_DEFAULT)
            // The threshold is read as a dimension, so it is in pixels.
            scratchDetectionMin = color.getDimensionPixelSize(0, SCRATCH_MIN_DEFAULT)
        } finally {
            color.recycle()
        }
    }

    /**
     * Draws only the newest segment, then restarts the path at its end point.
     */
    private fun scratch(x: Float, y: Float) {
        eraserPath.lineTo(x, y)
        scratchCanvas.drawPath(eraserPath, eraserPaint)
        eraserPath.reset()
        eraserPath.moveTo(x, y)
    }

    private fun touchMove(x: Float, y: Float) {
        val dx = abs(xStart - x)
        val dy = abs(yStart - y)
        // With a minimum of 10 and a start at (0,0), a move to (6,8) is exactly 10 away and is
        // ignored, while (9,9), about 12.7 away, erases.
        if (sqrt((dx * dx + dy * dy).toDouble()) <= scratchDetectionMin) return
        scratch(x, y)
    }

    private fun touchStart(x: Float, y: Float) {
        eraserPath.reset()
        eraserPath.moveTo(x, y)
        xStart = x
        yStart = y
    }
}
