/*
 * Reads six campaign tracking values from a deep link's query once, in the constructor, and keeps
 * them in final fields that the getters return unchanged; nothing here parses or checks them.
 */
package com.ralnotra.mcdcoreapp.common.model;

import android.net.Uri;

/**
 * The campaign a deep link came from, read from the link's query: campaignId, channelId, groupId,
 * linkId, custom1 and custom2. Missing values are null.
 */
public class DeeplinkCampaign {

    private final String campaignId;
    private final String channelId;
    private final String groupId;
    private final String linkId;
    private final String custom1;
    private final String custom2;

    public DeeplinkCampaign(Uri link) {
        campaignId = query(link, "campaignId");
        channelId = query(link, "channelId");
        groupId = query(link, "groupId");
        linkId = query(link, "linkId");
        custom1 = query(link, "custom1");
        custom2 = query(link, "custom2");
    }

    /**
     * Returns null for a null link or an opaque one such as a mailto: link, where
     * getQueryParameter would throw. Otherwise getQueryParameter gives the decoded first value, or
     * null when the parameter is absent.
     */
    private static String query(Uri link, String name) {
        return link == null || link.isOpaque() ? null : link.getQueryParameter(name);
    }

    public String getCampaignId() {
        return campaignId;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getLinkId() {
        return linkId;
    }

    public String getCustom1() {
        return custom1;
    }

    public String getCustom2() {
        return custom2;
    }
}
