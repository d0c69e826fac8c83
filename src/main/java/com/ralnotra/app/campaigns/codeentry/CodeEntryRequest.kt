package com.ralnotra.app.campaigns.codeentry

import com.ralnotra.app.campaigns.repository.client.model.LoggedInUserRequest

/**
 * A code typed into a campaign form, sent with the logged-in user's values.
 */
class CodeEntryRequest(private val formId: String?, private val code: String?) : LoggedInUserRequest()
