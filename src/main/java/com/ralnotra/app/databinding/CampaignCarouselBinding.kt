/*
 * Binds the campaign carousel layout to typed view references and sends each public entry point
 * through a telemetry wrapper. A call to inflate, bind or getRoot builds a join point from a
 * static part, passes it to the matching advice method, and that method runs the real body, logs
 * the result to the GTManager when one is available, and returns it. The static parts live in the
 * companion and are created once by initJoinPoints when the companion initializes, so they exist
 * before any wrapper reads them. The real bind fails fast, naming the first required child it
 * cannot find.
 */
package com.ralnotra.app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings

import com.ralnotra.app.R
import com.ralnotra.app.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdglobaltelemetry.GTManager
import com.ralnotra.mcduikit.widget.McDTextView

import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.internal.Conversions
import org.aspectj.runtime.reflect.Factory

/**
 * Holds every required child of the campaign_carousel layout. bind fills rootView and rootLayout
 * with the same ConstraintLayout object, so either one gives the root.
 */
class CampaignCarouselBinding(
    val rootView: ConstraintLayout,
    val afterHeadline: McDTextView,
    val beforeHeadline: McDTextView,
    val button: McDTextView,
    val rootLayout: ConstraintLayout,
    val arrowBelowLayout: ConstraintLayout,
    val headline: McDTextView,
    val arrowLeftImage: ImageView,
    val arrowRightImage: ImageView,
    val recyclerView: RecyclerView,
    val subtitle: McDTextView,
    val title: McDTextView
) : ViewBinding {
    /**
     * Turns a plain field read into a join point whose executing object and target are both this
     * binding, so telemetry sees a method execution on this instance.
     */
    override fun getRoot(): ConstraintLayout {
        val makeJP: JoinPoint = Factory.makeJP(getRootJoinPoint, this, this)
        // The advice returns Any?, so the result is cast back. The value is the non-null rootView
        // field, so the cast matches.
        return getRootAdvice(
            this,
            makeJP,
            AspectLogging.aspectOf(),
            makeJP as ProceedingJoinPoint,
        ) as ConstraintLayout
    }

    companion object {
        /**
         * Static description of getRoot's execution. Reading it before initJoinPoints has run
         * would throw UninitializedPropertyAccessException, and the companion init block prevents
         * that.
         */
        lateinit var getRootJoinPoint: JoinPoint.StaticPart

        lateinit var inflateJoinPoint: JoinPoint.StaticPart

        /**
         * Describes the three-argument inflate; its wrapper puts all three arguments into the join
         * point.
         */
        lateinit var inflateWithParentJoinPoint: JoinPoint.StaticPart

        lateinit var bindJoinPoint: JoinPoint.StaticPart

        /**
         * Runs on the first access to the companion, including the access from the instance
         * getRoot, so every static part is set before a wrapper uses it.
         */
        init {
            initJoinPoints()
        }

        // Creates the static join point parts reported to telemetry.
        @JvmStatic
        fun initJoinPoints() {
            val factory = Factory("CampaignCarouselBinding.java", CampaignCarouselBinding::class.java)
            // The method signature is given as strings. getRoot takes no parameters, so its
            // parameter-type, parameter-name and exception slots are empty.
            getRootJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "1",
                    "getRoot",
                    "com.ralnotra.app.databinding.CampaignCarouselBinding",
                    "",
                    "",
                    "",
                    "androidx.constraintlayout.widget.ConstraintLayout",
                ),
                81,
            )

            inflateJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "9",
                    "inflate",
                    "com.ralnotra.app.databinding.CampaignCarouselBinding",
                    "android.view.LayoutInflater",
                    "inflater",
                    "",
                    "com.ralnotra.app.databinding.CampaignCarouselBinding",
                ),
                86,
            )

            // Parameter types and names are colon-separated lists that line up by position:
            // ViewGroup pairs with parent and boolean with attachToParent.
            inflateWithParentJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "9",
                    "inflate",
                    "com.ralnotra.app.databinding.CampaignCarouselBinding",
                    "android.view.LayoutInflater:android.view.ViewGroup:boolean",
                    "inflater:parent:attachToParent",
                    "",
                    "com.ralnotra.app.databinding.CampaignCarouselBinding",
                ),
                92,
            )

            bindJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "9",
                    "bind",
                    "com.ralnotra.app.databinding.CampaignCarouselBinding",
                    "android.view.View",
                    "rootView",
                    "",
                    "com.ralnotra.app.databinding.CampaignCarouselBinding",
                ),
                105,
            )
        }

        /**
         * Builds a join point that carries inflater, parent and the boxed flag as its arguments,
         * then delegates to inflateAdvice and casts the Any? result back.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): CampaignCarouselBinding {
            // Conversions.booleanObject boxes attachToParent so it can sit in the Object array
            // beside the other two arguments.
            val makeJP: JoinPoint = Factory.makeJP(inflateWithParentJoinPoint, null, null, arrayOf<Any?>(inflater, parent, Conversions.booleanObject(attachToParent)))
            return inflateAdvice(
                inflater,
                parent,
                attachToParent,
                makeJP,
                AspectLogging.aspectOf(),
                makeJP as ProceedingJoinPoint,
            ) as CampaignCarouselBinding
        }

        @JvmStatic
        fun bind(rootView: View): CampaignCarouselBinding {
            // The join point carries rootView as its only argument. The real lookup runs in the
            // two-argument bind, reached through bindAdvice.
            val makeJP: JoinPoint = Factory.makeJP(bindJoinPoint, null, null, rootView)
            return bindAdvice(
                rootView,
                makeJP,
                AspectLogging.aspectOf(),
                makeJP as ProceedingJoinPoint,
            ) as CampaignCarouselBinding
        }

        /**
         * Always inflates with attachToRoot false and adds the view itself, so the inflater
         * returns the inflated layout's root rather than the parent.
         */
        @JvmStatic
        fun inflate(
            inflater: LayoutInflater,
            parent: ViewGroup?,
            attachToParent: Boolean,
            jp: JoinPoint,
        ): CampaignCarouselBinding {
            val root: View = inflater.inflate(R.layout.campaign_carousel, parent, false)
            // When attachToParent is true and parent is null, parent!! throws
            // NullPointerException. When it is false, parent only supplies layout parameters to
            // the inflater.
            if (attachToParent) {
                parent!!.addView(root)
            }
            // This calls the one-argument, wrapped bind. A wrapped inflate therefore logs twice:
            // first for bind, then for inflate.
            return bind(root)
        }

        // Runs the inflation and reports its result to telemetry.
        @JvmStatic
        fun inflateAdvice(
            inflater: LayoutInflater,
            parent: ViewGroup?,
            attachToParent: Boolean,
            makeJP: JoinPoint,
            aspectInstance: AspectLogging,
            mjp: ProceedingJoinPoint,
        ): Any? {
            // Calls the unwrapped four-argument inflate so the advice does not re-enter itself. An
            // exception from inflation or binding propagates before anything is logged.
            val returnValue: Any = inflate(inflater, parent, attachToParent, mjp)
            // If no GTManager is available, the result is returned without logging.
            val manager: GTManager? = McDTelemetryManager.instance.getGtManager()
            manager?.logExecution(mjp, 0L, 0L, returnValue)
            return returnValue
        }

        /**
         * Looks up each required child in a fixed order and stops at the first null. id always
         * holds the id being looked up, so the exception after the nested checks names exactly the
         * missing child.
         */
        @JvmStatic
        fun bind(rootView: View, jp: JoinPoint): CampaignCarouselBinding {
            var id: Int = R.id.afterHeadline
            val afterHeadline: McDTextView? = ViewBindings.findChildViewById<McDTextView>(rootView, R.id.afterHeadline)
            if (afterHeadline != null) {
                id = R.id.beforeHeadline
                val beforeHeadline: McDTextView? = ViewBindings.findChildViewById<McDTextView>(rootView, R.id.beforeHeadline)
                if (beforeHeadline != null) {
                    id = R.id.button
                    val button: McDTextView? = ViewBindings.findChildViewById<McDTextView>(rootView, R.id.button)
                    if (button != null) {
                        // The cast comes after the first three lookups succeed. A root that is not
                        // a ConstraintLayout then throws ClassCastException instead of the
                        // missing-view error.
                        val rootLayout: ConstraintLayout = rootView as ConstraintLayout
                        id = R.id.carousel_layout_arrow_below
                        val arrowBelowLayout: ConstraintLayout? = ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.carousel_layout_arrow_below)
                        if (arrowBelowLayout != null) {
                            id = R.id.headline
                            val headline: McDTextView? = ViewBindings.findChildViewById<McDTextView>(rootView, R.id.headline)
                            if (headline != null) {
                                id = R.id.image_below_arrow_left
                                val arrowLeftImage: ImageView? = ViewBindings.findChildViewById<ImageView>(rootView, R.id.image_below_arrow_left)
                                if (arrowLeftImage != null) {
                                    id = R.id.image_below_arrow_right
                                    val arrowRightImage: ImageView? = ViewBindings.findChildViewById<ImageView>(rootView, R.id.image_below_arrow_right)
                                    if (arrowRightImage != null) {
                                        id = R.id.recycler_view
                                        val recyclerView: RecyclerView? = ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.recycler_view)
                                        if (recyclerView != null) {
                                            id = R.id.subtitle
                                            val subtitle: McDTextView? = ViewBindings.findChildViewById<McDTextView>(rootView, R.id.subtitle)
                                            if (subtitle != null) {
                                                id = R.id.title
                                                val title: McDTextView? = ViewBindings.findChildViewById<McDTextView>(rootView, R.id.title)
                                                if (title != null) {
                                                    // rootLayout fills both the rootView and rootLayout
                                                    // slots.
                                                    return CampaignCarouselBinding(
                                                        rootLayout,
                                                        afterHeadline,
                                                        beforeHeadline,
                                                        button,
                                                        rootLayout,
                                                        arrowBelowLayout,
                                                        headline,
                                                        arrowLeftImage,
                                                        arrowRightImage,
                                                        recyclerView,
                                                        subtitle,
                                                        title,
                                                    )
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
            // Example: if afterHeadline, beforeHeadline and button are found but the arrow layout
            // is not, id is still R.id.carousel_layout_arrow_below, and the message ends with that
            // resource's full name.
            val missingId: String = rootView.getResources().getResourceName(id)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }

        // Runs the binding and reports its result to telemetry.
        @JvmStatic
        fun bindAdvice(
            rootView: View,
            makeJP: JoinPoint,
            aspectInstance: AspectLogging,
            mjp: ProceedingJoinPoint,
        ): Any? {
            // Runs the real bind first, so logging happens only when every child was found.
            val returnValue: Any = bind(rootView, mjp)
            val manager: GTManager? = McDTelemetryManager.instance.getGtManager()
            manager?.logExecution(mjp, 0L, 0L, returnValue)
            return returnValue
        }

        @JvmStatic
        fun getRootBody(
            binding: CampaignCarouselBinding,
            makeJP: JoinPoint,
        ): ConstraintLayout {
            return binding.rootView
        }

        // Reads the root view and reports it to telemetry.
        @JvmStatic
        fun getRootAdvice(
            binding: CampaignCarouselBinding,
            makeJP: JoinPoint,
            aspectInstance: AspectLogging,
            mjp: ProceedingJoinPoint,
        ): Any? {
            // Passes the proceeding join point on to the body. The root is logged only after the
            // read and only when a GTManager exists.
            val returnValue: Any = getRootBody(binding, mjp)
            val manager: GTManager? = McDTelemetryManager.instance.getGtManager()
            manager?.logExecution(mjp, 0L, 0L, returnValue)
            return returnValue
        }
    }
}
