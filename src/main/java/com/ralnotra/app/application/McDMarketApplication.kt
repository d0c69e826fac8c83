/*
 * Sets up the whole app once per process start. onCreate records launch timing, loads the design
 * tokens, registers lifecycle observers, installs the Rx error handler and seeds the "com.mcd"
 * preferences. It then calls loadConfigurationData, which fills AppConfigurationManager from
 * layered JSON files and only after that starts analytics, Apptentive, optional Salesforce push
 * and Adobe push on a worker thread. The feature flags read later in onCreate depend on that load
 * having happened first. onTrimMemory maps memory levels to background work, memory-warning
 * reports and a cache flag. Salesforce setup runs in a chain: configure, then requestSdk, then
 * onSdkReady, then onPushModuleReady, where an in-app message listener and the push token are
 * attached.
 */
package com.ralnotra.app.application

import android.app.ActivityManager
import android.app.PendingIntent
import android.content.ComponentCallbacks2
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.AssetManager
import android.graphics.Typeface
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.webkit.WebView

import androidx.collection.ArrayMap
import androidx.core.util.Pair
import androidx.lifecycle.ProcessLifecycleOwner

import com.akamai.botman.CYFMonitor
import com.apptentive.android.sdk.Apptentive
import com.google.gson.internal.LinkedTreeMap
import com.ralnotra.account.push.module.CloudPushHelper
import com.ralnotra.account.push.module.ICloudPush
import com.ralnotra.account.util.AccountHelper
import com.ralnotra.androidsdk.SDKManager
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.app.AutoLoadedConfigurations
import com.ralnotra.app.R
import com.ralnotra.app.aet.common.AppConstants
import com.ralnotra.app.campaigns.repository.UpdateJsonRepository
import com.ralnotra.app.core.CoreHelper
import com.ralnotra.app.push.AdobePushImpl
import com.ralnotra.dsl.library.viewmodel.DSL
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.homedashboard.util.HomeHelper
import com.ralnotra.mcdcoreapp.aet.kochava.Analytics
import com.ralnotra.mcdcoreapp.cache.LocalCacheManager
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.activity.DeepLinkRouter
import com.ralnotra.mcdcoreapp.common.activity.SplashActivity
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.notification.FirebaseHelper
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtilsExtended
import com.ralnotra.mcdcoreapp.common.util.LocationHelper
import com.ralnotra.mcdcoreapp.common.util.RoaConfigHelper
import com.ralnotra.mcdcoreapp.common.util.WorkerThread
import com.ralnotra.mcdcoreapp.config.ServerConfig
import com.ralnotra.mcdcoreapp.config.deeplink.DeepLinkRouterObject
import com.ralnotra.mcdcoreapp.core.McDActivityCallBacks
import com.ralnotra.mcdcoreapp.core.McDAppLifecycleObserver
import com.ralnotra.mcdcoreapp.core.NotificationHelper
import com.ralnotra.mcdcoreapp.core.RepositoryHelper
import com.ralnotra.mcdcoreapp.performanalytics.ACSWrapper
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.ralnotra.mcdcoreapp.performanalytics.PerformanceAnalyticsHelper
import com.ralnotra.mcdcoreapp.performanalytics.constants.PerfConstant.PerformanceLog
import com.ralnotra.order.util.StoreHelper
import com.newrelic.agent.android.instrumentation.SkipTrace
import com.salesforce.marketingcloud.MCLogListener
import com.salesforce.marketingcloud.MarketingCloudConfig
import com.salesforce.marketingcloud.MarketingCloudSdk
import com.salesforce.marketingcloud.messages.iam.InAppMessage
import com.salesforce.marketingcloud.messages.iam.InAppMessageManager
import com.salesforce.marketingcloud.notifications.NotificationCustomizationOptions
import com.salesforce.marketingcloud.notifications.NotificationManager
import com.salesforce.marketingcloud.notifications.NotificationMessage
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkModuleConfig
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface

import dagger.hilt.android.HiltAndroidApp

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.IOException
import java.lang.reflect.Field
import java.util.ArrayList
import java.util.Random

import org.json.JSONException
import org.json.JSONObject

import utils.NotificationCenter

@HiltAndroidApp
class McDMarketApplication : Hilt_McDMarketApplication(), androidx.work.Configuration.Provider {

