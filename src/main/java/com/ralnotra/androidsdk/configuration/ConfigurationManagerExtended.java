package com.ralnotra.androidsdk.configuration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.core.util.Pair;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.ralnotra.androidsdk.configuration.network.model.VersionInfo;
import com.ralnotra.androidsdk.configuration.network.request.ConfigurationRequest;
import com.ralnotra.androidsdk.configuration.persistence.definition.RealmConfigurationModule;
import com.ralnotra.androidsdk.configuration.persistence.model.Configuration;
import com.ralnotra.androidsdk.core.McDException;
import com.ralnotra.androidsdk.core.configuration.model.EndPointSetting;
import com.ralnotra.androidsdk.core.configuration.model.ModuleConfigurations;
import com.ralnotra.androidsdk.core.configuration.model.SDKSettings;
import com.ralnotra.androidsdk.core.internal.CoreManager;
import com.ralnotra.androidsdk.core.internal.FetchRequest;
import com.ralnotra.androidsdk.core.logger.McDLog;
import com.ralnotra.androidsdk.core.param.SDKParams;
import com.ralnotra.androidsdk.core.persistence.PersistenceManager;
import com.ralnotra.androidsdk.core.persistence.factory.Storage;
import com.ralnotra.androidsdk.core.persistence.factory.StorageManager;
import com.ralnotra.androidsdk.core.util.McDHelper;
import com.ralnotra.androidsdk.core.util.McDUtils;

