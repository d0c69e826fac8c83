/*
 * Maps data binding layout resource ids and tags to this module's binding classes, and sends every
 * DataBinderMapper entry point through a telemetry wrapper. Each public override builds an AspectJ
 * join point from a static part prepared once in the companion's init. It passes that join point
 * to a matching log method, which calls the plain worker (createDataBinding, lookupLayoutId,
 * lookupBrName and the others) and then, when a GTManager is available, reports the call with its
 * result. The lookup tables layoutIdMap, InnerLayoutIdLookup.layoutIds and InnerBrLookup.brNames
 * are filled in static initializers, and the methods here only read them. The static parts must
 * exist before any override runs, which the companion init ensures by calling createJoinPoints
 * before anything else.
 */
package com.ralnotra.account

import android.util.SparseArray
import android.util.SparseIntArray
import android.view.View

import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

import com.ralnotra.account.aop.AspectLogging
import com.ralnotra.account.databinding.FragmentChangeBirthdayBindingImpl
import com.ralnotra.account.databinding.FragmentCheckEmailFormBindingImpl
import com.ralnotra.account.databinding.FragmentLoginFormBindingImpl
import com.ralnotra.account.databinding.FragmentLoginWizardBindingImpl
import com.ralnotra.account.databinding.FragmentRegistrationFormFlowBindingImpl
import com.ralnotra.account.databinding.FragmentRegistrationFormForgotPasswordBindingImpl
import com.ralnotra.account.databinding.FragmentRegistrationFormResetPasswordBindingImpl
import com.ralnotra.account.databinding.FragmentRegistrationFormVerificationBindingImpl
import com.ralnotra.account.databinding.FragmentRegistrationIntroCarouselBindingImpl
import com.ralnotra.account.databinding.FragmentRegistrationWizardCheckEmailBindingImpl
import com.ralnotra.account.databinding.FragmentRegistrationWizardForgotPasswordBindingImpl
import com.ralnotra.account.databinding.FragmentRegistrationWizardNameBindingImpl
import com.ralnotra.account.databinding.FragmentRegistrationWizardPasswordBindingImpl
import com.ralnotra.account.databinding.FragmentRegistrationWizardResetPasswordBindingImpl
import com.ralnotra.account.databinding.FragmentRegistrationWizardStartBindingImpl
import com.ralnotra.account.databinding.FragmentRegistrationWizardVerificationBindingImpl
import com.ralnotra.account.databinding.RegistrationErrorViewBindingImpl
import com.ralnotra.account.databinding.RegistrationErrorViewSignupBindingImpl
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdglobaltelemetry.GTManager

import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.internal.Conversions
import org.aspectj.runtime.reflect.Factory

/**
 * Acts as the DataBinderMapper for this module: the data binding runtime asks it for bindings of
 * the layouts listed below and, through collectDependencies, for the mappers of the modules this
 * one builds on.
 */
