/*
 * Serves the coupons response from three sources in turn: memory, then the stored JSON file, then
 * a network download. A cached copy is used only when its version equals the coupons version read
 * from UpdateJsonRepository. Errors inside the memory and file reads turn into an empty result, so
 * the next source is tried. A successful file read or download refills memory, and a download also
 * rewrites the file first.
 */
package com.ralnotra.app.campaigns.repository

import android.annotation.SuppressLint

import com.google.gson.Gson
import com.ralnotra.app.bonus.data.CouponsResponse
import com.ralnotra.app.campaigns.CampaignsUpdate
import com.ralnotra.app.campaigns.repository.client.JsonFilesNetworkClient
import com.ralnotra.app.campaigns.repository.debug.DataLayerDebug
import com.ralnotra.app.campaigns.repository.parser.DefaultJsonParser
import com.ralnotra.app.campaigns.repository.storage.SingleDataStorage
import com.ralnotra.app.campaigns.repository.storage.file.SingleFileStorage
import com.ralnotra.app.campaigns.repository.storage.memory.SingleMemoryStorage

import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object CouponsJsonRepository {

    //region Fields
    private const val FILE_NAME_COUPONS_JSON = "coupons.json"
    /**
     * The network request uses this name without the extension, while both storages use the name
     * with it.
     */
    private const val FILE_NAME_COUPONS = "coupons"

    /**
     * Memory holds the parsed object, while the file holds the raw JSON text that must be parsed
     * on every file read.
     */
    private val memoryStorage: SingleDataStorage<CouponsResponse> = SingleMemoryStorage(FILE_NAME_COUPONS_JSON)
    private val fileStorage: SingleDataStorage<String> = SingleFileStorage(FILE_NAME_COUPONS_JSON)

    private var updateJsonNetworkClient: JsonFilesNetworkClient = JsonFilesNetworkClient()

    private var parser: Gson = DefaultJsonParser.INSTANCE
    //endregion

    //region Private methods
    private fun checkCachedVersion(update: CampaignsUpdate, response: CouponsResponse): Boolean {
        // A stale cache entry fails this check, so its source yields empty and the next source is
        // read.
        val equals = update.coupons == response.version()
        if (!equals) {
            DataLayerDebug.d("Cached version is not equal to required version. Required: ${update.coupons}, Cached: ${response.version()}")
        }
        return equals
    }

    /**
     * A missing, unparsable or stale file completes empty. A valid one is also copied into memory,
     * so the next read stops at memory().
     */
    private fun file(): Maybe<CouponsResponse> {
        return UpdateJsonRepository.read()
                .flatMapMaybe { update ->
                    Maybe.fromCallable(fileStorage::read)
                            .map { parser.fromJson(it, CouponsResponse::class.java) }
                            .filter { response -> checkCachedVersion(update, response) }
                            .doOnSuccess(memoryStorage::write)
                            .onErrorComplete()
                }
    }

    private fun memory(): Maybe<CouponsResponse> {
        return UpdateJsonRepository.read()
                .flatMapMaybe { update ->
                    Maybe.fromCallable(memoryStorage::read)
                            .filter { response -> checkCachedVersion(update, response) }
                            .onErrorComplete()
                }
    }

    /**
     * Both the result and any error are discarded. The only lasting effect is the file and memory
     * writes done by network().
     */
    @SuppressLint("CheckResult")
    @Synchronized
    fun forceNetworkUpdate() {
        DataLayerDebug.d("Force network update requested for: $FILE_NAME_COUPONS_JSON")
        readFromNetwork()
                .subscribe({
                }, {
                })
    }

    /**
     * The body is written to the file and read back before parsing, so the parsed object always
     * comes from the stored copy.
     */
    private fun network(): Single<CouponsResponse> {
        return updateJsonNetworkClient
                .getOtherJson(FILE_NAME_COUPONS)
                .doOnSubscribe { DataLayerDebug.d("Start downloading $FILE_NAME_COUPONS_JSON") }
                .doOnError { t -> DataLayerDebug.d("Error downloading $FILE_NAME_COUPONS_JSON", t) }
                .doOnSuccess { DataLayerDebug.d("End downloading $FILE_NAME_COUPONS_JSON") }
                .doOnSuccess { body -> fileStorage.write(body.string()) }
                .map { fileStorage.read() }
                .map { parser.fromJson(it, CouponsResponse::class.java) }
                .doOnSuccess(memoryStorage::write)
    }
    //endregion

    //region Public methods
    fun readFromNetwork(): Single<CouponsResponse> =
            network()
                    .doOnSubscribe { DataLayerDebug.d("Reading from Network: $FILE_NAME_COUPONS_JSON") }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())

    /**
     * Sources are subscribed one at a time, and firstElement stops at the first one that emits.
     * For example, a fresh memory entry means the file and network are never touched.
     */
    @Synchronized
    fun read(): Single<CouponsResponse> =
            Maybe.concat(memory(), file(), network().toMaybe())
                    .firstElement()
                    .toSingle()
                    .doOnSubscribe { DataLayerDebug.d("Reading from Repository: $FILE_NAME_COUPONS_JSON") }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
    //endregion

}
