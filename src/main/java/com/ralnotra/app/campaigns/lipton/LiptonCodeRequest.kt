package com.ralnotra.app.campaigns.lipton

/**
 * A Lipton code upload: the sender of the given request plus the code.
 */
class LiptonCodeRequest(request: LiptonPostRequest, private val code: String) :
    LiptonPostRequest(request.userId, request.token, request.userName)
