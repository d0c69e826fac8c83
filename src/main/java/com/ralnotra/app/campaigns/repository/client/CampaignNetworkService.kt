/*
 * Retrofit calls for a campaign form's participation. Each is a POST to a URL passed in per call.
 * Each answers with a Single of the whole Retrofit Response, so an answer with an HTTP error
 * status arrives as a value with its code and error body rather than as an error of the Single.
 */
package com.ralnotra.app.campaigns.repository.client

import com.ralnotra.app.campaigns.coupons.CouponResponse
import com.ralnotra.app.campaigns.prizes.PrizeResponse
import com.ralnotra.app.campaigns.repository.client.model.ParticipateRequest
import com.ralnotra.app.campaigns.repository.client.model.ParticipateResponse
import com.ralnotra.app.campaigns.repository.client.model.PrizeParticipateRequest
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * The participation calls of a campaign form; each posts to the URL the campaign file gives.
 */
interface CampaignNetworkService {
    @POST
    fun checkParticipate(@Url url: String, @Body request: ParticipateRequest): Single<Response<ParticipateResponse>>

    /**
     * participate and status share the coupon answer type and differ only in the URL they are
     * posted to.
     */
    @POST
    fun participate(@Url url: String, @Body request: ParticipateRequest): Single<Response<CouponResponse>>

    @POST
    fun status(@Url url: String, @Body request: ParticipateRequest): Single<Response<CouponResponse>>

    @POST
    fun getPrizeParticipationStatus(@Url url: String, @Body request: ParticipateRequest): Single<Response<PrizeResponse>>

    /**
     * Only this call takes the PrizeParticipateRequest; the four other calls post a
     * ParticipateRequest.
     */
    @POST
    fun setPrizeParticipationStatus(@Url url: String, @Body request: PrizeParticipateRequest): Single<Response<PrizeResponse>>
}
