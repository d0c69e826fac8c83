/*
 * Watches content changes and reacts when a single image is added to the external media store
 * while the check-in fragment is visible. Each of the three overridden ContentObserver methods
 * builds a join point from its own static part and calls a companion around method. That method
 * runs the matching body and then reports an execution to the telemetry manager when one exists.
 * The bodies reach the base class through private super-forwarding members, because companion code
 * cannot call super on the instance. Only the Uri variant of onChange does its own work; it
 * queries the changed row and then lets the fragment handle the new image.
 */
package com.ralnotra.homedashboard.fragment

import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.provider.MediaStore
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.homedashboard.aop.AspectLogging
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdglobaltelemetry.GTManager
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.internal.Conversions
import org.aspectj.runtime.reflect.Factory

/**
 * Observer for new images in the external media store.
 */
class HomeDashBoardCheckInFragmentContentObserver(
    private val fragment: HomeDashBoardCheckInFragment,
    handler: Handler
) : ContentObserver(handler) {

    /**
     * The around method returns the body's boolean boxed as an object. Conversions unboxes it
     * here, so callers get the same value the base class returned.
     */
    override fun deliverSelfNotifications(): Boolean {
        val point = Factory.makeJP(deliverSelfNotificationsJoinPoint, this, this)
        return Conversions.booleanValue(
            aroundDeliverSelfNotifications(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
        )
    }

    override fun onChange(selfChange: Boolean) {
        // selfChange is boxed with Conversions so it can be stored in the join point's argument
        // array.
        val point = Factory.makeJP(onChangeJoinPoint, this, this, Conversions.booleanObject(selfChange))
        aroundOnChange(this, selfChange, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onChange(selfChange: Boolean, uri: Uri?) {
        // The join-point arguments are the boxed selfChange followed by the Uri, which may be
        // null.
        val point = Factory.makeJP(onChangeUriJoinPoint, this, this, Conversions.booleanObject(selfChange), uri)
        aroundOnChangeUri(this, selfChange, uri, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * These private forwarders exist so that the static body methods in the companion can run
     * ContentObserver's own implementations for a given instance.
     */
    private fun superDeliverSelfNotifications(): Boolean {
        return super.deliverSelfNotifications()
    }

    private fun superOnChange(selfChange: Boolean) {
        super.onChange(selfChange)
    }

    private fun superOnChange(selfChange: Boolean, uri: Uri?) {
        super.onChange(selfChange, uri)
    }

    companion object {
        /**
         * Each of the three static parts belongs to one overridden method, and initJoinPoints
         * assigns all of them before any instance exists.
         */
        lateinit var deliverSelfNotificationsJoinPoint: JoinPoint.StaticPart
        lateinit var onChangeJoinPoint: JoinPoint.StaticPart
        lateinit var onChangeUriJoinPoint: JoinPoint.StaticPart

        init {
            initJoinPoints()
        }

        @JvmStatic
        fun initJoinPoints() {
            val factory = Factory(
                "HomeDashBoardCheckInFragment.java",
                HomeDashBoardCheckInFragmentContentObserver::class.java
            )
            deliverSelfNotificationsJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "1", "deliverSelfNotifications",
                    "com.ralnotra.homedashboard.fragment.HomeDashBoardCheckInFragment\$13", "", "", "", "boolean"
                ), 445
            )
            onChangeJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "1", "onChange", "com.ralnotra.homedashboard.fragment.HomeDashBoardCheckInFragment\$13",
                    "boolean", "selfChange", "", "void"
                ), 450
            )
            onChangeUriJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "1", "onChange", "com.ralnotra.homedashboard.fragment.HomeDashBoardCheckInFragment\$13",
                    "boolean:android.net.Uri", "selfChange:uri", "", "void"
                ), 455
            )
        }

        @JvmStatic
        fun deliverSelfNotificationsBody(o: HomeDashBoardCheckInFragmentContentObserver, point: JoinPoint): Boolean {
            return o.superDeliverSelfNotifications()
        }

        // Runs the body and reports the boxed result to telemetry.
        @JvmStatic
        fun aroundDeliverSelfNotifications(
            o: HomeDashBoardCheckInFragmentContentObserver,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            // The result is boxed once, and that single object is both handed to telemetry and
            // returned to deliverSelfNotifications.
            val result = Conversions.booleanObject(deliverSelfNotificationsBody(o, joinPoint))
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            if (manager != null) {
                manager.trackExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }

        @JvmStatic
        fun onChangeBody(o: HomeDashBoardCheckInFragmentContentObserver, selfChange: Boolean, point: JoinPoint) {
            o.superOnChange(selfChange)
        }

        @JvmStatic
        fun aroundOnChange(
            o: HomeDashBoardCheckInFragmentContentObserver,
            selfChange: Boolean,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            onChangeBody(o, selfChange, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            if (manager != null) {
                manager.trackExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun onChangeUriBody(
            o: HomeDashBoardCheckInFragmentContentObserver,
            selfChange: Boolean,
            uri: Uri?,
            point: JoinPoint
        ) {
            // Only single image entries of the external media store are of interest
            if (uri != null &&
                uri.toString().matches(Regex(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString() + "/[0-9]+"))
            ) {
                // Runs a query with two columns and no selection or sort order. The resolver can
                // return null, and in that case nothing else happens apart from the super call.
                val cursor = ApplicationContext.getContext().contentResolver
                    .query(uri, arrayOf("_display_name", "_data"), null, null, null)
                // use closes the cursor after the block, even when the block throws.
                cursor?.use {
                    // The fragment is told about the image only when the cursor has at least one
                    // row and the fragment reports itself visible. An empty result or a hidden
                    // fragment does nothing. The regex must match the whole Uri string, so the
                    // external images collection Uri plus "/42" passes, while the bare collection
                    // Uri or one with "/42/extra" does not.
                    if (it.moveToFirst() && o.fragment.isFragmentVisible()) {
                        HomeDashBoardCheckInFragment.onMediaImageAdded(o.fragment)
                    }
                }
            }
            // The base onChange runs for every notification, including null and non-matching Uris,
            // and only after the image check.
            o.superOnChange(selfChange, uri)
        }

        @JvmStatic
        fun aroundOnChangeUri(
            o: HomeDashBoardCheckInFragmentContentObserver,
            selfChange: Boolean,
            uri: Uri?,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            // Telemetry is reported only after the body, including its query, has returned
            // normally. The result is null because onChange returns nothing.
            onChangeUriBody(o, selfChange, uri, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            if (manager != null) {
                manager.trackExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }
    }
}