    /**
     * WorkManager starts on first use with this configuration (the home hero downloads its content
     * as work): the build merges no library manifests, so no start-up provider starts it. Its work
     * runs in the app's own process (named by the package).
     */
    override val workManagerConfiguration: androidx.work.Configuration
        get() = androidx.work.Configuration.Builder().setDefaultProcessName(packageName).build()

    /**
     * Created in loadConfigurationData only to run initAdobePush off the main thread.
     * initAdobePush clears it and sets it back to null, so it is non-null only between those two
     * points.
     */
    private var workerThread: WorkerThread? = null

    /**
     * Assigned in onCreate before loadConfigurationData runs. loadConfigurationData dereferences
     * it with !!, so calling that method before onCreate has set this field throws.
     */
    private var preferences: SharedPreferences? = null

    /**
     * Alternation flag used by shouldShowMessage. Once a message has been held back, the next call
     * lets its message through and resets the flag.
     */
    private var inAppMessageBlocked = false

    /**
     * The order of steps matters. The start time is recorded before super.onCreate, so the launch
     * measurement includes the superclass setup. The configuration must be loaded before the gTel,
     * akamai and ota flags are read.
     */
    override fun onCreate() {
        PerformanceLog.setEnabled(false)
        PerformanceLog.setStartTime(System.currentTimeMillis())
        PerformanceLog.log("McDMarketApplication:onCreate : before")
        super.onCreate()
        // The design tokens (colours, spacing, text styles) are set up once, before any screen reads them.
        DSL.setup(assets.open("design_tokens.json").use { it.readBytes() }, null)

        // Registering with ProcessLifecycleOwner gives the observer foreground and background
        // events for the whole process, not for single activities.
        val mProcessObserver = McDAppLifecycleObserver(applicationContext)
        ProcessLifecycleOwner.get().lifecycle.addObserver(mProcessObserver)
        val traceNames = ArrayList<String>()
        traceNames.add("applicationOnCreate")
        traceNames.add("launchDuration")
        traceNames.add("firstMeaningfulInteraction")
        // Three traces are started under the "AppLaunch" group. In this class only
        // applicationOnCreate is ended, near the end of onCreate.
        PerformanceAnalyticsHelper.getInstance().startTraces("AppLaunch", traceNames, false)
        // A WebView is created once at start-up; the instance itself is not kept
        WebView(this)
        // Installed before any Rx chain is started (SDKManager.initialize runs later from
        // initAdobePush). Without it, RxJava sends errors it cannot deliver to the thread's
        // uncaught-exception handler, which crashes the process.
        setUpGlobalRxErrorHandler()
        preferences = applicationContext.getSharedPreferences("com.mcd", Context.MODE_PRIVATE)

        // Writes the default market only when no market id is stored or it is empty, so a market
        // chosen earlier survives restarts. apply writes asynchronously, but later reads in this
        // process already see the new value.
        if (TextUtils.isEmpty(preferences!!.getString("PREF_SELECTED_MARKET_ID", ""))) {
            preferences!!.edit().putString("PREF_SELECTED_MARKET_ID", getString(R.string.default_market_id)).apply()
        }

        // Unlike the market id, the app version and the market name are overwritten on every
        // launch.
        preferences!!.edit().putString("USER_AGENT_APP_VERSION", getString(R.string.user_agent_app_version)).apply()
        preferences!!.edit().putString("MARKET_NAME", "AU").apply()

        RepositoryHelper.init(applicationContext)
        ApplicationContext.setContext(applicationContext, false)
        NotificationCenter.init(applicationContext)

        // Fills AppConfigurationManager. The getBooleanForKey checks just below read values that
        // exist only after this call.
        loadConfigurationData()
        if (AppConfigurationManager.getInstance().getBooleanForKey("gTel.enabled")) {
            McDTelemetryManager.init(applicationContext)
        }
        if (AppConfigurationManager.getInstance().getBooleanForKey("akamai.enabled")) {
            CYFMonitor.b(this)
        }

        // Set to true on every process start.
        LocalCacheManager.getSharedInstance().setBoolean("APP_RESTARTED", true)
        (CoreHelper()).initialize()
        registerActivityLifecycleCallbacks(McDActivityCallBacks())

        setDefaultFont()
        DataSourceHelper.getLocalCacheManagerDataSource().putString("FROZEN_BEEF_FILENAME", getString(R.string.frozen_beef_configuration))
        LocationHelper.initDefaultMaxResult()
        DataSourceHelper.getLocalCacheManagerDataSource().putBoolean("IS_FROM_RELAUNCH", true)
        // Closes the applicationOnCreate trace started above and begins backgroundTime in the same
        // "AppLaunch" group.
        PerfAnalyticsInteractor.getInstance().endTrace("AppLaunch", "applicationOnCreate")
        PerfAnalyticsInteractor.getInstance().startTrace("AppLaunch", "backgroundTime")

        fixGoogleMapBug()
        if (!AppConfigurationManager.getInstance().getBooleanForKey("ota.disabled")) {
            setUpPhraseEnvironmentSecret(true)
        }
    }

