package com.ralnotra.app.campaigns.info

import com.ralnotra.app.campaigns.repository.client.model.LoggedInUserRequest

/**
 * Asks the campaign backend for one value of the logged-in user, optionally within a date range.
 */
class InfoRequest(private val key: String?, private val dateFrom: String?, private val dateTo: String?) : LoggedInUserRequest()
