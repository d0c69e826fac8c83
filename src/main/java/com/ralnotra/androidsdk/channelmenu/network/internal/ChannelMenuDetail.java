/*
 * Fetches a ChannelMenu for one id. buildRequest creates a ChannelMenuRequest with the id as its
 * "id" parameter and wraps it in a FetchRequest over ChannelMenuManager's storage, tagged with the
 * session id. It treats a menu with no elements as empty and logs the server result before passing
 * it through unchanged.
 */
package com.ralnotra.androidsdk.channelmenu.network.internal;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.channelmenu.ChannelMenuManager;
import com.ralnotra.androidsdk.channelmenu.network.model.ChannelMenu;
import com.ralnotra.androidsdk.channelmenu.network.request.ChannelMenuRequest;
import com.ralnotra.androidsdk.core.internal.FetchRequest;
import com.ralnotra.androidsdk.core.logger.McDLog;
import com.ralnotra.androidsdk.core.network.factory.DataRequest;
import com.ralnotra.androidsdk.core.network.factory.Request;
import com.ralnotra.androidsdk.core.persistence.factory.StorageManager;

import java.util.AbstractCollection;

import org.jetbrains.annotations.NotNull;

/**
 * Fetches ChannelMenu data
 **/
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
final class ChannelMenuDetail extends DataRequest<ChannelMenu,
        ChannelMenu> {

    public final long menuId;
    public String sessionId;

    public ChannelMenuDetail(long menuId, @Nullable String sessionId) {
        this.menuId = menuId;
        this.sessionId = sessionId;
    }

    @NotNull
    @Override
    public FetchRequest<ChannelMenu, ChannelMenu> buildRequest() {
        // The isEmpty method reference works because ChannelMenu is an AbstractCollection, so a
        // menu with no elements is reported to the fetch as empty.
        return fetchChannelMenu()
                .withEmptyCheck(AbstractCollection::isEmpty)
                .withServerResultMapper(ChannelMenuDetail::logMenuResponse);
    }

    public final FetchRequest<ChannelMenu, ChannelMenu>
    fetchChannelMenu() {
        McDLog.debug("ChannelMenuDetail",
                "getChannelMenuDetailFromServer", "Getting Server data");

        StorageManager storageManager = ChannelMenuManager.getInstance().getStorageManager();

        // The id goes both to the request constructor and into its params; for menuId 42 the
        // params gain the entry "id" mapped to the boxed Long 42.
        Request<ChannelMenu> request = new ChannelMenuRequest<>(menuId);
        request.getParams().put("id", menuId);

        return new FetchRequest<>(storageManager, request, sessionId);
    }

    /**
     * Logs only that a result arrived, not its content, and returns the same object unchanged.
     */
    public static ChannelMenu logMenuResponse(ChannelMenu
                                                               channelMenuResponse) {
        McDLog.debug("ChannelMenuDetail",
                "getChannelMenuFromServer", "Got results from server");
        return channelMenuResponse;
    }

}
