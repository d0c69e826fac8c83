/*
 * Drives a splash campaign screen. It binds layout views, fills them from a SplashItems model
 * (background image or video, title and subtitle, description, legal text, two call-to-action
 * buttons and a close icon), pushes analytics values, and runs the exit animations before handing
 * control back through SplashCampaignActionListener. Each instance method only builds an AspectJ
 * join point from a static part prepared in the companion and passes it to a matching Advice
 * function; the Advice runs the Body function that does the work and then reports the execution to
 * telemetry. initUI must run before setTemplate, because the Body functions read the lateinit
 * views and the splashItems that initUI assigns.
 */
package com.ralnotra.mcdcoreapp.view.splashcampaign

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.LinearLayout

import com.bumptech.glide.Glide
import com.ralnotra.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.R
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.mcdcoreapp.common.fragment.McDBaseFragment
import com.ralnotra.mcdcoreapp.common.interfaces.SplashCampaignActionListener
import com.ralnotra.mcdcoreapp.common.model.splashcampaign.CampaignButton
import com.ralnotra.mcdcoreapp.common.model.splashcampaign.Container
import com.ralnotra.mcdcoreapp.common.model.splashcampaign.SplashItems
import com.ralnotra.mcdcoreapp.common.model.splashcampaign.TextInfo
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.FileUtils
import com.ralnotra.mcdcoreapp.common.util.PromotionalSplashHelper
import com.ralnotra.mcdcoreapp.common.util.SplashTransitionAnimUtil
import com.ralnotra.mcdcoreapp.common.util.VideoUtils
import com.ralnotra.mcdglobaltelemetry.GTManager
import com.ralnotra.mcduikit.widget.McDMutedVideoView
import com.ralnotra.mcduikit.widget.McDTextView
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.JSONArrayInstrumentation

import java.io.File

import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.internal.Conversions
import org.aspectj.runtime.reflect.Factory
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Fragment that is also the close icon's click listener; initUI registers it on the close button.
 * splashActionListener is dereferenced with !! when the close fade ends, so any template that can
 * be closed needs a listener set before then.
 */
@SuppressLint("ValidFragment")
@Instrumented
open class BaseSplashCampaignTemplate(var splashActionListener: SplashCampaignActionListener? = null) : McDBaseFragment(), View.OnClickListener {
    /**
     * Slides out on close for every template type except Template3, which slides textLayout
     * instead.
     */
    var animatedLayout: LinearLayout? = null
    /**
     * Background image and video share one slot: setBackgroundView makes one visible and hides the
     * other when the content type is "image" or "video".
     */
    var backgroundImageView: ImageView? = null
    var backgroundVideoView: McDMutedVideoView? = null
    /**
     * Animated on close only for Template3 and Template4, together with the legal text.
     */
    var buttonPanel: LinearLayout? = null
    /**
     * Nullable in type, but initUI, setSplashTextData, setCloseButton and the close animation all
     * use it with !!, so the layout must contain R.id.closeSplash.
     */
    var closeButton: ImageView? = null
    /**
     * The three line counts are written by the runnables that prepareLineCount posts and start at
     * 0, so a check that runs before all three are recorded sees a smaller sum.
     */
    var descriptionLineCount: Int = 0
    /**
     * Optional spacer; for Template4 its layout weight is set to 0.
     */
    var gapView: View? = null
    /**
     * Lateinit views are assigned only in initUI; reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mCtaLeft: McDTextView
    lateinit var mCtaRight: McDTextView
    /**
     * May stay null for layouts without a description view, but Template1 and Template2 use it
     * with !! in setSplashTextData and prepareLineCount.
     */
    var mDescription: McDTextView? = null
    lateinit var mLegalText: McDTextView
    lateinit var mSubTitle: McDTextView
    lateinit var mTitle: McDTextView
    /**
     * Receives the campaign background colour, white when none is configured.
     */
    lateinit var splashLayout: ViewGroup
    /**
     * The model every Body function reads; when it is null at setTemplate time the splash closes
     * straight away with no deep link.
     */
    var splashItems: SplashItems? = null
    var subTitleLineCount: Int = 0
    /**
     * Optional text container: it gets the white container drawable or no background, and for
     * Template3 it is the view that slides up on close.
     */
    var textLayout: View? = null
    var titleLineCount: Int = 0

