package com.ralnotra.mcdcoreapp.common.util

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import java.io.IOException

/**
 * Helpers shared by the app's modules.
 */
object AppCoreUtils {

    /** The app's own preferences file, which the Application also writes. */
    private const val PREFERENCES = "com.mcd"

    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean {
        return text == null || text.isEmpty()
    }

    @JvmStatic
    fun isEmpty(collection: Collection<*>?): Boolean {
        return collection == null || collection.isEmpty()
    }

    @JvmStatic
    fun isEmpty(map: Map<*, *>?): Boolean {
        return map == null || map.isEmpty()
    }

    @JvmStatic
    fun isNotEmpty(text: CharSequence?): Boolean {
        return !isEmpty(text)
    }

    @JvmStatic
    fun isNotEmpty(collection: Collection<*>?): Boolean {
        return !isEmpty(collection)
    }

    @JvmStatic
    fun isNullOrEmpty(text: CharSequence?): Boolean {
        return isEmpty(text)
    }

    /**
     * The text of the asset file, or null when the app has no such file.
     */
    @JvmStatic
    fun readJsonFromFile(fileName: String): String? {
        return try {
            ApplicationContext.getAppContext().assets.open(fileName).bufferedReader().use { it.readText() }
        } catch (e: IOException) {
            null
        }
    }

    @JvmStatic
    fun isNetworkAvailable(): Boolean {
        val manager = ApplicationContext.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /**
     * True for an activity that exists and is neither finishing nor destroyed.
     */
    @JvmStatic
    fun isActivityAlive(activity: Activity?): Boolean {
        return activity != null && !activity.isFinishing && !activity.isDestroyed
    }

    @JvmStatic
    fun isActivityTaskRoot(activity: Activity?): Boolean {
        return activity != null && activity.isTaskRoot
    }

    @JvmStatic
    fun putBooleanInSharedPreference(key: String, value: Boolean) {
        ApplicationContext.getAppContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply()
    }

    @JvmStatic
    fun clearLogoutFlowFlag() {
        DataSourceHelper.getLocalCacheManagerDataSource().remove("LOGOUT_FLOW")
    }

    /**
     * Forgets when the fulfillment selector was last seen, so that it counts as never seen.
     */
    @JvmStatic
    fun clearFulfillmentSelectorDisplaySeenTime() {
        DataSourceHelper.getLocalCacheManagerDataSource().remove("FULFILLMENT_SELECTOR_SCREEN_LAST_SEEN_TIME")
    }

    @JvmStatic
    fun setShowVoiceFeedbackSurvey(show: Boolean) {
        DataSourceHelper.getLocalCacheManagerDataSource().putBoolean("SHOW_VOICE_FEEDBACK_SURVEY", show)
    }

    @JvmStatic
    fun isImmersiveCampaignEnabled(): Boolean {
        return AppConfigurationManager.getInstance().getBooleanForKey("user_interface.immersiveCampaign.enabled")
    }

    @JvmStatic
    fun orderV2Enabled(): Boolean {
        return AppConfigurationManager.getInstance().getBooleanForKey("user_interface.order.orderV2Enabled")
    }

    /**
     * A new instance of the named class made with its no-argument constructor, or null when the
     * class cannot be made.
     */
    @JvmStatic
    fun getClassInstance(className: String): Any? {
        return try {
            Class.forName(className).getDeclaredConstructor().newInstance()
        } catch (e: ReflectiveOperationException) {
            null
        }
    }
}
