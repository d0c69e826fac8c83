package com.ralnotra.app.campaigns.lipton

import retrofit2.Call

/**
 * The Lipton code campaign: the user's state and code uploads.
 */
interface ILipton {
    fun getUserState(callback: OnUserState)

    fun uploadCode(code: String): Call<LiptonCodeResponse>

    interface OnUserState {
        fun onUserState(response: LiptonUserStateResponse)

        fun onError(errorMessage: String?)
    }
}
