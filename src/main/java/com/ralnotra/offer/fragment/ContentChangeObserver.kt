/*
 * Reacts to changes on a watched content URI. When a change names a single row of the external
 * image collection and that row can be read, it asks the fragment to handle a screenshot on the UI
 * thread. Both the change callback and the refresh it posts are wrapped: each builds an AspectJ
 * join point from a static part set once in the companion initializer. A trace method then runs
 * the real handler and logs the join point to the telemetry GTManager when one exists. Class
 * loading runs that initializer, so the static parts are ready before any callback.
 */
package com.ralnotra.offer.fragment

import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.provider.MediaStore
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdglobaltelemetry.GTManager
import com.ralnotra.offer.aop.AspectLogging
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.internal.Conversions
import org.aspectj.runtime.reflect.Factory

internal class ContentChangeObserver(
    @JvmField val fragment: IDAtCODQRCodeFragment,
    handler: Handler?
) : ContentObserver(handler) {

    companion object {
        @JvmField
        var changePoint: JoinPoint.StaticPart? = null

        @JvmField
        var updateListPoint: JoinPoint.StaticPart? = null

        init {
            initJoinPoints()
        }

        @JvmStatic
        fun initJoinPoints() {
            // Both static parts come from one factory, so they share its source name and declaring
            // class.
            val factory = Factory("IDAtCODQRCodeFragment.java", ContentChangeObserver::class.java)
            changePoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onChange", "com.ralnotra.offer.fragment.IDAtCODQRCodeFragment\$9", "boolean:android.net.Uri", "selfChange:uri", "", "void"), 2430)
            updateListPoint = factory.makeSJP("method-execution", factory.makeMethodSig("100a", "lambda\$onChange\$0", "com.ralnotra.offer.fragment.IDAtCODQRCodeFragment\$9", "com.ralnotra.offer.fragment.IDAtCODQRCodeFragment", "rec\$", "", "void"), 2440)
        }

        @JvmStatic
        fun postRefresh(fragment: IDAtCODQRCodeFragment) {
            // This join point has no this or target, and the fragment is its only argument.
            val joinPoint = Factory.makeJP(updateListPoint, null, null, fragment)
            traceRefresh(fragment, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
        }

        @JvmStatic
        fun doRefresh(fragment: IDAtCODQRCodeFragment, joinPoint: JoinPoint) {
            IDAtCODQRCodeFragment.handleScreenshot(fragment)
        }

        @JvmStatic
        private fun traceRefresh(fragment: IDAtCODQRCodeFragment, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            doRefresh(fragment, proceedingJoinPoint)
            val gtManager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (gtManager == null) {
                return null
            }
            gtManager.logExecution(proceedingJoinPoint, 0L, 0L, null)
            return null
        }
    }

    override fun onChange(selfChange: Boolean, uri: Uri?) {
        // selfChange is boxed with Conversions so it can sit in the join point's argument list
        // beside the uri.
        val joinPoint = Factory.makeJP(changePoint, this, this, Conversions.booleanObject(selfChange), uri)
        traceChange(selfChange, uri, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    /**
     * Example: the external images URI followed by /42 matches the pattern, while the collection
     * URI alone or a path with letters after the slash does not, so only single-item URIs reach
     * the query.
     */
    protected fun handleChange(selfChange: Boolean, uri: Uri?, joinPoint: JoinPoint) {
        // Only single entries of the external images collection are of interest
        if (uri!!.toString().matches(Regex(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString() + "/[0-9]+"))) {
            // Only the display name and data columns are requested, and the cursor is only checked
            // for a first row.
            val cursor = ApplicationContext.getAppContext().contentResolver.query(uri, arrayOf("_display_name", "_data"), null, null, null)
            if (cursor != null) {
                try {
                    // The refresh is posted only when the row exists and the fragment still has a
                    // living host activity, and postRefresh then runs on that activity's UI
                    // thread.
                    if (cursor.moveToFirst() && fragment.isActivityAlive() && fragment.getHostActivity() != null) {
                        val activity = fragment.getHostActivity()
                        // A local copy lets the posted lambda capture the fragment rather than
                        // this observer.
                        val fragment = this.fragment
                        activity.runOnUiThread { postRefresh(fragment) }
                    }
                } catch (error: Throwable) {
                    try {
                        cursor.close()
                    } catch (closeError: Throwable) {
                        error.addSuppressed(closeError)
                    }
                    throw error
                }
            }
            // On the normal path the cursor is closed here, after the try block.
            if (cursor != null) {
                cursor.close()
            }
        }
        // The base observer's onChange is called for every change, whether or not the URI matched.
        super.onChange(selfChange, uri)
    }

    private fun traceChange(selfChange: Boolean, uri: Uri?, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
        handleChange(selfChange, uri, proceedingJoinPoint)
        val gtManager: GTManager? = McDTelemetryManager.Companion.getGtManager()
        if (gtManager == null) {
            return null
        }
        gtManager.logExecution(proceedingJoinPoint, 0L, 0L, null)
        return null
    }
}
