package com.ralnotra.app.campaigns.repository.client

import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The campaign files of a country on the campaign server: the update file, one file per campaign
 * and the other files (coupons, bonus book).
 */
interface JsonFilesService {
    @GET("{country}/update.json")
    fun loadUpdateJson(@Path("country") country: String): Single<ResponseBody>

    @GET("{country}/campaigns/{campaignName}.json")
    fun loadCampaignJson(@Path("country") country: String, @Path("campaignName") campaignName: String): Single<ResponseBody>

    @GET("{country}/{fileName}.json")
    fun loadOtherJson(@Path("country") country: String, @Path("fileName") fileName: String): Single<ResponseBody>
}
