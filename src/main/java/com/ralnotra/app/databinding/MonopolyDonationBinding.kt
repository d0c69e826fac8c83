/*
 * Holds typed references to the views of the monopoly_donation layout and routes getRoot, bind and
 * the three-argument inflate through AspectJ join points so that each call is reported to
 * telemetry. Each entry point builds a runtime join point from a static part made once in the
 * companion init. It then calls an Around helper that runs the real body (resolveRoot, bindViews
 * or inflateViews) and passes the result to GTManager.reportExecution when McDTelemetryManager has
 * a manager. Because inflate ends in bind, one inflate call reports twice: first for bind, then
 * for inflate. Binding throws a NullPointerException that names the first required child id it
 * cannot find.
 */
package com.ralnotra.app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.ralnotra.app.R
import com.ralnotra.app.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdglobaltelemetry.GTManager
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.internal.Conversions
import org.aspectj.runtime.reflect.Factory

/**
 * bindViews passes the same ConstraintLayout as both rootView and rootContainer. The other fields
 * are children found by id, and each was checked non-null before the constructor was called.
 */
class MonopolyDonationBinding(
    @JvmField val rootView: ConstraintLayout,
    @JvmField val rootContainer: ConstraintLayout,
    @JvmField val customAmountLabel: TextView,
    @JvmField val customDonationAmountEdit: EditText,
    @JvmField val customPayoutAmount: TextView,
    @JvmField val customPayoutLabel: TextView,
    @JvmField val donateCustomButton: Button,
    @JvmField val donateFullButton: Button,
    @JvmField val donateSingleButton: Button,
    @JvmField val donationHeadline: TextView,
    @JvmField val donationHeadlineLayout: LinearLayout,
    @JvmField val privacyDesciption: TextView,
    @JvmField val privacyIcon: ImageView,
    @JvmField val remainingWinDescription: TextView,
    @JvmField val validationAlert: LinearLayout,
    @JvmField val validationAlertText: TextView,
    @JvmField val zeroValidationAlert: LinearLayout,
    @JvmField val zeroValidationText: TextView
) : ViewBinding {

    /**
     * The field is not returned directly: the call is wrapped in a join point whose this and
     * target are the binding, and getRootAround returns rootView after reporting it. Reading
     * getRootJoinPoint relies on the companion init having run.
     */
    override fun getRoot(): ConstraintLayout {
        val point = Factory.makeJP(getRootJoinPoint, this, this)
        return getRootAround(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as ConstraintLayout
    }

    companion object {
        lateinit var getRootJoinPoint: JoinPoint.StaticPart

        lateinit var inflateJoinPoint: JoinPoint.StaticPart

        lateinit var inflateWithParentJoinPoint: JoinPoint.StaticPart

        lateinit var bindJoinPoint: JoinPoint.StaticPart

        /**
         * Runs when the companion is initialized, before any entry point can read the lateinit
         * static parts. Without it, the first getRoot, bind or inflate would throw
         * UninitializedPropertyAccessException.
         */
        init {
            initJoinPoints()
        }

        @JvmStatic
        fun initJoinPoints() {
            // Each makeMethodSig call describes one entry point by name, declaring type,
            // colon-separated parameter types and names, an empty exception list and return type.
            // Telemetry sees these strings, so they must be kept in step with the real signatures
            // if one changes.
            val factory = Factory("MonopolyDonationBinding.java", MonopolyDonationBinding::class.java)
            getRootJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRoot", "com.ralnotra.app.databinding.MonopolyDonationBinding", "", "", "", "androidx.constraintlayout.widget.ConstraintLayout"), 110)
            inflateJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.MonopolyDonationBinding", "android.view.LayoutInflater", "inflater", "", "com.ralnotra.app.databinding.MonopolyDonationBinding"), 115)
            inflateWithParentJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.MonopolyDonationBinding", "android.view.LayoutInflater:android.view.ViewGroup:boolean", "inflater:parent:attachToParent", "", "com.ralnotra.app.databinding.MonopolyDonationBinding"), 121)
            bindJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "bind", "com.ralnotra.app.databinding.MonopolyDonationBinding", "android.view.View", "rootView", "", "com.ralnotra.app.databinding.MonopolyDonationBinding"), 134)
        }

        @JvmStatic
        fun bind(rootView: View): MonopolyDonationBinding {
            // The join point has no this or target because bind is static, and rootView is its
            // only argument.
            val point = Factory.makeJP(bindJoinPoint, null, null, rootView)
            return bindAround(rootView, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as MonopolyDonationBinding
        }

        @JvmStatic
        fun bindViews(rootView: View, point: JoinPoint?): MonopolyDonationBinding {
            // Throws ClassCastException before any lookup if the given view is not a
            // ConstraintLayout.
            val root = rootView as ConstraintLayout
            // id is reassigned before each lookup, so when a lookup returns null it still holds
            // that view's id and the throw at the end reports it. Lookups stop at the first
            // missing view. For example, if donateFullButton is absent, id ends as
            // R.id.donateFullButton and the later views are never searched.
            var id = R.id.customAmountLabel
            val customAmountLabel = ViewBindings.findChildViewById<TextView>(rootView, id)
            if (customAmountLabel != null) {
                id = R.id.customDonationAmountEdit
                val customDonationAmountEdit = ViewBindings.findChildViewById<EditText>(rootView, id)
                if (customDonationAmountEdit != null) {
                    id = R.id.customPayoutAmount
                    val customPayoutAmount = ViewBindings.findChildViewById<TextView>(rootView, id)
                    if (customPayoutAmount != null) {
                        id = R.id.customPayoutLabel
                        val customPayoutLabel = ViewBindings.findChildViewById<TextView>(rootView, id)
                        if (customPayoutLabel != null) {
                            id = R.id.donateCustomButton
                            val donateCustomButton = ViewBindings.findChildViewById<Button>(rootView, id)
                            if (donateCustomButton != null) {
                                id = R.id.donateFullButton
                                val donateFullButton = ViewBindings.findChildViewById<Button>(rootView, id)
                                if (donateFullButton != null) {
                                    id = R.id.donateSingleButton
                                    val donateSingleButton = ViewBindings.findChildViewById<Button>(rootView, id)
                                    if (donateSingleButton != null) {
                                        id = R.id.donationHeadline
                                        val donationHeadline = ViewBindings.findChildViewById<TextView>(rootView, id)
                                        if (donationHeadline != null) {
                                            // The field donationHeadlineLayout is filled from the
                                            // ll_donationHeadline id, not from an id of the same
                                            // name.
                                            id = R.id.ll_donationHeadline
                                            val donationHeadlineLayout = ViewBindings.findChildViewById<LinearLayout>(rootView, id)
                                            if (donationHeadlineLayout != null) {
                                                id = R.id.privacyDesciption
                                                val privacyDesciption = ViewBindings.findChildViewById<TextView>(rootView, id)
                                                if (privacyDesciption != null) {
                                                    id = R.id.privacyIcon
                                                    val privacyIcon = ViewBindings.findChildViewById<ImageView>(rootView, id)
                                                    if (privacyIcon != null) {
                                                        id = R.id.remainingWinDescription
                                                        val remainingWinDescription = ViewBindings.findChildViewById<TextView>(rootView, id)
                                                        if (remainingWinDescription != null) {
                                                            id = R.id.validationAlert
                                                            val validationAlert = ViewBindings.findChildViewById<LinearLayout>(rootView, id)
                                                            if (validationAlert != null) {
                                                                id = R.id.validationAlertText
                                                                val validationAlertText = ViewBindings.findChildViewById<TextView>(rootView, id)
                                                                if (validationAlertText != null) {
                                                                    id = R.id.zeroValidationAlert
                                                                    val zeroValidationAlert = ViewBindings.findChildViewById<LinearLayout>(rootView, id)
                                                                    if (zeroValidationAlert != null) {
                                                                        id = R.id.zeroValidationText
                                                                        val zeroValidationText = ViewBindings.findChildViewById<TextView>(rootView, id)
                                                                        if (zeroValidationText != null) {
                                                                            // Reached only when all seventeen lookups succeed.
                                                                            // root fills both rootView and rootContainer.
                                                                            return MonopolyDonationBinding(root, root,
                                                                                customAmountLabel, customDonationAmountEdit, customPayoutAmount,
                                                                                customPayoutLabel, donateCustomButton, donateFullButton, donateSingleButton,
                                                                                donationHeadline, donationHeadlineLayout, privacyDesciption, privacyIcon,
                                                                                remainingWinDescription, validationAlert, validationAlertText, zeroValidationAlert,
                                                                                zeroValidationText)
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when some lookup returned null. getResourceName turns the int id into
            // its package:type/name form for the message, and throws Resources.NotFoundException
            // itself if the id is unknown.
            val missingId = rootView.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + missingId)
        }

        // Runs the bind body and reports the result to telemetry.
        @JvmStatic
        fun bindAround(rootView: View, point: JoinPoint?, aspectLogging: AspectLogging?,
                       joinPoint: ProceedingJoinPoint): Any {
            // Binding runs before the report, so a missing view throws before telemetry is touched
            // and only a successful binding is reported.
            val binding = bindViews(rootView, joinPoint)
            // The manager is fetched on every call and may be null; in that case the binding is
            // returned with no report.
            val gtManager: GTManager? = McDTelemetryManager.instance.getGtManager()
            if (gtManager != null) {
                gtManager.reportExecution(joinPoint, 0L, 0L, binding)
            }
            return binding
        }

        @JvmStatic
        fun resolveRoot(binding: MonopolyDonationBinding, point: JoinPoint?): ConstraintLayout {
            // Holds the real getRoot body. It returns the stored field, so repeated calls give the
            // same layout instance.
            return binding.rootView
        }

        // Runs the getRoot body and reports the result to telemetry.
        @JvmStatic
        fun getRootAround(binding: MonopolyDonationBinding, point: JoinPoint?, aspectLogging: AspectLogging?,
                          joinPoint: ProceedingJoinPoint): Any {
            // Follows the same order as bindAround: resolve, report only if a manager exists, then
            // return. The caller casts the Any result back to ConstraintLayout.
            val layout = resolveRoot(binding, joinPoint)
            val gtManager: GTManager? = McDTelemetryManager.instance.getGtManager()
            if (gtManager != null) {
                gtManager.reportExecution(joinPoint, 0L, 0L, layout)
            }
            return layout
        }

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): MonopolyDonationBinding {
            // attachToParent is boxed with Conversions.booleanObject because join point arguments
            // travel as an Object array.
            val point = Factory.makeJP(inflateWithParentJoinPoint, null, null,
                arrayOf<Any?>(inflater, parent, Conversions.booleanObject(attachToParent)))
            // inflateAround returns the binding made by inflateViews, so the cast back to
            // MonopolyDonationBinding holds.
            return inflateAround(inflater, parent, attachToParent, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint) as MonopolyDonationBinding
        }

        @JvmStatic
        fun inflateViews(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean,
                         point: JoinPoint?): MonopolyDonationBinding {
            // Inflating with attachToParent false makes the returned view the layout root rather
            // than the parent, while a given parent still supplies layout params. Attaching is
            // done by hand below.
            val root = inflater.inflate(R.layout.monopoly_donation, parent, false)
            if (attachToParent) {
                // parent must be non-null when attachToParent is true; otherwise the !! throws
                // NullPointerException before bind runs.
                parent!!.addView(root)
            }
            // Calls the public bind, so bind makes its own report before inflateAround reports the
            // inflate.
            return bind(root)
        }

        // Runs the inflate body and reports the result to telemetry.
        @JvmStatic
        fun inflateAround(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean, point: JoinPoint?,
                          aspectLogging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any {
            // If inflation or binding throws, the exception propagates and no inflate report is
            // made.
            val binding = inflateViews(inflater, parent, attachToParent, joinPoint)
            val gtManager: GTManager? = McDTelemetryManager.instance.getGtManager()
            if (gtManager != null) {
                gtManager.reportExecution(joinPoint, 0L, 0L, binding)
            }
            return binding
        }
    }
}
