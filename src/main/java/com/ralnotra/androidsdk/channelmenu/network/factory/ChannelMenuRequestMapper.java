package com.ralnotra.androidsdk.channelmenu.network.factory;

import com.ralnotra.androidsdk.channelmenu.network.model.ChannelMenu;
import com.ralnotra.androidsdk.core.network.factory.RequestMapper;

/**
 * Caches channel menus (the answer of the channel menu request).
 */
public interface ChannelMenuRequestMapper extends RequestMapper<ChannelMenu> {
}
