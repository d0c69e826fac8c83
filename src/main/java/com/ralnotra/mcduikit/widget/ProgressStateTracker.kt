package com.ralnotra.mcduikit.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.ralnotra.mcduikit.R

/**
 * The check-in progress shown in the toolbar: three dots joined by lines. Dots of steps passed are
 * filled, the current step's dot is ringed, later ones are grey; [ProgressState.FAILED] marks the
 * step that was current as failed. A new state shows once [updateProgressState] is called.
 */
open class ProgressStateTracker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    enum class ProgressState {
        STATE_ONE,
        STATE_TWO,
        STATE_THREE,
        FAILED
    }

    var progressState: ProgressState = ProgressState.STATE_ONE

    /** The step (0..2) that was current when the state last changed; FAILED marks this one. */
    private var currentStep = 0

    private val dots = List(3) { ImageView(context) }
    private val lines = List(2) { View(context) }

    val firstStateDotView: ImageView get() = dots[0]
    val secondStateDotView: ImageView get() = dots[1]
    val thirdStateDotView: ImageView get() = dots[2]

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val dotSize = resources.getDimensionPixelSize(R.dimen.mcduikit_progress_dot_size)
        val lineWidth = resources.getDimensionPixelSize(R.dimen.mcduikit_progress_line_width)
        val lineHeight = resources.getDimensionPixelSize(R.dimen.mcduikit_step_line_thickness)
        dots.forEachIndexed { index, dot ->
            addView(dot, LayoutParams(dotSize, dotSize))
            if (index < lines.size) addView(lines[index], LayoutParams(lineWidth, lineHeight))
        }
        updateProgressState()
    }

    /** Shows [progressState]. */
    fun updateProgressState() {
        val failed = progressState == ProgressState.FAILED
        if (!failed) currentStep = progressState.ordinal
        val stepNames = listOf(R.string.progress_tracker_state_one, R.string.progress_tracker_state_two, R.string.progress_tracker_state_three)
        dots.forEachIndexed { index, dot ->
            val (drawable, status) = when {
                index < currentStep -> R.drawable.mcduikit_progress_dot_done to R.string.mcduikit_progress_done
                index == currentStep && failed -> R.drawable.mcduikit_progress_dot_failed to R.string.mcduikit_progress_failed
                index == currentStep -> R.drawable.mcduikit_progress_dot_current to R.string.progress_tracker_current
                else -> R.drawable.mcduikit_progress_dot_pending to R.string.mcduikit_progress_pending
            }
            dot.setImageResource(drawable)
            dot.contentDescription = context.getString(stepNames[index]) + ", " + context.getString(status)
        }
        lines.forEachIndexed { index, line ->
            line.setBackgroundColor(
                ContextCompat.getColor(context, if (index < currentStep) R.color.mcduikit_step_active else R.color.mcduikit_step_inactive)
            )
        }
    }

    /** Back to the first step. */
    fun reset() {
        progressState = ProgressState.STATE_ONE
        updateProgressState()
    }
}
