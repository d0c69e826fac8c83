package com.ralnotra.app.campaigns.lipton

/**
 * The Lipton campaign's answer to an uploaded code.
 */
class LiptonCodeResponse : LiptonResponse()
