/*
 * Package-private base for ChannelMenuManager that supplies a static factory returning a new
 * ChannelMenuAPIManager as the ChannelMenuRequest implementation on each call.
 */
package com.ralnotra.androidsdk.channelmenu;

import com.ralnotra.androidsdk.channelmenu.network.factory.ChannelMenuRequest;
import com.ralnotra.androidsdk.channelmenu.network.internal.ChannelMenuAPIManager;
import com.ralnotra.androidsdk.configuration.manager.RootManager;

abstract class ChannelMenuManagerExtended extends RootManager {

    public ChannelMenuManagerExtended() {
    }

    public static ChannelMenuRequest createChannelMenuRequest() {
        return new ChannelMenuAPIManager();
    }

}
