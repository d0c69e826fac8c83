/*
 * Draws a row of step dots joined by short bars. Steps up to the current one are in the active
 * colour, and the current dot is enlarged. The two setters only store a number and invalidate, so
 * onDraw reads both values again on each pass. onMeasure asks for enough height for the enlarged
 * dot plus the vertical padding.
 */
package com.ralnotra.mcduikit.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.ralnotra.mcduikit.R

/**
 * A delivery order's progress: [setStepsNumber] dots on a line, those up to [setCurrentStep]
 * (counted from 1) filled in the active colour, the current one drawn larger.
 */
open class OrderTrackerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Number of dots; zero or less makes onDraw return before drawing anything.
     */
    private var stepsNumber = 0
    /**
     * Counted from 1. With 0, every dot stays inactive. Above stepsNumber, every dot is filled and
     * none is enlarged.
     */
    private var currentStep = 0

    private val activePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.mcduikit_step_active)
    }
    private val inactivePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.mcduikit_step_inactive)
    }
    /**
     * Base dot radius; the current dot is drawn at this times CURRENT_SCALE.
     */
    private val dotRadius = resources.getDimension(R.dimen.mcduikit_step_dot_radius)
    private val lineThickness = resources.getDimension(R.dimen.mcduikit_step_line_thickness)

    fun setStepsNumber(steps: Int) {
        stepsNumber = steps
        invalidate()
    }

    fun setCurrentStep(step: Int) {
        currentStep = step
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Example: a radius of 8px asks for 8 * 2 * 1.5 = 24px plus padding, while the width takes
        // what the parent offers.
        val height = (dotRadius * 2 * CURRENT_SCALE).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (stepsNumber <= 0) return
        val radius = dotRadius * CURRENT_SCALE
        // Inset by the enlarged radius, so the first and last dots fit inside the padding even
        // when they are current.
        val left = paddingLeft + radius
        val right = width - paddingRight - radius
        val centreY = paddingTop + (height - paddingTop - paddingBottom) / 2f
        // A single step puts its only dot at left and draws no bars. For example, 5 steps over
        // 400px between the end centres give a gap of 100.
        val gap = if (stepsNumber > 1) (right - left) / (stepsNumber - 1) else 0f
        for (step in 1 until stepsNumber) {
            // The bar after dot number step is active only once the next step is reached. With
            // currentStep 3, bars 1 and 2 are active.
            val paint = if (step < currentStep) activePaint else inactivePaint
            val x = left + gap * (step - 1)
            canvas.drawRect(x, centreY - lineThickness / 2, x + gap, centreY + lineThickness / 2, paint)
        }
        // Dots are drawn after the bars, so they cover the bar ends.
        for (step in 1..stepsNumber) {
            val paint = if (step <= currentStep) activePaint else inactivePaint
            canvas.drawCircle(left + gap * (step - 1), centreY, if (step == currentStep) radius else dotRadius, paint)
        }
    }

    private companion object {
        const val CURRENT_SCALE = 1.5f
    }
}
