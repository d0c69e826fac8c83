/*
 * Serves campaign data by name from three tiers, taken in order: an in-memory cache, a JSON file
 * cache, then a network download, using the first tier that yields a result. Each cache tier
 * accepts an entry only if its version matches the version listed for that campaign in the update
 * data from UpdateJsonRepository. A version mismatch or a read error falls through to the next
 * tier. A download is written to the file store as text, read back, parsed with the shared Gson
 * instance and put in memory, so later reads stop at the memory tier. Public reads subscribe on
 * the IO scheduler and deliver on the Android main thread.
 */
package com.ralnotra.app.campaigns.repository

import android.annotation.SuppressLint

import com.google.gson.Gson
import com.ralnotra.app.campaigns.CampaignsUpdate
import com.ralnotra.app.campaigns.data.CampaignData
import com.ralnotra.app.campaigns.repository.client.JsonFilesNetworkClient
import com.ralnotra.app.campaigns.repository.debug.DataLayerDebug
import com.ralnotra.app.campaigns.repository.parser.CampaignParser
import com.ralnotra.app.campaigns.repository.storage.MultipleDataStorage
import com.ralnotra.app.campaigns.repository.storage.file.MultipleFileStorage
import com.ralnotra.app.campaigns.repository.storage.memory.MultipleMemoryStorage

import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object CampaignsJsonRepository {

    private const val JSON_SUFFIX = ".json"

    private val memoryStorage: MultipleDataStorage<CampaignData> = MultipleMemoryStorage()
    private val fileStorage: MultipleDataStorage<String> = MultipleFileStorage()

    private var updateJsonNetworkClient: JsonFilesNetworkClient = JsonFilesNetworkClient()
    private var parser: Gson = CampaignParser.INSTANCE

    /**
     * Uses ==, so if update.campaigns is null the required value is null and the check passes only
     * when data.version() is also null.
     */
    private fun checkCachedVersion(update: CampaignsUpdate, data: CampaignData, campaignName: String): Boolean {
        val equals = update.campaigns?.get(campaignName) == data.version()
        if (!equals) {
            DataLayerDebug.d("Cached version is not equal to required version. Required: ${update.campaigns?.get(campaignName)}, Cached: ${data.version()}")
        }
        return equals
    }

    /**
     * The version filter runs before the memory write, so only a matching file entry is copied
     * into memory. Read or parse errors become an empty Maybe, which lets concat move on to the
     * network.
     */
    private fun file(campaignName: String): Maybe<CampaignData> {
        return UpdateJsonRepository.read()
            .flatMapMaybe { update ->
                Maybe.fromCallable { fileStorage.read("${campaignName}$JSON_SUFFIX") }
                    .map { parser.fromJson(it, CampaignData::class.java) }
                    .filter {checkCachedVersion(update, it, campaignName)}
                    .doOnSuccess {memoryStorage.write("${campaignName}$JSON_SUFFIX", it)}
                    .onErrorComplete()
            }
    }

    /**
     * A null from the callable completes the Maybe empty, which counts as a cache miss.
     */
    private fun memory(campaignName: String): Maybe<CampaignData> {
        return UpdateJsonRepository.read()
            .flatMapMaybe { update ->
            Maybe.fromCallable { memoryStorage.read("${campaignName}$JSON_SUFFIX") }
            .filter {checkCachedVersion(update, it, campaignName)}
            .onErrorComplete()
            }
    }

    /**
     * Unlike the cache tiers, errors here are not swallowed, so a failed download fails the
     * caller's Single.
     */
    private fun network(campaignName: String): Single<CampaignData> {
        return updateJsonNetworkClient.getCampaignJson(campaignName)
            .doOnSubscribe { DataLayerDebug.d("Start downloading ${campaignName}$JSON_SUFFIX") }
            .doOnError { DataLayerDebug.d("Error downloading ${campaignName}$JSON_SUFFIX") }
            .doOnSuccess { DataLayerDebug.d("End downloading ${campaignName}$JSON_SUFFIX") }
            .doOnSuccess { fileStorage.write("${campaignName}$JSON_SUFFIX", it.string()) }
            .map { fileStorage.read("${campaignName}$JSON_SUFFIX") }
            .map { parser.fromJson(it, CampaignData::class.java) }
            .doOnSuccess { memoryStorage.write("${campaignName}$JSON_SUFFIX", it) }
    }

    @SuppressLint("CheckResult")
    @Synchronized
    fun forceNetworkUpdate(campaignName: String) {
        DataLayerDebug.d("Force network update requested for: $campaignName$JSON_SUFFIX")
        readFromNetwork(campaignName)
            .subscribe({ }, { })
    }

    @Synchronized
    fun read(campaignName: String): Single<CampaignData> {
        // concat subscribes to each source only after the previous one completes empty, so the
        // network is contacted only when both caches miss. firstElement stops at the first hit.
        return Maybe.concat(
            memory(campaignName),
            file(campaignName),
            network(campaignName).toMaybe()
        )
            .firstElement()
            .toSingle()
            .doOnSubscribe { DataLayerDebug.d("Reading from Repository: $campaignName$JSON_SUFFIX") }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    }


    /**
     * Skips both cache checks, but a successful download still rewrites the file and memory
     * entries.
     */
    fun readFromNetwork(campaignName: String): Single<CampaignData> {
        return network(campaignName)
            .doOnSubscribe { DataLayerDebug.d("Reading from Network: $campaignName$JSON_SUFFIX") }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

}
