package com.ralnotra.app.campaigns.monopoly

import com.ralnotra.app.campaigns.campaignnetworking.CampaignRequest

/**
 * A Monopoly code upload: the user fields of the given request plus the code.
 */
class MonopolyCodeUploadRequest(request: CampaignRequest, private val code: String?) :
    CampaignRequest(request.userId, request.token, request.userName)
