/*
 * Gives other modules static access to the SDK's core configuration. initialize defers to
 * initializeManager, which subscribes to CONFIGURATION_UPDATE events, installs any pinning
 * certificate from the params and loads configuration from assets, failing when that load reports
 * false. fetchConfigurations loads from the configParams string and clears the core SDK settings
 * on success. Stored configurations are read back by name, and a key-value store keeps the
 * language and app version; changes to these post LOCALE_CHANGE or INVALIDATE_PROFILE on the event
 * bus. Each storage access opens a StorageManager and a Storage and closes both.
 */
package com.ralnotra.androidsdk.configuration;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.core.util.Pair;

import com.ralnotra.androidsdk.configuration.network.model.VersionInfo;
import com.ralnotra.androidsdk.configuration.persistence.model.Configuration;
import com.ralnotra.androidsdk.core.McDException;
import com.ralnotra.androidsdk.core.annotation.KeepClass;
import com.ralnotra.androidsdk.core.configuration.model.ModuleConfigurations;
import com.ralnotra.androidsdk.core.configuration.model.NetworkConfiguration;
import com.ralnotra.androidsdk.core.configuration.model.PinningInfo;
import com.ralnotra.androidsdk.core.configuration.model.SDKSettings;
import com.ralnotra.androidsdk.core.internal.CoreManager;
import com.ralnotra.androidsdk.core.internal.McDEventBus;
import com.ralnotra.androidsdk.core.logger.McDLog;
import com.ralnotra.androidsdk.core.observer.McDObserver;
import com.ralnotra.androidsdk.core.param.SDKParams;
import com.ralnotra.androidsdk.core.persistence.factory.Storage;
import com.ralnotra.androidsdk.core.persistence.factory.StorageManager;
import com.ralnotra.androidsdk.core.persistence.model.KeyValueStore;
import com.ralnotra.androidsdk.core.persistence.util.PersistenceUtil;
import com.ralnotra.androidsdk.core.util.McDHelper;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.realm.Case;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * This class acts as the access point for functionalities provided by the Configuration Manager to other modules
 * and is responsible for managing core configurations fetched from other resources
 * such as Cloud server or Mobile app.
 */
@KeepClass
public final class ConfigurationManager extends ConfigurationManagerExtended {

    @NonNull
    public static Single<String> getConfigurationByName(@NonNull String name) {
        // The name check runs when this method is called, while the lookup waits for subscription;
        // a missing configuration then reaches the subscriber as getConfigValue's McDException.
        McDHelper.requireNonEmpty(name, "Config name cannot be null or empty");
        return Single.fromCallable(() -> getConfigValue(name));
    }

    @NonNull
    public static Single<Pair<Boolean, McDException>> fetchConfigurations(@NonNull SDKParams sdkParams) {
        // Clearing the core settings on success also drops whatever applyPinningCertificate
        // installed during initialize.
        return loadConfigurations((String) sdkParams.get("configParams"))
                .doOnSuccess(ConfigurationManager::clearCoreSettings)
                .doOnError(ConfigurationManager::logServerError)
                .map(ConfigurationManagerExtended::toResultPair);
    }

    @Nullable
    public static String getLanguage() {
        // Stays null when no language entry has been saved.
        String language = null;
        @SuppressLint("CheckResult") StorageManager storageManager = getStorageManager();
        Storage storage = storageManager.getStorage();
        KeyValueStore keyValueStore = storage.findFirst("key", "language", KeyValueStore.class);
        if (keyValueStore != null) {
            language = keyValueStore.getValue();
        }
        storage.close();
        storageManager.close();
        return language;
    }

    @NonNull
    public static Single<Pair<Boolean, McDException>> initialize(@NonNull SDKParams sdkParams) {
        // Deferring means each subscription runs initializeManager afresh, so its side effects
        // happen on subscribe, not on this call.
        return Single.defer(() -> initializeManager(sdkParams));
    }

    /**
     * Yields 0 both for a null client version and for a key with no VersionInfo. Otherwise
     * compareVersions judges the client version against the stored minimum and current versions.
     */
    public static int getVersionCheckResult(@Nullable String clientVersion, @NonNull String key) {
        if (clientVersion == null) {
            return 0;
        } else {
            VersionInfo versionInfo = getVersionInfo(key);
            if (versionInfo == null) {
                return 0;
            } else {
                return compareVersions(clientVersion, versionInfo.getMinVersion(), versionInfo.getCurrentVersion());
            }
        }
    }

    public static String getConfigValue(String name) throws Exception {
        Storage storage = getStorageManager().getStorage();
        // The name matches case-insensitively, so "Foo" and "foo" find the same row. A missing row
        // and a row with a null config both throw -11004 carrying the name.
        Configuration configuration = PersistenceUtil.getFirstResultWithCloseQry(storage,
                storage.query(Configuration.class).equalTo("name", name, Case.INSENSITIVE));
        if (configuration == null || configuration.getConfig() == null) {
            throw new McDException(-11004, new String[]{name});
        }
        return configuration.getConfig();
    }

    /**
     * The list is ignored; the parameter is there so the method fits doOnSuccess.
     */
    public static void clearCoreSettings(List list) throws Exception {
        CoreManager.setSdkSettings(null);
    }

    public static void logServerError(Throwable e) throws Exception {
        McDLog.debug("ConfigurationManager", "Configuration from server failed", e.getMessage());
    }

    /**
     * Only an explicit false fails, and a null first element passes. Thrown inside doOnSuccess,
     * the McDException turns the success into an error, which the doOnError placed after it then
     * logs.
     */
    public static void checkInitializationResult(Pair pair) throws Exception {
        Object first = pair.first;
        // A false result means the configuration could not be loaded
        if (first != null && !(Boolean) first) {
            throw new McDException(-11007);
        }
    }