class DataBinderMapperImpl : DataBinderMapper() {
    companion object {
        /**
         * Local indices run from 1 to 18, one per layout. They start at 1 because
         * SparseIntArray.get returns 0 for an absent key, so 0 is left to mean that this mapper
         * does not handle the layout.
         */
        private const val LAYOUT_FRAGMENTCHANGEBIRTHDAY = 1
        private const val LAYOUT_FRAGMENTCHECKEMAILFORM = 2
        private const val LAYOUT_FRAGMENTLOGINFORM = 3
        private const val LAYOUT_FRAGMENTLOGINWIZARD = 4
        private const val LAYOUT_FRAGMENTREGISTRATIONFORMFLOW = 5
        private const val LAYOUT_FRAGMENTREGISTRATIONFORMFORGOTPASSWORD = 6
        private const val LAYOUT_FRAGMENTREGISTRATIONFORMRESETPASSWORD = 7
        private const val LAYOUT_FRAGMENTREGISTRATIONFORMVERIFICATION = 8
        private const val LAYOUT_FRAGMENTREGISTRATIONINTROCAROUSEL = 9
        private const val LAYOUT_FRAGMENTREGISTRATIONWIZARDCHECKEMAIL = 10
        private const val LAYOUT_FRAGMENTREGISTRATIONWIZARDFORGOTPASSWORD = 11
        private const val LAYOUT_FRAGMENTREGISTRATIONWIZARDNAME = 12
        private const val LAYOUT_FRAGMENTREGISTRATIONWIZARDPASSWORD = 13
        private const val LAYOUT_FRAGMENTREGISTRATIONWIZARDRESETPASSWORD = 14
        private const val LAYOUT_FRAGMENTREGISTRATIONWIZARDSTART = 15
        private const val LAYOUT_FRAGMENTREGISTRATIONWIZARDVERIFICATION = 16
        private const val LAYOUT_REGISTRATIONERRORVIEW = 17
        private const val LAYOUT_REGISTRATIONERRORVIEWSIGNUP = 18

        /**
         * Maps R.layout ids to the local indices above, and its capacity of 18 matches the number
         * of entries. For example, R.layout.fragment_login_form maps to 3
         * (LAYOUT_FRAGMENTLOGINFORM), which selects the login form branch in createDataBinding.
         */
        val layoutIdMap = SparseIntArray(18)

        /**
         * Static join point parts, one per wrapped override. They are lateinit, so reading one
         * before createJoinPoints has assigned it throws UninitializedPropertyAccessException.
         */
        lateinit var viewBinderPoint : JoinPoint.StaticPart
        lateinit var viewsBinderPoint : JoinPoint.StaticPart
        lateinit var layoutIdPoint : JoinPoint.StaticPart
        lateinit var convertBrIdPoint : JoinPoint.StaticPart
        lateinit var collectDependenciesPoint : JoinPoint.StaticPart

        init {
            // Runs before the map is filled. Every override touches these companion fields, which
            // triggers this init, so the join point parts always exist before an override builds
            // its runtime join point from them.
            createJoinPoints()
            // A layout id must be registered here for createDataBinding to handle it; an id
            // missing from this map reads as 0 and so produces a null binding.
            layoutIdMap.put(R.layout.fragment_change_birthday, LAYOUT_FRAGMENTCHANGEBIRTHDAY)
            layoutIdMap.put(R.layout.fragment_check_email_form, LAYOUT_FRAGMENTCHECKEMAILFORM)
            layoutIdMap.put(R.layout.fragment_login_form, LAYOUT_FRAGMENTLOGINFORM)
            layoutIdMap.put(R.layout.fragment_login_wizard, LAYOUT_FRAGMENTLOGINWIZARD)
            layoutIdMap.put(R.layout.fragment_registration_form_flow, LAYOUT_FRAGMENTREGISTRATIONFORMFLOW)
            layoutIdMap.put(R.layout.fragment_registration_form_forgot_password, LAYOUT_FRAGMENTREGISTRATIONFORMFORGOTPASSWORD)
            layoutIdMap.put(R.layout.fragment_registration_form_reset_password, LAYOUT_FRAGMENTREGISTRATIONFORMRESETPASSWORD)
            layoutIdMap.put(R.layout.fragment_registration_form_verification, LAYOUT_FRAGMENTREGISTRATIONFORMVERIFICATION)
            layoutIdMap.put(R.layout.fragment_registration_intro_carousel, LAYOUT_FRAGMENTREGISTRATIONINTROCAROUSEL)
            layoutIdMap.put(R.layout.fragment_registration_wizard_check_email, LAYOUT_FRAGMENTREGISTRATIONWIZARDCHECKEMAIL)
            layoutIdMap.put(R.layout.fragment_registration_wizard_forgot_password, LAYOUT_FRAGMENTREGISTRATIONWIZARDFORGOTPASSWORD)
            layoutIdMap.put(R.layout.fragment_registration_wizard_name, LAYOUT_FRAGMENTREGISTRATIONWIZARDNAME)
            layoutIdMap.put(R.layout.fragment_registration_wizard_password, LAYOUT_FRAGMENTREGISTRATIONWIZARDPASSWORD)
            layoutIdMap.put(R.layout.fragment_registration_wizard_reset_password, LAYOUT_FRAGMENTREGISTRATIONWIZARDRESETPASSWORD)
            layoutIdMap.put(R.layout.fragment_registration_wizard_start, LAYOUT_FRAGMENTREGISTRATIONWIZARDSTART)
            layoutIdMap.put(R.layout.fragment_registration_wizard_verification, LAYOUT_FRAGMENTREGISTRATIONWIZARDVERIFICATION)
            layoutIdMap.put(R.layout.registration_error_view, LAYOUT_REGISTRATIONERRORVIEW)
            layoutIdMap.put(R.layout.registration_error_view_signup, LAYOUT_REGISTRATIONERRORVIEWSIGNUP)
        }

        // Builds the static join point descriptors for the woven methods
        fun createJoinPoints() {
            // The Factory stores the source file name and declaring class that every signature
            // made from it reports.
            val factory = Factory("DataBinderMapperImpl.java", DataBinderMapperImpl::class.java)

            // Signature of the single-View getDataBinder: modifier string "1" (public),
            // colon-separated parameter types and names, no declared exceptions, and the return
            // type.
            viewBinderPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDataBinder",
                "com.ralnotra.account.DataBinderMapperImpl",
                "androidx.databinding.DataBindingComponent:android.view.View:int", "component:view:layoutId",
                "", "androidx.databinding.ViewDataBinding"), 99)
            // "[Landroid.view.View;" is the JVM name of a View array, which matches the
            // Array<View> overload of getDataBinder.
            viewsBinderPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDataBinder",
                "com.ralnotra.account.DataBinderMapperImpl",
                "androidx.databinding.DataBindingComponent:[Landroid.view.View;:int", "component:views:layoutId",
                "", "androidx.databinding.ViewDataBinding"), 221)
            // Describes getLayoutId, which takes one String named tag and returns an int.
            layoutIdPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getLayoutId",
                "com.ralnotra.account.DataBinderMapperImpl", "java.lang.String", "tag", "",
                "int"), 238)
            convertBrIdPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1",
                "convertBrIdToString", "com.ralnotra.account.DataBinderMapperImpl",
                "int", "localId", "", "java.lang.String"), 247)
            // The empty parameter type and name strings describe a method that takes no
            // parameters.
            collectDependenciesPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1",
                "collectDependencies", "com.ralnotra.account.DataBinderMapperImpl", "",
                "", "", "java.util.List"), 253)

        }
    }


    /**
     * Hands the whole lookup to logCreateDataBinding and casts its Any? result back to
     * ViewDataBinding?, which holds because that result comes from createDataBinding.
     */
    override fun getDataBinder(component: DataBindingComponent?, view: View?, layoutId: Int): ViewDataBinding? {
        // Conversions.intObject boxes layoutId so it can go into the Object argument array that
        // the join point carries.
        val point = Factory.makeJP(viewBinderPoint, this, this, arrayOf<Any?>(component, view, Conversions.intObject(layoutId)))
        // The same join point object is passed twice, once as jp and once cast to
        // ProceedingJoinPoint. Only the cast copy reaches the worker and the telemetry call.
        return logCreateDataBinding(component, view, layoutId, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as ViewDataBinding?
    }

    /**
     * Multi-view overload. It follows the same path as the single-view one but ends in
     * createDataBindingFromViews.
     */
    override fun getDataBinder(component: DataBindingComponent?, views: Array<View>?, layoutId: Int): ViewDataBinding? {
        val point = Factory.makeJP(viewsBinderPoint, this, this, arrayOf<Any?>(component, views, Conversions.intObject(layoutId)))
        return logCreateDataBindingFromViews(component, views, layoutId, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as ViewDataBinding?
    }


    /**
     * Returns the R.layout id for a root tag such as "layout/fragment_login_form_0", or 0 when the
     * tag is null or unknown.
     */
    override fun getLayoutId(tag: String?) : Int {
        val point = Factory.makeJP(layoutIdPoint, this, this, tag)
        // logLookupLayoutId returns a boxed Integer as Any?, and Conversions.intValue turns it
        // back into an Int.
        return Conversions.intValue(logLookupLayoutId(tag, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    /**
     * Returns the name registered for localId in InnerBrLookup, or null for an id it does not hold.
     */
    override fun convertBrIdToString(localId: Int): String? {
        // Boxes localId into the join point arguments before logConvertBrIdToString does the
        // lookup.
        val point = Factory.makeJP(convertBrIdPoint, this, this, Conversions.intObject(localId))
        return logConvertBrIdToString(localId, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as String?
    }

    /**
     * Lists the mappers of the modules this one depends on, as built by
     * collectDependencies(JoinPoint). Each call produces a new list of new mapper instances.
     */
    override fun collectDependencies(): List<DataBinderMapper> {
        val point = Factory.makeJP(collectDependenciesPoint, this, this)
        // The cast to List<DataBinderMapper> is unchecked. It holds because logCollectDependencies
        // returns exactly the list that collectDependencies built.
        return logCollectDependencies(point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as List<DataBinderMapper>
    }



    /**
     * Reverse table from binding variable ids to their names, read by lookupBrName for
     * convertBrIdToString.
     */
    class InnerBrLookup {
        companion object {
            /**
             * Holds 62 entries with dense keys from 0 to 61. SparseArray.get returns null for any
             * other key, and that null becomes convertBrIdToString's result.
             */
            val brNames = SparseArray<String>(62)

            init {
                // Id 0 is "_all", the data binding entry used to notify every binding variable at
                // once.
                brNames.put(0, "_all")
                brNames.put(1, "OrderPDPModel")
                brNames.put(2, "accesibilityAbbreviationView")
                brNames.put(3, "accesibilityNameView")
                brNames.put(4, "accesibilityView")
                brNames.put(5, "accessibilityView")
                brNames.put(6, "adapter")
                brNames.put(7, "availablePODItem")
                brNames.put(8, "bonusTileDetailsViewModel")
                brNames.put(9, "callback")
                brNames.put(10, "callbacks")
                brNames.put(11, "carouselViewModel")
                brNames.put(12, "cartProduct")
                brNames.put(13, "categoryTitle")
                brNames.put(14, "checkEmailViewModel")
                brNames.put(15, "choiceIndex")
                brNames.put(16, "choiceType")
                brNames.put(17, "deliveryVM")
                brNames.put(18, "dimensionAbbreviation")
                brNames.put(19, "dimensionName")
                brNames.put(20, "dimensionNameValue")
                brNames.put(21, "forgotPasswordViewModel")
                brNames.put(22, "fulFillmentSelectionVM")
                brNames.put(23, "handler")
                brNames.put(24, "isDimensionProductOutage")
                brNames.put(25, "isItemFocused")
                brNames.put(26, "isOnOutage")
                brNames.put(27, "isProductOutage")
                brNames.put(28, "itemAnimator")
                brNames.put(29, "itemDecoration")
                brNames.put(30, "layoutManager")
                brNames.put(31, "listener")
                brNames.put(32, "logInViewModel")
                brNames.put(33, "loyaltyOptInViewModel")
                brNames.put(34, "orderCancellationClickListener")
                brNames.put(35, "orderPLPViewModel")
                brNames.put(36, "pODSelectionMade")
                brNames.put(37, "pdpChoiceViewModelv2")
                brNames.put(38, "pdpFragment")
                brNames.put(39, "pdpMealFragmentv2")
                brNames.put(40, "pdpMealViewModel")
                brNames.put(41, "pdpMealViewModelv2")
                brNames.put(42, "pdpViewModel")
                brNames.put(43, "pickupVM")
                brNames.put(44, "placeItemVM")
                brNames.put(45, "plpViewModel")
                brNames.put(46, "position")
                brNames.put(47, "product")
                brNames.put(48, "quantity")
                brNames.put(49, "registrationViewModel")
                brNames.put(50, "resetPasswordViewModel")
                brNames.put(51, "rootFragment")
                brNames.put(52, "rootMealFragment")
                brNames.put(53, "rootMealViewModel")
                brNames.put(54, "rootPdpViewModel")
                brNames.put(55, "shimmerImageView")
                brNames.put(56, "shimmerImageViewPDP")
                brNames.put(57, "showCustomize")
                brNames.put(58, "summaryModel")
                brNames.put(59, "uberEtaFeeVm")
                brNames.put(60, "unavailablePODItem")
                brNames.put(61, "viewModel")
            }
        }
    }




    /**
     * Maps the tag that data binding writes on a layout's root view to that layout's resource id,
     * for getLayoutId.
     */
    class InnerLayoutIdLookup {
        companion object {
            val layoutIds = HashMap<String, Int>(18)

            init {
                layoutIds.put("layout/fragment_change_birthday_0", R.layout.fragment_change_birthday)
                layoutIds.put("layout/fragment_check_email_form_0", R.layout.fragment_check_email_form)
                layoutIds.put("layout/fragment_login_form_0", R.layout.fragment_login_form)
                layoutIds.put("layout/fragment_login_wizard_0", R.layout.fragment_login_wizard)
                layoutIds.put("layout/fragment_registration_form_flow_0", R.layout.fragment_registration_form_flow)
                layoutIds.put("layout/fragment_registration_form_forgot_password_0", R.layout.fragment_registration_form_forgot_password)
                layoutIds.put("layout/fragment_registration_form_reset_password_0", R.layout.fragment_registration_form_reset_password)
                layoutIds.put("layout/fragment_registration_form_verification_0", R.layout.fragment_registration_form_verification)
                layoutIds.put("layout/fragment_registration_intro_carousel_0", R.layout.fragment_registration_intro_carousel)
                layoutIds.put("layout/fragment_registration_wizard_check_email_0", R.layout.fragment_registration_wizard_check_email)
                layoutIds.put("layout/fragment_registration_wizard_forgot_password_0", R.layout.fragment_registration_wizard_forgot_password)
                layoutIds.put("layout/fragment_registration_wizard_name_0", R.layout.fragment_registration_wizard_name)
                layoutIds.put("layout/fragment_registration_wizard_password_0", R.layout.fragment_registration_wizard_password)
                layoutIds.put("layout/fragment_registration_wizard_reset_password_0", R.layout.fragment_registration_wizard_reset_password)
                layoutIds.put("layout/fragment_registration_wizard_start_0", R.layout.fragment_registration_wizard_start)
                layoutIds.put("layout/fragment_registration_wizard_verification_0", R.layout.fragment_registration_wizard_verification)
                layoutIds.put("layout/registration_error_view_0", R.layout.registration_error_view)
                layoutIds.put("layout/registration_error_view_signup_0", R.layout.registration_error_view_signup)
            }
        }
    }



    //////////////////////////
    //////////////////////////////////
    //AOP Methods
    //////////////////////////////////
    //////////////////////////

    fun createDataBinding(component: DataBindingComponent?, view: View?, layoutId: Int, jp: JoinPoint) : ViewDataBinding? {
        // SparseIntArray.get returns 0 for an unregistered layoutId, so the > 0 test passes over
        // every layout this mapper does not own, and those fall through to the null at the end.
        var localizedLayoutId = layoutIdMap.get(layoutId);
        if (localizedLayoutId > 0) {
            // view!! throws NullPointerException when a known layout arrives with a null view. A
            // view with no tag throws RuntimeException before any branch is chosen.
            val tag = view!!.tag ?: throw RuntimeException("view must have a tag");
            // Each branch requires the exact tag of its layout and then builds that layout's
            // binding on the view. For example, R.layout.fragment_login_wizard gives local index
            // 4, so the tag must be "layout/fragment_login_wizard_0"; otherwise an
            // IllegalArgumentException names the layout and the tag received.
            when(localizedLayoutId) {
                LAYOUT_FRAGMENTCHANGEBIRTHDAY -> {
                    // In Kotlin, != between the String literal and the Any tag calls equals, so a
                    // tag that is not a String never matches and always throws.
                    if ("layout/fragment_change_birthday_0" != tag) {
                        throw IllegalArgumentException("The tag for fragment_change_birthday is invalid. Received: " + tag);
                    }
                    // component may be null here, and it is passed to the binding constructor
                    // unchanged.
                    return FragmentChangeBirthdayBindingImpl(component, view);
                }
                LAYOUT_FRAGMENTCHECKEMAILFORM -> {
                    if ("layout/fragment_check_email_form_0" != tag) {
                        throw IllegalArgumentException("The tag for fragment_check_email_form is invalid. Received: " + tag);
                    }
                    return FragmentCheckEmailFormBindingImpl(component, view);
                }
                LAYOUT_FRAGMENTLOGINFORM -> {
                    if ("layout/fragment_login_form_0" != tag) {
                        throw IllegalArgumentException("The tag for fragment_login_form is invalid. Received: " + tag);
                    }
                    return FragmentLoginFormBindingImpl(component, view);
                }
                LAYOUT_FRAGMENTLOGINWIZARD -> {
                    if ("layout/fragment_login_wizard_0" != tag) {
                        throw IllegalArgumentException("The tag for fragment_login_wizard is invalid. Received: " + tag);
                    }
                    return FragmentLoginWizardBindingImpl(component, view);
                }
                LAYOUT_FRAGMENTREGISTRATIONFORMFLOW -> {
                    if ("layout/fragment_registration_form_flow_0" != tag) {
                        throw IllegalArgumentException("The tag for fragment_registration_form_flow is invalid. Received: " + tag);
                    }
                    return FragmentRegistrationFormFlowBindingImpl(component, view);
                }
                LAYOUT_FRAGMENTREGISTRATIONFORMFORGOTPASSWORD -> {
                    if ("layout/fragment_registration_form_forgot_password_0" != tag) {
                        throw IllegalArgumentException("The tag for fragment_registration_form_forgot_password is invalid. Received: " + tag);
                    }
                    return FragmentRegistrationFormForgotPasswordBindingImpl(component, view);
                }
                LAYOUT_FRAGMENTREGISTRATIONFORMRESETPASSWORD -> {
                    if ("layout/fragment_registration_form_reset_password_0" != tag) {
                        throw IllegalArgumentException("The tag for fragment_registration_form_reset_password is invalid. Received: " + tag);
                    }
                    return FragmentRegistrationFormResetPasswordBindingImpl(component, view);
                }
                LAYOUT_FRAGMENTREGISTRATIONFORMVERIFICATION -> {
                    if ("layout/fragment_registration_form_verification_0" != tag) {
                        throw IllegalArgumentException("The tag for fragment_registration_form_verification is invalid. Received: " + tag);
                    }
                    return FragmentRegistrationFormVerificationBindingImpl(component, view);
                }
                LAYOUT_FRAGMENTREGISTRATIONINTROCAROUSEL -> {
                    if ("layout/fragment_registration_intro_carousel_0" != tag) {
                        throw IllegalArgumentException("The tag for fragment_registration_intro_carousel is invalid. Received: " + tag);
                    }
                    return FragmentRegistrationIntroCarouselBindingImpl(component, view);
                }
                LAYOUT_FRAGMENTREGISTRATIONWIZARDCHECKEMAIL -> {
                    if ("layout/fragment_registration_wizard_check_email_0" != tag) {
                        throw IllegalArgumentException("The tag for fragment_registration_wizard_check_email is invalid. Received: " + tag);
                    }
                    return FragmentRegistrationWizardCheckEmailBindingImpl(component, view);
                }
                LAYOUT_FRAGMENTREGISTRATIONWIZARDFORGOTPASSWORD -> {
                    if ("layout/fragment_registration_wizard_forgot_password_0" != tag) {
                        throw IllegalArgumentException("The tag for fragment_registration_wizard_forgot_password is invalid. Received: " + tag);
                    }
                    return FragmentRegistrationWizardForgotPasswordBindingImpl(component, view);
                }
                LAYOUT_FRAGMENTREGISTRATIONWIZARDNAME -> {
                    if ("layout/fragment_registration_wizard_name_0" != tag) {
                        throw IllegalArgumentException("The tag for fragment_registration_wizard_name is invalid. Received: " + tag);
                    }
                    return FragmentRegistrationWizardNameBindingImpl(component, view);
                }
                LAYOUT_FRAGMENTREGISTRATIONWIZARDPASSWORD -> {
                    if ("layout/fragment_registration_wizard_password_0" != tag) {
                        throw IllegalArgumentException("The tag for fragment_registration_wizard_password is invalid. Received: " + tag);
                    }
                    return FragmentRegistrationWizardPasswordBindingImpl(component, view);
                }
                LAYOUT_FRAGMENTREGISTRATIONWIZARDRESETPASSWORD -> {
                    if ("layout/fragment_registration_wizard_reset_password_0" != tag) {
                        throw IllegalArgumentException("The tag for fragment_registration_wizard_reset_password is invalid. Received: " + tag);
                    }
                    return FragmentRegistrationWizardResetPasswordBindingImpl(component, view);
                }
                LAYOUT_FRAGMENTREGISTRATIONWIZARDSTART -> {
                    if ("layout/fragment_registration_wizard_start_0" != tag) {
                        throw IllegalArgumentException("The tag for fragment_registration_wizard_start is invalid. Received: " + tag);
                    }
                    return FragmentRegistrationWizardStartBindingImpl(component, view);
                }
                LAYOUT_FRAGMENTREGISTRATIONWIZARDVERIFICATION -> {
                    if ("layout/fragment_registration_wizard_verification_0" != tag) {
                        throw IllegalArgumentException("The tag for fragment_registration_wizard_verification is invalid. Received: " + tag);
                    }
                    return FragmentRegistrationWizardVerificationBindingImpl(component, view);
                }
                LAYOUT_REGISTRATIONERRORVIEW -> {
                    if ("layout/registration_error_view_0" != tag) {
                        throw IllegalArgumentException("The tag for registration_error_view is invalid. Received: " + tag);
                    }
                    return RegistrationErrorViewBindingImpl(component, view);
                }
                LAYOUT_REGISTRATIONERRORVIEWSIGNUP -> {
                    if ("layout/registration_error_view_signup_0" != tag) {
                        throw IllegalArgumentException("The tag for registration_error_view_signup is invalid. Received: " + tag);
                    }
                    return RegistrationErrorViewSignupBindingImpl(component, view);
                }
            }
        }
        // Reached for layout ids this mapper does not own. A mapped index with no branch would
        // also land here, but that cannot happen while the constants 1 to 18 and the when branches
        // stay in step.
        return null;
    }

    /**
     * Runs the worker first and reports afterwards, so an exception from createDataBinding
     * propagates without any telemetry call.
     */
    fun logCreateDataBinding(component: DataBindingComponent?, view: View?, layoutId: Int, jp: JoinPoint, aspectLogging: AspectLogging, callingJp : ProceedingJoinPoint) : Any? {
        val result = createDataBinding(component, view, layoutId, callingJp)
        // When getGtManager yields null, the result is returned with no logging. When a manager
        // exists, both timing arguments are passed as 0L along with the result.
        val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
        if (manager != null) {
            manager.logMethodExecution(callingJp, 0L, 0L, result)
        }
        return result
    }

    /**
     * A null or empty array returns null before any table lookup, so neither case can throw.
     */
    fun createDataBindingFromViews(component: DataBindingComponent?, views: Array<View>?, layoutId: Int, jp: JoinPoint): ViewDataBinding? {
        if (views == null || views.isEmpty()) {
            return null
        }
        // For a layout this mapper owns, a first view with no tag throws RuntimeException. Every
        // other path ends in null.
        if (layoutIdMap.get(layoutId) > 0) {
            if (views[0].tag == null) {
                throw RuntimeException("view must have a tag")
            }
        }
        return null
    }

    /**
     * Follows the same run-then-report order as logCreateDataBinding, using the views worker.
     */
    fun logCreateDataBindingFromViews(component: DataBindingComponent?, views: Array<View>?, layoutId: Int, jp: JoinPoint, aspectLogging: AspectLogging, callingJp : ProceedingJoinPoint) : Any? {
        val result = createDataBindingFromViews(component, views, layoutId, callingJp)
        val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
        if (manager != null) {
            manager.logMethodExecution(callingJp, 0L, 0L, result)
        }
        return result
    }

    /**
     * A null tag returns 0 straight away, without reaching the HashMap.
     */
    fun lookupLayoutId(tag: String?, jp: JoinPoint): Int {
        if (tag == null) {
            return 0;
        }
        // A tag absent from layoutIds makes get return null, which the elvis operator turns into
        // 0, the same value a null tag gives.
        return InnerLayoutIdLookup.layoutIds?.get(tag)?.toInt() ?:  0;
    }

    /**
     * Boxes the Int result with Conversions.intObject so it can be reported and returned as Any?;
     * getLayoutId unboxes it again.
     */
    fun logLookupLayoutId(tag: String?, jp: JoinPoint, aspectLogging: AspectLogging, callingJp : ProceedingJoinPoint) : Any? {
        val result = Conversions.intObject(lookupLayoutId(tag, callingJp))
        val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
        if (manager != null) {
            manager.logMethodExecution(callingJp, 0L, 0L, result)
        }
        return result
    }

    /**
     * Direct lookup in InnerBrLookup.brNames; any id outside 0 to 61 yields null.
     */
    fun lookupBrName(localId: Int, jp: JoinPoint): String? {
        return InnerBrLookup.brNames.get(localId)
    }

    /**
     * Reports the name, or null, without changing it and then returns it to convertBrIdToString.
     */
    fun logConvertBrIdToString(localId: Int, jp: JoinPoint, aspectLogging: AspectLogging, callingJp: ProceedingJoinPoint): Any? {
        val result = lookupBrName(localId, callingJp)
        val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
        if (manager != null) {
            manager.logMethodExecution(callingJp, 0L, 0L, result)
        }
        return result
    }

    /**
     * Builds a new ArrayList of five mappers on every call: the base adapters mapper from the data
     * binding library followed by four module mappers.
     */
    fun collectDependencies(jp : JoinPoint): List<DataBinderMapper> {
        return arrayListOf(
            androidx.databinding.library.baseAdapters.DataBinderMapperImpl(),
                com.ralnotra.homedashboard.DataBinderMapperImpl(),
                com.ralnotra.mcdcoreapp.DataBinderMapperImpl(),
                com.ralnotra.mcduikit.DataBinderMapperImpl(),
                com.ralnotra.order.DataBinderMapperImpl()
        )
    }

    /**
     * Returns Any so the override can cast it back. The telemetry call sees the same list object
     * that is returned.
     */
    fun logCollectDependencies(jp : JoinPoint, aspectLogging: AspectLogging, callingJp: ProceedingJoinPoint): Any {
        val result = collectDependencies(callingJp)
        val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
        if (manager != null) {
            manager.logMethodExecution(callingJp, 0L, 0L, result)
        }
        return result
    }
}
