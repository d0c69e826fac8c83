package com.ralnotra.account.fragment

import android.view.View
import android.widget.CompoundButton
import com.ralnotra.account.subscriptions.GDPRView
import com.ralnotra.account.util.TermsAndConditionsHelper
import com.ralnotra.mcdcoreapp.common.interfaces.IBottomSheetNotificationDismiss
import com.newrelic.agent.android.instrumentation.Instrumented
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * Open fragment that is its own click, checked-change, span-click, GDPR and notification-dismiss
 * listener. Every static part built below names this class as the declaring type, so renaming or
 * moving it leaves every recorded signature stale.
 */
@Instrumented
open class RegistrationNewFragment : AccountBaseFragment(),
    View.OnClickListener, GDPRView,
    CompoundButton.OnCheckedChangeListener, IBottomSheetNotificationDismiss, TermsAndConditionsHelper.OnSpanClickListener {

    companion object {
        // Static join points for the method-execution advice, one per member
        @JvmField var captureAnalyticsCheckBoxClickJoinPoint: JoinPoint.StaticPart? = null
        /**
         * Fields are declared in a different order than they are assigned. Order does not matter,
         * but each field must be assigned exactly once or its advice reports nothing.
         */
        @JvmField var onFirstSpanClickedJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var captureAnalyticsOnContinueClickJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var onSecondSpanClickedJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var initializeListenersJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var onThirdSpanClickedJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var setEnableViewJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var onFourthSpanClickedJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var getPreferenceIndexJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var onDeliveryProgramTermsSpanClickedJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var initListenersJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var onMobileOrderAndPayTermsSpanClickedJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var showMaxLengthErrorJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var showLoyaltyOptInErrorNotificationJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var getConfigFirstNameMaxLengthJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var onNotificationDismissJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var getConfigLastNameMaxLengthJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var setRegistrationInfoSetJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var setListenersJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var lambdaOnSecondSpanClickedJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var registerJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var lambdaOnFirstSpanClickedJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var isTermsConditionsCheckedJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var lambdaHandleTncOrPrivacyClicksJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var doRegistrationJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var lambdaEnableRegisterJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var updateLoyaltyGDPRSubscriptionsJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var lambdaSetOnFocusChangeListenerJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var updateLoyalty1836GdprSubscriptionsJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var lambdaMoveFocusToViewJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var registerOnServerJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var lambdaShowTooltip10JoinPoint: JoinPoint.StaticPart? = null
        @JvmField var handleRegistrationErrorJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var lambdaShowTooltip9JoinPoint: JoinPoint.StaticPart? = null
        @JvmField var navigateBackToLoginRegisterTabJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var lambdaShowTooltip8JoinPoint: JoinPoint.StaticPart? = null
        @JvmField var showErrorMessageJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var lambdaDoRegistrationJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var setAccessibilityFocusToCTAJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var lambdaInitListeners6JoinPoint: JoinPoint.StaticPart? = null
        @JvmField var captureAnalyticsDataOnInlineErrorJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var lambdaInitListeners5JoinPoint: JoinPoint.StaticPart? = null
        @JvmField var doFieldValidationJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var lambdaInitListeners4JoinPoint: JoinPoint.StaticPart? = null
        @JvmField var doFieldValidationExtraJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var lambdaInitializeListenersJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var onClickJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var lambdaSetAccessabilityForPrivacyLayoutContentDescriptionJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var isInputLayoutValidJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var lambdaSetBackButtonAccessibilityYesAfterDelayJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var showTooltipJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var lambdaSetBackButtonAnnouncementAfterDelayJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var moveFocusToViewJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var agreeTermsNConditionsJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var onAttachJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var setOnFocusChangeListenerJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var onStopJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var resetErrorLayoutJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var onDestroyViewJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var resetErrorLayoutWithErrorViewJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var removeAllWatchersJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var doEnablingCheckJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var cleanUpViewsJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var enableRegisterJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var cleanUpListenersJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var disableRegisterJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var onCreateJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var validateAllFieldsJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var onCreateViewJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var isValidZipCodeJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var onViewCreatedJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var isValidPhoneJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var onResumeJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var setFocusRegistrationErrorJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var captureAnalyticsOnPageLoadJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var isViewValidJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var captureAnalyticsOnClickEventJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var setClickListenersJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var onStartJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var setFocusChangeListenersJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var initViewsJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var handleEditActionJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var setPrivacyStringJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var showGDPRPreferencesJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var setTermsConditionsStringJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var handleGDPRTnCAcknowledgementsJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var setBackButtonAnnouncementAfterDelayJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var handleAccessibilityForTermsAndPrivacyJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var setBackButtonAccessibilityYesAfterDelayJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var handleTncOrPrivacyClicksJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var setRegisterButtonBasedOnConfigJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var getPreferenceIdJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var setAccessabilityForPrivacyLayoutContentDescriptionJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var handlePreferenceArrayJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var showLoyaltyGdprFieldsJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var updateSubscriptionJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var hideLoyaltyGdprFieldsJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var updateGDPRSubscriptionsJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var show1836GdprFieldsJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var onCheckedChangedJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var initializeViewsJoinPoint: JoinPoint.StaticPart? = null
        @JvmField var handlingCheckboxStateOfSpanJoinPoint: JoinPoint.StaticPart? = null

        /**
         * Builds the static join point of every advised method and lambda.
         */
        @JvmStatic
        fun `ajc$preClinit`() {
            // The factory stamps every static part with this source file name and declaring class.
            // Only the reported location uses the name, so it never affects which method runs.
            val factory = Factory("RegistrationNewFragment.java", RegistrationNewFragment::class.java)
            // Builds one static part per advised member. The first makeMethodSig argument is a hex
            // modifier mask in java.lang.reflect.Modifier terms, so "1" is public. Parameter types
            // and names are colon-separated lists that must pair up one to one. The empty fifth
            // argument means no declared exceptions. The trailing int passed to makeSJP is the
            // position the join point reports, not an identifier.
            onAttachJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onAttach", "com.ralnotra.account.fragment.RegistrationNewFragment",
                    "android.content.Context", "context", "", "void"), 192)
            // A signature with no parameters uses empty strings for types, names and exceptions
            // alike, not nulls.
            onStopJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onStop", "com.ralnotra.account.fragment.RegistrationNewFragment", "", "", "", "void"),
                203)
            // "2" is Modifier.PRIVATE, so the reported signature marks captureAnalyticsOnPageLoad
            // as private. Changing the method's visibility without changing this string makes the
            // two disagree.
            captureAnalyticsOnPageLoadJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "captureAnalyticsOnPageLoad", "com.ralnotra.account.fragment.RegistrationNewFragment",
                    "", "", "", "void"), 336)
            // "1002" is the synthetic flag 0x1000 plus private. The numeric suffix is part of the
            // recorded name, so the label only matches the lambda as long as its index stays the
            // same.
            lambdaSetBackButtonAccessibilityYesAfterDelayJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda\$setBackButtonAccessibilityYesAfterDelay\$1",
                    "com.ralnotra.account.fragment.RegistrationNewFragment", "", "", "", "void"), 565)
            // This lambda has suffix $0 while the previous one has $1. Suffixes follow the
            // lambdas' order in the class, not the order these static parts are built.
            lambdaSetBackButtonAnnouncementAfterDelayJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda\$setBackButtonAnnouncementAfterDelay\$0",
                    "com.ralnotra.account.fragment.RegistrationNewFragment", "", "", "", "void"), 554)
            // Three String parameters need three colon-separated type entries and three names in
            // the same order. Here that is eventName, eventType and id.
            captureAnalyticsOnClickEventJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "captureAnalyticsOnClickEvent", "com.ralnotra.account.fragment.RegistrationNewFragment",
                    "java.lang.String:java.lang.String:java.lang.String", "eventName:eventType:id", "", "void"), 351)
            onStartJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onStart", "com.ralnotra.account.fragment.RegistrationNewFragment", "", "", "", "void"),
                364)
            initViewsJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "initViews", "com.ralnotra.account.fragment.RegistrationNewFragment",
                    "android.view.View", "v", "", "void"), 376)
            setPrivacyStringJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "setPrivacyString", "com.ralnotra.account.fragment.RegistrationNewFragment",
                    "com.ralnotra.mcduikit.widget.McDTextView:java.lang.String", "textView:privacyPolicy", "", "void"),
                533)
            setTermsConditionsStringJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "setTermsConditionsString", "com.ralnotra.account.fragment.RegistrationNewFragment",
                    "com.ralnotra.mcduikit.widget.McDTextView:java.lang.String", "textView:termsAndConditions", "", "void"),
                544)
            setBackButtonAnnouncementAfterDelayJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "setBackButtonAnnouncementAfterDelay",
                    "com.ralnotra.account.fragment.RegistrationNewFragment", "", "", "", "void"), 553)
            setBackButtonAccessibilityYesAfterDelayJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "setBackButtonAccessibilityYesAfterDelay",
                    "com.ralnotra.account.fragment.RegistrationNewFragment", "", "", "", "void"), 563)
            setRegisterButtonBasedOnConfigJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "setRegisterButtonBasedOnConfig",
                    "com.ralnotra.account.fragment.RegistrationNewFragment", "", "", "", "void"), 574)
            setAccessabilityForPrivacyLayoutContentDescriptionJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "setAccessabilityForPrivacyLayoutContentDescription",
                    "com.ralnotra.account.fragment.RegistrationNewFragment", "", "", "", "void"), 595)
            onDestroyViewJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onDestroyView", "com.ralnotra.account.fragment.RegistrationNewFragment", "", "", "",
                    "void"), 214)
            showLoyaltyGdprFieldsJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "showLoyaltyGdprFields", "com.ralnotra.account.fragment.RegistrationNewFragment", "",
                    "", "", "void"), 624)
            hideLoyaltyGdprFieldsJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "hideLoyaltyGdprFields", "com.ralnotra.account.fragment.RegistrationNewFragment", "",
                    "", "", "void"), 637)
            show1836GdprFieldsJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "show1836GdprFields", "com.ralnotra.account.fragment.RegistrationNewFragment", "", "",
                    "", "void"), 646)
            // The fifth argument lists declared exceptions. initializeViews is recorded as
            // throwing org.json.JSONException and taking index, child and id, in that order.
            initializeViewsJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "initializeViews", "com.ralnotra.account.fragment.RegistrationNewFragment",
                    "int:android.view.View:int", "index:child:id", "org.json.JSONException", "void"), 660)
            captureAnalyticsCheckBoxClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "captureAnalyticsCheckBoxClick",
                    "com.ralnotra.account.fragment.RegistrationNewFragment", "java.lang.String:java.lang.String",
                    "eventName:beaconId", "", "void"), 689)
            captureAnalyticsOnContinueClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "captureAnalyticsOnContinueClick",
                    "com.ralnotra.account.fragment.RegistrationNewFragment",
                    "com.ralnotra.androidsdk.account.network.model.request.registration.RegistrationInfo",
                    "registrationInfo", "", "void"), 710)
            initializeListenersJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "initializeListeners", "com.ralnotra.account.fragment.RegistrationNewFragment",
                    "int:int", "index:enableIdIndex", "", "void"), 762)
            // setEnableView is recorded as public with four parameters (int, int, boolean, float).
            // Changing any of them means updating both lists here together.
            setEnableViewJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setEnableView", "com.ralnotra.account.fragment.RegistrationNewFragment",
                    "int:int:boolean:float", "childAt:viewId:isEnable:alpha", "", "void"), 791)
            // Recorded with a JSONException in its throws list and an int return type. The return
            // type is the last string, after the exceptions.
            getPreferenceIndexJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getPreferenceIndex", "com.ralnotra.account.fragment.RegistrationNewFragment",
                    "org.json.JSONArray:int", "jsonArray:enableId", "org.json.JSONException", "int"), 803)
            initListenersJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "initListeners", "com.ralnotra.account.fragment.RegistrationNewFragment", "", "", "",
                    "void"), 816)
            removeAllWatchersJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "removeAllWatchers", "com.ralnotra.account.fragment.RegistrationNewFragment", "", "",
                    "", "void"), 224)
            // Types that come from other modules are written out fully qualified here. A short
            // name would not match the method's real parameter types.
            showMaxLengthErrorJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "showMaxLengthError", "com.ralnotra.account.fragment.RegistrationNewFragment",
                    "com.ralnotra.mcduikit.widget.McDEditText:android.widget.LinearLayout:java.lang.String",
                    "name:nameError:errorMessage", "", "void"), 872)
            getConfigFirstNameMaxLengthJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "getConfigFirstNameMaxLength", "com.ralnotra.account.fragment.RegistrationNewFragment",
                    "", "", "", "int"), 881)
            getConfigLastNameMaxLengthJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "getConfigLastNameMaxLength", "com.ralnotra.account.fragment.RegistrationNewFragment",
                    "", "", "", "int"), 891)
            setListenersJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "setListeners", "com.ralnotra.account.fragment.RegistrationNewFragment", "", "", "",
                    "void"), 899)
            registerJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "register", "com.ralnotra.account.fragment.RegistrationNewFragment", "", "", "", "void"),
                928)
            isTermsConditionsCheckedJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "isTermsConditionsChecked", "com.ralnotra.account.fragment.RegistrationNewFragment", "",
                    "", "", "boolean"), 942)
            doRegistrationJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "doRegistration", "com.ralnotra.account.fragment.RegistrationNewFragment", "", "", "",
                    "void"), 957)
            updateLoyaltyGDPRSubscriptionsJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "updateLoyaltyGDPRSubscriptions",
                    "com.ralnotra.account.fragment.RegistrationNewFragment",
                    "com.ralnotra.androidsdk.account.network.model.request.registration.RegistrationInfo",
                    "registrationInfo", "", "void"), 1014)
            updateLoyalty1836GdprSubscriptionsJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "updateLoyalty1836GdprSubscriptions",
                    "com.ralnotra.account.fragment.RegistrationNewFragment",
                    "com.ralnotra.androidsdk.account.network.model.request.registration.RegistrationInfo",
                    "registrationInfo", "", "void"), 1029)
            registerOnServerJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "registerOnServer", "com.ralnotra.account.fragment.RegistrationNewFragment",
                    "com.ralnotra.androidsdk.account.network.model.request.registration.RegistrationInfo",
                    "registrationInfo", "", "void"), 1039)
            cleanUpViewsJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "cleanUpViews", "com.ralnotra.account.fragment.RegistrationNewFragment", "", "", "",
                    "void"), 231)
            handleRegistrationErrorJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "handleRegistrationError", "com.ralnotra.account.fragment.RegistrationNewFragment",
                    "com.ralnotra.androidsdk.core.McDException", "exception", "", "void"), 1074)
            navigateBackToLoginRegisterTabJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "navigateBackToLoginRegisterTab",
                    "com.ralnotra.account.fragment.RegistrationNewFragment", "", "", "", "void"), 1095)
            showErrorMessageJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "showErrorMessage", "com.ralnotra.account.fragment.RegistrationNewFragment",
                    "int:com.ralnotra.mcduikit.widget.util.AlertType", "stringResID:type", "", "void"), 1105)
            setAccessibilityFocusToCTAJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "setAccessibilityFocusToCTA", "com.ralnotra.account.fragment.RegistrationNewFragment",
                    "com.ralnotra.mcduikit.widget.McDTextView", "registerCTA", "", "void"), 1122)
            captureAnalyticsDataOnInlineErrorJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "captureAnalyticsDataOnInlineError",
                    "com.ralnotra.account.fragment.RegistrationNewFragment", "java.lang.String", "errorMessage", "",
                    "void"), 1132)
            doFieldValidationJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "doFieldValidation", "com.ralnotra.account.fragment.RegistrationNewFragment",
                    "com.ralnotra.mcduikit.widget.McDEditText", "view", "", "void"), 1155)
            doFieldValidationExtraJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "doFieldValidationExtra", "com.ralnotra.account.fragment.RegistrationNewFragment",
                    "com.ralnotra.mcduikit.widget.McDEditText", "view", "", "void"), 1183)
            onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.ralnotra.account.fragment.RegistrationNewFragment", "android.view.View",
                    "view", "", "void"), 1213)
            isInputLayoutValidJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "isInputLayoutValid", "com.ralnotra.account.fragment.RegistrationNewFragment", "int",
                    "id", "", "void"), 1258)
            showTooltipJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "showTooltip", "com.ralnotra.account.fragment.RegistrationNewFragment",
                    "android.view.View", "view", "", "void"), 1271)
            cleanUpListenersJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "cleanUpListeners", "com.ralnotra.account.fragment.RegistrationNewFragment", "", "", "",
                    "void"), 260)
            moveFocusToViewJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "moveFocusToView", "com.ralnotra.account.fragment.RegistrationNewFragment",
                    "android.view.View", "view", "", "void"), 1348)
            agreeTermsNConditionsJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "agreeTermsNConditions", "com.ralnotra.account.fragment.RegistrationNewFragment", "",
                    "", "", "void"), 1358)
            setOnFocusChangeListenerJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "setOnFocusChangeListener", "com.ralnotra.account.fragment.RegistrationNewFragment",
                    "com.ralnotra.mcduikit.widget.McDEditText:android.widget.LinearLayout:com.ralnotra.mcduikit.widget.McDTextInputLayout",
                    "textView:errorView:textLayout", "", "void"), 1370)
            // Two overloads of resetErrorLayout share one name. This one takes a single
            // McDEditText, and they are told apart only by their parameter lists. "4" is
            // Modifier.PROTECTED.
            resetErrorLayoutJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "resetErrorLayout", "com.ralnotra.account.fragment.RegistrationNewFragment",
                    "com.ralnotra.mcduikit.widget.McDEditText", "inputField", "", "void"), 1401)
            // Second resetErrorLayout overload, with an extra LinearLayout. It needs its own
            // field, because reusing the one above would report the wrong parameter list.
            resetErrorLayoutWithErrorViewJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "resetErrorLayout", "com.ralnotra.account.fragment.RegistrationNewFragment",
                    "com.ralnotra.mcduikit.widget.McDEditText:android.widget.LinearLayout", "view:errorView", "", "void"),
                1417)
            // doEnablingCheck and enableRegister take the same shouldScrollScreen flag but return
            // boolean and void respectively. Only the last string tells them apart.
            doEnablingCheckJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "doEnablingCheck", "com.ralnotra.account.fragment.RegistrationNewFragment", "boolean",
                    "shouldScrollScreen", "", "boolean"), 1430)
            enableRegisterJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "enableRegister", "com.ralnotra.account.fragment.RegistrationNewFragment", "boolean",
                    "shouldScrollScreen", "", "void"), 1443)
            disableRegisterJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "disableRegister", "com.ralnotra.account.fragment.RegistrationNewFragment", "", "", "",
                    "void"), 1453)
            validateAllFieldsJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "validateAllFields", "com.ralnotra.account.fragment.RegistrationNewFragment", "", "",
                    "", "boolean"), 1462)
            isValidZipCodeJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "isValidZipCode", "com.ralnotra.account.fragment.RegistrationNewFragment", "", "", "",
                    "boolean"), 1472)
            onCreateJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreate", "com.ralnotra.account.fragment.RegistrationNewFragment",
                    "android.os.Bundle", "savedInstanceState", "", "void"), 276)
            isValidPhoneJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "isValidPhone", "com.ralnotra.account.fragment.RegistrationNewFragment", "", "", "",
                    "boolean"), 1485)
            setFocusRegistrationErrorJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "setFocusRegistrationError", "com.ralnotra.account.fragment.RegistrationNewFragment",
                    "com.ralnotra.mcduikit.widget.McDEditText:com.ralnotra.mcduikit.widget.McDEditText",
                    "viewToFocus:view", "", "void"), 1501)
            isViewValidJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "isViewValid", "com.ralnotra.account.fragment.RegistrationNewFragment",
                    "com.ralnotra.mcduikit.widget.McDEditText:com.ralnotra.mcduikit.widget.McDEditText",
                    "view:assignedView", "", "boolean"), 1514)
            setClickListenersJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "setClickListeners", "com.ralnotra.account.fragment.RegistrationNewFragment", "", "",
                    "", "void"), 1521)
            setFocusChangeListenersJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "setFocusChangeListeners", "com.ralnotra.account.fragment.RegistrationNewFragment", "",
                    "", "", "void"), 1535)
            handleEditActionJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "handleEditAction", "com.ralnotra.account.fragment.RegistrationNewFragment", "int",
                    "actionId", "", "boolean"), 1548)
            showGDPRPreferencesJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "showGDPRPreferences", "com.ralnotra.account.fragment.RegistrationNewFragment",
                    "org.json.JSONArray", "jsonArray", "", "void"), 1559)
            handleGDPRTnCAcknowledgementsJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "handleGDPRTnCAcknowledgements",
                    "com.ralnotra.account.fragment.RegistrationNewFragment",
                    "java.lang.String:java.lang.String:com.ralnotra.mcduikit.widget.McDTextView",
                    "acknowledgment:termsOrPrivacyStatement:textView", "", "void"), 1605)
            handleAccessibilityForTermsAndPrivacyJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "handleAccessibilityForTermsAndPrivacy",
                    "com.ralnotra.account.fragment.RegistrationNewFragment", "com.ralnotra.mcduikit.widget.McDTextView",
                    "textView", "", "void"), 1624)
            handleTncOrPrivacyClicksJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "handleTncOrPrivacyClicks", "com.ralnotra.account.fragment.RegistrationNewFragment",
                    "android.view.View", "textView", "", "void"), 1654)
            // onCreateView is the only signature here that returns a non-void object type. Its
            // three parameters follow the framework callback order: inflater, container,
            // savedInstanceState.
            onCreateViewJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreateView", "com.ralnotra.account.fragment.RegistrationNewFragment",
                    "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle",
                    "inflater:container:savedInstanceState", "", "android.view.View"), 285)
            getPreferenceIdJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "getPreferenceId", "com.ralnotra.account.fragment.RegistrationNewFragment",
                    "org.json.JSONObject", "jsonObject", "", "int"), 1673)
            // "0" is package-private with no flags set, unlike the private or public members
            // around it. Its throws list names org.json.JSONException.
            handlePreferenceArrayJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("0", "handlePreferenceArray", "com.ralnotra.account.fragment.RegistrationNewFragment", "int",
                    "index", "org.json.JSONException", "void"), 1687)
            updateSubscriptionJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "updateSubscription", "com.ralnotra.account.fragment.RegistrationNewFragment",
                    "com.ralnotra.androidsdk.account.network.model.request.registration.RegistrationInfo",
                    "registrationInfo", "", "void"), 1706)
            updateGDPRSubscriptionsJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "updateGDPRSubscriptions", "com.ralnotra.account.fragment.RegistrationNewFragment",
                    "com.ralnotra.androidsdk.account.network.model.request.registration.RegistrationInfo",
                    "registrationInfo", "", "void"), 1735)
            // onCheckedChanged matches the CompoundButton.OnCheckedChangeListener callback that
            // the class implements. The parameter names here are for reporting only.
            onCheckedChangedJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCheckedChanged", "com.ralnotra.account.fragment.RegistrationNewFragment",
                    "android.widget.CompoundButton:boolean", "buttonView:isChecked", "", "void"), 1742)
            handlingCheckboxStateOfSpanJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "handlingCheckboxStateOfSpan", "com.ralnotra.account.fragment.RegistrationNewFragment",
                    "", "", "", "void"), 1784)
            onFirstSpanClickedJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onFirstSpanClicked", "com.ralnotra.account.fragment.RegistrationNewFragment", "", "",
                    "", "void"), 1798)
            onSecondSpanClickedJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onSecondSpanClicked", "com.ralnotra.account.fragment.RegistrationNewFragment", "", "",
                    "", "void"), 1809)
            // onThirdSpanClicked and onFourthSpanClicked take a String, while the first two span
            // callbacks take none. Each list has to follow its own callback.
            onThirdSpanClickedJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onThirdSpanClicked", "com.ralnotra.account.fragment.RegistrationNewFragment",
                    "java.lang.String", "string", "", "void"), 1817)
            onFourthSpanClickedJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onFourthSpanClicked", "com.ralnotra.account.fragment.RegistrationNewFragment",
                    "java.lang.String", "string", "", "void"), 1822)
            onViewCreatedJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewCreated", "com.ralnotra.account.fragment.RegistrationNewFragment",
                    "android.view.View:android.os.Bundle", "view:savedInstanceState", "", "void"), 313)
            onDeliveryProgramTermsSpanClickedJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onDeliveryProgramTermsSpanClicked",
                    "com.ralnotra.account.fragment.RegistrationNewFragment", "", "", "", "void"), 1827)
            onMobileOrderAndPayTermsSpanClickedJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onMobileOrderAndPayTermsSpanClicked",
                    "com.ralnotra.account.fragment.RegistrationNewFragment", "", "", "", "void"), 1832)
            showLoyaltyOptInErrorNotificationJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "showLoyaltyOptInErrorNotification",
                    "com.ralnotra.account.fragment.RegistrationNewFragment", "", "", "", "void"), 1839)
            onNotificationDismissJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onNotificationDismiss", "com.ralnotra.account.fragment.RegistrationNewFragment", "",
                    "", "", "void"), 1851)
            setRegistrationInfoSetJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "setRegistrationInfoSet", "com.ralnotra.account.fragment.RegistrationNewFragment", "",
                    "", "", "void"), 1855)
            // Both span-click lambdas take a single boolean named state. They are told apart only
            // by their index suffixes, $16 and $15.
            lambdaOnSecondSpanClickedJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda\$onSecondSpanClicked\$16",
                    "com.ralnotra.account.fragment.RegistrationNewFragment", "boolean", "state", "", "void"), 1811)
            lambdaOnFirstSpanClickedJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda\$onFirstSpanClicked\$15",
                    "com.ralnotra.account.fragment.RegistrationNewFragment", "boolean", "state", "", "void"), 1800)
            lambdaHandleTncOrPrivacyClicksJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda\$handleTncOrPrivacyClicks\$14",
                    "com.ralnotra.account.fragment.RegistrationNewFragment", "boolean", "state", "", "void"), 1656)
            lambdaEnableRegisterJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda\$enableRegister\$13", "com.ralnotra.account.fragment.RegistrationNewFragment",
                    "", "", "", "void"), 1445)
            // Five parameters. The first three repeat setOnFocusChangeListener's own parameters,
            // and the last two are the focus listener's v and hasFocus. Dropping a captured value
            // from the lambda shortens this list.
            lambdaSetOnFocusChangeListenerJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda\$setOnFocusChangeListener\$12",
                    "com.ralnotra.account.fragment.RegistrationNewFragment",
                    "com.ralnotra.mcduikit.widget.McDEditText:android.widget.LinearLayout:com.ralnotra.mcduikit.widget.McDTextInputLayout:android.view.View:boolean",
                    "textView:errorView:textLayout:v:hasFocus", "", "void"), 1371)
            onResumeJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onResume", "com.ralnotra.account.fragment.RegistrationNewFragment", "", "", "", "void"),
                323)
            // "100a" is synthetic (0x1000) plus static (8) plus private (2). It is the only lambda
            // here recorded as static, because its body takes the view as a parameter instead of
            // using the fragment.
            lambdaMoveFocusToViewJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("100a", "lambda\$moveFocusToView\$11", "com.ralnotra.account.fragment.RegistrationNewFragment",
                    "android.view.View", "view", "", "void"), 1349)
            // lambda$showTooltip$10 takes a single sheetView, unlike the three-parameter tooltip
            // lambdas $9 and $8.
            lambdaShowTooltip10JoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda\$showTooltip\$10", "com.ralnotra.account.fragment.RegistrationNewFragment",
                    "android.view.View", "sheetView", "", "void"), 1316)
            // The tooltip lambdas take view and mBottomSheetDialog first, then a listener view
            // whose name differs between them (view12 here, view1 in $8). Their suffixes keep them
            // apart.
            lambdaShowTooltip9JoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda\$showTooltip\$9", "com.ralnotra.account.fragment.RegistrationNewFragment",
                    "android.view.View:com.google.android.material.bottomsheet.BottomSheetDialog:android.view.View",
                    "view:mBottomSheetDialog:view12", "", "void"), 1297)
            lambdaShowTooltip8JoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda\$showTooltip\$8", "com.ralnotra.account.fragment.RegistrationNewFragment",
                    "android.view.View:com.google.android.material.bottomsheet.BottomSheetDialog:android.view.View",
                    "view:mBottomSheetDialog:view1", "", "void"), 1289)
            // The doRegistration lambda is the only one whose throws list is the broad
            // java.lang.Exception. It takes the RegistrationInfo being sent.
            lambdaDoRegistrationJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda\$doRegistration\$7", "com.ralnotra.account.fragment.RegistrationNewFragment",
                    "com.ralnotra.androidsdk.account.network.model.request.registration.RegistrationInfo",
                    "registrationInfo", "java.lang.Exception", "void"), 989)
            lambdaInitListeners6JoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda\$initListeners\$6", "com.ralnotra.account.fragment.RegistrationNewFragment",
                    "", "", "", "void"), 826)
            lambdaInitListeners5JoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda\$initListeners\$5", "com.ralnotra.account.fragment.RegistrationNewFragment",
                    "", "", "", "void"), 821)
            // This lambda matches a TextView editor-action callback (v, actionId, event) and
            // returns boolean. The two listener lambdas after it take nothing.
            lambdaInitListeners4JoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda\$initListeners\$4", "com.ralnotra.account.fragment.RegistrationNewFragment",
                    "android.widget.TextView:int:android.view.KeyEvent", "v:actionId:event", "", "boolean"), 818)
            // enableIdIndex comes first, ahead of the checked-change arguments compoundButton and
            // isChecked, because it is a value the lambda captures from initializeListeners.
            lambdaInitializeListenersJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda\$initializeListeners\$3",
                    "com.ralnotra.account.fragment.RegistrationNewFragment", "int:android.widget.CompoundButton:boolean",
                    "enableIdIndex:compoundButton:isChecked", "", "void"), 765)
            // Same checked-change pair as onCheckedChanged but with nothing captured, so only two
            // parameters are recorded.
            lambdaSetAccessabilityForPrivacyLayoutContentDescriptionJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda\$setAccessabilityForPrivacyLayoutContentDescription\$2",
                    "com.ralnotra.account.fragment.RegistrationNewFragment", "android.widget.CompoundButton:boolean",
                    "buttonView:isChecked", "", "void"), 605)
        }
    }
}
