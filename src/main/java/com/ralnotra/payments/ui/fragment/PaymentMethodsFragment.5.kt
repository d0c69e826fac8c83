package com.ralnotra.payments.ui.fragment

import android.view.View
import android.widget.AdapterView
import com.ralnotra.mcdcoreapp.common.fragment.McDBaseFragment
import com.ralnotra.payments.ui.adapter.PaymentCardListAdapter
import com.ralnotra.payments.ui.view.PaymentMethodsView
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * The class is open, so subclasses inherit it, including the shared descriptors in the companion.
 * It registers itself as the view click, list item click, card row click and linked-payment
 * selection listener, so all of those callbacks arrive on this same instance.
 */
open class PaymentMethodsFragment : McDBaseFragment(), View.OnClickListener, AdapterView.OnItemClickListener, PaymentMethodsView, PaymentCardListAdapter.ListViewClickListener, LinkedPaymentBottomSheetDialog.OnLinkedPaymentSelectListener {

    companion object {
        /**
         * Every descriptor is null until `ajc$preClinit` runs, and anything reading one earlier
         * gets null. Field names often don't match the method a descriptor is built for, so find a
         * descriptor by its assignment, not by its field name.
         */
        @JvmField var removePaymentCardPoint: JoinPoint.StaticPart? = null
        @JvmField var cardKeepDeleteEventPoint: JoinPoint.StaticPart? = null
        @JvmField var removePaymentAccountPoint: JoinPoint.StaticPart? = null
        @JvmField var intentPart: JoinPoint.StaticPart? = null
        @JvmField var deleteCardPart: JoinPoint.StaticPart? = null
        @JvmField var checkKlarnaAccountExistsPoint: JoinPoint.StaticPart? = null
        @JvmField var refreshListDataPoint: JoinPoint.StaticPart? = null
        @JvmField var setCardIconPoint: JoinPoint.StaticPart? = null
        @JvmField var refreshPaymentDataPoint: JoinPoint.StaticPart? = null
        @JvmField var getButtonDescriptionPoint: JoinPoint.StaticPart? = null
        @JvmField var refreshPaymentAccountListPoint: JoinPoint.StaticPart? = null
        @JvmField var clearAccountsPoint: JoinPoint.StaticPart? = null
        @JvmField var goBackPoint: JoinPoint.StaticPart? = null
        @JvmField var trackLPViewAndSelectionEventPoint: JoinPoint.StaticPart? = null
        @JvmField var hideEditViewPoint: JoinPoint.StaticPart? = null
        @JvmField var cardSelectedPart: JoinPoint.StaticPart? = null
        @JvmField var resetPreferredLinkedPaymentCardPoint: JoinPoint.StaticPart? = null
        @JvmField var updateLinkedPaymentCardPoint: JoinPoint.StaticPart? = null
        @JvmField var refreshLinkedPaymentDataPoint: JoinPoint.StaticPart? = null
        @JvmField var updateLocallySelectedCardPoint: JoinPoint.StaticPart? = null
        @JvmField var showPaymentScreenPoint: JoinPoint.StaticPart? = null
        @JvmField var showErrorNotificationForLinkedPaymentUpdatePoint: JoinPoint.StaticPart? = null
        @JvmField var itemClickPart: JoinPoint.StaticPart? = null
        @JvmField var callAlertEventAnalyticsPoint: JoinPoint.StaticPart? = null
        @JvmField var createViewPart: JoinPoint.StaticPart? = null
        @JvmField var activityResultPart: JoinPoint.StaticPart? = null
        @JvmField var launchPayPalActivityPoint: JoinPoint.StaticPart? = null
        @JvmField var onViewCreatedPoint: JoinPoint.StaticPart? = null
        @JvmField var triggerAnalyticsPoint: JoinPoint.StaticPart? = null
        @JvmField var addPayPalAnalyticsPoint: JoinPoint.StaticPart? = null
        @JvmField var onStartPoint: JoinPoint.StaticPart? = null
        @JvmField var handleNonPODflowPoint: JoinPoint.StaticPart? = null
        @JvmField var addKlarnaAnalyticsPoint: JoinPoint.StaticPart? = null
        @JvmField var onPausePoint: JoinPoint.StaticPart? = null
        @JvmField var setPaymentCardForOrderPoint: JoinPoint.StaticPart? = null
        @JvmField var commonAnalyticsFieldsForBeaconPoint: JoinPoint.StaticPart? = null
        @JvmField var disableAddPoint: JoinPoint.StaticPart? = null
        @JvmField var accountResultPart: JoinPoint.StaticPart? = null
        @JvmField var launchVenmoActivityPoint: JoinPoint.StaticPart? = null
        @JvmField var cardClickPoint: JoinPoint.StaticPart? = null
        @JvmField var setGooglePayForOrderPoint: JoinPoint.StaticPart? = null
        @JvmField var addVenmoAnalyticsPoint: JoinPoint.StaticPart? = null
        @JvmField var deleteClickPoint: JoinPoint.StaticPart? = null
        @JvmField var onActivityResultPoint: JoinPoint.StaticPart? = null
        @JvmField var showUpdatedPaymentDisclaimerPoint: JoinPoint.StaticPart? = null
        @JvmField var addCardClickPoint: JoinPoint.StaticPart? = null
        @JvmField var handleWebRequestCodePoint: JoinPoint.StaticPart? = null
        @JvmField var onClickPrivacyPolicyLinkPoint: JoinPoint.StaticPart? = null
        @JvmField var initAddVenmoViewsPoint: JoinPoint.StaticPart? = null
        @JvmField var handleAdyenRequestCodePoint: JoinPoint.StaticPart? = null
        @JvmField var dialogClickStaticPart: JoinPoint.StaticPart? = null
        @JvmField var cardRowPoint: JoinPoint.StaticPart? = null
        @JvmField var cardListResultPart: JoinPoint.StaticPart? = null
        @JvmField var dialogSelectPoint: JoinPoint.StaticPart? = null
        @JvmField var initPrivacyLinkPoint: JoinPoint.StaticPart? = null
        @JvmField var cardIntentPart: JoinPoint.StaticPart? = null
        @JvmField var dialogCancelPoint: JoinPoint.StaticPart? = null
        @JvmField var setBackgroundViewPoint: JoinPoint.StaticPart? = null
        @JvmField var activityResultPoint: JoinPoint.StaticPart? = null
        @JvmField var dialogPositionPoint: JoinPoint.StaticPart? = null
        @JvmField var setHeaderPoint: JoinPoint.StaticPart? = null
        @JvmField var handlePayPalResultCodesPoint: JoinPoint.StaticPart? = null
        @JvmField var accessibilityStaticPart: JoinPoint.StaticPart? = null
        @JvmField var cashOptionPoint: JoinPoint.StaticPart? = null
        @JvmField var handleVenmoResultCodesPoint: JoinPoint.StaticPart? = null
        @JvmField var populateListLambdaPoint: JoinPoint.StaticPart? = null
        @JvmField var showLoaderPoint: JoinPoint.StaticPart? = null
        @JvmField var cardResultPart: JoinPoint.StaticPart? = null
        @JvmField var accountPart: JoinPoint.StaticPart? = null
        @JvmField var accountRedirectPart: JoinPoint.StaticPart? = null
        @JvmField var addFlowPoint: JoinPoint.StaticPart? = null
        @JvmField var getPaymentAccountFromKlarnaResultPoint: JoinPoint.StaticPart? = null
        @JvmField var trackAddCardFailureErrorPoint: JoinPoint.StaticPart? = null
        @JvmField var addPaymentAccountSuccessPoint: JoinPoint.StaticPart? = null
        @JvmField var deleteAccountPoint: JoinPoint.StaticPart? = null
        @JvmField var addPaymentAccountListForResultPoint: JoinPoint.StaticPart? = null
        @JvmField var clearSelectionPart: JoinPoint.StaticPart? = null
        @JvmField var cardsIntentPart: JoinPoint.StaticPart? = null
        @JvmField var googlePayInfoPoint: JoinPoint.StaticPart? = null
        @JvmField var markAddedAccountPreferredAndFinishPoint: JoinPoint.StaticPart? = null
        @JvmField var handleLpTurnOffUIPoint: JoinPoint.StaticPart? = null
        @JvmField var addCardResultNotificationPoint: JoinPoint.StaticPart? = null
        @JvmField var checkCardAndShowLPPoint: JoinPoint.StaticPart? = null
        @JvmField var shouldShouldCashNotAnOptionPoint: JoinPoint.StaticPart? = null
        @JvmField var isEligibleForLPViewPoint: JoinPoint.StaticPart? = null
        @JvmField var cleanUpPoint: JoinPoint.StaticPart? = null
        @JvmField var getSelectedLinkedPaymentCardPoint: JoinPoint.StaticPart? = null
        @JvmField var destroyViewPart: JoinPoint.StaticPart? = null
        @JvmField var eligibilityPoint: JoinPoint.StaticPart? = null
        @JvmField var onSuccessGettingWalletPoint: JoinPoint.StaticPart? = null
        @JvmField var isCashRowRequiredPoint: JoinPoint.StaticPart? = null
        @JvmField var handlePayPalProviderPoint: JoinPoint.StaticPart? = null
        @JvmField var makePaymentCardPreferredAndFinishPoint: JoinPoint.StaticPart? = null
        @JvmField var addPaymentAccountListForWalletPoint: JoinPoint.StaticPart? = null
        @JvmField var bankResultPoint: JoinPoint.StaticPart? = null
        @JvmField var handleGPayPaymentProviderPoint: JoinPoint.StaticPart? = null
        @JvmField var handleMarkCardPreferredSuccessPoint: JoinPoint.StaticPart? = null
        @JvmField var handlePaymentProviderOnWalletSuccessPoint: JoinPoint.StaticPart? = null
        @JvmField var onResumePoint: JoinPoint.StaticPart? = null
        @JvmField var handleKlarnaProviderPoint: JoinPoint.StaticPart? = null
        @JvmField var googlePayResultPoint: JoinPoint.StaticPart? = null
        @JvmField var handleVenmoProviderPoint: JoinPoint.StaticPart? = null
        @JvmField var handleMarkCardPreferredErrorPoint: JoinPoint.StaticPart? = null
        @JvmField var checkAndUpdateLpSectionPoint: JoinPoint.StaticPart? = null

        // Builds the AspectJ join point descriptors for the woven methods of this fragment.
        @JvmStatic
        fun `ajc$preClinit`() {
            // Every descriptor from this factory reports this file name and class as its source
            // location. The ".java" label is passed as a plain string and is reported as given.
            val factory = Factory("PaymentMethodsFragment.java", PaymentMethodsFragment::class.java)
            // makeSJP takes the join point kind, a method signature and a source position.
            // "method-execution" ties the descriptor to running the method body, not to its call
            // sites. makeMethodSig takes modifiers, name, declaring type, parameter types,
            // parameter names, declared exceptions and return type. An empty string means no
            // parameters or no declared exceptions. Modifier strings are hexadecimal: "1" public,
            // "2" private, "4" protected.
            createViewPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreateView", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle", "inflater:container:savedInstanceState", "", "android.view.View"), 142)
            onViewCreatedPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onViewCreated", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "android.view.View:android.os.Bundle", "view:savedInstanceState", "", "void"), 167)
            initPrivacyLinkPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "initPrivacyLink", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "android.view.View", "view", "", "void"), 321)
            // The colon-separated lists line up by index. "PaymentCard:String:boolean" pairs with
            // "card:linkedPaymentId:updateLPPreferredCardStatus", so card is a PaymentCard,
            // linkedPaymentId a String and updateLPPreferredCardStatus a boolean. Both lists must
            // keep the same count and order.
            updateLinkedPaymentCardPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "updateLinkedPaymentCard", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "com.ralnotra.androidsdk.account.network.model.PaymentCard:java.lang.String:boolean", "card:linkedPaymentId:updateLPPreferredCardStatus", "", "void"), 2251)
            updateLocallySelectedCardPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "updateLocallySelectedCard", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "java.lang.String", "linkedPaymentId", "", "void"), 2297)
            showErrorNotificationForLinkedPaymentUpdatePoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "showErrorNotificationForLinkedPaymentUpdate", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "com.ralnotra.androidsdk.core.McDException", "exception", "", "void"), 2313)
            callAlertEventAnalyticsPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "callAlertEventAnalytics", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "com.ralnotra.androidsdk.core.McDException", "exception", "", "void"), 2330)
            launchPayPalActivityPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "launchPayPalActivity", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "", "", "", "void"), 2347)
            addPayPalAnalyticsPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "addPayPalAnalytics", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "", "", "", "void"), 2359)
            addKlarnaAnalyticsPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "addKlarnaAnalytics", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "", "", "", "void"), 2370)
            commonAnalyticsFieldsForBeaconPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "commonAnalyticsFieldsForBeacon", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "", "", "", "void"), 2381)
            launchVenmoActivityPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "launchVenmoActivity", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "", "", "", "void"), 2395)
            addVenmoAnalyticsPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "addVenmoAnalytics", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "", "", "", "void"), 2407)
            // Statement order here carries no meaning. Each descriptor is built independently, and
            // the trailing integer is the source position it reports, so assignments need not be
            // sorted by that value.
            setBackgroundViewPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setBackgroundView", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "", "", "", "void"), 346)
            showUpdatedPaymentDisclaimerPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "showUpdatedPaymentDisclaimer", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "", "", "", "void"), 2418)
            onClickPrivacyPolicyLinkPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "onClickPrivacyPolicyLink", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "java.lang.String", "urlKey", "", "void"), 2429)
            // "100a" is hexadecimal java.lang.reflect.Modifier bits: 0x1000 synthetic + 0x8 static
            // + 0x2 private. The lambda is static and captures nothing, so its parameters are only
            // the dialog listener's (dialog, id). Its counterpart, lambda$onClick$4, is "1002" and
            // takes position first.
            dialogClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("100a", "lambda\$onClick\$5", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "android.content.DialogInterface:int", "dialog:id", "", "void"), 2060)
            // "1002" is 0x1000 synthetic + 0x2 private, with no static bit, so this lambda is an
            // instance method. The captured position comes before the listener's own (dialog, id).
            // If the lambda stops capturing it, both the parameter types and the modifier string
            // here have to change.
            dialogSelectPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda\$onClick\$4", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "int:android.content.DialogInterface:int", "position:dialog:id", "", "void"), 2055)
            dialogCancelPoint = factory.makeSJP("method-execution", factory.makeMethodSig("100a", "lambda\$onClick\$3", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "android.content.DialogInterface:int", "dialog:id", "", "void"), 2046)
            dialogPositionPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda\$onClick\$2", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "int:android.content.DialogInterface:int", "position:dialog:id", "", "void"), 2041)
            // lambda$onResume$1 takes no parameters, and "1002" has no static bit, so it still
            // runs on the fragment instance. The synthetic name carries a per-method index, so it
            // must stay matched to the lambda it names.
            accessibilityStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda\$onResume\$1", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "", "", "", "void"), 751)
            // Like the onResume lambda, this one takes no parameters and is a private instance
            // lambda. Its descriptor is kept in populateListLambdaPoint, separate from the one for
            // populateList itself.
            populateListLambdaPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda\$populateList\$0", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "", "", "", "void"), 469)
            setHeaderPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setHeader", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "", "", "", "void"), 356)
            // The field cashOptionPoint holds the descriptor for getDataAndPopulateList(boolean
            // shouldInvalidateCache).
            cashOptionPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getDataAndPopulateList", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "boolean", "shouldInvalidateCache", "", "void"), 369)
            showLoaderPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "showLoader", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "", "", "", "void"), 381)
            accountPart = factory.makeSJP("method-execution", factory.makeMethodSig("2", "stopLoader", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "", "", "", "void"), 389)
            addFlowPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "showCardListUpdatedMessage", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "", "", "", "void"), 396)
            trackAddCardFailureErrorPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "trackAddCardFailureError", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "int:boolean", "errorCode:fromAdyenScreen", "", "void"), 421)
            // The field deleteAccountPoint holds the descriptor for populateList, which takes no
            // parameters.
            deleteAccountPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "populateList", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "", "", "", "void"), 452)
            clearSelectionPart = factory.makeSJP("method-execution", factory.makeMethodSig("2", "trackPaymentMethodScreenView", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "", "", "", "void"), 491)
            onStartPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onStart", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "", "", "", "void"), 176)
            // The field googlePayInfoPoint holds the descriptor for handleLinkedPaymentFlow.
            googlePayInfoPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "handleLinkedPaymentFlow", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "", "", "", "void"), 502)
            handleLpTurnOffUIPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "handleLpTurnOffUI", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "", "", "", "void"), 523)
            checkCardAndShowLPPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "checkCardAndShowLP", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "", "", "", "void"), 540)
            isEligibleForLPViewPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "isEligibleForLPView", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "", "", "", "boolean"), 575)
            getSelectedLinkedPaymentCardPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getSelectedLinkedPaymentCard", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "", "", "", "com.ralnotra.androidsdk.account.network.model.PaymentCard"), 585)
            // The field eligibilityPoint holds the descriptor for enableDisableAddCardLayout.
            eligibilityPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "enableDisableAddCardLayout", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "", "", "", "void"), 593)
            isCashRowRequiredPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "isCashRowRequired", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "", "", "", "boolean"), 611)
            makePaymentCardPreferredAndFinishPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "makePaymentCardPreferredAndFinish", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "int:android.content.Intent:boolean", "position:data:linkedPayUpdate", "", "void"), 638)
            // The field bankResultPoint holds the descriptor for
            // makePaymentAccountPreferredAndFinish(int, Intent).
            bankResultPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "makePaymentAccountPreferredAndFinish", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "int:android.content.Intent", "position:data", "", "void"), 691)
            handleMarkCardPreferredSuccessPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "handleMarkCardPreferredSuccess", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "int:android.content.Intent", "position:data", "", "void"), 732)
            onPausePoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onPause", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "", "", "", "void"), 184)
            onResumePoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onResume", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "", "", "", "void"), 747)
            // The field googlePayResultPoint holds the descriptor for
            // handleMarkAccountPreferredSuccess(int, Intent).
            googlePayResultPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "handleMarkAccountPreferredSuccess", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "int:android.content.Intent", "position:data", "", "void"), 767)
            handleMarkCardPreferredErrorPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "handleMarkCardPreferredError", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "com.ralnotra.androidsdk.core.McDException", "exception", "", "void"), 786)
            makeCardPreferredInListPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "makeCardPreferredInList", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "int", "position", "", "void"), 802)
            makeAccountPreferredInListPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "makeAccountPreferredInList", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "int", "position", "", "void"), 816)
            itemPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "android.view.View", "v", "", "void"), 826)
            handlePaymentEditClickedPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "handlePaymentEditClicked", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "", "", "", "void"), 866)
            hideLoadingPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "handleLPCardUIClicked", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "", "", "", "void"), 895)
            createPart = factory.makeSJP("method-execution", factory.makeMethodSig("2", "handleAddCardClick", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "", "", "", "void"), 912)
            googlePayAvailablePoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "isCardMaxLimitReached", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "", "", "", "boolean"), 936)
            // The field disableAddPoint holds the descriptor for fetchArguments.
            disableAddPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "fetchArguments", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "", "", "", "void"), 195)
            removePaymentCardPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "removePaymentCard", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "int", "position", "", "void"), 946)
            removePaymentAccountPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "removePaymentAccount", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "int", "position", "", "void"), 962)
            // The field deleteCardPart holds the descriptor for removeCardOperation(int
            // deletedPosition), which is separate from removePaymentCard(int position) above it.
            deleteCardPart = factory.makeSJP("method-execution", factory.makeMethodSig("2", "removeCardOperation", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "int", "deletedPosition", "", "void"), 977)
            refreshListDataPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "refreshListData", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "int", "deletedPosition", "", "void"), 986)
            // Parameter names are recorded as plain strings. Renaming
            // deletedCustomerLinkedPaymentId in the method without updating this string leaves the
            // descriptor reporting the old name.
            refreshPaymentDataPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "refreshPaymentData", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "java.lang.String", "deletedCustomerLinkedPaymentId", "", "void"), 1033)
            refreshPaymentAccountListPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "refreshPaymentAccountList", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "int:boolean:boolean:boolean", "deletedPosition:isPayPalEnabled:isKlarnaEnabled:isVenmoEnabled", "", "void"), 1049)
            // The field goBackPoint holds the descriptor for refreshForGapy. The method name is
            // used exactly as written.
            goBackPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "refreshForGapy", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "", "", "", "void"), 1065)
            hideEditViewPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "hideEditView", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "", "", "", "void"), 1078)
            resetPreferredLinkedPaymentCardPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "resetPreferredLinkedPaymentCard", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "", "", "", "void"), 1089)
            refreshLinkedPaymentDataPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "refreshLinkedPaymentData", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "", "", "", "void"), 1103)
            // The field cardClickPoint holds the descriptor for initAddCardViews(View).
            cardClickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "initAddCardViews", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "android.view.View", "view", "", "void"), 217)
            showPaymentScreenPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "showPaymentScreen", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "boolean", "shouldShow", "", "void"), 1133)
            itemClickPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "android.widget.AdapterView:android.view.View:int:long", "parent:view:position:id", "", "void"), 1139)
            // The field activityResultPart holds the descriptor for
            // markPaymentMethodAsPreferred(int position, Intent data).
            activityResultPart = factory.makeSJP("method-execution", factory.makeMethodSig("2", "markPaymentMethodAsPreferred", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "int:android.content.Intent", "position:data", "", "void"), 1163)
            triggerAnalyticsPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "triggerAnalytics", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "int", "position", "", "void"), 1176)
            handleNonPODflowPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "handleNonPODflow", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "int:android.content.Intent", "position:data", "", "void"), 1207)
            setPaymentCardForOrderPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setPaymentCardForOrder", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "com.ralnotra.androidsdk.account.network.model.PaymentCard:android.content.Intent", "paymentCard:data", "", "void"), 1243)
            accountResultPart = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setPaymentAccountForOrder", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "com.ralnotra.androidsdk.account.network.model.PaymentAccount:android.content.Intent", "paymentAccount:data", "", "void"), 1256)
            setGooglePayForOrderPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setGooglePayForOrder", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "", "", "", "void"), 1266)
            onActivityResultPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onActivityResult", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "int:int:android.content.Intent", "requestCode:resultCode:data", "", "void"), 1279)
            handleWebRequestCodePoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "handleWebRequestCode", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "int:android.content.Intent", "resultCode:data", "", "void"), 1303)
            // The field deleteClickPoint holds the descriptor for initAddKlarnaViews(View).
            deleteClickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "initAddKlarnaViews", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "android.view.View", "view", "", "void"), 233)
            handleAdyenRequestCodePoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "handleAdyenRequestCode", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "int:android.content.Intent", "resultCode:data", "", "void"), 1337)
            // The first parameter is recorded as plain java.util.List, so only the declared
            // container type has to match here, not its element type.
            cardListResultPart = factory.makeSJP("method-execution", factory.makeMethodSig("2", "handleAdyenErrorPaymentCardList", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "java.util.List:com.ralnotra.androidsdk.account.network.model.CardResult:android.content.Intent", "paymentCardList:cardResult:data", "", "void"), 1370)
            cardIntentPart = factory.makeSJP("method-execution", factory.makeMethodSig("2", "handleAdyenAddCardError", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "int:android.content.Intent", "errorCode:data", "", "void"), 1398)
            // The field activityResultPoint holds the descriptor for handleKlarnaResultCodes. It
            // is a different method from onActivityResult, whose descriptor is in
            // onActivityResultPoint.
            activityResultPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "handleKlarnaResultCodes", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "int:android.content.Intent", "resultCode:data", "", "void"), 1419)
            handlePayPalResultCodesPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "handlePayPalResultCodes", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "int:android.content.Intent", "resultCode:data", "", "void"), 1441)
            handleVenmoResultCodesPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "handleVenmoResultCodes", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "int:android.content.Intent", "resultCode:data", "", "void"), 1478)
            // Generic element types are not part of these strings, so the return type appears as
            // plain java.util.List. A change to the element type needs no edit here, but a change
            // to the container type does.
            cardResultPart = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getPaymentCardsFromCardResult", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "com.ralnotra.androidsdk.account.network.model.CardResult", "cardResult", "", "java.util.List"), 1519)
            accountRedirectPart = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getPaymentAccountFromAccountResult", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "com.ralnotra.androidsdk.account.network.model.AccountRedirectResult", "accountRedirectResult", "", "java.util.List"), 1527)
            getPaymentAccountFromKlarnaResultPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getPaymentAccountFromKlarnaResult", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "com.ralnotra.androidsdk.account.network.model.KlarnaRedirectResult", "klarnaRedirectResult", "", "java.util.List"), 1535)
            addPaymentAccountSuccessPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "addPaymentAccountSuccess", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "java.lang.String:android.content.Intent", "redirectResult:data", "", "void"), 1545)
            // The field addCardClickPoint holds the descriptor for initAddPayPalViews(View).
            addCardClickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "initAddPayPalViews", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "android.view.View", "view", "", "void"), 241)
            // addPaymentAccountList is overloaded. This (String, int, Intent) form and the
            // PaymentWallet form further down share a name, so only the parameter type strings
            // keep the two descriptors apart.
            addPaymentAccountListForResultPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "addPaymentAccountList", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "java.lang.String:int:android.content.Intent", "redirectResult:cacheKey:data", "", "void"), 1575)
            // The field cardsIntentPart holds the descriptor for
            // markAddedCardPreferredAndFinish(List, Intent).
            cardsIntentPart = factory.makeSJP("method-execution", factory.makeMethodSig("2", "markAddedCardPreferredAndFinish", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "java.util.List:android.content.Intent", "paymentCardList:data", "", "void"), 1617)
            markAddedAccountPreferredAndFinishPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "markAddedAccountPreferredAndFinish", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "java.util.List:android.content.Intent", "paymentAccountList:data", "", "void"), 1644)
            addCardResultNotificationPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "addCardResultNotification", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "", "", "", "void"), 1665)
            // The name shouldShouldCashNotAnOption is used exactly as declared, and its return
            // type is boolean.
            shouldShouldCashNotAnOptionPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "shouldShouldCashNotAnOption", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "", "", "", "boolean"), 1703)
            cleanUpPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "cleanUp", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "", "", "", "void"), 1718)
            destroyViewPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onDestroyView", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "", "", "", "void"), 1730)
            onSuccessGettingWalletPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onSuccessGettingWallet", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "com.ralnotra.androidsdk.account.network.model.PaymentWallet", "paymentWallet", "", "void"), 1736)
            handlePayPalProviderPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "handlePayPalProvider", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "com.ralnotra.androidsdk.account.network.model.PaymentWallet", "paymentWallet", "", "void"), 1774)
            // This is the PaymentWallet overload of addPaymentAccountList. Keep its parameter
            // types distinct from the (String, int, Intent) form, or the two descriptors describe
            // the same signature.
            addPaymentAccountListForWalletPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "addPaymentAccountList", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "com.ralnotra.androidsdk.account.network.model.PaymentWallet", "paymentWallet", "", "void"), 1798)
            initAddVenmoViewsPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "initAddVenmoViews", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "android.view.View", "view", "", "void"), 249)
            handleGPayPaymentProviderPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "handleGPayPaymentProvider", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "com.ralnotra.androidsdk.account.network.model.PaymentWallet", "paymentWallet", "", "void"), 1821)
            handlePaymentProviderOnWalletSuccessPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "handlePaymentProviderOnWalletSuccess", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "com.ralnotra.androidsdk.account.network.model.PaymentWallet", "paymentWallet", "", "void"), 1847)
            handleKlarnaProviderPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "handleKlarnaProvider", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "com.ralnotra.androidsdk.account.network.model.PaymentWallet", "paymentWallet", "", "void"), 1861)
            handleVenmoProviderPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "handleVenmoProvider", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "com.ralnotra.androidsdk.account.network.model.PaymentWallet", "paymentWallet", "", "void"), 1891)
            checkAndUpdateLpSectionPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "checkAndUpdateLpSection", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "", "", "", "void"), 1911)
            onErrorResponsePoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onErrorResponse", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "com.ralnotra.androidsdk.core.McDException:com.ralnotra.mcdcoreapp.listeners.PerfHttpErrorInfo", "exception:telemetryData", "", "void"), 1924)
            errorInfoPart = factory.makeSJP("method-execution", factory.makeMethodSig("2", "handleExceptions", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "com.ralnotra.androidsdk.core.McDException:com.ralnotra.mcdcoreapp.listeners.PerfHttpErrorInfo", "exception:telemetryData", "", "void"), 1942)
            exceptionPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onErrorSelectedCard", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "com.ralnotra.androidsdk.core.McDException", "exception", "", "void"), 1973)
            itemActionPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onSuccessRemoveCard", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "java.lang.Object:int", "response:deletedPosition", "", "void"), 1988)
            onClickPositionPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "android.view.View:int", "view:position", "", "void"), 2007)
            // The field cardRowPoint holds the descriptor for initViews(View).
            cardRowPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "initViews", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "android.view.View", "view", "", "void"), 259)
            callAlertEventAnalyticsMessagePoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "callAlertEventAnalytics", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "java.lang.String", "errorMessage", "", "void"), 2079)
            isCashOptionDisablePoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "isCashOptionDisable", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "int", "position", "", "boolean"), 2091)
            // The field cardKeepDeleteEventPoint holds the descriptor for
            // cardKeepDeleteEventAnalytics, which takes no parameters.
            cardKeepDeleteEventPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "cardKeepDeleteEventAnalytics", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "", "", "", "void"), 2099)
            // The method name string must match the declared name character for character,
            // including the spelling "Acitvity". Renaming the method without editing this string
            // leaves a descriptor for a method that no longer exists. This field, intentPart,
            // describes launchKlarnaRedirectAcitvity.
            intentPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "launchKlarnaRedirectAcitvity", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "android.content.Intent", "intentKlarnaActivity", "", "void"), 2114)
            checkKlarnaAccountExistsPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "checkKlarnaAccountExists", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "java.util.List", "paymentAccounts", "", "boolean"), 2128)
            setCardIconPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setCardIcon", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "android.widget.ImageView:java.lang.String", "cardImage:schema", "", "void"), 2145)
            getButtonDescriptionPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getButtonDescriptionString", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "java.lang.String", "description", "", "java.lang.String"), 2156)
            // The field clearAccountsPoint holds the descriptor for handleLinkedPaymentClick.
            clearAccountsPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "handleLinkedPaymentClick", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "", "", "", "void"), 2164)
            trackLPViewAndSelectionEventPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "trackLPViewAndSelectionEvent", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "java.util.List", "paymentCardList", "", "void"), 2198)
            // This public two-argument updateLinkedPaymentPreference is a different method from
            // the private three-argument updateLinkedPaymentCard above. Its descriptor lives in
            // cardSelectedPart.
            cardSelectedPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "updateLinkedPaymentPreference", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "com.ralnotra.androidsdk.account.network.model.PaymentCard:java.lang.String", "card:linkedPaymentId", "", "void"), 2232)
        }
    }
}
