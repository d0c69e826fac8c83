/*
 * Shows a web page inside a fragment. The companion factories store the page settings in a Bundle,
 * and onCreateView reads them back. MCDWebViewClient decides where each link goes: http(s) links
 * load in place or open as PDFs, tel and mailto links go to system apps, and mcdmobileapp links go
 * to deep linking, the scanner or a back press. Each page start arms a 30-second Handler timeout,
 * and each page finish cancels it. A scan result comes back through onActivityResult. It is then
 * either handed to page JavaScript or posted as JSON through OkHttp, and the HTML reply is loaded
 * into the WebView. The companion flag isFromMonopoly is one static value shared by every
 * instance, and it is re-read from the arguments in onCreateView and onResume.
 */
package com.ralnotra.mcdcoreapp.common.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.ArrayMap
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.kochava.tracker.Tracker
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.mcdcoreapp.R
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.activity.BaseActivity
import com.ralnotra.mcdcoreapp.common.activity.DeepLinkRouter
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.mcdcoreapp.common.interfaces.TermsAndConditionFragmentCallback
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtilsExtended
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtilsExtended
import com.ralnotra.mcdcoreapp.common.util.McDMonopolyUtility
import com.ralnotra.mcdcoreapp.config.ServerConfig
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.ralnotra.mcduikit.widget.McDToolBarView
import com.ralnotra.mcduikit.widget.util.AlertType
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import java.io.IOException
import java.lang.ref.WeakReference
import java.nio.charset.StandardCharsets
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject

/**
 * Lifecycle order matters here. onCreateView reads the arguments, assigns webView and installs the
 * clients. onViewCreated then loads currentUrl, so the first page callbacks already reach
 * MCDWebViewClient. onDestroy releases the WebView last. The class is open, and extraHeaders,
 * webView and progressBar are protected, so subclasses can adjust the load.
 */
@Instrumented
open class McDWebFragment : McDBaseFragment() {

    /**
     * Taken from the host BaseActivity, so any visibility change here changes the activity's own
     * toolbar. onDestroyView sets it back to VISIBLE for the isFromMonopoly flow.
     */
    private var mcdToolBar: McDToolBarView? = null
    /**
     * Holds at most one WebView file-chooser callback, from onShowFileChooser until the launcher
     * result arrives. It is cleared once answered.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Assigned only in onCreateView. Methods that use it before then throw. onDestroy and
     * onLoadTimeout check isInitialized for that reason.
     */
    protected lateinit var webView: WebView
    /**
     * Created once, when the fragment is constructed. The same instance is installed on the
     * WebView in onCreateView.
     */
    private val webViewClient: WebViewClient = MCDWebViewClient(this)
    private val webChromeClient: WebChromeClient = MCDWebChromeClient()
    /**
     * Passed together with currentUrl to loadUrl in onViewCreated. A subclass must set it before
     * that point for the first load to carry the headers.
     */
    protected var extraHeaders: Map<String, String>? = null
    /**
     * Comes from the "URL" argument and defaults to "". The analytics methods below choose their
     * values by checking this string for "tcen" and "faqen".
     */
    private var currentUrl: String = ""
    /**
     * Set to true when a page starts and to false on any HTTP error. While it is false,
     * shouldOverrideUrlLoadingExtended lets the WebView load http(s) links itself.
     */
    private var webViewSuccess: Boolean = false
    /**
     * True after the app loads an http(s) link whose text contains "error". onErrorPage exposes
     * it.
     */
    private var errorUrl: Boolean = false
    private var listener: WebFragmentListener? = null
    protected var progressBar: ProgressBar? = null
    private var hideCross = false
    private var fromHome = false
    /**
     * Non-null only while a load timeout is pending. onPageFinished, onLoadTimeout and onDestroy
     * all set it back to null.
     */
    private var handler: Handler? = null
    private var showBackButton = false
    private var hideBottomNavigation = false
    private var showArchUsIcon = false
    private var sendTermsConditions = false
    private var isFromMonopolyLanding = false
    private var isDeepLinkOpened = false
    private var monopolyButtonLink: String? = null

    private var analyticsContentFormName: String? = null
    private var containerView: View? = null
    /**
     * The "data" query parameter of the scanner deep link. It is saved so that the JSON posted
     * after a valid scan can send it back.
     */
    private var scanData: String? = null
    /**
     * The "postURL" query parameter of the scanner deep link. It is the target of the JSON post.
     * When it is null or empty, postJsonData sends nothing.
     */
    private var postUrl: String? = null
    /**
     * Built in onCreateView and dropped in onDestroy. sendPostRequest asserts that it is non-null.
     */
    private var okHttpClient: OkHttpClient? = null
    protected var shouldTrackAnalyticsViewOnClose = true
    /**
     * Created on demand by getMonopolyUtilityInstance. onStop sets it to null and onResume creates
     * a new one.
     */
    private var monopolyUtility: McDMonopolyUtility? = null

