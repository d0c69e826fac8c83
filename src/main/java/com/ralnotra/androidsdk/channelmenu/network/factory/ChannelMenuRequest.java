package com.ralnotra.androidsdk.channelmenu.network.factory;

import androidx.annotation.NonNull;

import com.ralnotra.androidsdk.channelmenu.network.model.ChannelMenu;

import io.reactivex.Single;

/**
 * The channel menu service.
 */
public interface ChannelMenuRequest {

    /**
     * @param channelId ID of the channel menu (the restaurant's).
     * @return the channel menu, from the cache while it is fresh.
     */
    @NonNull
    Single<ChannelMenu> getChannelMenu(long channelId);
}