import io.reactivex.Single;
import io.realm.Case;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * <p>Loads and keeps the SDK configuration: named parts stored as {@link Configuration}s. The
 * parts come from the SDK configuration file in the app's assets, and from the server's
 * "getConfigurations" endpoint, which replaces the parts it names. The "market" and "language"
 * parts (and the start parameters of the same names) are the configuration values of
 * {@link CoreManager#getConfiguration()}; "baseUrl" and "endPoints" configure the modules'
 * requests; "moduleConfigurations" holds the modules' settings.</p>
 */
public abstract class ConfigurationManagerExtended {

    /**
     * The SDK configuration file in the app's assets.
     */
    public static final String CONFIGURATION_ASSET = "sdk_config.json";

    private static final String[] CORE_VALUES = {"market", "language"};

    @Nullable
    private static volatile String baseUrl;

    @Nullable
    private static volatile Map<String, EndPointSetting> endPoints;

    ConfigurationManagerExtended() {
    }

    @NonNull
    public static StorageManager getStorageManager() {
        return PersistenceManager.getStorageManager("configuration", RealmConfigurationModule.getConfig());
    }

    /**
     * Reads the configuration file from the assets and stores its parts.
     *
     * @return false when the file can't be read or is not a JSON object.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public static boolean loadConfigurationFromAssets(@NonNull final SDKParams sdkParams) {
        final JsonObject root;
        try (InputStream stream = CoreManager.getContext().getAssets().open(CONFIGURATION_ASSET);
             Reader reader = new InputStreamReader(stream, StandardCharsets.UTF_8)) {
            root = JsonParser.parseReader(reader).getAsJsonObject();
        } catch (final Exception e) {
            McDLog.e("ConfigurationManager", "Configuration file can't be read", e);
            return false;
        }
        final List<Configuration> configurations = new ArrayList<>();
        for (final Map.Entry<String, JsonElement> entry : root.entrySet()) {
            configurations.add(toConfiguration(entry.getKey(), entry.getValue()));
        }
        for (final String name : CORE_VALUES) {
            final Object value = sdkParams.get(name);
            if (value instanceof String) {
                configurations.add(toConfiguration(name, McDUtils.getGson().toJsonTree(value)));
            }
        }
        final SDKSettings pinned = CoreManager.getSdkSettings();
        saveConfigurations(configurations);
        if (pinned != null && pinned.getModuleConfigurations() != null
                && pinned.getModuleConfigurations().getNetwork() != null) {
            getSdkSettings().getModuleConfigurations().setNetwork(pinned.getModuleConfigurations().getNetwork());
        }
        return true;
    }

    /**
     * Fetches the configurations from the server and stores them.
     *
     * @param configParams query string of the configuration parameters, or null.
     */
    @NonNull
    public static Single<List<Configuration>> loadConfigurations(@Nullable final String configParams) {
        return McDHelper.switchThreadOnDemand(Single.defer(() ->
                new FetchRequest<Configuration, List<Configuration>>(null, new ConfigurationRequest(configParams), null)
                        .skipCache()
                        .doOnSuccess(ConfigurationManagerExtended::saveConfigurations)));
    }

    /**
     * Fetches the configurations with the parameters' "configParams".
     */
    @NonNull
    public static Single<List<Configuration>> loadConfigurations(@NonNull final SDKParams sdkParams) {
        return loadConfigurations((String) sdkParams.get("configParams"));
    }

    /**
     * @return the result of a load that brought configurations.
     */
    @NonNull
    public static Pair<Boolean, McDException> toResultPair(@NonNull final List<Configuration> configurations) {
        return new Pair<>(Boolean.TRUE, null);
    }

    /**
     * Stores the configurations, each replacing the stored one of its name, and takes their
     * values into the SDK.
     */
    public static synchronized void saveConfigurations(@NonNull final List<Configuration> configurations) {
        final StorageManager storageManager = getStorageManager();
        final Storage storage = storageManager.getStorage();
        try {
            for (final Configuration configuration : configurations) {
                storage.insertOrUpdate(configuration);
            }
            storage.commit();
        } finally {
            storage.close();
            storageManager.close();
        }
        baseUrl = null;
        endPoints = null;
        CoreManager.setSdkSettings(null);
        for (final String name : CORE_VALUES) {
            final String value = readConfig(name, String.class);
            if (value != null) {
                CoreManager.getConfiguration().put(name, value);
            }
        }
    }

    /**
     * @return the base URL of the modules' requests.
     * @throws McDException -11004 when the configuration has none.
     */
    @NonNull
    public static synchronized String getBaseUrl() {
        String url = baseUrl;
        if (url == null) {
            url = readConfig("baseUrl", String.class);
            if (url == null) {
                throw new McDException(-11004, new String[]{"baseUrl"});
            }
            baseUrl = url;
        }
        return url;
    }

    /**
     * @return the endpoints of the modules' requests by name (empty when none are configured).
     */
    @NonNull
    public static synchronized Map<String, EndPointSetting> getEndPoints() {
        Map<String, EndPointSetting> settings = endPoints;
        if (settings == null) {
            final Map<String, EndPointSetting> read = readConfig("endPoints",
                    new TypeToken<LinkedHashMap<String, EndPointSetting>>() {
                    }.getType());
            settings = read == null ? Collections.emptyMap() : Collections.unmodifiableMap(read);
            endPoints = settings;
        }
        return settings;
    }

    /**
     * @return the SDK settings, read from the "moduleConfigurations" part when none are held.
     */
    @NonNull
    public static synchronized SDKSettings getSdkSettings() {
        SDKSettings settings = CoreManager.getSdkSettings();
        if (settings == null || settings.getModuleConfigurations() == null) {
            final ModuleConfigurations modules = readConfig("moduleConfigurations", ModuleConfigurations.class);
            settings = new SDKSettings();
            settings.setModuleConfigurations(modules == null ? new ModuleConfigurations() : modules);
            CoreManager.setSdkSettings(settings);
        }
        return settings;
    }

    /**
     * @return the version check stored under the key, or null.
     */
    @Nullable
    public static VersionInfo getVersionInfo(@NonNull final String key) {
        return readConfig(key, VersionInfo.class);
    }

    /**
     * @return 2 when the client version is below the minimum version (an update is required), 1
     * when it is below the current version (an update is offered), else 0.
     */
    public static int compareVersions(@NonNull final String clientVersion, @Nullable final String minVersion,
                                      @Nullable final String currentVersion) {
        if (minVersion != null && compare(clientVersion, minVersion) < 0) {
            return 2;
        }
        if (currentVersion != null && compare(clientVersion, currentVersion) < 0) {
            return 1;
        }
        return 0;
    }

    /**
     * @return true when the stored version or version code differs from the current one.
     */
    public static boolean isAppUpdated(@Nullable final String savedVersion, @Nullable final String currentVersion,
                                       @Nullable final String savedVersionCode, @Nullable final String currentVersionCode) {
        return !Objects.equals(savedVersion, currentVersion) || !Objects.equals(savedVersionCode, currentVersionCode);
    }

    /**
     * Compares dotted versions part by part as numbers ("1.10" is after "1.9"); a missing part
     * counts as 0.
     */
    private static int compare(@NonNull final String first, @NonNull final String second) {
        final String[] a = first.split("\\.");
        final String[] b = second.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            final int x = i < a.length ? toNumber(a[i]) : 0;
            final int y = i < b.length ? toNumber(b[i]) : 0;
            if (x != y) {
                return Integer.compare(x, y);
            }
        }
        return 0;
    }

    private static int toNumber(@NonNull final String part) {
        final String digits = part.replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    @NonNull
    private static Configuration toConfiguration(@NonNull final String name, @NonNull final JsonElement value) {
        final Configuration configuration = new Configuration();
        configuration.setName(name);
        configuration.setConfig(value.toString());
        return configuration;
    }

    @Nullable
    private static <T> T readConfig(@NonNull final String name, @NonNull final java.lang.reflect.Type type) {
        final StorageManager storageManager = getStorageManager();
        final Storage storage = storageManager.getStorage();
        try {
            final Configuration configuration = storage.query(Configuration.class)
                    .equalTo("name", name, Case.INSENSITIVE).findFirst();
            if (configuration == null || configuration.getConfig() == null) {
                return null;
            }
            return McDUtils.getGson().fromJson(configuration.getConfig(), type);
        } finally {
            storage.close();
            storageManager.close();
        }
    }
}