    public static void logAssetsError(Throwable e) throws Exception {
        McDLog.debug("ConfigurationManager", "Configuration from assets failed", e.getMessage());
    }

    public static SingleSource initializeManager(SDKParams sdkParams) throws Exception {
        McDLog.info("ConfigurationManager", "Initializing Configuration Manager");
        subscribeToConfigUpdates();
        applyPinningCertificate(sdkParams);
        // Single.just receives an already computed value, so the asset load runs inside this
        // method. An exception from that load leaves through Single.defer as the subscriber's
        // error without reaching logAssetsError. The update subscription and the pinning are in
        // place before the load starts.
        return Single.just(new Pair<>(ConfigurationManagerExtended.loadConfigurationFromAssets(sdkParams), null))
                .doOnSuccess(ConfigurationManager::checkInitializationResult)
                .doOnError(ConfigurationManager::logAssetsError);
    }

    public static void onConfigurationUpdate(Object data) throws Exception {
        // The event payload must be a Map of strings or the cast fails; the fetched list is only
        // logged.
        fetchConfigurationsFromMap((Map) data).subscribe(new McDObserver<List<Configuration>>() {
            @Override
            public void onError(@NonNull McDException e) {
                McDLog.e("ConfigurationManager", "Error in Updating configuration post notification", e);
            }

            @Override
            public void onResponse(@NonNull List<Configuration> list) {
                McDLog.debug("ConfigurationManager", "Updated configuration post notification");
            }
        });
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public static void saveAppVersion(@Nullable String currentAppVersion, @Nullable String currentAppVersionCode) {
        @SuppressLint("CheckResult") StorageManager storageManager = getStorageManager();
        Storage storage = storageManager.getStorage();
        KeyValueStore savedAppVersion = storage.findFirst("key", "currentAppVersion", KeyValueStore.class);
        KeyValueStore savedAppVersionCode = storage.findFirst("key", "currentAppVersionCode", KeyValueStore.class);
        // The comparison happens only when both values were saved before, so a first run never
        // posts INVALIDATE_PROFILE. The event goes out before the new values overwrite the saved
        // ones.
        if (savedAppVersion != null && savedAppVersionCode != null) {
            if (isAppUpdated(savedAppVersion.getValue(), currentAppVersion, savedAppVersionCode.getValue(), currentAppVersionCode)) {
                McDEventBus.getInstance().post("INVALIDATE_PROFILE", "");
            }
        }
        try {
            // The current values are written on every call, even when they are null.
            KeyValueStore currentVersion = new KeyValueStore();
            currentVersion.set("currentAppVersion", currentAppVersion);
            storage.insertOrUpdate(currentVersion);
            KeyValueStore appVersionCode = new KeyValueStore();
            appVersionCode.set("currentAppVersionCode", currentAppVersionCode);
            storage.insertOrUpdate(appVersionCode);
            storage.commit();
        } catch (Exception e) {
            McDLog.logException(e);
        } finally {
            storage.close();
            storageManager.close();
        }
    }

    @NonNull
    public static Single<List<Configuration>> fetchConfigurationsFromMap(Map<String, String> testConfigMap) {
        // Converts the map to SDKParams and takes the SDKParams overload of loadConfigurations.
        return loadConfigurations(SDKParams.Builder.fromMap(testConfigMap));
    }

    public static void applyPinningCertificate(@NonNull SDKParams sdkParams) {
        // Without an authCert nothing changes. With one, the whole core SDK settings object is
        // replaced by one holding only a network configuration with pinning enabled and that
        // single certificate.
        PinningInfo certificate = (PinningInfo) sdkParams.get("authCert");
        if (certificate != null) {
            List<PinningInfo> pinningInfos = new ArrayList<>();
            pinningInfos.add(certificate);
            SDKSettings settings = new SDKSettings();
            ModuleConfigurations moduleConfigurations = new ModuleConfigurations();
            NetworkConfiguration networkConfiguration = new NetworkConfiguration();
            networkConfiguration.setPinningEnabled(true);
            networkConfiguration.setPinningInfo(pinningInfos);
            moduleConfigurations.setNetwork(networkConfiguration);
            settings.setModuleConfigurations(moduleConfigurations);
            CoreManager.setSdkSettings(settings);
        }
    }

    @SuppressLint("CheckResult")
    public static void subscribeToConfigUpdates() {
        // The handler is attached only when hasSubject reports no subject for this key.
        if (!McDEventBus.getInstance().hasSubject("CONFIGURATION_UPDATE")) {
            McDEventBus.getInstance()
                    .observe("CONFIGURATION_UPDATE")
                    .subscribe(ConfigurationManager::onConfigurationUpdate);
        }
    }

    @SuppressLint("CheckResult")
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public static void setLanguage(@NonNull String language) {
        @SuppressLint("CheckResult") StorageManager storageManager = getStorageManager();
        Storage storage = storageManager.getStorage();
        KeyValueStore keyValueStore = storage.findFirst("key", "language", KeyValueStore.class);
        // LOCALE_CHANGE is posted only when a language was saved before and differs from the new
        // one; a first save or the same value posts nothing. The new value is stored either way.
        if (keyValueStore != null && !keyValueStore.getValue().equals(language)) {
            McDEventBus.getInstance().post("LOCALE_CHANGE", language);
        }
        try {
            KeyValueStore lang = new KeyValueStore();
            lang.set("language", language);
            storage.insertOrUpdate(lang);
            storage.commit();
        } catch (Exception e) {
            McDLog.logException(e);
        } finally {
            storage.close();
            storageManager.close();
        }
    }

    @NonNull
    public static StorageManager getStorageManager() {
        return ConfigurationManagerExtended.getStorageManager();
    }

}
