package com.ralnotra.app.campaigns.data;

import java.io.Serializable;

/**
 * One part of what a campaign page shares: a link, a text or an image URL.
 */
public class CampaignShareItem implements Serializable {

    @SuppressWarnings("unused")
    public enum Type {
        url,
        text,
        image
    }

    private Type type;
    private String value;

    public Type getType() {
        return type;
    }

    public String getValue() {
        return value;
    }
}
