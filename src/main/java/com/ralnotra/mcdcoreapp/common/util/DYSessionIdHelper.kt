package com.ralnotra.mcdcoreapp.common.util

import com.ralnotra.mcdcoreapp.common.model.CartViewModel
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import java.util.UUID

/**
 * The session id that the suggestive-sell and trending requests (Decision Yield) are sent with.
 * A session lasts from an empty basket to the next: a new id is made when the first item goes into
 * an empty basket or the basket is cleared after check-in. It is kept in the local cache.
 */
object DYSessionIdHelper {

    private const val DY_SESSION_ID = "dy_session_id"

    /**
     * The current session id; the first call makes one.
     */
    @JvmStatic
    fun getDYSessionId(): String {
        val sessionId = DataSourceHelper.getLocalCacheManagerDataSource().getString(DY_SESSION_ID, "")
        return if (sessionId.isNullOrEmpty()) createNewDYSessionId() else sessionId
    }

    /**
     * Starts a new session with a new random id.
     */
    @JvmStatic
    fun createNewDYSessionId(): String {
        val sessionId = UUID.randomUUID().toString()
        DataSourceHelper.getLocalCacheManagerDataSource().putString(DY_SESSION_ID, sessionId)
        return sessionId
    }

    @JvmStatic
    fun isCartEmpty(): Boolean = CartViewModel.getInstance().isCartEmpty
}
