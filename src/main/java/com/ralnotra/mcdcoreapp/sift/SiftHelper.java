package com.ralnotra.mcdcoreapp.sift;

import android.content.Context;
import android.os.Build;

import com.ralnotra.androidsdk.security.network.model.request.ClientInfo;
import com.ralnotra.androidsdk.security.network.model.request.DeviceData;
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager;
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils;

/**
 * The app's side of fraud detection. The detection service is not part of this build, so no
 * device session is sent to it; what the app reports about the device (its client info) is still
 * built for the requests that carry it. It runs when the configuration turns it on ("sift.enabled").
 */
public final class SiftHelper {

    private static final SiftHelper INSTANCE = new SiftHelper();

    private boolean initialized;
    private String userId;

    private SiftHelper() {
    }

    public static SiftHelper getInstance() {
        return INSTANCE;
    }

    public static void init(Context context) {
        INSTANCE.initialized = context != null && INSTANCE.isEnabled();
    }

    public static void initialize(Context context) {
        init(context);
    }

    public boolean isEnabled() {
        return AppConfigurationManager.getInstance().getBooleanForKey("sift.enabled");
    }

    public boolean isSiftEnabled() {
        return isEnabled();
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setHashedDcsId(String hashedDcsId) {
        setUserId(hashedDcsId);
    }

    /** The device as requests report it: its id, system and system version. */
    public ClientInfo getClientInfo() {
        DeviceData device = new DeviceData();
        device.setDeviceUniqueId(AppCoreUtils.getDeviceId());
        device.setOs("Android");
        device.setOsVersion(Build.VERSION.RELEASE);
        ClientInfo clientInfo = new ClientInfo();
        clientInfo.setDevice(device);
        return clientInfo;
    }
}
