package com.ralnotra.order.util

/**
 * The answer of the guest authentication made before an order: the access token and whether it
 * succeeded.
 */
class AuthenticationResponse(@JvmField var accessToken: String? = null, @JvmField var isSuccess: Boolean = false)
