/*
 * Wraps a Retrofit service for the campaign endpoints behind one lazily created, process-wide
 * instance. Each public method builds a request body from the given ids and sends it with the
 * caller-supplied url. Four of the five then turn unexpected HTTP codes into stream errors and
 * subscribe on the IO scheduler. The coupon calls also push the parsed body into
 * ToggleDataRepository before emitting it.
 */
package com.ralnotra.app.campaigns.repository.client

import com.google.gson.GsonBuilder
import com.ralnotra.app.campaigns.coupons.CouponResponse
import com.ralnotra.app.campaigns.data.DefaultValueEnumTypeAdapterFactory
import com.ralnotra.app.campaigns.prizes.PrizeResponse
import com.ralnotra.app.campaigns.repository.ToggleDataRepository
import com.ralnotra.app.campaigns.repository.client.model.ParticipateRequest
import com.ralnotra.app.campaigns.repository.client.model.ParticipateResponse
import com.ralnotra.app.campaigns.repository.client.model.Participateable
import com.ralnotra.app.campaigns.repository.client.model.PrizeParticipateRequest
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class CampaignNetworkClient private constructor() {
    companion object {

        private const val URL = "https://campaigns.example"

        /**
         * These codes reach the caller as ordinary responses. For example, a 401 is emitted as a
         * response, while a 404 fails the Single.
         */
        private val KNOWN_ERROR_CODES = arrayListOf(400, 401, 500)

        @Volatile
        private var instance: CampaignNetworkClient? = null

        @JvmStatic
        fun getInstance() = instance ?: synchronized(CampaignNetworkClient::class.java) {
            instance ?: CampaignNetworkClient().also { instance = it }
        }
    }

    private val campaignNetworkService: CampaignNetworkService

    init {
        // Enum fields in response bodies are read through DefaultValueEnumTypeAdapterFactory.
        val gson = GsonBuilder()
                .registerTypeAdapterFactory(DefaultValueEnumTypeAdapterFactory())
                .create()

        // The RxJava2 adapter is what lets the service methods return Single.
        campaignNetworkService = Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(URL)
                .build()
                .create(CampaignNetworkService::class.java)
    }

    /**
     * Without handleError or subscribeOn, every status code reaches the caller and no scheduler is
     * chosen here.
     */
    fun checkParticipate(url: String, id: String): Single<Response<ParticipateResponse>> {
        return campaignNetworkService.checkParticipate(url, ParticipateRequest(id))
    }

    fun getPrizeParticipationStatus(url: String, formId: String): Single<Response<PrizeResponse>> {
        return campaignNetworkService
                .getPrizeParticipationStatus(url, ParticipateRequest(formId))
                .map { handleError(it) }
                .subscribeOn(Schedulers.io())
    }

    fun participate(url: String, id: String): Single<Response<CouponResponse>> {
        // handleError runs first, so an unsupported code throws before the repository is updated.
        return campaignNetworkService.participate(url, ParticipateRequest(id))
                .map { handleError(it) }
                .map { handleParticipation(id, it) }
                .subscribeOn(Schedulers.io())
    }

    fun setPrizeParticipationStatus(url: String, formId: String, prizeId: String): Single<Response<PrizeResponse>> {
        return campaignNetworkService
                .setPrizeParticipationStatus(url, PrizeParticipateRequest(formId, prizeId))
                .map { handleError(it) }
                .subscribeOn(Schedulers.io())
    }

    fun status(url: String, id: String): Single<Response<CouponResponse>> {
        return campaignNetworkService.status(url, ParticipateRequest(id))
                .map { handleError(it) }
                .map { handleParticipation(id, it) }
                .subscribeOn(Schedulers.io())
    }

    // Known error codes are passed on to the caller; any other failure fails the stream.
    private fun <T> handleError(response: Response<T>): Response<T> {
        if (response.isSuccessful || KNOWN_ERROR_CODES.contains(response.code())) {
            return response
        } else {
            throw Exception("Unsupported error code")
        }
    }

    /**
     * Retrofit gives a null body for non-2xx responses, so passed-through error codes leave the
     * toggle state unchanged.
     */
    private fun <T : Participateable> handleParticipation(formId: String, response: Response<T>): Response<T> {
        response.body()?.let { ToggleDataRepository.getInstance().updateToggleStatus(formId, it) }
        return response
    }
}
