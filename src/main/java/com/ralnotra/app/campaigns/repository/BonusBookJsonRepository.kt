/*
 * Serves bonus metadata by trying an in-memory copy, then a cached file, then a download, and
 * takes the first source that yields a value. Memory and file copies are used only when their
 * version equals the version named by UpdateJsonRepository's update data, and a file hit is also
 * copied into memory. A download writes the raw body to the file, reads it back, parses it with
 * Gson and puts the model in memory. Public reads subscribe on the io scheduler and deliver on the
 * Android main thread.
 */
package com.ralnotra.app.campaigns.repository

import android.annotation.SuppressLint
import com.google.gson.Gson
import com.ralnotra.app.bonus.data.BonusMetadataModel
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

/**
 * Repository for bonus meta data. Has a 3 level fallback (Memory Storage, File Storage, Network Call) to get the required data.
 * In addition it makes also sure that the versioning of this file is correct.
 */
object BonusBookJsonRepository {

    private const val FILE_NAME_BONUS_BOOK = "bonusbook_meta"
    /**
     * Both storages use this name with the extension, while the network request uses the bare
     * name.
     */
    private const val FILE_NAME_BONUS_BOOK_JSON = "$FILE_NAME_BONUS_BOOK.json"

    private val memoryStorage: SingleDataStorage<BonusMetadataModel> = SingleMemoryStorage(
            FILE_NAME_BONUS_BOOK_JSON)

    private val fileStorage: SingleDataStorage<String> = SingleFileStorage(
            FILE_NAME_BONUS_BOOK_JSON)

    private val updateJsonNetworkClient: JsonFilesNetworkClient = JsonFilesNetworkClient()
    private val parser: Gson = DefaultJsonParser.INSTANCE

    /**
     * Compares with ==, so any difference in the required version makes the caller drop the cached
     * copy, and the mismatch is logged.
     */
    private fun checkCachedVersion(update: CampaignsUpdate, bonusMeta: BonusMetadataModel): Boolean {
        val isValid = update.bonusbookMeta == bonusMeta.version()

        if (!isValid) {
            DataLayerDebug.d("Cached version is not equal to required version. Required: ${update.bonusbookMeta}, Cached: ${bonusMeta.version()}")
        }

        return isValid
    }

    /**
     * The catch-all onErrorComplete turns read, parse or memory-write errors into an empty result,
     * so read() moves on to the network. An error from UpdateJsonRepository.read() sits outside it
     * and still fails the chain.
     */
    private fun file(): Maybe<BonusMetadataModel> {

        return UpdateJsonRepository.read()
                .flatMapMaybe { update ->
                    Maybe.fromCallable(fileStorage::read)
                            .map { cachedData ->
                                parser.fromJson(cachedData, BonusMetadataModel::class.java)
                            }
                            .filter { cachedData ->
                                checkCachedVersion(update, cachedData)
                            }
                            .doOnSuccess(memoryStorage::write)
                            .onErrorComplete()
                }
    }

    /**
     * Fire-and-forget: both handlers are empty, so failures are ignored. The lock only covers
     * building the subscription, not the download itself.
     */
    @SuppressLint("CheckResult")
    @Synchronized
    fun forceNetworkUpdate() {
        DataLayerDebug.d("Force network update requested for: $FILE_NAME_BONUS_BOOK_JSON")
        readFromNetwork().subscribe({}, {})
    }


    private fun memory(): Maybe<BonusMetadataModel> {
        return UpdateJsonRepository.read()
                .flatMapMaybe { update ->
                    Maybe.fromCallable(memoryStorage::read)
                            .filter { cachedData ->
                                checkCachedVersion(update, cachedData)
                            }
                            .onErrorComplete()
                }
    }


    /**
     * The body is stored and then read back before parsing, so the file, memory and returned model
     * all come from the same stored text. No version check is applied here.
     */
    private fun network(): Single<BonusMetadataModel> {
        return updateJsonNetworkClient.getOtherJson(FILE_NAME_BONUS_BOOK)
                .doOnSubscribe {
                    DataLayerDebug.d("Start downloading $FILE_NAME_BONUS_BOOK_JSON")
                }
                .doOnError {
                    DataLayerDebug.d("Error downloading $FILE_NAME_BONUS_BOOK_JSON")
                }
                .doOnSuccess {
                    DataLayerDebug.d("End downloading $FILE_NAME_BONUS_BOOK_JSON")
                }
                .doOnSuccess { body -> fileStorage.write(body.string()) }
                .map { fileStorage.read() }
                .map { fileData ->
                    parser.fromJson(fileData, BonusMetadataModel::class.java)
                }
                .doOnSuccess(memoryStorage::write)
    }


    /**
     * concat subscribes to each source only after the one before completes empty. The network is
     * called only when memory and file both miss, and firstElement stops at the first value.
     */
    @Synchronized
    fun read(): Single<BonusMetadataModel> {

        val bonusBookMeta = Maybe.concat(memory(), file(), network().toMaybe())
                .firstElement()
                .toSingle()

        return bonusBookMeta
                .doOnSubscribe {
                    DataLayerDebug.d("Reading from Repository: $FILE_NAME_BONUS_BOOK_JSON")
                }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Skips the caches but still refreshes the file and memory through network().
     */
    fun readFromNetwork(): Single<BonusMetadataModel> {
        return network().doOnSubscribe {
            DataLayerDebug.d("Reading from Network: $FILE_NAME_BONUS_BOOK_JSON")
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }
}
