/*
 * Retrofit calls of the raffle. Both take their full URL at call time, so one interface serves any
 * raffle endpoint, and both answer with a RaffleResponse.
 */
package com.ralnotra.app.campaigns.raffle

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The raffle calls: whether the user already takes part, and taking part.
 */
interface RaffleService {
    /**
     * Each argument becomes a query parameter, and Retrofit leaves out any parameter whose value
     * is null.
     */
    @GET
    fun getStatus(
        @Url url: String?,
        @Query("userId") userId: String?,
        @Query("raffle") raffle: String?,
        @Query("token") token: String?,
        @Query("userName") userName: String?,
        @Query("deviceId") deviceId: String?
    ): Call<RaffleResponse>

    /**
     * The whole entry is sent as the request body, in the form the Retrofit converter gives it.
     */
    @POST
    fun participate(@Url url: String?, @Body request: ParticipateRequest?): Call<RaffleResponse>
}
