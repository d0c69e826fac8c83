/*
 * Wraps one centred label that fills the frame. setupButton (bindButton only forwards to it)
 * stores the model and formats its label against the strings JSON at the label's current text
 * size. It hides the whole view when the model is null. A tap goes to onTap, which reports the
 * button's analytics key through the reporter given by setAnalyticsReporter, if one was given. It
 * then opens the target only when the view's context is an AETBaseActivity.
 */
package com.ralnotra.app.aet.common

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.ralnotra.app.aet.activities.AETBaseActivity
import com.ralnotra.app.aet.models.AETButtonModel
import com.ralnotra.app.aet.util.AETAnalyticsReporter
import com.ralnotra.app.aet.util.AETStringFormatter
import org.json.JSONObject

/**
 * A button of an AET screen: its label in labelView; a tap reports the button's analytics key and
 * opens its target (a deep link) through the AET screen.
 */
class AETButtonView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    val labelView: TextView = TextView(context).also {
        it.gravity = Gravity.CENTER
        addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    private var button: AETButtonModel? = null

    private var analyticsReporter: AETAnalyticsReporter? = null

    init {
        isClickable = true
        setOnClickListener { onTap() }
    }

    fun setupButton(button: AETButtonModel?, stringsJson: JSONObject?, assetsPath: String?) {
        this.button = button
        labelView.text = AETStringFormatter.format(button?.desiredLabel, stringsJson, context, labelView.textSize.toInt())
        visibility = if (button == null) View.GONE else View.VISIBLE
    }

    fun bindButton(button: AETButtonModel?, stringsJson: JSONObject?, assetsPath: String?) {
        setupButton(button, stringsJson, assetsPath)
    }

    fun setAnalyticsReporter(reporter: AETAnalyticsReporter?) {
        analyticsReporter = reporter
    }

    private fun onTap() {
        // A tap before setupButton, or after setupButton with a null model, does nothing.
        val button = button ?: return
        analyticsReporter?.report(button.desiredAnalytics)
        val target = button.desiredTarget
        val activity = context as? AETBaseActivity
        // An empty target still reports analytics but opens nothing. The third argument is false
        // here, where the end screen's links pass true.
        if (!target.isNullOrEmpty() && activity != null) {
            activity.startNewActivity(activity, target, false)
        }
    }
}
