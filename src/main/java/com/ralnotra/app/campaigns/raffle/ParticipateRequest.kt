package com.ralnotra.app.campaigns.raffle

/**
 * A raffle entry: the raffle (form) id, who enters and the entered form data.
 */
class ParticipateRequest {
    var raffle: String? = null
    var formId: String? = null
    var userId: String? = null
    var userName: String? = null
    var token: String? = null
    var deviceId: String? = null
    var data: Map<String, Any>? = null
}
