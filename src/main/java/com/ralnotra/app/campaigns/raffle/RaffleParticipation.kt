/*
 * Sends raffle participation and status-check requests through a Retrofit service, and remembers
 * on the device that the user has entered a raffle. A caller builds a ParticipateRequest from the
 * cached customer profile and account token, then passes it to participate, while getStatus
 * queries the server. Both calls fall back to server-config URLs when the campaign gives none. For
 * multi-day raffles, the local flag uses a per-day key and expires at the next midnight, so an
 * entry found in the cache only covers the current day.
 */
package com.ralnotra.app.campaigns.raffle

import android.os.Handler
import android.os.Looper
import android.content.Context
import android.text.TextUtils

import androidx.annotation.NonNull
import androidx.annotation.Nullable

import com.ralnotra.account.util.AccountHelper
import com.ralnotra.androidsdk.account.AccountManager
import com.ralnotra.androidsdk.account.network.model.CustomerEmail
import com.ralnotra.app.strategy.NetworkStrategy
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Call
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RaffleParticipation {


    /**
     * Built once per instance, using the timeouts and protocol from getNewClient.
     */
    private val raffleService: RaffleService = Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .client(getNewClient())
            // Answers are handled on the main thread (Retrofit does so by itself only where it finds Android's VM).
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
            .baseUrl(BASE_URL_PROD)
            .build()
            .create(RaffleService::class.java)

    /**
     * Fills raffle and formId with the same identifier. Any exception, such as a missing cached
     * profile, an empty email list or a failing token lookup, turns into a null return, so callers
     * must handle null.
     */
    @Nullable
    fun buildParticipateRequest(identifier: String?, formData: Map<String, Any>?): ParticipateRequest? {
        val request = ParticipateRequest()
        return try {
            request.raffle = identifier
            request.formId = identifier
            val customerProfile = AccountHelper.getCachedCustomerProfile()
            // Concatenating with an empty string turns the id into a String whatever its type.
            request.userId = "" + customerProfile!!.hashedDcsId
            // The first email entry of the profile is used as the user name. An empty list throws
            // here and the catch below turns that into null.
            request.userName = (customerProfile.email[0] as CustomerEmail).emailAddress
            request.token = AccountManager.createAccountRequest().getTokenInfo().getAccessToken()
            request.deviceId = AppCoreUtils.getDeviceId()
            request.data = formData
            request
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Resolves the URL in order: the argument first, then the server-config fallback.
     */
    fun getStatus(url: String?, userId: String?, raffle: String?, token: String?, userName: String?, deviceId: String?): Call<RaffleResponse> {
        var url = url
        if (TextUtils.isEmpty(url)) {
            url = AppConfigurationManager.getConfiguration().getStringForKey(KEY_DEFAULT_FORM_CHECK_PARTICIPATION_URL)
        }
        if (TextUtils.isEmpty(url)) {
            // This is thrown to the caller before any request is built.
            throw IllegalStateException("No url is set in campaign json and no fallback defaultFormCheckParticipationURL is set in server config")
        }
        // Returns an unexecuted Retrofit Call, and the caller decides whether to enqueue or
        // execute it.
        return raffleService.getStatus(url, userId, raffle, token, userName, deviceId)
    }

    fun participate(url: String?, request: ParticipateRequest?): Call<RaffleResponse> {
        var url = url
        if (TextUtils.isEmpty(url)) {
            url = AppConfigurationManager.getConfiguration().getStringForKey(KEY_DEFAULT_FORM_SUBMIT_URL)
        }
        if (TextUtils.isEmpty(url)) {
            throw IllegalStateException("No url is set in campaign json and no fallback defaultFormSubmitURL is set in server config")
        }
        return raffleService.participate(url, request)
    }



    /**
     * Reads the flag stored by setParticipating under the same key, defaulting to false when
     * nothing is stored.
     */
    fun isParticipatingCached(@NonNull context: Context, userName: String?, raffleId: String?, allowMultiDaySubmissions: Boolean): Boolean {
        // For multi-day raffles the key is per day, so only an entry from the current day is found.
        return DataSourceHelper.getLocalCacheManagerDataSource()
                .getBoolean(getRaffleCacheKey(raffleId, allowMultiDaySubmissions), false)
    }

    fun setParticipating(@NonNull context: Context, userName: String?, raffleId: String?, allowMultiDaySubmissions: Boolean) {
        // For multi-day raffles the entry expires after the milliseconds left until the next
        // midnight; otherwise -1L is passed in place of a duration.
        DataSourceHelper.getLocalCacheManagerDataSource()
                .putBooleanWithExpiry(getRaffleCacheKey(raffleId, allowMultiDaySubmissions), true, if (allowMultiDaySubmissions) cacheDuration else -1L)
    }

    // With multi-day submissions the key carries the current day and month
    private fun getRaffleCacheKey(raffleId: String?, allowMultiDaySubmissions: Boolean): String? {
        // A null raffle id is treated as an empty string, so the key itself is never null.
        var key = raffleId
        if (key == null) {
            key = ""
        }
        return if (allowMultiDaySubmissions) {
            val calendar = Calendar.getInstance()
            // For example, raffle "summer" on the 5th of March gives "summer5_2", because
            // Calendar.MONTH counts from zero.
            key + calendar[Calendar.DATE] + "_" + calendar[Calendar.MONTH]
        } else {
            key
        }
    }

    // Milliseconds left until the start of the next day
    private val cacheDuration: Long
        private get() {
            val nextDate: Date
            var duration: Long = 0
            try {
                val msNow = System.currentTimeMillis()
                val dateFormat = SimpleDateFormat("yyyyMMdd")
                // Formatting to yyyyMMdd and parsing back drops the time of day, giving today's
                // local midnight, and adding one day gives the next midnight. At 18:00, for
                // example, the duration is 6 h, which is 21,600,000 ms.
                nextDate = Date(dateFormat.parse(dateFormat.format(Date())).time + ONE_DAY_IN_MILLIS)
                duration = nextDate.time - msNow
            } catch (e: ParseException) {
                PerfAnalyticsInteractor.getInstance().reportException(e, null)
            }
            return duration
        }

    companion object {
        private const val BASE_URL_PROD = "https://campaign-api.example"
        private const val KEY_DEFAULT_FORM_CHECK_PARTICIPATION_URL = "user_interface.campaigns.defaultFormCheckParticipationURL"
        private const val KEY_DEFAULT_FORM_SUBMIT_URL = "user_interface.campaigns.defaultFormSubmitURL"

        // Requests carry the user's access token, so nothing of them is logged
        @JvmStatic
        fun getNewClient(): OkHttpClient = NetworkStrategy.createClientBuilder()
                .addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE))
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .protocols(setOf(Protocol.HTTP_1_1).toList()).build()

        @JvmStatic
        fun reportError(call: Call<RaffleResponse>?, response: Response<RaffleResponse>?, t: Throwable?) {}
        /**
         * Equals 86,400,000. toLong converts only 1000, but that makes the multiplication run in
         * Long.
         */
        private const val ONE_DAY_IN_MILLIS = 24 * 60 * 60 * 1000.toLong()
    }
}
