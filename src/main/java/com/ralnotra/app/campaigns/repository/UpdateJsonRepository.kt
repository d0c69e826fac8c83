/*
 * Serves the campaigns update document from three tiers in order: an in-memory copy, a cached
 * file, then a network download. read() tries each tier in turn and stops at the first one that
 * yields a value. The file and network paths parse the JSON with Gson and store the parsed object
 * in memory, so later reads come from memory. The network path also rewrites the file before
 * parsing it.
 */
package com.ralnotra.app.campaigns.repository

import android.annotation.SuppressLint

import com.google.gson.Gson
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

object UpdateJsonRepository {
    private const val FILE_NAME_UPDATE_JSON = "update.json"

    private val memoryStorage: SingleDataStorage<CampaignsUpdate> = SingleMemoryStorage(FILE_NAME_UPDATE_JSON)
    private val fileStorage: SingleDataStorage<String> = SingleFileStorage(FILE_NAME_UPDATE_JSON)
    private var updateJsonNetworkClient = JsonFilesNetworkClient()
    private var parser: Gson = DefaultJsonParser.INSTANCE

    private fun memory(): Maybe<CampaignsUpdate> {
        // Any read failure becomes an empty result, so the chain moves on to the file tier.
        return Maybe.fromCallable(memoryStorage::read).onErrorComplete()
    }

    private fun file(): Maybe<CampaignsUpdate> {
        // A parse failure is also swallowed here, so a corrupt file falls through to the network
        // instead of failing read().
        return Maybe.fromCallable(fileStorage::read)
            .map { value -> parser.fromJson(value, CampaignsUpdate::class.java) }
            .doOnSuccess(memoryStorage::write)
            .onErrorComplete()
    }

    // Downloads the file, stores it on disk, then parses it and keeps the result in memory.
    private fun network(): Single<CampaignsUpdate> {
        // Errors here reach the subscriber. The body text is consumed once when written, so
        // parsing works on the copy read back from the file.
        return updateJsonNetworkClient.getUpdateJson()
            .doOnSubscribe { DataLayerDebug.d("Start downloading $FILE_NAME_UPDATE_JSON") }
            .doOnError { e -> DataLayerDebug.d("Error downloading $FILE_NAME_UPDATE_JSON", e) }
            .doOnSuccess { DataLayerDebug.d("End downloading $FILE_NAME_UPDATE_JSON") }
            .doOnSuccess { body -> fileStorage.write(body.string()) }
            .map { fileStorage.read() }
            .map { value -> parser.fromJson(value, CampaignsUpdate::class.java) }
            .doOnSuccess(memoryStorage::write)
    }

    @Synchronized
    @SuppressLint("CheckResult")
    fun forceNetworkUpdate() {
        DataLayerDebug.d("Force network update requested for: $FILE_NAME_UPDATE_JSON")
        // The empty handlers discard both result and error. The call matters only for the memory
        // and file writes made inside network().
        readFromNetwork().subscribe({}, {})
    }

    @Synchronized
    fun read(): Single<CampaignsUpdate> {
        // Each source is subscribed only after the previous one completes empty, so the download
        // starts only when both caches yield nothing.
        return Maybe.concat(memory(), file(), network().toMaybe())
            .firstElement()
            .toSingle()
            .doOnSubscribe { DataLayerDebug.d("Reading from Repository: $FILE_NAME_UPDATE_JSON") }
    }

    @Deprecated("Reads the file synchronously")
    fun readFromFileSynchronously(): CampaignsUpdate? {
        DataLayerDebug.d("Start reading file synchronously: $FILE_NAME_UPDATE_JSON")
        // Returns null when the file is missing or cannot be parsed. A successful read also fills
        // memory.
        val result = file().blockingGet()
        DataLayerDebug.d("End reading file synchronously: $FILE_NAME_UPDATE_JSON")
        return result
    }

    fun readFromNetwork(): Single<CampaignsUpdate> {
        // The work runs on the IO scheduler and results arrive on the Android main thread. read()
        // sets no schedulers, so it runs on the subscriber's thread.
        return network()
            .doOnSubscribe { DataLayerDebug.d("Reading from Network: $FILE_NAME_UPDATE_JSON") }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