    /**
     * All three RUNNING levels and UI_HIDDEN mark the app as backgrounded and may show the pickup
     * notification. Only Low and Critical send a memory warning, and only UI_HIDDEN tells
     * performance analytics that the app went to the background. BACKGROUND, MODERATE and COMPLETE
     * only set the MEMORY_STATE_CHANGE flag, and every other level is ignored.
     */
    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        when (level) {
            ComponentCallbacks2.TRIM_MEMORY_RUNNING_MODERATE -> runOperationsWhenAppInBackground()
            ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW -> {
                captureMemoryWarning("Low")
                runOperationsWhenAppInBackground()
            }
            ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL -> {
                captureMemoryWarning("Critical")
                runOperationsWhenAppInBackground()
            }
            ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN -> {
                runOperationsWhenAppInBackground()
                PerfAnalyticsInteractor.getInstance().onAppBackgrounded()
            }
            ComponentCallbacks2.TRIM_MEMORY_BACKGROUND, ComponentCallbacks2.TRIM_MEMORY_MODERATE, ComponentCallbacks2.TRIM_MEMORY_COMPLETE ->
                LocalCacheManager.getSharedInstance().setBoolean("MEMORY_STATE_CHANGE", true)
            else -> {
            }
        }
    }

    /**
     * Configuration is loaded into AppConfigurationManager in layers: the build file, the server
     * file, the auto-loaded set keyed by serverConfig, gma_markets_config.json, and finally
     * user_interface.json in initializeConfigData. The SDK start-ups come after the first four
     * loads because they read keys from them.
     */
    @SkipTrace
    fun loadConfigurationData() {
        var serverConfig = getString(R.string.default_configuration)
        var buildConfig = getString(R.string.config_build_file)
        var lastConfig = getString(R.string.config_server_file)
        var appParameters = getString(R.string.default_app_parameter)

        try {
            if (!doesFileExistsInAssets(lastConfig)) {
                // Use some default configs
                serverConfig = getString(R.string.default_configuration)
                buildConfig = getString(R.string.config_build_file)
                lastConfig = getString(R.string.config_server_file)
                appParameters = getString(R.string.default_app_parameter)
            }
        } catch (exception: Exception) {
            PerfAnalyticsInteractor.getInstance().recordError(exception, null)
        }

        // The auto-loaded configuration is looked up by the default configuration name and loaded
        // after both JSON files.
        val sAutoLoad = AutoLoadedConfigurations.getSharedInstance().get(serverConfig)
        AppConfigurationManager.getInstance().loadConfiguration(AppCoreUtils.readJsonFromFile(buildConfig))
        AppConfigurationManager.getInstance().loadConfiguration(AppCoreUtils.readJsonFromFile(lastConfig))
        AppConfigurationManager.getInstance().loadConfiguration(sAutoLoad)

        // AppConstants and HomeHelper both receive the same app parameter name.
        AppConstants.setAppParameter(appParameters)
        HomeHelper.setAppParameter(appParameters)
        AppConfigurationManager.getInstance().loadConfiguration(AppCoreUtils.readJsonFromFile("gma_markets_config.json"))
        AppCoreUtils.loadRoutingRules()
        Analytics.initialize()
        initApptentive()
        // This flag is read from ServerConfig, not from AppConfigurationManager like the other
        // flags in this class.
        if (ServerConfig.getSharedInstance().getBooleanForKey("salesforce.enabled")) {
            initializeSalesforcePush()
        }
        ACSWrapper.initialize()
        ACSWrapper.start(this)
        if (AppCoreUtils.isBonusBookActive()) {
            UpdateJsonRepository.forceNetworkUpdate()
        }

        // After an app update: mark the FCM migration as done and drop the cached app parameters
        if (preferences!!.getInt("PREF_APP_VERSION_CODE", -1) != 190) {
            if (preferences != null && !preferences!!.getBoolean("PREF_FCM_MIGRATION", false)) {
                preferences!!.edit().putBoolean("PREF_FCM_MIGRATION", true).apply()
            }

            // The parameters and their cache timestamp are removed together, and only when cached
            // parameters are present.
            if (!AppCoreUtils.isEmpty(LocalCacheManager.getSharedInstance().getString("PREF_APP_PARAMETERS", null))) {
                LocalCacheManager.getSharedInstance().remove("PREF_APP_PARAMETERS")
                LocalCacheManager.getSharedInstance().remove("PARAMETERS_RECENT_CACHED_TIMESTAMP")
            }
        }

        workerThread = WorkerThread()

        // The posted task is initAdobePush, which clears workerThread and sets it to null itself,
        // so the thread serves this one task. The field is assigned before posting, so the task
        // always finds it set.
        workerThread!!.post { initAdobePush(true) }

        try {
            // Only a JSONException is caught here. It is logged and recorded, and the deep-link
            // routing configuration is then left unset.
            val jsonObject = JSONObject(AppCoreUtils.readJsonFromFile("dlinkrouting.json"))
            DeepLinkRouterObject.getInstance().setRoutingConfig(jsonObject)
        } catch (e: JSONException) {
            McDLog.e(logTag, e.message, e)
            PerfAnalyticsInteractor.getInstance().recordError(e, null)
        }

        // Records which default configuration name was used, as an attribute of the AppLaunch
        // trace.
        PerfAnalyticsInteractor.getInstance().putAttribute("AppLaunch", "selectedConfig", serverConfig)
        initializeConfigData()
    }

    /**
     * The CoreHelper providers are initialised after user_interface.json is loaded, so they see
     * its values.
     */
    fun initializeConfigData() {
        AppConfigurationManager.getInstance().loadConfiguration(AppCoreUtils.readJsonFromFile("user_interface.json"))
        CoreHelper.initEnergyProviders()
        CoreHelper.initProductPriceProviders()
        CoreHelper.initStoreAddressFormatter()
    }

    /**
     * Gson's LinkedTreeMap holds JSON numbers as Double, which is why id is cast to Double. Each
     * entry must carry a boolean isEnabled, because the non-null cast throws otherwise. For
     * example, with [{id:1.0,isEnabled:true},{id:2.0,isEnabled:true,android:{…}}] the first entry
     * is skipped, and the second registers Apptentive and returns.
     */
    fun initApptentive() {
        val providersObject: List<*>?
        providersObject = AppConfigurationManager.getInstance().getValueForKey("analytics_server.types") as List<*>?
        if (!AppCoreUtils.isEmpty(providersObject)) {
            for (`object` in providersObject!!) {
                @Suppress("UNCHECKED_CAST")
                val providerObj: LinkedTreeMap<String, Any?> = `object` as LinkedTreeMap<String, Any?>
                val enabled: Boolean = providerObj.get("isEnabled") as Boolean
                val id: Double? = providerObj.get("id") as Double?
                // Provider id 2 carries the Apptentive credentials; only the first match is used
                if (id != null && enabled && id.toInt() == 2) {
                    val appTentiveKey: String?
                    val appTentiveSecret: String?
                    @Suppress("UNCHECKED_CAST")
                    val apptentive = providerObj.get("android") as LinkedTreeMap<String, Any?>?
                    if (apptentive != null) {
                        appTentiveKey = apptentive.get("apptentiveKey") as String?
                        appTentiveSecret = apptentive.get("apptentiveSignature") as String?
                    } else {
                        appTentiveKey = null
                        appTentiveSecret = null
                    }
                    // Both the key and the signature must be non-empty. If either is missing,
                    // nothing is registered but the method still returns, so later entries with id
                    // 2 are never tried.
                    if (!TextUtils.isEmpty(appTentiveKey) && !TextUtils.isEmpty(appTentiveSecret)
                            && appTentiveKey != null && appTentiveSecret != null) {
                        Apptentive.register(this, appTentiveKey, appTentiveSecret)
                    }
                    return
                }
            }
        }
    }

    /**
     * Replaces the static Typeface.SERIF through reflection with the light font from
     * assets/fonts/, so any view that asks for serif gets this font. createFromAsset sits outside
     * the try, so a missing font file throws out of onCreate; only reflection failures are logged
     * and recorded.
     */
    fun setDefaultFont() {
        val typeface: Typeface = Typeface.createFromAsset(applicationContext.assets, "fonts/" + getString(R.string.mcd_font_light))

        try {
            val serifField: Field = Typeface::class.java.getDeclaredField("SERIF")
            serifField.isAccessible = true
            serifField.set(null, typeface)
        } catch (e: NoSuchFieldException) {
            McDLog.e(logTag, e.message, e)
            PerfAnalyticsInteractor.getInstance().recordError(e, null)

        } catch (e: IllegalAccessException) {
            McDLog.e(logTag, e.message, e)
            PerfAnalyticsInteractor.getInstance().recordError(e, null)

        }

    }

    // Deletes the cached ZoomTables.data file once and remembers that it was done
    fun fixGoogleMapBug() {
        // Only the presence of the "fixed" key is checked, not its value.
        val sharedPreferences = getSharedPreferences("google_bug", Context.MODE_PRIVATE)
        if (sharedPreferences != null && !sharedPreferences.contains("fixed")) {
            File(filesDir, "ZoomTables.data").delete()
            sharedPreferences.edit().putBoolean("fixed", true).apply()
        }
    }

    // Reads the OTA credentials outside production; the values are not used further
    fun setUpPhraseEnvironmentSecret(isProduction: Boolean) {
        if (!isProduction) {
            val distributionId = AppConfigurationManager.getInstance().getValueForKey("ota.distributionId") as String?
            val developmentToken = AppConfigurationManager.getInstance().getValueForKey("ota.developmentToken") as String?
        }
    }

    /**
     * SDKManager.initialize runs on the io scheduler and reports back on the main thread, where a
     * successful result starts AppCoreUtilsExtended.initAnalytics. The cloud push implementation
     * is set right away, without waiting for that result. The method runs on workerThread itself
     * and then releases it.
     */
    fun initAdobePush(isAnalyticsEnabled: Boolean) {
        if (isAnalyticsEnabled) {
            SDKManager.initialize()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : McDObserver<Pair<Boolean, McDException>>() {
                        override fun onError(mcDException: McDException) {
                            McDLog.e(mcDException.message)
                            PerfAnalyticsInteractor.getInstance().recordError(mcDException, null)
                        }

                        override fun onResponse(pair: Pair<Boolean, McDException>) {
                            AppCoreUtilsExtended.initAnalytics()
                        }
                    })
        }
        CloudPushHelper.setCloudPush(getPushImplementation("Adobe"))
        val currentThread = workerThread
        currentThread?.clear()
        workerThread = null
    }

    /**
     * Only "Adobe" is recognised. Any other name is logged and yields null, which is then what
     * CloudPushHelper receives.
     */
    fun getPushImplementation(connectorName: String): ICloudPush? {
        var pushImplementation: ICloudPush? = null
        when (connectorName) {
            "Adobe" -> pushImplementation = AdobePushImpl()
            else -> McDLog.f("No Push implementation to initialise$connectorName")
        }

        return pushImplementation
    }

    /**
     * Lists only the top level of the assets folder and matches exact names. For example,
     * "config.json" in the root gives true, while "fonts/a.ttf" always gives false. If resources
     * or the listing is null, the result is false.
     */
    @Throws(IOException::class)
    fun doesFileExistsInAssets(fileName: String): Boolean {
        var exists = false
        if (resources != null) {
            val assetManager: AssetManager? = resources.assets
            if (assetManager != null && assetManager.list("") != null) {
                exists = listOf<String>(*assetManager.list("")!!).contains(fileName)
            }
        }
        return exists
    }

    /**
     * The background flag is set before the notification check, so it is set even when no
     * notification is shown.
     */
    fun runOperationsWhenAppInBackground() {
        AppCoreConstants.setAppInBackground(true)
        if (canShowNotification()) {
            NotificationHelper.getInstance().presentNotification()
        }
    }

    /**
     * Every condition must hold: the SDK is initialised, the user is logged in, pickup
     * notifications are enabled, the order is a foundational check-in, and the current restaurant
     * is not ROA-enabled.
     */
    fun canShowNotification(): Boolean {
        return SDKManager.isInitialized() && AccountHelper.isUserLoggedIn()
                && AppCoreUtils.isUserPickupNotificationEnabled() && DataSourceHelper.getOrderModuleInteractor().isFoundationalCheckIn()
                && !RoaConfigHelper.isRoaEnabledRestaurant(StoreHelper.currentRestaurant)
    }

    /**
     * Both values are converted from bytes to megabytes by dividing by 1048576 (1024 × 1024). For
     * example, an availMem of 524288000 gives 500.0. The heap usage is the VM's total memory minus
     * its free memory. Each value is added only when it is positive, so the map may hold just
     * warningLevel.
     */
    fun captureMemoryWarning(level: String) {
        val elements: MutableMap<String, Any> = ArrayMap()
        elements["warningLevel"] = level

        //get available memory
        var availableMegs = 0f
        val mi = ActivityManager.MemoryInfo()
        val activityManager = ApplicationContext.getContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        activityManager.getMemoryInfo(mi)
        availableMegs = mi.availMem / (1048576L).toFloat()

        if (availableMegs > 0) {
            elements["availableMemMB"] = availableMegs
        }

        //get current memory usage
        val r = Runtime.getRuntime()
        var memUsage = ((r.totalMemory() - r.freeMemory()) / (1048576L).toFloat())
        if (memUsage > 0) {
            elements["warningMemUsageMB"] = memUsage
        }

        PerfAnalyticsInteractor.getInstance().logMemoryWarning(elements)
    }

    /**
     * The application id, access token and server URL use !!, and mid uses a non-null cast, so a
     * missing key throws here. Notification intents, channel ids and URL handling are delegated to
     * the private methods below. The push config is wrapped in an SFMCSdkModuleConfig, and
     * requestSdk later calls onSdkReady.
     */
    fun initializeSalesforcePush() {
        MarketingCloudSdk.setLogLevel(Log.VERBOSE)
        MarketingCloudSdk.setLogListener(MCLogListener.AndroidLogListener())
        val builder = MarketingCloudConfig.builder()
                .setApplicationId(AppConfigurationManager.getInstance().getStringForKey("salesforce.mc_application_id")!!)
                .setAccessToken(AppConfigurationManager.getInstance().getStringForKey("salesforce.mc_access_token")!!)
                .setMarketingCloudServerUrl(AppConfigurationManager.getInstance().getStringForKey("salesforce.marketing_cloud_url")!!)
                .setMid(AppConfigurationManager.getInstance().getValueForKey("salesforce.mid") as String)
                .setNotificationCustomizationOptions(NotificationCustomizationOptions.create(R.drawable.ic_push_small,
                        { context, notificationMessage -> createDefaultNotification(context, notificationMessage) },
                        { context, notificationMessage -> createDefaultChannelId(context, notificationMessage) }
                ))
                .setUrlHandler { context, url, region ->
                    handleUrl(context, url, region)
                }
                .setAnalyticsEnabled(true) // Enables cloud page analytics.
                .setPiAnalyticsEnabled(true) // Enables predictive intelligence.
                .setUseLegacyPiIdentifier(true)
                .build(this)

        val moduleConfigBuilder = SFMCSdkModuleConfig.Builder()
        moduleConfigBuilder.pushModuleConfig = builder
        SFMCSdk.configure(this, moduleConfigBuilder.build())

        SFMCSdk.requestSdk { sdk -> onSdkReady(sdk) }
    }

    /**
     * A random request code keeps each notification's PendingIntent separate, so
     * FLAG_UPDATE_CURRENT does not overwrite an earlier one that has the same intent. An empty URL
     * opens SplashActivity. Otherwise DeepLinkRouter gets the URL as its data in a new task.
     * FLAG_IMMUTABLE satisfies the mutability flag that recent Android versions require.
     */
    private fun createDefaultNotification(context: Context, message: NotificationMessage): PendingIntent {
        val requestCode = Random().nextInt()
        val notificationIntent: Intent
        val url = message.url()
        if (TextUtils.isEmpty(url)) {
            notificationIntent = Intent(context, SplashActivity::class.java)
            return PendingIntent.getActivity(context, requestCode, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        } else {
            notificationIntent = Intent(context, DeepLinkRouter::class.java)
            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            notificationIntent.data = Uri.parse(url)
            return PendingIntent.getActivity(context, requestCode, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        }
    }

    /**
     * The channel is created by the SDK's own helper, and the message is not consulted.
     */
    private fun createDefaultChannelId(context: Context, message: NotificationMessage): String {
        return NotificationManager.createDefaultNotificationChannel(context)
    }

    /**
     * Opens the URL with ACTION_VIEW, using a random request code for the same reason as
     * createDefaultNotification.
     */
    private fun handleUrl(context: Context, url: String, region: String): PendingIntent {
        val requestCode = Random().nextInt()
        // The context and region arguments are not used; the application context is used instead
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        return PendingIntent.getActivity(this@McDMarketApplication.applicationContext, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

    /**
     * The listener alternates between blocking and showing messages. With messages A, B and C, A
     * is held back and its id stored as BLOCKED_MESSAGE_ID, B is shown and the flag reset, and C
     * is held back and stored. A message with an empty id while the flag is false is held back
     * without being stored, and the flag stays false.
     */
    private fun onPushModuleReady(marketingCloudSdk: SFMCSdk, pushModuleInterface: PushModuleInterface) {
        // Adding listener for In App messages
        pushModuleInterface.inAppMessageManager.setInAppMessageListener(object : InAppMessageManager.EventListener {
            override fun shouldShowMessage(inAppMessage: InAppMessage): Boolean {
                if (inAppMessageBlocked) {
                    inAppMessageBlocked = false
                    return true
                }
                val messageId = inAppMessage.id()
                if (!messageId.isEmpty()) {
                    ApplicationContext.getContext().getSharedPreferences("com.mcd", Context.MODE_PRIVATE).edit().putString("BLOCKED_MESSAGE_ID", messageId).apply()
                    inAppMessageBlocked = true
                }
                return false
            }

            override fun didShowMessage(inAppMessage: InAppMessage) {
            }

            override fun didCloseMessage(inAppMessage: InAppMessage) {
            }
        })
        // The token from FirebaseHelper is passed to the push manager only when it is non-empty.
        FirebaseHelper.getInstance().fetchToken { token ->
            if (!AppCoreUtils.isNullOrEmpty(token)) {
                pushModuleInterface.pushMessageManager.setPushToken(token!!)
            }
        }
        StringBuilder().append(marketingCloudSdk.getSdkState()).append("")
    }

    /**
     * Called through requestSdk once the SDK is available.
     */
    private fun onSdkReady(marketingCloudSdk: SFMCSdk) {
        marketingCloudSdk.mp { pushModuleInterface -> onPushModuleReady(marketingCloudSdk, pushModuleInterface) }
    }

    companion object {

        /**
         * The simple class name serves as the tag for this class's McDLog.e calls.
         */
        val logTag: String = McDMarketApplication::class.java.simpleName

        /**
         * The handler never rethrows, so Rx errors that reach it are logged instead of crashing
         * the process. UndeliverableException is unwrapped by one level. NullPointerException,
         * IllegalArgumentException and IllegalStateException are logged with McDLog.f, and
         * everything else, including a null cause, goes to McDLog.e.
         */
        @JvmStatic
        fun setUpGlobalRxErrorHandler() {
            RxJavaPlugins.setErrorHandler { e ->
                var exception: Throwable? = e
                if (exception is UndeliverableException) {
                    // As UndeliverableException is a wrapper, get the cause of it to get the "real" exception
                    exception = exception.cause
                }
                if (exception is NullPointerException ||
                        exception is IllegalArgumentException
                        || exception is IllegalStateException) {
                    McDLog.f(exception)
                    return@setErrorHandler
                }
                McDLog.e(exception)
            }
        }
    }
}
