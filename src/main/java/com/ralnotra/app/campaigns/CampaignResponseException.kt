package com.ralnotra.app.campaigns

/**
 * A campaign request that failed, with the server's error or the default campaign error as its
 * message; recorded by [CampaignAnalytics.handleError].
 */
class CampaignResponseException(message: String?) : Exception(message)
