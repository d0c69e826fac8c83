/*
 * Talks to the Lipton campaign server for the logged-in user. Construction builds a Retrofit
 * service over its own OkHttp client, then reads the user's hashed id, first e-mail address and
 * access token from the cached account. getUserState sends those credentials, keeps the parsed
 * reply in lastUserState and reports through the callback. uploadCode pairs the same credentials
 * with a code and returns an unsent call.
 */
package com.ralnotra.app.campaigns.lipton

import com.ralnotra.account.util.AccountHelper
import com.ralnotra.androidsdk.account.AccountManager
import com.ralnotra.androidsdk.account.network.model.CustomerEmail
import com.ralnotra.app.campaigns.CampaignAnalytics
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Locale
import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class Lipton : ILipton {

    private val liptonService: LiptonService

    // The service is built before the login check runs
    init {
        // This block may only use baseUrl and newClient, which are getters and need no instance
        // state.
        val retrofit = Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(baseUrl)
            .client(newClient)
            .build()

        liptonService = retrofit.create(LiptonService::class.java)
    }

    /* The last user state */
    private var lastUserState: LiptonUserStateResponse? = null

    private val userId: String
    private val userName: String?
    private val token: String?

    init {
        // Construction throws when no user is logged in, so callers must create this object only
        // after login.
        if (!DataSourceHelper.getAccountProfileInteractor().isUserLoggedIn) {
            throw IllegalStateException("Cannot init Lipton without a logged in user")
        }

        val customerProfile = AccountHelper.getCachedCustomerProfile()

        userId = "" + customerProfile!!.getHashedDcsId()
        // Takes the first entry of the profile's e-mail list and casts it to CustomerEmail, so an
        // empty list or another element type makes construction throw.
        userName = (customerProfile.email[0] as CustomerEmail).getEmailAddress()
        token = AccountManager.createAccountRequest().getTokenInfo().getAccessToken()
    }

    private val baseUrl: String
        get() = URL_PROD

    /**
     * Reuses the credentials captured at construction, so every request from this instance carries
     * the same token.
     */
    private fun liptonBuildRequest(): LiptonPostRequest {
        return LiptonPostRequest(userId, token, userName)
    }

    override fun getUserState(callback: ILipton.OnUserState) {

        liptonService.getUserState(userId, token, userName)
            .enqueue(object : Callback<LiptonUserStateResponse> {
                override fun onResponse(
                    call: Call<LiptonUserStateResponse>,
                    response: Response<LiptonUserStateResponse>
                ) {
                    // Five outcomes reach the callback. A successful body with isSuccess calls
                    // onUserState, and a body with isSuccess false passes its errorMessage to
                    // onError. An empty body, an HTTP error status (logged through
                    // CampaignAnalytics first) and a network failure all call onError(null).
                    if (response.isSuccessful) {
                        if (response.body() != null) {
                            // Any non-null body overwrites lastUserState, including one that
                            // reports failure.
                            lastUserState = response.body()
                            if (lastUserState!!.isSuccess) {
                                callback.onUserState(lastUserState!!)
                            } else {
                                callback.onError(lastUserState!!.errorMessage)
                            }
                        } else {
                            callback.onError(null)
                        }
                    } else {
                        CampaignAnalytics.handleError(response)
                        callback.onError(null)
                    }
                }

                override fun onFailure(call: Call<LiptonUserStateResponse>, t: Throwable) {
                    callback.onError(null)
                }
            })
    }

    /**
     * The caller decides whether to enqueue or execute the returned call.
     */
    override fun uploadCode(code: String): Call<LiptonCodeResponse> {
        return liptonService.uploadCode(LiptonCodeRequest(liptonBuildRequest(), code))
    }

    companion object {
        private val URL_STAG = "https://api-stag.example"
        private val URL_PROD = "https://api-prod.example"
        private val SERVER_DATE: DateFormat = SimpleDateFormat("E, dd MMM yyyy HH:mm:ss Z", Locale.ENGLISH)

        /**
         * Builds a fresh client on each read. Connect and write wait up to 10 seconds, reads up to
         * 20, and only HTTP/1.1 is offered.
         */
        private val newClient: OkHttpClient
            get() {
                val logging = HttpLoggingInterceptor()
                // Request bodies carry the access token and e-mail address, so they are not logged
                logging.level = HttpLoggingInterceptor.Level.NONE

                return OkHttpClient.Builder()
                    .addInterceptor(logging)
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .writeTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .protocols(Collections.singletonList(Protocol.HTTP_1_1))
                    .build()
            }
    }
}
