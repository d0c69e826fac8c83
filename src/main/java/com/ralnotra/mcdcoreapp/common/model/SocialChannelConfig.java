package com.ralnotra.mcdcoreapp.common.model;

/**
 * One social sign-in channel of the configuration: its id (1 Google, 2 Facebook), its name, the
 * keys of its icon, title and spoken labels, and the class name of the authenticator (the wrapper)
 * that signs in through it.
 */
public class SocialChannelConfig {

    private final int channelId;
    private final String channelName;
    private final String imageKey;
    private final String title;
    private final String loginAcsKey;
    private final String registrationAcsKey;
    private final String wrapper;

    public SocialChannelConfig(int channelId, String channelName, String imageKey, String title,
                               String loginAcsKey, String registrationAcsKey, String wrapper) {
        this.channelId = channelId;
        this.channelName = channelName;
        this.imageKey = imageKey;
        this.title = title;
        this.loginAcsKey = loginAcsKey;
        this.registrationAcsKey = registrationAcsKey;
        this.wrapper = wrapper;
    }

    public int getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getImageKey() {
        return imageKey;
    }

    public String getTitle() {
        return title;
    }

    public String getLoginAcsKey() {
        return loginAcsKey;
    }

    public String getRegistrationAcsKey() {
        return registrationAcsKey;
    }

    public String getWrapper() {
        return wrapper;
    }
}
