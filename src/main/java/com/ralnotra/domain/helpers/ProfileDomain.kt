package com.ralnotra.domain.helpers

/**
 * The signed-in customer's profile state, as ordering needs it.
 */
interface ProfileDomain {
    fun isProfileComplete(): Boolean
}
