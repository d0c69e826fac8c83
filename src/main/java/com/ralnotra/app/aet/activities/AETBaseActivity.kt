/*
 * Base activity for campaign screens. It keeps the window full screen, loads a campaign's strings,
 * analytics and engagement JSON from an asset path through a LocalJsonHandler, and gives
 * subclasses helpers for sharing, reminder alarms, alerts, navigation buttons and the end screen.
 * The shared companion closeFlag controls closing: the exit and stay listeners, back presses and
 * startNewActivity set it before finishing, and onActivityResult reads it to decide whether the
 * screen that launched the finished one also closes. onCreate must run before any get*Json call,
 * because those dereference localJsonHandler with !!.
 */
package com.ralnotra.app.aet.activities

import android.app.AlarmManager
import android.app.AlertDialog
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.app.R
import com.ralnotra.app.aet.fragments.AETEndScreenFragment
import com.ralnotra.app.aet.models.AETDialogModel
import com.ralnotra.app.aet.models.AETEndScreenModel
import com.ralnotra.app.aet.models.AETNavigationModel
import com.ralnotra.app.aet.models.AETNotificationModel
import com.ralnotra.app.aet.models.AETShareSheetModel
import com.ralnotra.app.aet.models.CustomTextModel
import com.ralnotra.app.aet.util.AETBroadcastReceiver
import com.ralnotra.app.aet.util.AETEngagementTracker
import com.ralnotra.app.aet.util.AETStringFormatter
import com.ralnotra.app.aet.util.LocalJsonHandler
import com.ralnotra.mcdcoreapp.aet.util.AETVersion
import com.ralnotra.mcdcoreapp.aet.util.DLCHandlerService
import com.ralnotra.mcdcoreapp.common.activity.DeepLinkRouter
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.mcdcoreapp.common.interfaces.LoyaltyOptInSheetContract
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtilsExtended
import com.ralnotra.mcdcoreapp.common.view.LoyaltyOptInSheet
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Registers itself with DLCHandlerService in getMissingContent, and passes itself to
 * LoyaltyOptInSheet as both context and contract. Every link and join callback of that contract
 * only writes a log line here.
 */
abstract class AETBaseActivity : McDBaseActivity(), DLCHandlerService.DLCListener, LoyaltyOptInSheetContract {
    @JvmField
    var showBackButton = false

    @JvmField
    var localJsonHandler: LocalJsonHandler? = null

    /**
     * closeFlag is set before finish, so the activity that launched this one with backRequestCode
     * also finishes in its onActivityResult. Each screen in the chain does the same, closing them
     * one after another.
     */
    @JvmField
    var exitClickListener: View.OnClickListener = View.OnClickListener {
        closeFlag = true
        finish()
    }

