package com.ralnotra.app.campaigns.campaignnetworking

import com.ralnotra.app.campaigns.repository.client.model.LoggedInUserRequest

/**
 * The body every campaign backend request starts from: who asks (user id, access token, user
 * name). The no-argument form takes the logged-in user's values at construction.
 */
open class CampaignRequest(
    @JvmField val userId: String?,
    @JvmField val token: String?,
    @JvmField val userName: String?
) {
    constructor() : this(LoggedInUserRequest.userId, LoggedInUserRequest.token, LoggedInUserRequest.userName)
}
