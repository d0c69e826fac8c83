/*
 * On click, copies the activity's formatted hashtag text to the clipboard, cancels the dialog
 * handed in at construction and tells the activity the copy happened. The click is wrapped in an
 * AspectJ join point built from a companion-held static part. The copy runs first, and
 * GTManager.trackClick follows only if a manager is available. The activity supplies both the raw
 * hashtag text and the formatting applied to it.
 */
package com.ralnotra.app.aet.activities

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.view.View
import com.ralnotra.app.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdglobaltelemetry.GTManager
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * The dialog is cancelled after every copy, so each instance is bound to a single dialog.
 */
class CopyHashtagClickListener(private val activity: AETPhotoShareActivity, private val dialog: Dialog) : View.OnClickListener {
    companion object {
        private lateinit var clickPointcut: JoinPoint.StaticPart

        init {
            initPointcuts()
        }

        private fun initPointcuts() {
            val factory = Factory("AETPhotoShareActivity.java", CopyHashtagClickListener::class.java)
            clickPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ralnotra.app.aet.activities.AETPhotoShareActivity\$15", "android.view.View", "v", "", "void"), 850)
        }

        private fun copyHashtagToClipboard(copyHashtagClickListener: CopyHashtagClickListener, view: View, joinPoint: JoinPoint) {
            // "clipboard" is the clipboard service name. The cast to a non-null ClipboardManager
            // throws if the service is missing, and then the cancel, the callback and the
            // telemetry below are all skipped.
            val systemService: ClipboardManager = copyHashtagClickListener.activity.getSystemService("clipboard") as ClipboardManager
            // buildHashtagText combines the share model's hashtagCopy with the share hashtag
            // option current at click time, so changing the option changes what is copied. "label"
            // is only the clip's description, not its content.
            systemService.setPrimaryClip(ClipData.newPlainText("label", copyHashtagClickListener.activity.buildHashtagText(AETPhotoShareActivity.getPhotoModel(copyHashtagClickListener.activity).getShareModel().hashtagCopy, AETPhotoShareActivity.getShareHashtagOption(copyHashtagClickListener.activity))))
            // cancel runs only after the clip is set, so the dialog closes once copying has
            // succeeded. onHashtagCopied comes last and sees the clipboard already filled.
            copyHashtagClickListener.dialog.cancel()
            AETPhotoShareActivity.onHashtagCopied(copyHashtagClickListener.activity)
        }

        /**
         * Copying runs before tracking, so a throw anywhere in the copy means trackClick is never
         * reached. A null manager skips tracking.
         */
        private fun copyHashtagAdvice(copyHashtagClickListener: CopyHashtagClickListener, view: View, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            copyHashtagToClipboard(copyHashtagClickListener, view, proceedingJoinPoint)
            val gtManager: GTManager? = McDTelemetryManager.instance.getGtManager()
            if (gtManager != null) {
                gtManager.trackClick(proceedingJoinPoint, 0, 0, null)
            }
            return null
        }
    }

    override fun onClick(view: View) {
        // The join point records the listener as this and target, with the clicked view as its
        // argument.
        val factory: JoinPoint = Factory.makeJP(clickPointcut, this, this, view)
        copyHashtagAdvice(this, view, factory, AspectLogging.aspectOf(), factory as ProceedingJoinPoint)
    }
}
