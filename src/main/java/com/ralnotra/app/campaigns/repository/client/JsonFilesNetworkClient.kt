/*
 * Builds one Retrofit service for campaign JSON files and exposes three calls that each return its
 * Single of the raw response body. The service is created when the client is constructed, reading
 * the base URL and an OkHttp client from getter-only properties, so each is computed once at that
 * point; later configuration changes don't reach an existing instance. Each public call forwards
 * the same fixed value plus any name given.
 */
package com.ralnotra.app.campaigns.repository.client

import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager

import io.reactivex.Single

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

class JsonFilesNetworkClient {

    companion object {
        private const val CAMPAIGN_BASE_URL_KEY = "user_interface.campaigns.campaignBaseUrl"
        private const val BASE_URL_PROD = "https://campaigns-prod.example/"
        private const val BASE_URL_DEV = "https://campaigns-dev.example/"
    }

    private val updateJsonService: JsonFilesService =
            Retrofit.Builder().addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .baseUrl(baseUrl).client(newClient)
                    .build().create(JsonFilesService::class.java)

    /**
     * A missing configuration value falls back to the production URL, while a value that isn't a
     * String would throw ClassCastException from the cast.
     */
    private val baseUrl: String
        get() = AppConfigurationManager.getInstance().getValueForKey(CAMPAIGN_BASE_URL_KEY) as String?
                ?: BASE_URL_PROD

    private val newClient: OkHttpClient
        get() {

            // At level NONE this interceptor logs nothing.
            val loggingInterceptor = HttpLoggingInterceptor()
            loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
            val builder = OkHttpClient.Builder().addInterceptor(loggingInterceptor)
            builder.connectTimeout(10, TimeUnit.SECONDS)
            builder.writeTimeout(10, TimeUnit.SECONDS)
            builder.readTimeout(10, TimeUnit.SECONDS)
            return builder.build()
        }

    fun getUpdateJson(): Single<ResponseBody> {
        // lowercase() turns "AU" into "au" before it reaches the service, and the other two calls
        // do the same.
        return updateJsonService.loadUpdateJson("AU".lowercase())
    }

    fun getCampaignJson(campaignName: String): Single<ResponseBody> {
        return updateJsonService.loadCampaignJson("AU".lowercase(), campaignName)
    }

    fun getOtherJson(fileName: String): Single<ResponseBody> {
        return updateJsonService.loadOtherJson("AU".lowercase(), fileName)
    }
}