    /**
     * Holds the join point descriptors and the Body/Advice function pairs that do the real work.
     * The init block fills every descriptor through preClinit when the companion is first loaded,
     * before any instance wrapper can pass one to Factory.makeJP.
     */
    companion object {

        // Join point descriptors reported to the telemetry aspect
        lateinit var initUIPoint: JoinPoint.StaticPart

        lateinit var setTemplatePoint: JoinPoint.StaticPart

        lateinit var getDataLayerPagePoint: JoinPoint.StaticPart

        lateinit var analyticTitlePoint: JoinPoint.StaticPart

        lateinit var onClickPoint: JoinPoint.StaticPart

        lateinit var animateSplashAndClosePoint: JoinPoint.StaticPart

        lateinit var setAccessibilityViewPoint: JoinPoint.StaticPart

        lateinit var setSplashTextDataPoint: JoinPoint.StaticPart

        lateinit var prepareLineCountPoint: JoinPoint.StaticPart

        lateinit var callLinesCountCheckPoint: JoinPoint.StaticPart

        lateinit var setTextInfoPoint: JoinPoint.StaticPart

        lateinit var setButtonsPoint: JoinPoint.StaticPart

        lateinit var setCloseButtonPoint: JoinPoint.StaticPart

        lateinit var setBackgroundViewPoint: JoinPoint.StaticPart

        lateinit var loadImageViewFromUrlPoint: JoinPoint.StaticPart

        lateinit var onStopPoint: JoinPoint.StaticPart

        lateinit var stopVideoPoint: JoinPoint.StaticPart

        lateinit var isBackgroundVideoContentPoint: JoinPoint.StaticPart

        /**
         * The three lambda descriptors belong to the line-count runnables: 0 to the title, 1 to
         * the subtitle and 2 to the description.
         */
        lateinit var lambdaPrepareLineCount2Point: JoinPoint.StaticPart

        lateinit var lambdaPrepareLineCount1Point: JoinPoint.StaticPart

        lateinit var lambdaPrepareLineCount0Point: JoinPoint.StaticPart

        lateinit var getDynamicTitlePoint: JoinPoint.StaticPart

        lateinit var trackTemplateViewPoint: JoinPoint.StaticPart

        lateinit var getBeaconIdPoint: JoinPoint.StaticPart

        lateinit var getEventLabelPoint: JoinPoint.StaticPart

        lateinit var getDataLayerPageTypePoint: JoinPoint.StaticPart

        lateinit var setSplashAnalyticDataPoint: JoinPoint.StaticPart

        lateinit var getSplashCampaignAnalyticsDataPoint: JoinPoint.StaticPart

        init {
            preClinit()
        }

        /**
         * Requires splashItems and its templateType to be non-null, since both are forced with !!.
         * The hero content path comes from PromotionalSplashHelper's cache lookup; when that path
         * is empty or the content type is missing, neither background view's visibility changes
         * here. A malformed colour string makes Color.parseColor throw IllegalArgumentException.
         * Example: contentType "VIDEO" with subContentType "Loop" loads a looping video, shows the
         * video view and hides the image view.
         */
        @JvmStatic
        fun setBackgroundViewBody(template: BaseSplashCampaignTemplate, thisJoinPoint: JoinPoint) {
            // Template4 collapses the spacer by setting its weight to 0, so it takes no share of
            // the remaining space in the LinearLayout.
            if (template.splashItems!!.templateType!! == "Template4" && template.gapView != null) {
                val params = template.gapView!!.layoutParams as LinearLayout.LayoutParams
                params.weight = 0f
                template.gapView!!.layoutParams = params
            }
            val splashLayoutBackgroundColor = if (AppCoreUtils.isEmpty(template.splashItems!!.splashBackgroundColor)) Color.WHITE else Color.parseColor(template.splashItems!!.splashBackgroundColor)
            template.splashLayout.setBackgroundColor(splashLayoutBackgroundColor)
            val contentPath = PromotionalSplashHelper.getCachedContentFilePathForHero(template.splashItems!!)
            val contentType = if (template.splashItems!!.backgroundContent != null)
                template.splashItems!!.backgroundContent!!.contentType
            else
                null
            if (AppCoreUtils.isNotEmpty(contentPath) && contentType != null) {
                // "image" and "video" are both matched ignoring case.
                if (contentType.equals("image", ignoreCase = true)) {
                    // Image branch: the image loads from the cached path and the video view is
                    // removed from layout with GONE.
                    template.loadImageViewFromUrl(template.backgroundImageView!!, contentPath)
                    template.backgroundVideoView!!.visibility = View.GONE
                } else if (contentType.equals("video", ignoreCase = true)) {
                    val videoSubContentType = template.splashItems!!.backgroundContent!!.subContentType
                    // The video view gets the same colour as the layout behind it.
                    template.backgroundVideoView!!.setBackgroundColor(splashLayoutBackgroundColor)
                    // Looping is on only for a subContentType of "loop" in any case; an empty or
                    // other value passes false to VideoUtils.
                    val isLoop = (AppCoreUtils.isNotEmpty(videoSubContentType)
                            && videoSubContentType!!.equals("loop", ignoreCase = true))
                    VideoUtils.loadVideoView(contentPath, isLoop, template.backgroundVideoView)
                    template.backgroundVideoView!!.visibility = View.VISIBLE
                    template.backgroundImageView!!.visibility = View.GONE
                }
            }
            // Runs after both branches and also when no content was shown, so the background views
            // are always marked not important for accessibility.
            template.setAccessibilityView()
        }

        /**
         * Advice functions share this shape: run the Body with the proceeding join point, then, if
         * McDTelemetryManager supplies a GTManager, record the execution with zero timings and the
         * result (null for methods without one), and return that result to the instance wrapper.
         * Without a GTManager the Body still runs and only the report is skipped.
         */
        @JvmStatic
        fun setBackgroundViewAdvice(template: BaseSplashCampaignTemplate, thisJoinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJP: ProceedingJoinPoint): Any? {
            setBackgroundViewBody(template, proceedingJP)
            val trace: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (trace != null) {
                trace.trackExecution(proceedingJP, 0L, 0L, null)
            }
            return null
        }

        /**
         * With no splashItems the template type is an empty string and falls to the default
         * branch. The background that fades is the video view only when isBackgroundVideoContent
         * is true, otherwise the image view. The other views animate through
         * SplashTransitionAnimUtil, but only the close button's own 600 ms fade carries the
         * listener, so onSplashClosed fires when that fade ends, regardless of when the other
         * animations finish.
         */
        @JvmStatic
        fun animateSplashAndCloseBody(template: BaseSplashCampaignTemplate, deepLink: String?, thisJoinPoint: JoinPoint) {
            val splashTemplateType = if (template.splashItems != null) template.splashItems!!.templateType else ""
            SplashTransitionAnimUtil.setFadeAnimation(if (template.isBackgroundVideoContent()) template.backgroundVideoView else template.backgroundImageView)
            // Template1 and Template2 slide animatedLayout down; Template3 slides textLayout up
            // instead, while Template4 slides animatedLayout down like the first two.
            if (splashTemplateType == "Template1" || splashTemplateType == "Template2") {
                SplashTransitionAnimUtil.setFadeOutSlideBottomAnimation(template.animatedLayout)
            } else if (splashTemplateType == "Template3" || splashTemplateType == "Template4") {
                if (splashTemplateType == "Template3") {
                    SplashTransitionAnimUtil.setFadeOutSlideTopAnimation(template.textLayout)
                } else {
                    SplashTransitionAnimUtil.setFadeOutSlideBottomAnimation(template.animatedLayout)
                }
                // Template3 and Template4 also fade and slide the button panel and the legal text,
                // each with a 600 argument.
                SplashTransitionAnimUtil.setFadeOutSlideBottomAnimation34(template.buttonPanel, 600L)
                SplashTransitionAnimUtil.setFadeOutSlideBottomAnimation34(template.mLegalText, 600L)
            } else {
                SplashTransitionAnimUtil.setFadeOutSlideBottomAnimation(template.animatedLayout)
            }
            // Alpha goes from 1 to 0 over 600 ms; SplashCampaignCloseFadeListener hides the close
            // button and passes deepLink on when it ends.
            val fadeAnimation: Animation = AlphaAnimation(1.0f, 0.0f)
            fadeAnimation.duration = 600L
            fadeAnimation.setAnimationListener(SplashCampaignCloseFadeListener(template, deepLink))
            template.closeButton!!.startAnimation(fadeAnimation)
        }

        @JvmStatic
        fun animateSplashAndCloseAdvice(template: BaseSplashCampaignTemplate, deepLink: String?, thisJoinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJP: ProceedingJoinPoint): Any? {
            animateSplashAndCloseBody(template, deepLink, proceedingJP)
            val trace: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (trace != null) {
                trace.trackExecution(proceedingJP, 0L, 0L, null)
            }
            return null
        }

        /**
         * A null or disabled button becomes INVISIBLE, so it keeps its space in the layout, unlike
         * text blocks, which become GONE. An empty button text leaves whatever text the view
         * already had. The click listener carries beaconId, which setSplashTextData sets to "532"
         * for the left and "533" for the right button.
         */
        @JvmStatic
        fun setButtonsBody(template: BaseSplashCampaignTemplate, ctaButton: CampaignButton?, textView: McDTextView, beaconId: String, thisJoinPoint: JoinPoint) {
            if (ctaButton != null && ctaButton.isEnabled) {
                if (!AppCoreUtils.isEmpty(ctaButton.text)) {
                    textView.text = ctaButton.text
                }

                // Font colour falls back to white; a malformed colour string makes
                // Color.parseColor throw IllegalArgumentException.
                val fontColor = ctaButton.fontColor
                textView.setTextColor(if (AppCoreUtils.isNotEmpty(fontColor)) Color.parseColor(fontColor) else Color.WHITE)
                textView.setBackgroundResource(if (ctaButton.isBorderColorRequired)
                    R.drawable.splash_cta_round_background_border
                else
                    R.drawable.splash_cta_round_background)

                // The custom fill is applied by casting the background to GradientDrawable, so it
                // has to come after setBackgroundResource has put the round drawable in place.
                if (!AppCoreUtils.isEmpty(ctaButton.buttonBackgroundColor)) {
                    val drawable = textView.background as GradientDrawable
                    drawable.setColor(Color.parseColor(ctaButton.buttonBackgroundColor))
                }

                // The accessible label formats acs_text_button with accessibilityText when
                // present, else with the visible text; if the formatted result is empty, the plain
                // text or an empty string is used.
                var label: String? = if (ctaButton.accessibilityText != null) {
                    template.getString(R.string.acs_text_button, ctaButton.accessibilityText)
                } else {
                    template.getString(R.string.acs_text_button, ctaButton.text)
                }
                if (TextUtils.isEmpty(label)) {
                    label = if (AppCoreUtils.isEmpty(ctaButton.text)) "" else ctaButton.text
                }
                textView.contentDescription = label
                textView.setOnClickListener(SplashCampaignButtonClickListener(template, ctaButton, beaconId))
                textView.visibility = View.VISIBLE
            } else {
                textView.visibility = View.INVISIBLE
            }
        }

        @JvmStatic
        fun setButtonsAdvice(template: BaseSplashCampaignTemplate, ctaButton: CampaignButton?, textView: McDTextView, beaconId: String, thisJoinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJP: ProceedingJoinPoint): Any? {
            setButtonsBody(template, ctaButton, textView, beaconId, proceedingJP)
            val trace: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (trace != null) {
                trace.trackExecution(proceedingJP, 0L, 0L, null)
            }
            return null
        }

        // Shows the description on a single line when title, subtitle and description take more than five lines
        @JvmStatic
        fun callLinesCountCheckBody(template: BaseSplashCampaignTemplate, thisJoinPoint: JoinPoint) {
            // Example: title 3 lines, subtitle 2 and description 2 give 7, which is over 5, so the
            // description is cut to one line and its current text set again; 2 + 2 + 1 = 5 leaves
            // it unchanged.
            if (template.subTitleLineCount + template.titleLineCount + template.descriptionLineCount > 5) {
                val description = template.mDescription!!.text.toString()
                template.mDescription!!.maxLines = 1
                template.mDescription!!.text = description
            }
        }

        @JvmStatic
        fun callLinesCountCheckAdvice(template: BaseSplashCampaignTemplate, thisJoinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJP: ProceedingJoinPoint): Any? {
            callLinesCountCheckBody(template, proceedingJP)
            val trace: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (trace != null) {
                trace.trackExecution(proceedingJP, 0L, 0L, null)
            }
            return null
        }

        /**
         * A null splashItems, or the white-icon flag being off, gives the black close icon.
         */
        @JvmStatic
        fun setCloseButtonBody(template: BaseSplashCampaignTemplate, thisJoinPoint: JoinPoint) {
            val splashItems = template.splashItems
            if (splashItems != null && splashItems.isDisplaySplashCloseWhiteIcon) {
                template.closeButton!!.setImageResource(R.drawable.close_white)
            } else {
                template.closeButton!!.setImageResource(R.drawable.close_black)
            }
        }

        @JvmStatic
        fun setCloseButtonAdvice(template: BaseSplashCampaignTemplate, thisJoinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJP: ProceedingJoinPoint): Any? {
            setCloseButtonBody(template, proceedingJP)
            val trace: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (trace != null) {
                trace.trackExecution(proceedingJP, 0L, 0L, null)
            }
            return null
        }

        /**
         * Prefixes the dynamic title; with no title available, Kotlin string templating yields
         * "Splash > null".
         */
        @JvmStatic
        fun getAnalyticTitleBody(template: BaseSplashCampaignTemplate, thisJoinPoint: JoinPoint): String {
            val dynamicTitle = template.getDynamicTitle()
            return "Splash > $dynamicTitle"
        }

        @JvmStatic
        fun getAnalyticTitleAdvice(template: BaseSplashCampaignTemplate, thisJoinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJP: ProceedingJoinPoint): Any? {
            val title = getAnalyticTitleBody(template, proceedingJP)
            val trace: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (trace != null) {
                trace.trackExecution(proceedingJP, 0L, 0L, title)
            }
            return title
        }

        /**
         * Sets page info to "Splash" with the dynamic title, writes content.class only when the
         * classification name exists, and stores the tiles JSON from
         * getSplashCampaignAnalyticsData. trackTemplateView calls this first and may then
         * overwrite content.class with splashItems.name.
         */
        @JvmStatic
        fun setSplashAnalyticDataBody(template: BaseSplashCampaignTemplate, thisJoinPoint: JoinPoint) {
            AnalyticsHelper.getInstance().updatePageInfo(null, "Splash", null, template.getDynamicTitle())
            if (template.splashItems != null && template.splashItems!!.classification != null && template.splashItems!!.classification!!.name != null) {
                AnalyticsHelper.getInstance().setDataLayerValue("content.class", template.splashItems!!.classification!!.name)
            }
            AnalyticsHelper.getInstance().setDataLayerValue("tiles", template.getSplashCampaignAnalyticsData())
        }

        @JvmStatic
        fun setSplashAnalyticDataAdvice(template: BaseSplashCampaignTemplate, thisJoinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJP: ProceedingJoinPoint): Any? {
            setSplashAnalyticDataBody(template, proceedingJP)
            val trace: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (trace != null) {
                trace.trackExecution(proceedingJP, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun getBeaconIdAdvice(template: BaseSplashCampaignTemplate, thisJoinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJP: ProceedingJoinPoint): Any? {
            val result = getBeaconIdBody(template, proceedingJP)
            val trace: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (trace != null) {
                trace.trackExecution(proceedingJP, 0L, 0L, result)
            }
            return result
        }

        /**
         * Container fields are used when a container exists; otherwise the same fields are read
         * from splashItems itself. Only Template1 and Template2 fill the description and schedule
         * line counting, and other templates leave mDescription untouched. The close button's
         * description and accessibility focus are set even when splashItems is null, as long as
         * the host activity is a McDBaseActivity.
         */
        @JvmStatic
        fun setSplashTextDataBody(template: BaseSplashCampaignTemplate, thisJoinPoint: JoinPoint) {
            if (template.splashItems != null) {
                val container: Container? = template.splashItems!!.container
                if (container != null) {
                    template.setTextInfo(template.mTitle, container.headline)
                    template.setTextInfo(template.mSubTitle, container.subheadline)
                    val templateType = template.splashItems!!.templateType
                    if ("Template1" == templateType || "Template2" == templateType) {
                        template.setTextInfo(template.mDescription!!, container.body)
                        // Called after the description text is set, so the posted runnables
                        // measure the new title, subtitle and description.
                        template.prepareLineCount()
                    }
                    template.setButtons(container.leftButton, template.mCtaLeft, "532")
                    template.setButtons(container.rightButton, template.mCtaRight, "533")
                    template.setTextInfo(template.mLegalText, container.legal)
                    // A resource id of 0 clears the background, so the white container drawable
                    // shows only when whiteBackground is true.
                    if (template.textLayout != null) {
                        template.textLayout!!.setBackgroundResource(if (container.whiteBackground)
                            R.drawable.splash_container_white_background
                        else
                            0)
                    }
                } else {
                    template.setTextInfo(template.mTitle, template.splashItems!!.headline)
                    template.setTextInfo(template.mSubTitle, template.splashItems!!.subheadline)
                    val templateType = template.splashItems!!.templateType
                    if ("Template1" == templateType || "Template2" == templateType) {
                        template.setTextInfo(template.mDescription!!, template.splashItems!!.body)
                        template.prepareLineCount()
                    }
                    template.setButtons(template.splashItems!!.leftButton, template.mCtaLeft, "532")
                    template.setButtons(template.splashItems!!.rightButton, template.mCtaRight, "533")
                    template.setTextInfo(template.mLegalText, template.splashItems!!.legal)
                    if (template.textLayout != null) {
                        template.textLayout!!.setBackgroundResource(if (template.splashItems!!.isWhiteBackground)
                            R.drawable.splash_container_white_background
                        else
                            0)
                    }
                }
            }
            if (template.getHostActivity() is McDBaseActivity) {
                template.closeButton!!.contentDescription = template.getString(R.string.close)
                (template.getHostActivity() as McDBaseActivity).requestAccessibiltiyFocus(template.closeButton!!)
            }
        }

        @JvmStatic
        fun getDataLayerPageTypeAdvice(template: BaseSplashCampaignTemplate, thisJoinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJP: ProceedingJoinPoint): Any? {
            val result = getDataLayerPageTypeBody(template, proceedingJP)
            val trace: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (trace != null) {
                trace.trackExecution(proceedingJP, 0L, 0L, result)
            }
            return result
        }

        @JvmStatic
        fun setSplashTextDataAdvice(template: BaseSplashCampaignTemplate, thisJoinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJP: ProceedingJoinPoint): Any? {
            setSplashTextDataBody(template, proceedingJP)
            val trace: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (trace != null) {
                trace.trackExecution(proceedingJP, 0L, 0L, null)
            }
            return null
        }

        /**
         * The data layer page is the same string as the analytic title, for example "Splash >
         * Summer deals".
         */
        @JvmStatic
        fun getDataLayerPageBody(template: BaseSplashCampaignTemplate, thisJoinPoint: JoinPoint): String {
            return template.getAnalyticTitle()
        }

        @JvmStatic
        fun getDataLayerPageAdvice(template: BaseSplashCampaignTemplate, thisJoinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJP: ProceedingJoinPoint): Any? {
            val result = getDataLayerPageBody(template, proceedingJP)
            val trace: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (trace != null) {
                trace.trackExecution(proceedingJP, 0L, 0L, result)
            }
            return result
        }

        /**
         * Entry point after initUI. Without a model the splash closes at once with no deep link.
         * Otherwise it fills the background (which also sets accessibility on the background
         * views), then the text and buttons, then records analytics, then picks the close icon.
         */
        @JvmStatic
        fun setTemplateBody(template: BaseSplashCampaignTemplate, thisJoinPoint: JoinPoint) {
            if (template.splashItems == null) {
                template.animateSplashAndClose(null)
            } else {
                template.setBackgroundView()
                template.setSplashTextData()
                template.trackTemplateView()
                template.setCloseButton()
            }
        }

        /**
         * Prefers the container headline; a container without a headline falls back to the
         * top-level headline. An empty headline text is replaced by its accessibilityText.
         * Example: container headline text "" with accessibilityText "New menu" returns "New
         * menu"; with no headline in either place the result is null.
         */
        @JvmStatic
        fun getDynamicTitleBody(template: BaseSplashCampaignTemplate, thisJoinPoint: JoinPoint): String? {
            var text: String? = null
            if (template.splashItems != null) {
                if (template.splashItems!!.container != null && template.splashItems!!.container!!.headline != null) {
                    text = template.splashItems!!.container!!.headline!!.text
                    if (AppCoreUtils.isEmpty(text)) {
                        text = template.splashItems!!.container!!.headline!!.accessibilityText
                    }
                } else if (template.splashItems!!.headline != null) {
                    text = template.splashItems!!.headline!!.text
                    if (AppCoreUtils.isEmpty(text)) {
                        text = template.splashItems!!.headline!!.accessibilityText
                    }
                }
            }
            return text
        }

        @JvmStatic
        fun setTemplateAdvice(template: BaseSplashCampaignTemplate, thisJoinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJP: ProceedingJoinPoint): Any? {
            setTemplateBody(template, proceedingJP)
            val trace: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (trace != null) {
                trace.trackExecution(proceedingJP, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun getDynamicTitleAdvice(template: BaseSplashCampaignTemplate, thisJoinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJP: ProceedingJoinPoint): Any? {
            val result = getDynamicTitleBody(template, proceedingJP)
            val trace: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (trace != null) {
                trace.trackExecution(proceedingJP, 0L, 0L, result)
            }
            return result
        }

        /**
         * The view is shown only when the text is non-empty; otherwise it becomes GONE and takes
         * no space. Content description uses accessibilityText when non-empty, else the text
         * itself. Font colour falls back to black, and a malformed colour string makes
         * Color.parseColor throw IllegalArgumentException.
         */
        @JvmStatic
        fun setTextInfoBody(template: BaseSplashCampaignTemplate, headerOrBody: McDTextView, textInfo: TextInfo?, thisJoinPoint: JoinPoint) {
            if (textInfo != null && AppCoreUtils.isNotEmpty(textInfo.text)) {
                headerOrBody.text = textInfo.text
                val accessibilityText = textInfo.accessibilityText
                headerOrBody.contentDescription = if (!AppCoreUtils.isNotEmpty(accessibilityText)) textInfo.text else accessibilityText
                val fontColor = textInfo.fontColor
                headerOrBody.setTextColor(if (AppCoreUtils.isNotEmpty(fontColor)) Color.parseColor(fontColor) else Color.BLACK)
                headerOrBody.visibility = View.VISIBLE
            } else {
                headerOrBody.visibility = View.GONE
            }
        }

        @JvmStatic
        fun getEventLabelAdvice(template: BaseSplashCampaignTemplate, thisJoinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJP: ProceedingJoinPoint): Any? {
            val result = getEventLabelBody(template, proceedingJP)
            val trace: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (trace != null) {
                trace.trackExecution(proceedingJP, 0L, 0L, result)
            }
            return result
        }

        @JvmStatic
        fun setTextInfoAdvice(template: BaseSplashCampaignTemplate, headerOrBody: McDTextView, textInfo: TextInfo?, thisJoinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJP: ProceedingJoinPoint): Any? {
            setTextInfoBody(template, headerOrBody, textInfo, proceedingJP)
            val trace: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (trace != null) {
                trace.trackExecution(proceedingJP, 0L, 0L, null)
            }
            return null
        }

        /**
         * Builds a one-element JSON array from the top-level splashItems fields only, not from the
         * container. With no splashItems the element is an empty object, giving "[{}]". org.json
         * drops a key whose value is put as null, so a missing headline or button simply omits
         * that field. placement and formatType are fixed strings. A JSONException is rethrown
         * unchecked.
         */
        @JvmStatic
        fun getSplashCampaignAnalyticsDataBody(template: BaseSplashCampaignTemplate, thisJoinPoint: JoinPoint): String {
            val trackJsonArr = JSONArray()
            val trackingJson = JSONObject()
            try {
                if (template.splashItems != null) {
                    trackingJson.put("copy", if (template.splashItems!!.headline != null) template.splashItems!!.headline!!.text else null)
                    trackingJson.put("leftCtaCopy", if (template.splashItems!!.leftButton != null) template.splashItems!!.leftButton!!.text else null)
                    trackingJson.put("rightCtaCopy", if (template.splashItems!!.rightButton != null) template.splashItems!!.rightButton!!.text else null)
                    trackingJson.put("campaignName", if (template.splashItems!!.classification != null) template.splashItems!!.classification!!.name else null)
                    trackingJson.put("productIds", if (template.splashItems!!.productIds != null) template.splashItems!!.productIds else null)
                    trackingJson.put("placement", "1 of 1")
                    trackingJson.put("formatType", "splash")
                }
                trackJsonArr.put(trackingJson)
            } catch (e: JSONException) {
                throw RuntimeException(e)
            }

            return JSONArrayInstrumentation.toString(trackJsonArr)
        }

        /**
         * Pauses only when the background content type is video; called from the close click, from
         * a call-to-action click and from onStop.
         */
        @JvmStatic
        fun stopVideoBody(template: BaseSplashCampaignTemplate, thisJoinPoint: JoinPoint) {
            if (template.isBackgroundVideoContent()) {
                template.backgroundVideoView!!.pause()
            }
        }

        @JvmStatic
        fun getSplashCampaignAnalyticsDataAdvice(template: BaseSplashCampaignTemplate, thisJoinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJP: ProceedingJoinPoint): Any? {
            val trackingJson = getSplashCampaignAnalyticsDataBody(template, proceedingJP)
            val trace: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (trace != null) {
                trace.trackExecution(proceedingJP, 0L, 0L, trackingJson)
            }
            return trackingJson
        }

        @JvmStatic
        fun stopVideoAdvice(template: BaseSplashCampaignTemplate, thisJoinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJP: ProceedingJoinPoint): Any? {
            stopVideoBody(template, proceedingJP)
            val trace: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (trace != null) {
                trace.trackExecution(proceedingJP, 0L, 0L, null)
            }
            return null
        }

        /**
         * Stores the model and binds every view by id from parentView. The lateinit views, the
         * video view and the close button are required: a missing id with a non-null cast or !!
         * throws. gapView, description, textLayout, animatedLayout and buttonPanel may be absent
         * and then stay null.
         */
        @JvmStatic
        fun initUIBody(template: BaseSplashCampaignTemplate, parentView: View, currentSplash: SplashItems?, thisJoinPoint: JoinPoint) {
            template.splashItems = currentSplash
            template.splashLayout = parentView.findViewById(R.id.splash_campaign_layout) as ViewGroup
            template.backgroundImageView = parentView.findViewById(R.id.backGroundView) as ImageView?
            template.backgroundVideoView = parentView.findViewById(R.id.background_video_view) as McDMutedVideoView?
            template.backgroundVideoView!!.setCanAdjustViewBounds(false)
            template.gapView = parentView.findViewById(R.id.gapView) as View?
            template.closeButton = parentView.findViewById(R.id.closeSplash) as ImageView?
            template.closeButton!!.setOnClickListener(template)
            template.mTitle = parentView.findViewById(R.id.textViewTitle) as McDTextView
            template.mSubTitle = parentView.findViewById(R.id.textViewSubTitle) as McDTextView
            template.mDescription = parentView.findViewById(R.id.textViewDescription) as McDTextView?
            template.mCtaLeft = parentView.findViewById(R.id.ctaLeft) as McDTextView
            template.mCtaRight = parentView.findViewById(R.id.ctaRight) as McDTextView
            template.mLegalText = parentView.findViewById(R.id.textViewDisclaimer) as McDTextView
            template.textLayout = parentView.findViewById(R.id.textLayout) as View?
            template.animatedLayout = parentView.findViewById(R.id.layoutToAnimate) as LinearLayout?
            template.buttonPanel = parentView.findViewById(R.id.buttonPanel) as LinearLayout?
        }

        /**
         * Runs setSplashAnalyticData first, then overwrites content.class with splashItems.name
         * when present, so the name wins over the classification name. Page context is set last
         * from the analytic title and the dynamic title.
         */
        @JvmStatic
        fun trackTemplateViewBody(template: BaseSplashCampaignTemplate, thisJoinPoint: JoinPoint) {
            template.setSplashAnalyticData()
            if (template.splashItems != null) {
                if (template.splashItems!!.name != null) {
                    AnalyticsHelper.getInstance().setDataLayerValue("content.class", template.splashItems!!.name)
                }
            }
            AnalyticsHelper.getInstance().setPageContext(template.getAnalyticTitle(), template.getDynamicTitle())
        }

        @JvmStatic
        fun initUIAdvice(template: BaseSplashCampaignTemplate, parentView: View, currentSplash: SplashItems?, thisJoinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJP: ProceedingJoinPoint): Any? {
            initUIBody(template, parentView, currentSplash, proceedingJP)
            val trace: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (trace != null) {
                trace.trackExecution(proceedingJP, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun trackTemplateViewAdvice(template: BaseSplashCampaignTemplate, thisJoinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJP: ProceedingJoinPoint): Any? {
            trackTemplateViewBody(template, proceedingJP)
            val trace: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (trace != null) {
                trace.trackExecution(proceedingJP, 0L, 0L, null)
            }
            return null
        }

        /**
         * Creates one static part per wrapped method, each with a method-execution kind and a
         * signature made of modifier flags, method name, declaring type, parameter types and
         * names, and return type. The signature strings are what telemetry receives for each call,
         * so renaming or changing a wrapped method without updating its descriptor reports stale
         * names.
         */
        @JvmStatic
        fun preClinit() {
            val JoinPointHelperClass = Factory("BaseSplashCampaignTemplate.java", BaseSplashCampaignTemplate::class.java)
            initUIPoint = JoinPointHelperClass.makeSJP("method-execution", JoinPointHelperClass.makeMethodSig("1", "initUI", "com.ralnotra.mcdcoreapp.view.splashcampaign.BaseSplashCampaignTemplate", "android.view.View:com.ralnotra.mcdcoreapp.common.model.splashcampaign.SplashItems", "parentView:currentSplash", "", "void"), 91)
            setTemplatePoint = JoinPointHelperClass.makeSJP("method-execution", JoinPointHelperClass.makeMethodSig("1", "setTemplate", "com.ralnotra.mcdcoreapp.view.splashcampaign.BaseSplashCampaignTemplate", "", "", "", "void"), 114)
            getDataLayerPagePoint = JoinPointHelperClass.makeSJP("method-execution", JoinPointHelperClass.makeMethodSig("4", "getDataLayerPage", "com.ralnotra.mcdcoreapp.view.splashcampaign.BaseSplashCampaignTemplate", "", "", "", "java.lang.String"), 255)
            analyticTitlePoint = JoinPointHelperClass.makeSJP("method-execution", JoinPointHelperClass.makeMethodSig("4", "getAnalyticTitle", "com.ralnotra.mcdcoreapp.view.splashcampaign.BaseSplashCampaignTemplate", "", "", "", "java.lang.String"), 260)
            onClickPoint = JoinPointHelperClass.makeSJP("method-execution", JoinPointHelperClass.makeMethodSig("1", "onClick", "com.ralnotra.mcdcoreapp.view.splashcampaign.BaseSplashCampaignTemplate", "android.view.View", "view", "", "void"), 267)
            animateSplashAndClosePoint = JoinPointHelperClass.makeSJP("method-execution", JoinPointHelperClass.makeMethodSig("1", "animateSplashAndClose", "com.ralnotra.mcdcoreapp.view.splashcampaign.BaseSplashCampaignTemplate", "java.lang.String", "deepLink", "", "void"), 277)
            setAccessibilityViewPoint = JoinPointHelperClass.makeSJP("method-execution", JoinPointHelperClass.makeMethodSig("2", "setAccessibilityView", "com.ralnotra.mcdcoreapp.view.splashcampaign.BaseSplashCampaignTemplate", "", "", "", "void"), 329)
            setSplashTextDataPoint = JoinPointHelperClass.makeSJP("method-execution", JoinPointHelperClass.makeMethodSig("2", "setSplashTextData", "com.ralnotra.mcdcoreapp.view.splashcampaign.BaseSplashCampaignTemplate", "", "", "", "void"), 337)
            prepareLineCountPoint = JoinPointHelperClass.makeSJP("method-execution", JoinPointHelperClass.makeMethodSig("2", "prepareLineCount", "com.ralnotra.mcdcoreapp.view.splashcampaign.BaseSplashCampaignTemplate", "", "", "", "void"), 391)
            callLinesCountCheckPoint = JoinPointHelperClass.makeSJP("method-execution", JoinPointHelperClass.makeMethodSig("2", "callLinesCountCheck", "com.ralnotra.mcdcoreapp.view.splashcampaign.BaseSplashCampaignTemplate", "", "", "", "void"), 410)
            setTextInfoPoint = JoinPointHelperClass.makeSJP("method-execution", JoinPointHelperClass.makeMethodSig("2", "setTextInfo", "com.ralnotra.mcdcoreapp.view.splashcampaign.BaseSplashCampaignTemplate", "com.ralnotra.mcduikit.widget.McDTextView:com.ralnotra.mcdcoreapp.common.model.splashcampaign.TextInfo", "textView:headerBodyContent", "", "void"), 424)
            setButtonsPoint = JoinPointHelperClass.makeSJP("method-execution", JoinPointHelperClass.makeMethodSig("2", "setButtons", "com.ralnotra.mcdcoreapp.view.splashcampaign.BaseSplashCampaignTemplate", "com.ralnotra.mcdcoreapp.common.model.splashcampaign.CampaignButton:com.ralnotra.mcduikit.widget.McDTextView:java.lang.String", "buttonContent:buttonView:beaconId", "", "void"), 439)
            setCloseButtonPoint = JoinPointHelperClass.makeSJP("method-execution", JoinPointHelperClass.makeMethodSig("2", "setCloseButton", "com.ralnotra.mcdcoreapp.view.splashcampaign.BaseSplashCampaignTemplate", "", "", "", "void"), 128)
            setBackgroundViewPoint = JoinPointHelperClass.makeSJP("method-execution", JoinPointHelperClass.makeMethodSig("2", "setBackgroundView", "com.ralnotra.mcdcoreapp.view.splashcampaign.BaseSplashCampaignTemplate", "", "", "", "void"), 493)
            loadImageViewFromUrlPoint = JoinPointHelperClass.makeSJP("method-execution", JoinPointHelperClass.makeMethodSig("2", "loadImageViewFromUrl", "com.ralnotra.mcdcoreapp.view.splashcampaign.BaseSplashCampaignTemplate", "android.widget.ImageView:java.lang.String", "imageView:heroArchLogoUrl", "", "void"), 533)
            onStopPoint = JoinPointHelperClass.makeSJP("method-execution", JoinPointHelperClass.makeMethodSig("1", "onStop", "com.ralnotra.mcdcoreapp.view.splashcampaign.BaseSplashCampaignTemplate", "", "", "", "void"), 552)
            stopVideoPoint = JoinPointHelperClass.makeSJP("method-execution", JoinPointHelperClass.makeMethodSig("2", "stopVideo", "com.ralnotra.mcdcoreapp.view.splashcampaign.BaseSplashCampaignTemplate", "", "", "", "void"), 560)
            isBackgroundVideoContentPoint = JoinPointHelperClass.makeSJP("method-execution", JoinPointHelperClass.makeMethodSig("2", "isBackgroundVideoContent", "com.ralnotra.mcdcoreapp.view.splashcampaign.BaseSplashCampaignTemplate", "", "", "", "boolean"), 569)
            lambdaPrepareLineCount2Point = JoinPointHelperClass.makeSJP("method-execution", JoinPointHelperClass.makeMethodSig("1002", "lambda\$prepareLineCount\$2", "com.ralnotra.mcdcoreapp.view.splashcampaign.BaseSplashCampaignTemplate", "", "", "", "void"), 400)
            lambdaPrepareLineCount1Point = JoinPointHelperClass.makeSJP("method-execution", JoinPointHelperClass.makeMethodSig("1002", "lambda\$prepareLineCount\$1", "com.ralnotra.mcdcoreapp.view.splashcampaign.BaseSplashCampaignTemplate", "", "", "", "void"), 396)
            lambdaPrepareLineCount0Point = JoinPointHelperClass.makeSJP("method-execution", JoinPointHelperClass.makeMethodSig("1002", "lambda\$prepareLineCount\$0", "com.ralnotra.mcdcoreapp.view.splashcampaign.BaseSplashCampaignTemplate", "", "", "", "void"), 392)
            getDynamicTitlePoint = JoinPointHelperClass.makeSJP("method-execution", JoinPointHelperClass.makeMethodSig("4", "getDynamicTitle", "com.ralnotra.mcdcoreapp.view.splashcampaign.BaseSplashCampaignTemplate", "", "", "", "java.lang.String"), 142)
            trackTemplateViewPoint = JoinPointHelperClass.makeSJP("method-execution", JoinPointHelperClass.makeMethodSig("2", "trackTemplateView", "com.ralnotra.mcdcoreapp.view.splashcampaign.BaseSplashCampaignTemplate", "", "", "", "void"), 166)
            getBeaconIdPoint = JoinPointHelperClass.makeSJP("method-execution", JoinPointHelperClass.makeMethodSig("4", "getBeaconId", "com.ralnotra.mcdcoreapp.view.splashcampaign.BaseSplashCampaignTemplate", "", "", "", "java.lang.String"), 178)
            getEventLabelPoint = JoinPointHelperClass.makeSJP("method-execution", JoinPointHelperClass.makeMethodSig("4", "getEventLabel", "com.ralnotra.mcdcoreapp.view.splashcampaign.BaseSplashCampaignTemplate", "", "", "", "java.lang.String"), 183)
            getDataLayerPageTypePoint = JoinPointHelperClass.makeSJP("method-execution", JoinPointHelperClass.makeMethodSig("4", "getDataLayerPageType", "com.ralnotra.mcdcoreapp.view.splashcampaign.BaseSplashCampaignTemplate", "", "", "", "java.lang.String"), 188)
            setSplashAnalyticDataPoint = JoinPointHelperClass.makeSJP("method-execution", JoinPointHelperClass.makeMethodSig("2", "setSplashAnalyticData", "com.ralnotra.mcdcoreapp.view.splashcampaign.BaseSplashCampaignTemplate", "", "", "", "void"), 195)
            getSplashCampaignAnalyticsDataPoint = JoinPointHelperClass.makeSJP("method-execution", JoinPointHelperClass.makeMethodSig("2", "getSplashCampaignAnalyticsData", "com.ralnotra.mcdcoreapp.view.splashcampaign.BaseSplashCampaignTemplate", "", "", "", "java.lang.String"), 214)
        }

        /**
         * True only when the video view is bound, a model exists and its background content type
         * is "video" in any case. It ignores whether a cached content path exists, so it can be
         * true even when setBackgroundView left the video view unchanged.
         */
        @JvmStatic
        fun isBackgroundVideoContentBody(template: BaseSplashCampaignTemplate, thisJoinPoint: JoinPoint): Boolean {
            var result = false
            if (template.backgroundVideoView != null && template.splashItems != null) {
                val contentType = if (template.splashItems!!.backgroundContent != null) template.splashItems!!.backgroundContent!!.contentType else null
                if (contentType != null && contentType.equals("video", ignoreCase = true)) {
                    result = true
                }
            }
            return result
        }

        @JvmStatic
        fun isBackgroundVideoContentAdvice(template: BaseSplashCampaignTemplate, thisJoinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJP: ProceedingJoinPoint): Any? {
            // The Boolean is boxed for the Any? return and unboxed again by the instance wrapper
            // with Conversions.booleanValue.
            val result = Conversions.booleanObject(isBackgroundVideoContentBody(template, proceedingJP))
            val trace: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (trace != null) {
                trace.trackExecution(proceedingJP, 0L, 0L, result)
            }
            return result
        }

        /**
         * Runs from the runnable posted on the title view, after layout, so lineCount reflects the
         * wrapped text; it then re-checks the total.
         */
        @JvmStatic
        fun recordTitleLineCountBody(template: BaseSplashCampaignTemplate, thisJoinPoint: JoinPoint) {
            template.titleLineCount = template.mTitle.lineCount
            template.callLinesCountCheck()
        }

        @JvmStatic
        fun recordTitleLineCountAdvice(template: BaseSplashCampaignTemplate, thisJoinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJP: ProceedingJoinPoint): Any? {
            recordTitleLineCountBody(template, proceedingJP)
            val trace: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (trace != null) {
                trace.trackExecution(proceedingJP, 0L, 0L, null)
            }
            return null
        }

        /**
         * Same as the title step, for the subtitle view and its count.
         */
        @JvmStatic
        fun recordSubTitleLineCountBody(template: BaseSplashCampaignTemplate, thisJoinPoint: JoinPoint) {
            template.subTitleLineCount = template.mSubTitle.lineCount
            template.callLinesCountCheck()
        }

        @JvmStatic
        fun recordSubTitleLineCountAdvice(template: BaseSplashCampaignTemplate, thisJoinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJP: ProceedingJoinPoint): Any? {
            recordSubTitleLineCountBody(template, proceedingJP)
            val trace: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (trace != null) {
                trace.trackExecution(proceedingJP, 0L, 0L, null)
            }
            return null
        }

        /**
         * Same step for the description; mDescription is forced with !!, which holds for Template1
         * and Template2, the only templates that schedule it.
         */
        @JvmStatic
        fun recordDescriptionLineCountBody(template: BaseSplashCampaignTemplate, thisJoinPoint: JoinPoint) {
            template.descriptionLineCount = template.mDescription!!.lineCount
            template.callLinesCountCheck()
        }

        @JvmStatic
        fun recordDescriptionLineCountAdvice(template: BaseSplashCampaignTemplate, thisJoinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJP: ProceedingJoinPoint): Any? {
            recordDescriptionLineCountBody(template, proceedingJP)
            val trace: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (trace != null) {
                trace.trackExecution(proceedingJP, 0L, 0L, null)
            }
            return null
        }

        // Local campaign files are read from disk, anything else is loaded with Glide
        @JvmStatic
        fun loadImageViewFromUrlBody(template: BaseSplashCampaignTemplate, imageView: ImageView, heroArchLogoUrl: String?, thisJoinPoint: JoinPoint) {
            if (AppCoreUtils.isNotEmpty(heroArchLogoUrl)) {
                if (heroArchLogoUrl!!.contains("/files/campaign/")) {
                    val pathForLocalImage = heroArchLogoUrl.replace("file://", "")
                    FileUtils.setImageInView(imageView, File(pathForLocalImage))
                } else {
                    Glide.with(template.requireActivity()).load(heroArchLogoUrl).into(imageView)
                }
                imageView.visibility = View.VISIBLE
            } else {
                imageView.visibility = View.GONE
            }
        }

        @JvmStatic
        fun loadImageViewFromUrlAdvice(template: BaseSplashCampaignTemplate, imageView: ImageView, heroArchLogoUrl: String?, thisJoinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJP: ProceedingJoinPoint): Any? {
            loadImageViewFromUrlBody(template, imageView, heroArchLogoUrl, proceedingJP)
            val trace: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (trace != null) {
                trace.trackExecution(proceedingJP, 0L, 0L, null)
            }
            return null
        }

        /**
         * Reacts only to the close icon, stopping the video and closing with no deep link;
         * call-to-action buttons have their own listeners.
         */
        @JvmStatic
        fun onClickBody(template: BaseSplashCampaignTemplate, v: View, thisJoinPoint: JoinPoint) {
            if (v.id == R.id.closeSplash) {
                template.stopVideo()
                template.animateSplashAndClose(null)
            }
        }

        @JvmStatic
        fun onClickAdvice(template: BaseSplashCampaignTemplate, v: View, thisJoinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJP: ProceedingJoinPoint): Any? {
            onClickBody(template, v, proceedingJP)
            val trace: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (trace != null) {
                trace.trackClickExecution(proceedingJP, 0L, 0L, null)
            }
            return null
        }

        /**
         * Calls super.onStop through superOnStop because a companion function cannot call the
         * superclass method directly; the video pauses afterwards.
         */
        @JvmStatic
        fun onStopBody(template: BaseSplashCampaignTemplate, thisJoinPoint: JoinPoint) {
            template.superOnStop()
            template.stopVideo()
        }

        @JvmStatic
        fun onStopAdvice(template: BaseSplashCampaignTemplate, thisJoinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJP: ProceedingJoinPoint): Any? {
            onStopBody(template, proceedingJP)
            val trace: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (trace != null) {
                trace.trackExecution(proceedingJP, 0L, 0L, null)
            }
            return null
        }

        // Line counts are only known after layout, so they are read on the next frame
        @JvmStatic
        fun prepareLineCountBody(template: BaseSplashCampaignTemplate, thisJoinPoint: JoinPoint) {
            // Each runnable records one count and then re-checks the total, so the check runs
            // three times. Example: title 3 and subtitle 2 recorded first sum to 5, which is not
            // over 5; only when the description adds 1 does the total reach 6 and the description
            // is clamped.
            template.mTitle.post(object : Runnable {
                    override fun run() {
                        template.recordTitleLineCount()
                    }
                })
            template.mSubTitle.post(object : Runnable {
                    override fun run() {
                        template.recordSubTitleLineCount()
                    }
                })
            template.mDescription!!.post(object : Runnable {
                    override fun run() {
                        template.recordDescriptionLineCount()
                    }
                })
        }

        @JvmStatic
        fun prepareLineCountAdvice(template: BaseSplashCampaignTemplate, thisJoinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJP: ProceedingJoinPoint): Any? {
            prepareLineCountBody(template, proceedingJP)
            val trace: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (trace != null) {
                trace.trackExecution(proceedingJP, 0L, 0L, null)
            }
            return null
        }

        /**
         * Marks both background views as not important for accessibility, so screen readers skip
         * the decorative background.
         */
        @JvmStatic
        fun setAccessibilityViewBody(template: BaseSplashCampaignTemplate, thisJoinPoint: JoinPoint) {
            AccessibilityUtil.setImportantForAccessibilityNo(template.backgroundImageView)
            AccessibilityUtil.setImportantForAccessibilityNo(template.backgroundVideoView)
        }

        @JvmStatic
        fun setAccessibilityViewAdvice(template: BaseSplashCampaignTemplate, thisJoinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJP: ProceedingJoinPoint): Any? {
            setAccessibilityViewBody(template, proceedingJP)
            val trace: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (trace != null) {
                trace.trackExecution(proceedingJP, 0L, 0L, null)
            }
            return null
        }

        /**
         * Static entry points that let SplashCampaignButtonClickListener reach these two methods
         * from outside the template.
         */
        @JvmStatic
        fun callSetSplashAnalyticData(template: BaseSplashCampaignTemplate) {
            template.setSplashAnalyticData()
        }

        @JvmStatic
        fun callStopVideo(template: BaseSplashCampaignTemplate) {
            template.stopVideo()
        }

        /**
         * Fixed beacon id for the page; the two buttons use "532" and "533" from
         * setSplashTextData.
         */
        @JvmStatic
        fun getBeaconIdBody(template: BaseSplashCampaignTemplate, thisJoinPoint: JoinPoint): String {
            return "531"
        }

        @JvmStatic
        fun getDataLayerPageTypeBody(template: BaseSplashCampaignTemplate, thisJoinPoint: JoinPoint): String {
            return "Splash Campaign"
        }

        @JvmStatic
        fun getEventLabelBody(template: BaseSplashCampaignTemplate, thisJoinPoint: JoinPoint): String {
            return "Global > Splash"
        }
    }

    /**
     * Run by the title's posted runnable; the join point uses the lambda 0 descriptor, not a
     * descriptor of its own.
     */
    private fun recordTitleLineCount() {
        val joinPoint = Factory.makeJP(lambdaPrepareLineCount0Point, this, this)
        recordTitleLineCountAdvice(this, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    private fun recordSubTitleLineCount() {
        val joinPoint = Factory.makeJP(lambdaPrepareLineCount1Point, this, this)
        recordSubTitleLineCountAdvice(this, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    private fun recordDescriptionLineCount() {
        val joinPoint = Factory.makeJP(lambdaPrepareLineCount2Point, this, this)
        recordDescriptionLineCountAdvice(this, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    /**
     * Open: a subclass override replaces the whole wrapper, including the telemetry report, unless
     * it calls super.
     */
    open fun animateSplashAndClose(deepLink: String?) {
        val joinPoint = Factory.makeJP(animateSplashAndClosePoint, this, this, deepLink)
        animateSplashAndCloseAdvice(this, deepLink, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    /**
     * Fills one call-to-action view; called twice per setSplashTextData, once for each side.
     */
    fun setButtons(ctaButton: CampaignButton?, textView: McDTextView, beaconId: String) {
        val joinPoint = Factory.makeJP(setButtonsPoint, this, this, arrayOf<Any?>(ctaButton, textView, beaconId))
        setButtonsAdvice(this, ctaButton, textView, beaconId, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    /**
     * Called up to three times per layout pass, once after each recorded line count.
     */
    fun callLinesCountCheck() {
        val joinPoint = Factory.makeJP(callLinesCountCheckPoint, this, this)
        callLinesCountCheckAdvice(this, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    fun setCloseButton() {
        val joinPoint = Factory.makeJP(setCloseButtonPoint, this, this)
        setCloseButtonAdvice(this, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    /**
     * Overrides from McDBaseFragment and casts the Advice result to String; the Body always
     * returns a non-null string.
     */
    override fun getDataLayerPage(): String {
        val joinPoint = Factory.makeJP(getDataLayerPagePoint, this, this)
        return getDataLayerPageAdvice(this, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint) as String
    }

    override fun getDataLayerPageType(): String {
        val joinPoint = Factory.makeJP(getDataLayerPageTypePoint, this, this)
        return getDataLayerPageTypeAdvice(this, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint) as String
    }

    fun setSplashAnalyticData() {
        val joinPoint = Factory.makeJP(setSplashAnalyticDataPoint, this, this)
        setSplashAnalyticDataAdvice(this, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    fun setSplashTextData() {
        val joinPoint = Factory.makeJP(setSplashTextDataPoint, this, this)
        setSplashTextDataAdvice(this, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    /**
     * Nullable, unlike the other overridden getters, because no headline source may exist.
     */
    override fun getDynamicTitle(): String? {
        val joinPoint = Factory.makeJP(getDynamicTitlePoint, this, this)
        return getDynamicTitleAdvice(this, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint) as String?
    }

    /**
     * Open entry point that fills the screen; initUI must have run before it.
     */
    open fun setTemplate() {
        val joinPoint = Factory.makeJP(setTemplatePoint, this, this)
        setTemplateAdvice(this, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    fun setTextInfo(headerOrBody: McDTextView, textInfo: TextInfo?) {
        val joinPoint = Factory.makeJP(setTextInfoPoint, this, this, headerOrBody, textInfo)
        setTextInfoAdvice(this, headerOrBody, textInfo, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    override fun getEventLabel(): String {
        val joinPoint = Factory.makeJP(getEventLabelPoint, this, this)
        return getEventLabelAdvice(this, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint) as String
    }

    fun getSplashCampaignAnalyticsData(): String {
        val joinPoint = Factory.makeJP(getSplashCampaignAnalyticsDataPoint, this, this)
        return getSplashCampaignAnalyticsDataAdvice(this, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint) as String
    }

    fun stopVideo() {
        val joinPoint = Factory.makeJP(stopVideoPoint, this, this)
        stopVideoAdvice(this, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    /**
     * Open so subclasses can bind their own layouts; it must run before setTemplate.
     */
    open fun initUI(parentView: View, currentSplash: SplashItems?) {
        val joinPoint = Factory.makeJP(initUIPoint, this, this, parentView, currentSplash)
        initUIAdvice(this, parentView, currentSplash, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    fun trackTemplateView() {
        val joinPoint = Factory.makeJP(trackTemplateViewPoint, this, this)
        trackTemplateViewAdvice(this, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    /**
     * Unboxes the Boolean that the Advice returns as Any?.
     */
    fun isBackgroundVideoContent(): Boolean {
        val joinPoint = Factory.makeJP(isBackgroundVideoContentPoint, this, this)
        return Conversions.booleanValue(isBackgroundVideoContentAdvice(this, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint))
    }

    fun loadImageViewFromUrl(imageView: ImageView, heroArchLogoUrl: String?) {
        val joinPoint = Factory.makeJP(loadImageViewFromUrlPoint, this, this, imageView, heroArchLogoUrl)
        loadImageViewFromUrlAdvice(this, imageView, heroArchLogoUrl, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    /**
     * Registered on the close button in initUI; clicks on other views do nothing.
     */
    override fun onClick(view: View) {
        val joinPoint = Factory.makeJP(onClickPoint, this, this, view)
        onClickAdvice(this, view, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    /**
     * Goes through the same join point path as other methods; the Body calls superOnStop and then
     * stopVideo.
     */
    override fun onStop() {
        val joinPoint = Factory.makeJP(onStopPoint, this, this)
        onStopAdvice(this, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    override fun getAnalyticTitle(): String {
        val joinPoint = Factory.makeJP(analyticTitlePoint, this, this)
        return getAnalyticTitleAdvice(this, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint) as String
    }

    /**
     * Posts the three line-count runnables; only setSplashTextData calls it, for Template1 and
     * Template2.
     */
    fun prepareLineCount() {
        val joinPoint = Factory.makeJP(prepareLineCountPoint, this, this)
        prepareLineCountAdvice(this, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    fun setAccessibilityView() {
        val joinPoint = Factory.makeJP(setAccessibilityViewPoint, this, this)
        setAccessibilityViewAdvice(this, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    override fun getBeaconId(): String {
        val joinPoint = Factory.makeJP(getBeaconIdPoint, this, this)
        return getBeaconIdAdvice(this, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint) as String
    }

    fun setBackgroundView() {
        val joinPoint = Factory.makeJP(setBackgroundViewPoint, this, this)
        setBackgroundViewAdvice(this, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    /**
     * Lets the static onStop Body reach the fragment's inherited onStop.
     */
    private fun superOnStop() {
        super.onStop()
    }
}