    /**
     * Clears the shared flag, so the launching activity stays open after this one finishes.
     */
    @JvmField
    var stayClickListener: View.OnClickListener = View.OnClickListener {
        closeFlag = false
        finish()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val jsonHandler = LocalJsonHandler()
        localJsonHandler = jsonHandler
        hideStatusBar()
        // Sends every back press to the onBackPressed override below. That override sets closeFlag
        // from showBackButton and then finishes.
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBackPressed()
            }
        }
        onBackPressedDispatcher.addCallback(this, callback)
    }

    public override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // The flags are applied again each time the window regains focus, so full screen comes
        // back after another window, such as a dialog or the share chooser, has been on top.
        if (hasFocus) {
            hideStatusBar()
        }
    }

    // Immersive full screen, except on the sweepstakes screens
    private fun hideStatusBar() {
        if (activityContext !is AETSweepBaseActivity) {
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        }
    }

    override fun getContentPageLayoutId(): Int {
        return 0
    }

    override fun getFragmentContainerId(): Int {
        return 0
    }

    fun getMissingContent(campaign: String?) {
        try {
            // Works only when the feature is enabled and the launching intent carries
            // NAVIGATION_FROM_DEEPLINK=true; otherwise nothing happens. The listener is set before
            // the service starts, so the service's callback reaches this activity.
            if (AppCoreUtils.isShowAETEnabled() && intent != null
                    && intent.getBooleanExtra("NAVIGATION_FROM_DEEPLINK", false)) {
                val dlcIntent = Intent(activityContext, DLCHandlerService::class.java)
                dlcIntent.putExtra("campaign", campaign)
                DLCHandlerService.setDLCListener(this)
                startService(dlcIntent)
                AppDialogUtilsExtended.startActivityIndicator(this, "")
            }
        } catch (e: IllegalStateException) {
            // If startService throws IllegalStateException, the activity indicator on the next
            // step is never started.
            e.localizedMessage
        }
    }

    override fun setAccessibilityModeForFragments(importantForAccessibility: Int) {
    }

    fun isViewAliveAndInForeground(): Boolean {
        // True only when AppCoreUtils considers the activity alive and the activity is also in the
        // foreground.
        return AppCoreUtils.isActivityAlive(this) && isActivityForeground
    }

    override fun onOpenPrivacyLink() {
        McDLog.log("AETBaseActivity", "Un-used Method")
    }

    override fun onOpenTermsAndConditionLink() {
        McDLog.log("AETBaseActivity", "Un-used Method")
    }

    override fun onOpenRewardsTermsNConditionsLink() {
        McDLog.log("AETBaseActivity", "Un-used Method")
    }

    override fun onNoticeOfFinancialIncentiveLink() {
        McDLog.log("AETBaseActivity", "Un-used Method")
    }

    override fun onOpenCaliforniaNoticeLink() {
        McDLog.log("AETBaseActivity", "Un-used Method")
    }

    fun showShareSheet(shareSheetData: AETShareSheetModel, stringsJson: JSONObject?, pathToAssets: String?, target: String?) {
        val shareIntent = Intent(Intent.ACTION_SEND)
        // The broadcast PendingIntent becomes the chooser's IntentSender, so AETBroadcastReceiver
        // is notified when a target is picked. From API 31 a mutability flag must be given, and
        // FLAG_MUTABLE lets the system add the chosen component to the intent.
        val pendingIntent: PendingIntent = if (Build.VERSION.SDK_INT >= 31) {
            PendingIntent.getBroadcast(
                    applicationContext, 0, Intent(this, AETBroadcastReceiver::class.java),
                    PendingIntent.FLAG_MUTABLE)
        } else {
            PendingIntent.getBroadcast(
                    applicationContext, 0, Intent(this, AETBroadcastReceiver::class.java),
                    PendingIntent.FLAG_UPDATE_CURRENT)
        }
        // An empty or null image gives a text-only share. Otherwise the asset file pathToAssets +
        // image is inserted into MediaStore, and the resulting content URI is attached as
        // EXTRA_STREAM.
        if (TextUtils.isEmpty(shareSheetData.image)) {
            shareIntent.type = "text/plain"
        } else {
            shareIntent.type = "image/*"
            val imagePath = pathToAssets + shareSheetData.image
            var imageUrl: String? = ""
            try {
                imageUrl = MediaStore.Images.Media.insertImage(contentResolver, imagePath, null, null)
            } catch (e: FileNotFoundException) {
                e.localizedMessage
                // A missing file or a null insert result both end up as Uri.parse(""), and the
                // image share continues without a usable stream.
                imageUrl = ""
            }
            shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(imageUrl ?: ""))
        }
        val url = AETStringFormatter.checkStringsJSON(shareSheetData.url, stringsJson)
        val message = AETStringFormatter.checkStringsJSON(shareSheetData.message, stringsJson)
        // Text is attached only when both url and message resolve to non-null values. For example,
        // message "Hi" and url "u" produce "Hi\r\nu".
        if (url != null && message != null) {
            shareIntent.putExtra(Intent.EXTRA_TEXT, "$message\r\n$url")
        }
        val chooserIntent: Intent = Intent.createChooser(shareIntent, null, pendingIntent.intentSender)
        // The chosen target string is cached before the chooser opens, so it can be read later
        // under "aet_share_target".
        DataSourceHelper.getLocalCacheManagerDataSource().putString("aet_share_target", target)
        startActivity(chooserIntent)
    }

    override fun onJoinNowSuccess() {
        McDLog.log("AETBaseActivity", "Un-used Method")
    }

    override fun onJoinNowNoNetwork() {
        McDLog.log("AETBaseActivity", "Un-used Method")
    }

    /**
     * Method to handle setting up the navigation container
     * for the AET activity
     *
     * @param navigationModel [AETNavigationModel] that has information on the navigation buttons
     */
    fun handleNavigationJson(
            navigationModel: AETNavigationModel?, closeButton: ImageView?,
            backButton: ImageView?) {
        // A null model leaves both buttons and showBackButton unchanged.
        navigationModel ?: return
        showBackButton = navigationModel.isShowBackButton
        // The back button is only ever made visible here and never hidden. The close button is
        // tinted but its visibility is not touched.
        if (backButton != null && showBackButton) {
            backButton.visibility = View.VISIBLE
            applyTheme(navigationModel.theme, backButton)
        }
        if (closeButton != null) {
            applyTheme(navigationModel.theme, closeButton)
        }
    }

    /**
     * Method to set the image tint based on the theme
     *
     * @param theme [String] The theme to be applied
     * @param image [ImageView] The image to apply the theme to
     */
    private fun applyTheme(theme: String?, image: ImageView) {
        // An empty or null theme, or "dark" in any case, gives a white tint. Any other value, for
        // example "Light", gives a black tint.
        if (TextUtils.isEmpty(theme) || theme.equals("dark", ignoreCase = true)) {
            image.setColorFilter(resources.getColor(R.color.mcd_white))
        } else {
            image.setColorFilter(resources.getColor(R.color.mcd_black))
        }
    }

    fun getFormattedText(textModels: ArrayList<CustomTextModel>?, stringsJson: JSONObject?,
                         headerTxt: TextView): SpannableStringBuilder? {
        // The header's text size in pixels, truncated to an Int, is passed as the base size for
        // the spans; for example, 42.7f becomes 42.
        return AETStringFormatter.format(textModels, stringsJson, applicationContext, headerTxt.textSize.toInt())
    }

    fun openPushNotificationSettings() {
        val intent = Intent()
        when {
            // From API 26 the documented EXTRA_APP_PACKAGE extra is used. From Lollipop up to API
            // 26 the same action is used with "app_package" and "app_uid" extras.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
            }
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP -> {
                intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                intent.putExtra("app_package", packageName)
                intent.putExtra("app_uid", applicationInfo.uid)
            }
        }
        startActivity(intent)
    }

    fun launchOptInHalfSheet() {
        val loyaltyOptInSheet = LoyaltyOptInSheet(this, this, this)
        loyaltyOptInSheet.show()
    }

    fun startNewActivity(context: Context?, target: String?, removeCurrentFromBackStack: Boolean) {
        // The target string becomes the intent's data URI, and DeepLinkRouter decides which screen
        // opens.
        val intent = Intent(context, DeepLinkRouter::class.java)
        intent.data = Uri.parse(target)
        // When the current screen is removed, closeFlag is set first. Once the routed activity
        // finishes, any AET screen waiting with backRequestCode closes as well.
        if (removeCurrentFromBackStack) {
            closeFlag = true
            finish()
        }
        startActivityForResult(intent, backRequestCode)
    }

    open fun launchAlternativeTarget(target: String?) {
        // No default behaviour
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Finishes only for results carrying backRequestCode while the shared closeFlag is set, so
        // the close passes down the chain of AET screens.
        if (requestCode == backRequestCode && closeFlag) {
            finish()
        }
    }

    fun doesAppMeetMinVersion(campaign: String?): Boolean {
        // Make sure the min_version of the campaign is met.
        val min_version = AETVersion.parse(AETEngagementTracker.getMinVersion(campaign))
        val app_version = AETVersion.parse("8.6.9")
        // A campaign with no minimum version, or one that does not parse, counts as valid. Only a
        // minimum greater than the fixed app version fails: with "8.6.9", a minimum of "9.0.0"
        // fails and "8.6.9" passes.
        val valid = !(min_version != null && min_version.compareTo(app_version) > 0)
        if (!valid) {
            // Only failures are reported to the engagement tracker. The result is returned either
            // way.
            AETEngagementTracker.trackCampaignData(campaign, "There is an invalid app version specified in DLC json")
        }
        return valid
    }

    fun scheduleNotification(notificationModel: AETNotificationModel, stringsJson: JSONObject?) {
        val message = AETStringFormatter.checkStringsJSON(notificationModel.message, stringsJson)
        // Minutes are converted to milliseconds: scheduleMinutes 5 gives 300000.
        val time = notificationModel.scheduleMinutes * 1000 * 60 // minutes to milliseconds

        val i = Intent(this, AETBroadcastReceiver::class.java)

        i.action = "SHOW_REMINDER"
        i.type = "AET_REMINDER_NOTIFICATION"
        i.putExtra("AET_NOTIFICATION_MESSAGE", message)
        // The request code, action, type and component are the same on every call, so the same
        // PendingIntent comes back with its extras updated. setExact with it replaces any earlier
        // reminder, so only the latest one is kept.
        val pendingIntent = PendingIntent.getBroadcast(this, 123, i,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
        val am = getSystemService(Context.ALARM_SERVICE) as AlarmManager
        am.setExact(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + time, pendingIntent)
    }

    fun goToEndScreen(rootLayout: View, endScreen: AETEndScreenModel?,
                      campaignName: String?, endCampaignPlayListID: String?,
                      pathToAssets: String?, stringsJson: JSONObject?,
                      analyticsJson: JSONObject?, mediaPlayer: MediaPlayer?) {
        // A non-null player is stopped before the end screen is added.
        if (mediaPlayer != null) {
            mediaPlayer.stop()
        }
        val fragment: Fragment = AETEndScreenFragment()
        val argBundle = Bundle()
        argBundle.putSerializable("AET_END_SCREEN_KEY", endScreen)
        argBundle.putString("AET_PATH_TO_ASSETS", pathToAssets)
        // stringsJson must not be null; !! throws otherwise. A null analyticsJson becomes "", and
        // a null or empty playlist id also becomes "".
        argBundle.putString("AET_STRINGS_JSON", stringsJson!!.toString())
        if (analyticsJson == null) argBundle.putString("AET_ANALYTICS_JSON", "") else argBundle.putString("AET_ANALYTICS_JSON", analyticsJson.toString())
        argBundle.putString("campaign", campaignName)
        if (!TextUtils.isEmpty(endCampaignPlayListID)) {
            argBundle.putString("AET_PLAYLIST_END_SCREEN_ID",
                    endCampaignPlayListID)
        } else {
            argBundle.putString("AET_PLAYLIST_END_SCREEN_ID", "")
        }
        fragment.arguments = argBundle
        // The fragment is added on top of the existing content, in the container whose id is
        // rootLayout's id.
        supportFragmentManager.beginTransaction().add(rootLayout.id, fragment).commit()
    }

    fun checkStringsJSON(key: String?, stringsJSON: JSONObject?): String {
        var value: String
        try {
            // A missing key raises JSONException and returns "". A null stringsJSON throws
            // NullPointerException, which this catch does not handle.
            value = stringsJSON!!.getString(key)
        } catch (e: JSONException) {
            McDLog.e("AETBaseActivity", "checkStringsJSON: $e", e)
            value = ""
        }
        return value
    }

    /**
     * Shows an alert dialog with the given information
     *
     * @param dialog       The [AETDialogModel] to apply for the dialog
     * @param context      The [Context] to show the dialog in
     * @param stringsJson The [JSONObject] Containing localization support
     */
    fun launchAlert(
            dialog: AETDialogModel, context: Context?, stringsJson: JSONObject?) {
        // Each text falls back to "" when its key is missing. The positive button has no listener,
        // so tapping it only dismisses the dialog.
        val builder = AlertDialog.Builder(context)
        builder.setTitle(checkStringsJSON(dialog.title, stringsJson))
        builder.setPositiveButton(checkStringsJSON(
                dialog.confirmAction, stringsJson), null)
        builder.setMessage(checkStringsJSON(dialog.message, stringsJson))
        builder.show()
    }

    /** The strings file's text under the key (empty when the file has none). */
    fun resolveString(key: String?, stringsJSON: JSONObject?): String = checkStringsJSON(key, stringsJSON)

    /** Whether this app's version is at least the campaign's minimum version. */
    fun meetsMinAppVersion(campaign: String?): Boolean = doesAppMeetMinVersion(campaign)

    /** Asks for the campaign's content (DLCHandlerService); dlcComplete follows. */
    fun downloadCampaignAssets(campaign: String?) {
        // Starts the download only under the conditions checked in getMissingContent.
        getMissingContent(campaign)
    }

    /** The label resolved and styled in the text size of the given view. */
    fun doFormattedText(textModels: ArrayList<CustomTextModel>?, stringsJson: JSONObject?, textView: TextView): SpannableStringBuilder? =
        getFormattedText(textModels, stringsJson, textView)

    fun getStringsJson(pathToAssets: String?, campaign: String?): JSONObject? {
        // The language value is a file name that is appended straight to pathToAssets, so
        // pathToAssets has to end with a separator.
        val language = localJsonHandler!!.getLanguage()
        var stringsJsonObject = localJsonHandler!!.loadLocalizedJson(pathToAssets + language, campaign)
        // Only Spanish falls back. If "strings-es-US.json" loads empty, "strings-en-US.json" from
        // the same path is tried. Any other language returns its empty object unchanged.
        if (stringsJsonObject.length() == 0 && language == "strings-es-US.json") {
            stringsJsonObject = localJsonHandler!!.loadLocalizedJson(pathToAssets + "strings-en-US.json", campaign)
        }
        return stringsJsonObject
    }

    fun getAnalyticsJson(pathToAssets: String?,
                         campaign: String?): JSONObject {
        // The file name is joined with no separator, for example "/assets/c1/" + "analytics.json".
        return localJsonHandler!!.loadLocalizedJson("${pathToAssets}analytics.json",
                campaign)
    }

    /**
     * Method to get the engagement [JSONObject] based on the path provided
     * Resolves the localization
     *
     * @param pathToAssets [String] String containing the path to the assets
     * @param engagementModelPath [String] The engagement file within the assets
     * @param campaign The campaign name
     * @return [JSONObject] The requested JSONObject
     */
    fun getEngagementJson(pathToAssets: String?, engagementModelPath: String?, campaign: String?): JSONObject {
        // The file path is pathToAssets followed directly by engagementModelPath, with no
        // separator added between them.
        return localJsonHandler!!.loadLocalizedJson("${pathToAssets}${engagementModelPath}", campaign)
    }

    override fun onBackPressed() {
        // With a back button shown, back closes only this screen. Without one, back sets closeFlag
        // so the launching AET screens close too.
        closeFlag = !showBackButton
        finish()
    }

    companion object {
        /**
         * Shared by every AET activity instance in the process. It is set by the exit and stay
         * listeners, by back presses and by startNewActivity, and read in onActivityResult.
         */
        @JvmField
        var closeFlag = false

        /**
         * The request code used by startNewActivity and checked in onActivityResult. Both places
         * must see the same value for the chained close to work.
         */
        @JvmField
        var backRequestCode = 105

        /** Whether the campaign's downloaded content holds the file and it is a valid playlist item. */
        @JvmStatic
        fun isValidPlaylistItem(campaign: String?, fileName: String?): Boolean = dlcCompleted(campaign, fileName)

        /** Whether the campaign's downloaded assets hold the file. */
        @JvmStatic
        fun hasCampaignFile(campaign: String?, fileName: String?): Boolean =
            File(DLCHandlerService.buildPathToAssets(campaign) + fileName).exists()

        @JvmStatic
        fun dlcCompleted(campaign: String?, playlistName: String?): Boolean {
            // Reads the cached DLC response, a JSON array of objects that each carry a "campaign"
            // name.
            val response = DataSourceHelper.getLocalCacheManagerDataSource().getString("AET_DLC_JSON_RESPONSE", null)
            try {
                val campaigns = JSONArray(response)
                // Returns true at the first entry whose name equals the requested campaign and
                // whose folder under storageRoot/campaigns holds a valid playlist file. A JSON or
                // IO error, or no match, returns false.
                for (index in 0 until campaigns.length()) {
                    val campaignName = campaigns.getJSONObject(index).getString("campaign")
                    val path = DLCHandlerService.storageRoot + "/campaigns/" + campaignName
                    if (campaignName == campaign && checkIfFileExits(path, campaignName, playlistName)) {
                        return true
                    }
                }
            } catch (e: JSONException) {
                e.message
            } catch (e: IOException) {
                e.message
            }
            return false
        }

        @JvmStatic
        @Throws(IOException::class)
        fun checkIfFileExits(pathToAssets: String?, campaign: String?,
                             fileName: String?): Boolean {
            // The directory and file name are joined with "/". The playlist is validated only when
            // the file exists; a missing file returns false without validation.
            val filePath = "$pathToAssets/$fileName"
            val file = File(filePath)
            return if (file.exists()) {
                DLCHandlerService.validatePlayListJSON(campaign, fileName)
            } else {
                false
            }
        }
    }
}