    /**
     * Registered when the fragment is constructed, because registerForActivityResult must be
     * called before the fragment is created. parseResult turns the chooser's result code and data
     * into the Uri array the WebView expects. A cancelled chooser yields null.
     */
    var activityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        filePathCallback?.onReceiveValue(
            WebChromeClient.FileChooserParams.parseResult(result.resultCode, result.data)
        )
        // Cleared so that a later onShowFileChooser does not answer a callback that was already
        // answered.
        filePathCallback = null
    }

    fun updateUrl(redirectUrl: String) {
        setSsoRedirectUrl(redirectUrl)
    }

    private fun setSsoRedirectUrl(ssoRedirectUrl: String?){
        // Sets a global variable on the page that is loaded now. The value goes between single
        // quotes through a string template. For example, "abc" becomes window.ssoRedirectUrl =
        // 'abc'; and a null value becomes the text 'null'.
        webView.evaluateJavascript("window.ssoRedirectUrl = '${ssoRedirectUrl}';", null)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun addWebViewKeyListener() {
        // Consumes the back key only on ACTION_DOWN, and only when the WebView has history. Every
        // other key and action returns false, so the activity handles it.
        webView.setOnKeyListener(View.OnKeyListener { v, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN) {
                when (keyCode) {
                    KeyEvent.KEYCODE_BACK -> if (canGoBackInWebView()) {
                        goBack()
                        return@OnKeyListener true
                    }
                }
            }
            false
        })
    }

    /**
     * Used by the key listener to decide whether back means going back one page in the WebView.
     */
    fun canGoBackInWebView(): Boolean {
        return webView.canGoBack()
    }

    fun onActivityResultExtension(intent: Intent?) {
        handleMonopolyScanResult(intent)
    }

    /**
     * Reached only from onActivityResult with RESULT_OK, and it requires a non-null intent. The
     * manual-entry flag is checked first. A scanned code is read only when that flag is absent or
     * false.
     */
    private fun handleMonopolyScanResult(intent: Intent?) {
        if (intent!!.getBooleanExtra("MONOPOLY_SCAN_PRESS_MANUAL", false)) {
            if (AppCoreUtilsExtended.alternateMonopolyCodePage()) {
                DataSourceHelper.getMonopolyGamingInteractor()
                        .launchMonopolyManualScanActivity(activity)
            } else {
                webView.evaluateJavascript("showManualEntry();", null)
            }
        } else if (intent.getStringExtra("MONOPOLY_SCAN_CODE") != null) {
            val gameCode = intent.getStringExtra("MONOPOLY_SCAN_CODE")
            AppCoreUtilsExtended.vibrate(100)
            // The code is first passed through character substitution, and the three checks below
            // run on that result. All three must pass. Because the last check compares with ==
            // true, any result other than true counts as invalid.
            var codeWithSubstitutedChar = McDMonopolyUtility.monopolyCharSubstitution(gameCode)
            if (McDMonopolyUtility.checkIfCodeIsValid(codeWithSubstitutedChar) &&
                McDMonopolyUtility.isCodeValidAsPerRegex(codeWithSubstitutedChar) &&
                McDMonopolyUtility.isVoucherCodeValid(codeWithSubstitutedChar) == true
            ) {
                // With the alternate code page, the code and scanData are posted to postUrl.
                // Otherwise the code goes into the current page's showScanResult function.
                if (AppCoreUtilsExtended.alternateMonopolyCodePage()) {
                    val jsonData = ArrayMap<String, Any>()
                    if (scanData != null) {
                        jsonData["data"] = scanData!!
                    }
                    // Two config keys choose the final form of the code. If
                    // isVoucherFormattingEnabled is present and true, the code is formatted.
                    // Otherwise hyphens are stripped, unless codeShouldStripSpecialCharacter is
                    // present and false. With neither key set, "AB-CD" is sent as "ABCD".
                    if (AppConfigurationManager.getInstance().hasKey("user_interface.monopoly.isVoucherFormattingEnabled") &&
                        AppConfigurationManager.getInstance().getBooleanForKey("user_interface.monopoly.isVoucherFormattingEnabled")) {
                        codeWithSubstitutedChar = McDMonopolyUtility.formatVoucherCode(codeWithSubstitutedChar)
                    } else if (!AppConfigurationManager.getInstance().hasKey("user_interface.monopoly.codeShouldStripSpecialCharacter") ||
                        AppConfigurationManager.getInstance().getBooleanForKey("user_interface.monopoly.codeShouldStripSpecialCharacter")) {
                        codeWithSubstitutedChar = codeWithSubstitutedChar.replace("-", "")
                    }
                    jsonData["gameCode"] = codeWithSubstitutedChar
                    // Passing true sends the post through OkHttp rather than WebView.postUrl. An
                    // empty postUrl then ends the post before anything is sent.
                    createJsonAndLoadWebPage(jsonData, true)
                } else {
                    webView.evaluateJavascript(
                        "showScanResult('" + codeWithSubstitutedChar + "');",
                        null
                    )
                }
            } else {
               // An invalid code shows a dialog that cannot be cancelled, so only its single
               // button closes it. Nothing is sent to the page.
               val builder: AlertDialog.Builder =
                AlertDialog.Builder(
                    activity
                )
                val alertDialog: AlertDialog = builder.create()
                alertDialog.setCancelable(false)
                    alertDialog.setTitle(getString(R.string.aet_sweeps_qr_scanner_error_alert_title))
                    alertDialog.setMessage(getString(R.string.aet_sweeps_qr_scanner_error_alert_message))
                    alertDialog.setButton(
                        AlertDialog.BUTTON_POSITIVE,
                        getString(R.string.aet_sweeps_qr_scanner_error_alert_button_title)
                    ) { dialog, which ->
                        dialog.dismiss()
                    }
                alertDialog.show()
            }
        }
    }

    private fun createJsonAndLoadWebPage(jsonData: ArrayMap<String, Any>, isFromErrorScenario: Boolean) {
        postJsonData(jsonData,isFromErrorScenario)
    }

    /**
     * Shows the activity indicator before anything else. Each path must stop it: the empty-URL
     * return here, or the OkHttp callbacks in sendPostRequest.
     */
    private fun postJsonData(jsonData: ArrayMap<String, Any>?, isFromErrorScenario: Boolean) {
        val url: String = if (TextUtils.isEmpty(postUrl)) "" else postUrl!!
        AppDialogUtilsExtended.startActivityIndicator(activity, "")

        val jsonObject: JSONObject = JSONObject()
        if (jsonData != null) {
            try {
                // The try block wraps the whole loop. A JSONException on one key therefore skips
                // every key after it, yet the partly filled object is still posted.
                for (key in jsonData.keys) {
                    jsonObject.put(key, jsonData[key])
                }
            } catch (e: JSONException) {
                PerfAnalyticsInteractor.getInstance()
                        .recordError(e, null)
            }
        }
        if (isFromErrorScenario) {
            // With no post target, the indicator is stopped and the method returns without sending
            // anything.
            if (url.isEmpty()) {
                AppDialogUtilsExtended.stopActivityIndicator()
                return
            }
            postUrl(url, JSONObjectInstrumentation.toString(jsonObject))
        } else {
            // Sends the JSON text as UTF-8 bytes in the body of a WebView POST navigation, so the
            // reply becomes the next page.
            webView.postUrl(
                url,
                JSONObjectInstrumentation.toString(jsonObject).toByteArray(StandardCharsets.UTF_8)
            )
        }
    }
   override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only request codes 101 and 102 with RESULT_OK reach the scan handling. A cancel or any
        // other code is ignored.
        if ((requestCode == 101 || requestCode == 102) && resultCode == Activity.RESULT_OK) {
            onActivityResultExtension(data)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if(DataSourceHelper.getHomeHelper().isShouldCheckAppUpgrade){
            checkAppUpgrade()
        }
        getMonopolyUtilityInstance()
        // Opens the "productNutrition" performance session. onStart marks firstMeaningfulDisplay,
        // onPageFinished marks firstMeaningfulInteraction, and onPause ends the session.
        PerfAnalyticsInteractor
                .startSession(
                        "productNutrition", true,
                        "firstMeaningfulDisplay", "firstMeaningfulInteraction")
        val view = inflater.inflate(R.layout.fragment_mcd_web, container, false)
        progressBar = view.findViewById(R.id.progressBar)
        // Requires the host activity to be a BaseActivity, since the toolbar is read from it.
        mcdToolBar = (activity as BaseActivity?)!!.mcdToolBar
        // Forces a hidden toolbar back to visible. The isFromMonopoly check further down can hide
        // it again.
        if (mcdToolBar != null && (mcdToolBar!!.visibility == View.INVISIBLE || mcdToolBar!!.visibility == View.GONE)) {
            mcdToolBar!!.visibility = View.VISIBLE
        }
        if (arguments != null) {
            // The keys here match the ones the companion factories write. A missing key gives its
            // default. Bundle.getString with a default also returns "" when the factory stored a
            // null URL.
            arguments?.let {
                currentUrl = it.getString(
                    "URL",
                    ""
                )!!
                hideCross = it.getBoolean("should_hide_cross", false)
                fromHome = it.getBoolean("from_home", false)
                // Must come after the hideCross assignment above, because notifyTermsCallback
                // reads the field, not only its argument.
                setHideCross(hideCross)
                showBackButton = it.getBoolean("should_show_back_button", false)
                showArchUsIcon = it.getBoolean("show_icon_arch_us", false)
                sendTermsConditions = it.getBoolean("should_send_terms_conditions", false)
                hideBottomNavigation = it.getBoolean("should_hide_bottom_navigation", false)
                // Writes the shared static flag. Every later isFromMonopoly check in any instance
                // sees this value.
                setIsFromMonopoly(it)
                isFromMonopolyLanding = it.getBoolean("is_from_monopoly_landing", false)
                shouldTrackAnalyticsView = it.getBoolean("should_track_analytics_view", true)
                shouldTrackAnalyticsViewOnClose = it.getBoolean("should_track_analytics_view_on_close", true)
                analyticsContentFormName = it.getString("analytics_content_form_name")
                monopolyButtonLink = it.getString("monopoly_button_link", "")
            }


        }
        // Clears the cached error text before the page loads. Any message onDestroy finds there
        // was therefore stored while this fragment was alive.
        DataSourceHelper.getLocalCacheManagerDataSource().putString(
            "revised_monopoly_state_error",
            ""
        )
        // In the revised flow the progress bar stays hidden, and onPageFinished stops the activity
        // indicator instead.
        if (isFromMonopoly && McDMonopolyUtility.isRevisedMonopolyEnabled(monopolyButtonLink)) {
            progressBar!!.visibility = View.INVISIBLE
        } else {
            progressBar!!.visibility = View.VISIBLE
        }
        if (!AppCoreUtils.enableGMAWebPageTopBar() && isFromMonopoly) {
            mcdToolBar!!.visibility = View.GONE
        }
        // Looked up in the parent container, not in this fragment's view. Its children are hidden
        // from accessibility services while the web page shows. onDestroyView makes them visible
        // again.
        containerView = container?.findViewById(R.id.containerView)
        containerView?.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS)
        val content: RelativeLayout = view.findViewById(R.id.main_content)
        content.setBackgroundColor(Color.WHITE)
        webView = view.findViewById(R.id.main_webview)
        if (webView != null) {
            AppCoreUtilsExtended.setUpWebView(webView)
            webView.setWebViewClient(webViewClient)
            // Without this config key no chrome client is installed, so onShowFileChooser never
            // runs and file inputs in the page get no chooser.
            if (ServerConfig.getInstance().getBooleanForKey("user_interface.isAttachmentInWebViewAllowed")) {
                webView.setWebChromeClient(webChromeClient)
            }
            // Kotlin's infix and binds tighter than !=, so this tests whether the FLAG_DEBUGGABLE
            // bit is set. Remote WebView debugging is switched on only for debuggable builds, and
            // the setting applies to every WebView in the process.
            if (0 != activity!!.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) {
                WebView.setWebContentsDebuggingEnabled(true)
            }

            // The back-key listener is added only when back navigation is enabled in config and
            // the fragment is in the isFromMonopoly flow.
            if (AppCoreUtils.isMonopolyBackNavigateEnabled()) {
                if (isFromMonopoly)
                    addWebViewKeyListener()
            }
        }
        // Writes the page name, page type and beacon id that AnalyticsHelper already holds back
        // into it again.
        AnalyticsHelper.instance.setPageInfo(AnalyticsHelper.instance.getValue("page.pageName"), AnalyticsHelper.instance.getValue("page.pageType"))
        AnalyticsHelper.instance.setBeaconId(AnalyticsHelper.instance.getValue("beacon.id"))
        // A new client is built every time the view is created. onDestroy releases it.
        okHttpClient = OkHttpClient()
        return view
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppCoreUtilsExtended.hideKeyboard(activity)
        // Resets the shared flag that onDestroyView sets when it records its own Back event.
        AppCoreConstants.isBackEventTracked = false
        // Loads here rather than in onCreateView, after both clients are installed, so that
        // onPageStarted arms the timeout for the first load.
        webView.loadUrl(currentUrl, extraHeaders)
        webView.settings.setBuiltInZoomControls(true)
        webView.settings.setDisplayZoomControls(false)
        webView.settings.setSupportZoom(true)
    }

    /**
     * "tcen" is checked before "faqen" here, while getAnalyticTitle checks in the opposite order.
     * A URL containing both gives the type "Terms & Conditions" but the title "FAQ".
     */
    override fun getAnalyticPageType(): String? {
        return if (currentUrl.contains("tcen")) {
            "Terms & Conditions"
        } else if (currentUrl.contains("faqen")) {
            "FAQ"
        } else {
            null
        }
    }

    override fun getAnalyticTitle(): String? {
        return if (currentUrl.contains("faqen")) {
            "FAQ"
        } else if (currentUrl.contains("tcen")) {
            // For a terms page, sendTermsConditions picks which of the two titles to report.
            if (sendTermsConditions) "Terms & Conditions" else "Global Terms & Conditions"
        } else {
            "Normal Webview"
        }
    }

    /**
     * Installed only when attachments are allowed in the WebView. It handles file input elements
     * by launching the system chooser.
     */
    inner class MCDWebChromeClient : WebChromeClient() {

        override fun onShowFileChooser(
            mWebView: WebView,
            filePathCallback: ValueCallback<Array<Uri>>,
            fileChooserParams: WebChromeClient.FileChooserParams
        ): Boolean {
            // A chooser that is still pending gets null, which the WebView treats as a cancel,
            // before the new callback takes its place.
            if (this@McDWebFragment.filePathCallback != null) {
                this@McDWebFragment.filePathCallback!!.onReceiveValue(null)
            }
            this@McDWebFragment.filePathCallback = filePathCallback
            // Returning true tells the WebView that the app now owns this callback. The
            // activityResultLauncher lambda answers it.
            activityResultLauncher.launch(fileChooserParams.createIntent())
            return true
        }
    }

    /**
     * Holds the fragment through a WeakReference. Its callbacks read fragment state through
     * fragmentRef, and some read it through the outer instance directly.
     */
    inner class MCDWebViewClient(fragment: McDWebFragment) : WebViewClient() {
        private val fragmentRef: WeakReference<McDWebFragment>

        fun handlePdfOpening(url: String) {
            openPdf(url)
        }

        private fun setWebViewSuccess(success: Boolean) {
            webViewSuccess = success
        }

        private fun shouldOverrideUrlLoadingExtended(
                view: WebView,
                url: String?
        ): Boolean {
            val fragment: McDWebFragment? = fragmentRef.get()
            if (url != null) {
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    if (!webViewSuccess) {
                        fragment?.errorUrl = false
                        return false
                    } else {
                        // The PDF test is case-sensitive. A link ending in ".PDF" is therefore
                        // loaded in the WebView rather than handed to openPdf.
                        if(ServerConfig.getInstance().getBooleanForKey("user_interface.isPdfInWebViewAllowed") && url.endsWith(".pdf")) {
                            handlePdfOpening(url)
                        } else {
                            view.loadUrl(url)
                        }
                        fragment?.errorUrl = url.contains("error")
                    }
                } else if (url.startsWith("mailto:")) {
                    // Sent through the application context, which is not an activity, so
                    // FLAG_ACTIVITY_NEW_TASK is needed.
                    val intent = Intent(
                            Intent.ACTION_SENDTO,
                            Uri.parse(url)
                    )
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    ApplicationContext.getAppContext().startActivity(intent)
                } else if (url.startsWith("mcdmobileapp:")) {
                    proceedToDeepLink(url)
                }
            }
            return true
        }

        /**
         * The branches run in order: tel, the scanner link, the home link, then the browser link.
         * The home and browser links are handled here only in the isFromMonopoly flow. The
         * scanner, home and browser tests use contains, so the text may appear anywhere in the
         * URL.
         */
        private fun handleSchemeOverride(view: WebView, url: String?): Boolean {
            val fragment: Fragment? = fragmentRef.get()
            url?.let {
                if (url.startsWith("tel:")) {
                    val intent = Intent(Intent.ACTION_DIAL, Uri.parse(url))
                    fragment?.startActivity(intent)
                } else if (url.contains("mcdmobileapp://gamingscanner")) {
                    handleScannerDeepLink(url)
                } else if (url.contains("mcdmobileapp://home") && isFromMonopoly) {
                    // In the isFromMonopoly flow, the home link closes this page the same way a
                    // back press would.
                    fragment?.requireActivity()?.onBackPressed()
                } else {
                    // Outside the isFromMonopoly flow, a browser link falls through to
                    // shouldOverrideUrlLoadingExtended. Its mcdmobileapp prefix then sends it to
                    // deep linking.
                    if (!url.contains("mcdmobileapp://browser") || !isFromMonopoly) {
                        return shouldOverrideUrlLoadingExtended(view, url)
                    }
                    try {
                        // Opens the link in an outside browser and passes this app's package name
                        // so that this app is not offered. Failures are logged and not rethrown.
                        // The more specific IndexOutOfBoundsException is caught first.
                        getMonopolyUtilityInstance()!!.openWebBrowserExcludingApp(this@McDWebFragment.requireActivity().applicationContext.packageName, url, this@McDWebFragment.hostContext)
                    } catch (e: IndexOutOfBoundsException) {
                        McDLog.error(TAG, "URL parsing exception :: " + e.message)
                    } catch (e: Exception) {
                        McDLog.error(TAG, "Web Browser not available :: " + e.message)
                    }
                }
            }
            return true
        }

        /**
         * Wraps the PDF view intent in a chooser. FLAG_ACTIVITY_NO_HISTORY keeps the viewer out of
         * the back stack. When no viewer exists, the error is logged.
         */
        private fun openPdf(url: String) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setDataAndType(Uri.parse(url), "application/pdf")
            intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
            val chooser = Intent.createChooser(intent, null)
            try {
                fragmentRef.get()!!.startActivity(chooser)
            } catch (e: ActivityNotFoundException) {
                McDLog.error(TAG, "unable to open PDF :: " + e.message)
            }
        }

        private fun handleScannerDeepLink(url: String) {
            val uri = Uri.parse(url)
            if (activity != null) {
                postUrl = uri.getQueryParameter("postURL")
                if (url.contains("postURL") && (postUrl == null || (!(postUrl!!.startsWith("https") || postUrl!!.startsWith(
                                "http"
                        ))))
                ) {
                    (activity as BaseActivity).showErrorNotification(
                            R.string.generic_error_msg,
                            false,
                            true,
                        AlertType.WARNING
                    )
                } else {
                    // Posted to the UI thread before the scanner activity starts.
                    activity!!.runOnUiThread { launchMonopolyScan(uri) }
                }
            }
        }

        /**
         * scanData is set before the scanner opens, so the result handler finds it when the scan
         * returns.
         */
        private fun launchMonopolyScan(uri: Uri) {
            scanData =
                    uri.getQueryParameter("data")
            DataSourceHelper.getMonopolyGamingInteractor().launchMonopolyScanActivity(
                    activity)
        }

        /**
         * An empty link is tracked as a deep-link error and goes nowhere.
         */
        private fun proceedToDeepLink(link: String) {
            if (AppCoreUtils.isEmpty(link)) {
                PerfAnalyticsInteractor.getInstance().trackDeepLinkError(link)
                return
            }
            val uri = Uri.parse(link)
            if (uri != null) {
                // Setting this stops onDestroyView from also launching the home screen. CLEAR_TASK
                // together with NEW_TASK replaces the current task, so this fragment's activity
                // goes away.
                isDeepLinkOpened = true
                val intent = Intent(ApplicationContext.getAppContext(), DeepLinkRouter::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.data = uri
                ApplicationContext.getAppContext().startActivity(intent)
            } else {
                PerfAnalyticsInteractor.getInstance().trackDeepLinkError(link)
            }
        }

        /**
         * Runs for every resource the page loads, and each run injects a javascript: URL. In the
         * isFromMonopoly flow, the script carries the tracker device id and the configured app id.
         * Otherwise it injects the header and footer script, or opens a resource ending in .pdf
         * when config allows.
         */
        override fun onLoadResource(view: WebView, url: String?) {
            super.onLoadResource(view, url)
            if (isFromMonopoly) {
                view.loadUrl(
                        AppCoreUtilsExtended.getJavaScriptForMonopoly(
                                Tracker.getInstance().deviceId,
                                AppConfigurationManager.getInstance().getValueForKey("analytics.Kochava.appId") as String?
                        )
                )
            } else {
                if(ServerConfig.getInstance().getBooleanForKey("user_interface.isPdfInWebViewAllowed") && url!!.endsWith(".pdf")) {
                    handlePdfOpening(url)
                } else {
                    view.loadUrl(AppCoreUtilsExtended.getHeaderFooterDisableJavaScript())
                }
            }
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
            return handleSchemeOverride(view, url)
        }

        /**
         * Cancels the pending timeout. It also sets handler to null, which makes a timeout that is
         * already queued do nothing, because onLoadTimeout requires a non-null handler.
         */
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            val fragment: McDWebFragment? = fragmentRef.get()
            if (fragment != null) {
                val activity = fragment.activity
                if (fragment.handler != null) {
                    fragment.handler!!.removeCallbacks(fragment.timeoutRunnable)
                    fragment.handler = null
                }
                if (activity != null) {
                    // The listener is told only while the fragment is attached to an activity.
                    if (fragment.listener != null) {
                        fragment.listener!!.onLoadFinished()
                    }
                }
                if (isFromMonopoly) {
                    if (McDMonopolyUtility.isRevisedMonopolyEnabled(
                                    monopolyButtonLink
                            )
                    ) {
                        // In the revised flow this stops the activity indicator, since that flow
                        // keeps the progress bar hidden.
                        AppDialogUtilsExtended.stopActivityIndicator()
                    }
                }
                fragment.progressBar!!.visibility = View.GONE
                // Completes the performance metric that onCreateView's session started.
                PerfAnalyticsInteractor.getInstance()
                        .markMetric(
                                "productNutrition",
                                "firstMeaningfulInteraction"
                        )
            }
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // Each navigation starts as successful. Only onReceivedHttpError sets it back to
            // false.
            setWebViewSuccess(true)
            val fragment: McDWebFragment? = fragmentRef.get()
            if (fragment != null) {
                val activity = fragment.activity

                if (activity != null) {
                    if (fragment.listener != null) {
                        fragment.listener!!.onLoadStarted()
                    }
                }
                // Any earlier timer is removed before a new one is armed, so only the latest page
                // start is timed. For example, a redirect after 20 seconds restarts the full 30
                // seconds.
                fragment.handler?.removeCallbacks(fragment.timeoutRunnable)
                fragment.handler = Handler()
                // Stops loading unless the page has finished within 30 seconds
                fragment.handler!!.postDelayed(
                    fragment.timeoutRunnable,
                    30000L
                )
                // In the revised flow the progress bar stays hidden, and an SSO state call is made
                // with the button link on every page start.
                if (isFromMonopoly && McDMonopolyUtility.isRevisedMonopolyEnabled(
                                monopolyButtonLink
                        )
                ) {
                    fragment.progressBar!!.visibility = View.INVISIBLE
                    getMonopolyUtilityInstance()!!.fetchSSOStateCall(
                            monopolyButtonLink,
                            requireActivity()
                    )
                } else {
                    fragment.progressBar!!.visibility = View.VISIBLE
                }
                // Hides the host's progress tracker only when the host is a McDBaseActivity.
                if (activity is McDBaseActivity) {
                    (activity as McDBaseActivity).hideProgressTracker()
                }
            }
        }

        /**
         * The WebView reports HTTP errors for any resource, including images and scripts. A single
         * failing subresource is enough for later http(s) links to be loaded by the WebView
         * directly.
         */
        override fun onReceivedHttpError(
                view: WebView,
                request: WebResourceRequest,
                errorResponse: WebResourceResponse
        ) {
            setWebViewSuccess(false)
        }

        /**
         * The super call keeps the default handling of the certificate error, which cancels that
         * load. The progress bar is then shown.
         */
        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
            super.onReceivedSslError(view, handler, error)
            val fragment: McDWebFragment? = fragmentRef.get()
            if (fragment != null) {
                val localBinding: McDWebFragment = fragment
                localBinding.progressBar!!.visibility = View.VISIBLE
            }
        }

        init {
            // Only a weak reference to the fragment is stored.
            fragmentRef = WeakReference<McDWebFragment>(fragment)
        }
    }

    /**
     * A terms page that does not send terms reports beacon "26". Every other page uses the
     * inherited beacon id.
     */
    override fun getBeaconId(): String? =
        if (currentUrl.contains("tcen") && (sendTermsConditions == false)) {
            "26"
        } else {
            super.getBeaconId()
        }

    /**
     * A terms page chooses its label from sendTermsConditions, and FAQ pages always use "Accounts
     * > About".
     */
    override fun getEventLabel(): String? =
        if (currentUrl.contains("tcen")) {
            if (!sendTermsConditions) "Global > About" else "Accounts > About"
        }else if (currentUrl.contains("faqen")) {
            "Accounts > About"
        } else {
            super.getEventLabel()
        }

    /**
     * Reports whether the last link the app loaded itself looked like an error page.
     */
    fun onErrorPage(): Boolean {
        return errorUrl
    }

    /**
     * Runs only for pages opened from home. It ends the home dashboard metric and stops the
     * app-launch measurement, from both onResume and onPause.
     */
    private fun stopAppLaunchAndDashboard() {
        if(fromHome) {
            PerfAnalyticsInteractor
                .getInstance()
                    .markMetric("Home Dashboard Screen", "firstMeaningfulInteraction")
            AppCoreUtils.stopAppLaunchForceFully("externalLink")
        }
    }

    private fun getMonopolyUtilityInstance(): McDMonopolyUtility? {
        // Creates the utility when needed, because onStop sets it to null.
        if(monopolyUtility == null) monopolyUtility = McDMonopolyUtility()
        return monopolyUtility
    }

    companion object {

        @JvmField
        val TAG: String = McDWebFragment::class.java.simpleName

        /**
         * One static value for all instances. Both inner clients read it when each callback runs,
         * so an instance created later can change what an earlier one does until onResume reads
         * its own arguments again.
         */
        @JvmField
        var isFromMonopoly = false

        /**
         * Produces the same arguments as the four-argument newInstance.
         */
        @JvmStatic
        fun newInstanceWithBackButton(
                url: String?,
                hideCross: Boolean,
                showArchUsIcon: Boolean,
                showBackButton: Boolean
        ): McDWebFragment {
            return createFragmentWithArchIcon(url,hideCross,showArchUsIcon,showBackButton)
        }

        /** The page at [url] with the cross, the arch icon and the back button as asked. */
        @JvmStatic
        fun newInstance(
                url: String?,
                hideCross: Boolean,
                showArchUsIcon: Boolean,
                showBackButton: Boolean
        ): McDWebFragment {
            return createFragmentWithArchIcon(url, hideCross, showArchUsIcon, showBackButton)
        }

        /** As above, also hiding the bottom navigation and sending the terms and conditions as asked. */
        @JvmStatic
        fun newInstance(
                url: String?,
                hideCross: Boolean,
                showArchUsIcon: Boolean,
                showBackButton: Boolean,
                hideBottomNavigation: Boolean,
                sendTermsConditions: Boolean
        ): McDWebFragment {
            // Produces the same arguments as newInstanceAbout.
            return createFragmentWithTerms(url, hideCross, showArchUsIcon, showBackButton, hideBottomNavigation, sendTermsConditions)
        }

        @JvmStatic
        fun newInstanceWithFormName(
                url: String?,
                hideCross: Boolean,
                showArchUsIcon: Boolean,
                showBackButton: Boolean,
                analyticsContentFormName: String?
        ): McDWebFragment {
            // The form name is stored so that onDestroyView can set it as analytics content before
            // recording the close.
            return createFragmentWithFormName(url,hideCross,showArchUsIcon,showBackButton,analyticsContentFormName)
        }

        @JvmStatic
        fun newInstanceWithBottomNav(
                url: String?,
                hideCross: Boolean,
                showArchUsIcon: Boolean,
                showBackButton: Boolean,
                hideBottomNavigation: Boolean
        ): McDWebFragment {
            // The bottom navigation is hidden in onResume when hideBottomNavigation is true.
            return createFragmentWithBottomNav(url,hideCross,showArchUsIcon,showBackButton,hideBottomNavigation)
        }

        @JvmStatic
        fun newInstanceMonopoly(
                url: String?,
                hideCross: Boolean,
                showArchUsIcon: Boolean,
                showBackButton: Boolean,
                hideBottomNavigation: Boolean,
                isFromMonopoly: Boolean,
                isFromMonopolyLanding: Boolean,
                buttonLink: String?
        ): McDWebFragment {
            // The only factory that sets the is_from_monopoly keys, the landing key and the button
            // link.
            return createFragmentMonopoly(url,hideCross,showArchUsIcon,showBackButton,hideBottomNavigation,isFromMonopoly,isFromMonopolyLanding,buttonLink)
        }

        @JvmStatic
        fun setIsFromMonopoly(bundle: Bundle) {
            // A missing key reads as false. Opening any fragment not made by newInstanceMonopoly
            // therefore sets the shared flag back to false.
            isFromMonopoly = bundle.getBoolean("is_from_monopoly", false)
        }

        @JvmStatic
        fun newInstanceAbout(
            url: String?,
            hideCross: Boolean,
            showArchUsIcon: Boolean,
            showBackButton: Boolean,
            hideBottomNavigation: Boolean,
            sendTermsConditions: Boolean
        ): McDWebFragment {
            return createFragmentWithTerms(url,hideCross,showArchUsIcon,showBackButton,hideBottomNavigation,sendTermsConditions)
        }

        private fun createFragmentWithTerms(
            url: String?,
            hideCross: Boolean,
            showArchUsIcon: Boolean,
            showBackButton: Boolean,
            hideBottomNavigation: Boolean,
            sendTermsConditions: Boolean
        ): McDWebFragment {
            // Each create method builds a new fragment and stores its settings in arguments, so
            // they can be read back after the fragment is recreated.
            val mcdWebFragment = McDWebFragment()
            val webViewBundle = Bundle().apply {
                putString("URL", url)
                putBoolean("should_hide_cross", hideCross)
                putBoolean("show_icon_arch_us", showArchUsIcon)
                putBoolean("should_show_back_button", showBackButton)
                putBoolean("should_hide_bottom_navigation", hideBottomNavigation)
                putBoolean("should_send_terms_conditions", sendTermsConditions)
            }
            mcdWebFragment.arguments = webViewBundle
            return mcdWebFragment
        }

        @JvmStatic
        fun newInstanceWithUrl(url: String?): McDWebFragment {
            return createWithUrl(url)
        }

        private fun createWithUrl(url: String?): McDWebFragment {
            // Every flag is false, so the page shows the close icon and no back button.
            return newInstanceWithBackButton(url, false, false, false)
        }

        private fun createFragmentWithBottomNav(
            url: String?,
            hideCross: Boolean,
            showArchUsIcon: Boolean,
            showBackButton: Boolean,
            hideBottomNavigation: Boolean
        ): McDWebFragment {
            // Same keys as createFragmentWithArchIcon, plus the bottom-navigation key.
            val mcdWebFragment = McDWebFragment()
            val webViewBundle = Bundle().apply {
                putString("URL", url)
                putBoolean("should_hide_cross", hideCross)
                putBoolean("show_icon_arch_us", showArchUsIcon)
                putBoolean("should_show_back_button", showBackButton)
                putBoolean("should_hide_bottom_navigation", hideBottomNavigation)
            }
            mcdWebFragment.arguments = webViewBundle
            return mcdWebFragment
        }

        private fun createFragmentMonopoly(
            url: String?,
            hideCross: Boolean,
            showArchUsIcon: Boolean,
            showBackButton: Boolean,
            hideBottomNavigation: Boolean,
            isFromMonopoly: Boolean,
            isFromMonopolyLanding: Boolean,
            buttonLink: String?
        ): McDWebFragment {
            // In addition to the common keys, stores the isFromMonopoly flag, the landing flag and
            // the button link that the revised flow uses.
            val mcdWebFragment = McDWebFragment()
            val webViewBundle = Bundle().apply {
                putString("URL", url)
                putBoolean("should_hide_cross", hideCross)
                putBoolean("show_icon_arch_us", showArchUsIcon)
                putBoolean("should_show_back_button", showBackButton)
                putBoolean("should_hide_bottom_navigation", hideBottomNavigation)
                putBoolean("is_from_monopoly", isFromMonopoly)
                putBoolean("is_from_monopoly_landing", isFromMonopolyLanding)
                putString("monopoly_button_link", buttonLink)
            }
            mcdWebFragment.arguments = webViewBundle
            return mcdWebFragment
        }

        private fun createFragmentWithFormName(
            url: String?,
            hideCross: Boolean,
            showArchUsIcon: Boolean,
            showBackButton: Boolean,
            analyticsContentFormName: String?
        ): McDWebFragment {
            // Does not write the bottom-navigation key, so that value reads as false.
            val mcdWebFragment = McDWebFragment()
            val webViewBundle = Bundle().apply {
                putString("URL", url)
                putBoolean("should_hide_cross", hideCross)
                putBoolean("show_icon_arch_us", showArchUsIcon)
                putBoolean("should_show_back_button", showBackButton)
                putString("analytics_content_form_name", analyticsContentFormName)
            }
            mcdWebFragment.arguments = webViewBundle
            return mcdWebFragment
        }

        @JvmStatic
        fun newInstanceWithTracking(url: String?, shouldTrack: Boolean): McDWebFragment {
            return createFragmentWithAnalytics(url,shouldTrack)
        }

        private fun createFragmentWithAnalytics(
            url: String?,
            shouldTrack: Boolean
        ): McDWebFragment {
            // The three flags are written as false, which matches their defaults. Only the
            // view-tracking key differs from the basic page.
            val mcdWebFragment = McDWebFragment()
            val webViewBundle = Bundle().apply {
                putString("URL", url)
                putBoolean("should_hide_cross", false)
                putBoolean("show_icon_arch_us", false)
                putBoolean("should_show_back_button", false)
                putBoolean("should_track_analytics_view", shouldTrack)
            }
            mcdWebFragment.arguments = webViewBundle
            return mcdWebFragment
        }

        private fun createFragmentWithArchIcon(
            url: String?,
            hideCross: Boolean,
            showArchUsIcon: Boolean,
            showBackButton: Boolean
        ): McDWebFragment {
            // Writes only the URL and the three toolbar flags. Every other key falls back to its
            // default in onCreateView.
            val mcdWebFragment = McDWebFragment()
            val webViewBundle = Bundle().apply {
                putString("URL", url)
                putBoolean("should_hide_cross", hideCross)
                putBoolean("show_icon_arch_us", showArchUsIcon)
                putBoolean("should_show_back_button", showBackButton)
            }
            mcdWebFragment.arguments = webViewBundle
            return mcdWebFragment
        }

        @JvmStatic
        fun getInstanceWithAnalytics(
            url: String?,
            hideCross: Boolean,
            showArchUsIcon: Boolean,
            showBackButton: Boolean,
            shouldTrackAnalyticsViewOnClose: Boolean
        ): McDWebFragment {
            return createFragmentWithCloseTracking(url,hideCross,showArchUsIcon,showBackButton,shouldTrackAnalyticsViewOnClose)
        }

        private fun createFragmentWithCloseTracking(
            url: String?,
            hideCross: Boolean,
            showArchUsIcon: Boolean,
            showBackButton: Boolean,
            shouldTrackAnalyticsViewOnClose: Boolean
        ): McDWebFragment {
            // Controls whether onDestroyView records the page close for this fragment.
            val mcdWebFragment = McDWebFragment()
            val webViewBundle = Bundle().apply {
                putString("URL", url)
                putBoolean("should_hide_cross", hideCross)
                putBoolean("show_icon_arch_us", showArchUsIcon)
                putBoolean("should_show_back_button", showBackButton)
                putBoolean("should_track_analytics_view_on_close", shouldTrackAnalyticsViewOnClose)
            }
            mcdWebFragment.arguments = webViewBundle
            return mcdWebFragment
        }
    }

    /**
     * Goes back without checking history. The key listener calls canGoBackInWebView first.
     */
    fun goBack() {
        webView.goBack()
    }

    override fun onStart() {
        super.onStart()
        // For pages opened from home, asks the host to show the toolbar again. This requires a
        // McDBaseActivity host.
        if(fromHome) {
            (activity as McDBaseActivity).hideShowToolbar(true)
        }
        PerfAnalyticsInteractor.getInstance().markMetric("productNutrition", "firstMeaningfulDisplay")
    }

    override fun onStop() {
        // Stops any load in progress. onStop also drops the utility, and onResume builds a new
        // one.
        webView.stopLoading()
        monopolyUtility = null;
        super.onStop()
    }

    override fun onPause() {
        super.onPause()
        // Pauses the WebView's work while the fragment is not in the foreground.
        webView.onPause()
        stopAppLaunchAndDashboard()
        // Ends the performance session opened in onCreateView.
        PerfAnalyticsInteractor.getInstance().endSession("productNutrition")

    }

    override fun onResume() {
        super.onResume()
        // Applies toolbar settings on every resume, because while the fragment is away the host
        // activity may have changed them. The back button is given accessibility focus.
        if (showArchUsIcon) {
            (activity as BaseActivity?)!!.showHideArchusIcon(showArchUsIcon)
        }
        if (showBackButton) {
            (activity as BaseActivity?)!!.setToolBarLeftIcon(R.drawable.back)
            AccessibilityUtil.setImportantForAccessibilityYes((activity as BaseActivity?)!!.toolBarBackBtn!!)
            AccessibilityUtil.sendFocusChangeEvent((activity as BaseActivity?)!!.toolBarBackBtn!!)
        } else {
            (activity as BaseActivity?)!!.setPopOverProperty(
                    R.drawable.close,
                    true
            )
        }
        if (hideBottomNavigation) {
            (activity as BaseActivity?)!!.showBottomNavigation(false)
        }
        monopolyUtility = McDMonopolyUtility()
        // Re-reads the shared flag from this fragment's own arguments, since another instance may
        // have changed it while this one was in the background.
        arguments?.let { setIsFromMonopoly(it) }
        webView.onResume()
        if (activity is McDBaseActivity){
            (activity as McDBaseActivity).showHideBottomBagBar(false)
        }
        // In the isFromMonopoly flow, removes the bottom-navigation badge and hides the toolbar
        // actions. onDestroyView puts the badge back.
        if (isFromMonopoly) {
            setBadgingEnabled(false)
            mcdToolBar?.setToolbarActionsVisible(false)
        }
        stopAppLaunchAndDashboard()
    }

    /**
     * While the game page is open the bottom navigation shows no badge; on leaving it the badge
     * of the arch pass tab (id 11, the only tab with one) comes back.
     */
    private fun setBadgingEnabled(enabled: Boolean) {
        // A host that is not a McDBaseActivity, or no host at all, leaves the badges unchanged.
        val baseActivity = activity as? McDBaseActivity ?: return
        if (enabled) {
            baseActivity.setBottomNavigationBadge()
        } else {
            baseActivity.removeBadge(11)
        }
    }

    override fun onDestroyView() {
        // Records a Back action unless the last recorded event name is already Back or Close. When
        // it records one, it marks the shared flag so that no other page records it twice.
        if (!AnalyticsHelper.instance.getValue("event.name").equals("Back") && !AnalyticsHelper.instance.getValue("event.name").equals("Close")) {

            AnalyticsHelper.instance.trackPageAction("Back", null)
            AppCoreConstants.isBackEventTracked = true
        }

        if (shouldTrackAnalyticsViewOnClose) {
            // Records the view on close for every page except "Checkout > Total", compared without
            // regard to case, and sets the form name first when one was given.
            if (!AnalyticsHelper.instance.getPageName().equals("Checkout > Total", ignoreCase = true)) {
                if (AppCoreUtils.isNotEmpty(analyticsContentFormName)) {
                    AnalyticsHelper.instance.setContentData(analyticsContentFormName, null, null, null)
                }
                AnalyticsHelper.instance.trackPageEventLabel(
                        AnalyticsHelper.instance.getPageName(),
                        AnalyticsHelper.instance.getPageType(),
                        null,
                        AnalyticsHelper.instance.getPageEventLabel()
                )
            }
        }

        // Lets accessibility services reach the container's children again after onCreateView hid
        // them.
        containerView?.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES)
        if (isFromMonopoly) {
            setBadgingEnabled(true)
            mcdToolBar!!.setVisibility(View.VISIBLE)
            McDMonopolyUtility().captureTelemetryIwinExitPoint();
        }
        // A page opened from the landing screen returns to home when it closes, unless a deep link
        // already moved the app elsewhere.
        if(isFromMonopolyLanding && !isDeepLinkOpened) {
            (requireActivity() as McDBaseActivity).launchHomeScreenActivity()
        }
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Removes the timeout so that it cannot fire after the fragment is destroyed.
        handler?.removeCallbacks(timeoutRunnable)
        handler = null
        // The WebView is destroyed only if onCreateView assigned it. A stored error is shown once
        // in the isFromMonopoly flow and then cleared.
        if (:: webView.isInitialized) {
            webView.destroy()
            val monopolyErrMsg = DataSourceHelper.getLocalCacheManagerDataSource().
                getString("revised_monopoly_state_error","")
            if (!AppCoreUtils.isEmpty(monopolyErrMsg) && isFromMonopoly){
                showErrorNotification(monopolyErrMsg, false,true,
                    AlertType.WARNING)
                DataSourceHelper.getLocalCacheManagerDataSource().putString(
                    "revised_monopoly_state_error", "")
            }
        }
        if(okHttpClient != null) {
            // Drops the client reference, and sendPostRequest asserts that it is non-null.
            okHttpClient = null
        }
        super.onDestroy()
    }

    /**
     * Called on page start and page finish, but only while the fragment is attached to an
     * activity.
     */
    interface WebFragmentListener {
        fun onLoadStarted()
        fun onLoadFinished()
    }

    /**
     * Kept as one object because removeCallbacks matches by identity. A new lambda at each call
     * site would never remove the posted one.
     */
    val timeoutRunnable: Runnable = Runnable { onLoadTimeout() }

    private fun onLoadTimeout() {
        // The handler check skips a timeout that onPageFinished has already cancelled. Setting
        // handler to null marks this one as handled.
        if (::webView.isInitialized && handler != null) {
            webView.stopLoading()
            handler = null
            if (isActivityAlive()) {
                (activity as BaseActivity).showErrorNotification(
                    R.string.error_no_network_connection,
                    false,
                    true, AlertType.WARNING
                )
            }
        }
    }

    fun setHideCross(hideCross: Boolean) {
        notifyTermsCallback(hideCross)
    }

    /**
     * Forwards only while the field hideCross is true. onCreateView sets the field just before
     * calling, so the field and the argument agree there.
     */
    private fun notifyTermsCallback(hideCross: Boolean) {
        if (this.hideCross && activity is TermsAndConditionFragmentCallback) {
            (activity as TermsAndConditionFragmentCallback).onFragmentOpen(hideCross)
        }
    }

    fun getOriginUrl(url: String): String {
        val uri = Uri.parse(url)
        return if (uri.scheme != null && uri.host != null) {
            uri.scheme + "://" + uri.host + (if (uri.port != -1) ":" + uri.port else "")
        } else {
            url
        }
    }

    private fun postUrl(url: String, postData: String) {
        sendPostRequest(url,postData)
    }

    private fun sendPostRequest(url: String?, postData: String) {
        // Builds a JSON POST with the headers a browser navigation would send, including the
        // WebView's own user agent and the origin of the target.
        val builder: Request.Builder = Request.Builder()
                .url(url!!)
                .addHeader("Origin", getOriginUrl(url))
                .addHeader("User-Agent", webView.settings.userAgentString)
                .addHeader("Upgrade-Insecure-Requests", "1")
                .addHeader("Accept", "text/html,application/xhtml+xml,application/xml;q=0.9,image/webp,*/*;q=0.8")
                .post(postData.toRequestBody("application/json".toMediaTypeOrNull()))
                // Copies the WebView's cookies for this URL, so the server sees the same session
                // as the page.
                val targetCookies: String? = CookieManager.getInstance().getCookie(url)
                if (targetCookies != null) {
                    builder.addHeader("Cookie", targetCookies)
                }
        val request: Request = OkHttp3Instrumentation.build(builder)
        val call = OkHttp3Instrumentation.newCall(okHttpClient!!, request)
        // enqueue runs the request off the main thread. Every UI step in the callbacks is moved
        // back to the main thread.
        call.enqueue(object : Callback {
            // A network failure stops the indicator and shows the no-network warning, but only
            // while the fragment still has an activity.
            override fun onFailure(call: Call, e: IOException) {
                val act = activity
                act?.runOnUiThread {
                    AppDialogUtilsExtended.stopActivityIndicator()
                    (act as? BaseActivity)?.showErrorNotification(
                        R.string.error_no_network_connection,
                        false,
                        true, AlertType.WARNING
                    )
                }
            }

            override fun onResponse(call: Call, response: Response) {
                // A non-success status closes the response and stops the indicator without showing
                // any message.
                if (!response.isSuccessful) {
                    response.close()
                    activity?.runOnUiThread { AppDialogUtilsExtended.stopActivityIndicator() }

                } else {
                    // The body is read on the worker thread, since string() blocks while it reads
                    // the stream.
                    val responseBody = response.body?.string()
                    val mainHandler = Handler(Looper.getMainLooper())
                    val myRunnable = Runnable {
                        activity?.let {
                            AppDialogUtilsExtended.stopActivityIndicator()
                        }
                        if (responseBody != null && responseBody.isNotEmpty()) {
                            // Using the post URL as the base lets relative links in the returned
                            // HTML resolve against the server that sent it. An empty body loads
                            // nothing and only stops the indicator.
                            webView.loadDataWithBaseURL(url, responseBody, "text/html; charset=utf-8", "UTF-8", null)
                        }
                    }
                    mainHandler.post(myRunnable)
                }
            }
        })
    }

    override fun trackView() {
        // FAQ pages, and terms pages that send terms, record no view. Every other page defers to
        // the base fragment.
        if (currentUrl.contains("faqen")) {
            return
        } else if (currentUrl.contains("tcen") && sendTermsConditions) {
            return
        } else {
            super.trackView()
        }
    }
}
