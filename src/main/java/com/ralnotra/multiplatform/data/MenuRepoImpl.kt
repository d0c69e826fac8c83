/*
 * Stores and reads restaurant menu data in a local Realm database named "MenuRealm". getOrOpen
 * lazily creates one shared repository per process and opens the Realm with a fixed schema of menu
 * model classes. Each getter queries by restaurant id and returns the first match, or null when
 * nothing matches. saveMenu removes some channels and then upserts the whole menu graph in a
 * suspending write, while clear empties the database in a blocking write.
 */
package com.ralnotra.multiplatform.data

import com.ralnotra.multiplatform.models.AdditionalDataHolderRealm
import com.ralnotra.multiplatform.models.AdditionalDataInnerRealm
import com.ralnotra.multiplatform.models.AdditionalDataRealm
import com.ralnotra.multiplatform.models.ChannelMenusRealm
import com.ralnotra.multiplatform.models.ChannelRealm
import com.ralnotra.multiplatform.models.ChoiceMenuLookupRealm
import com.ralnotra.multiplatform.models.ChoiceMenuRealm
import com.ralnotra.multiplatform.models.ConditionalMenuModificationLookupRealm
import com.ralnotra.multiplatform.models.ConfigurationRealm
import com.ralnotra.multiplatform.models.CurrencyRealm
import com.ralnotra.multiplatform.models.CustomAmountLimitsRealm
import com.ralnotra.multiplatform.models.DepositRealm
import com.ralnotra.multiplatform.models.FeeLocalizationOptionsRealm
import com.ralnotra.multiplatform.models.FeeLocalizationsHolderRealm
import com.ralnotra.multiplatform.models.FeeLocalizationsRealm
import com.ralnotra.multiplatform.models.FeeRealm
import com.ralnotra.multiplatform.models.ItemRealm
import com.ralnotra.multiplatform.models.LocalizationRealm
import com.ralnotra.multiplatform.models.LookupItemRealm
import com.ralnotra.multiplatform.models.MenuGroupRealm
import com.ralnotra.multiplatform.models.MenuRealm
import com.ralnotra.multiplatform.models.OptionRealm
import com.ralnotra.multiplatform.models.ProductLookupRealm
import com.ralnotra.multiplatform.models.RestaurantMenuRealm
import com.ralnotra.multiplatform.models.ScheduleRealm
import com.ralnotra.multiplatform.models.SettingsRealm
import com.ralnotra.multiplatform.models.TableNumberRealm
import com.ralnotra.multiplatform.models.TableServiceRealm
import com.ralnotra.multiplatform.models.TimeZoneRealm
import com.ralnotra.multiplatform.models.WeekDayHoursRealm

import io.realm.kotlin.Realm
import io.realm.kotlin.RealmConfiguration
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.ext.query
import io.realm.kotlin.ext.toRealmList

class MenuRepoImpl
constructor(
    var realm: Realm,
    private val configuration: RealmConfiguration,
) : MenuRepo {

    companion object {
        /**
         * Volatile, so a thread that reads the instance after another thread has set it sees the
         * stored object.
         */
        @Volatile
        private var instance: MenuRepo? = null

        /**
         * Schema version 1 with deleteRealmIfMigrationNeeded means that a stored file needing
         * migration is deleted and recreated empty. Cached menus are lost then, and opening does
         * not fail.
         */
        private val defaultConfiguration =
            RealmConfiguration.Builder(
                schema =
                    setOf(
                        RestaurantMenuRealm::class,
                        ConfigurationRealm::class,
                        SettingsRealm::class,
                        ChannelMenusRealm::class,
                        CurrencyRealm::class,
                        TimeZoneRealm::class,
                        TableServiceRealm::class,
                        TableNumberRealm::class,
                        LocalizationRealm::class,
                        LookupItemRealm::class,
                        ChannelRealm::class,
                        ConditionalMenuModificationLookupRealm::class,
                        AdditionalDataHolderRealm::class,
                        AdditionalDataRealm::class,
                        AdditionalDataInnerRealm::class,
                        ProductLookupRealm::class,
                        ChoiceMenuLookupRealm::class,
                        ChoiceMenuRealm::class,
                        MenuRealm::class,
                        MenuGroupRealm::class,
                        ItemRealm::class,
                        ScheduleRealm::class,
                        WeekDayHoursRealm::class,
                        FeeRealm::class,
                        DepositRealm::class,
                        CustomAmountLimitsRealm::class,
                        FeeLocalizationsRealm::class,
                        FeeLocalizationsHolderRealm::class,
                        FeeLocalizationOptionsRealm::class,
                        OptionRealm::class,
                    ),
            )
                .schemaVersion(1)
                .deleteRealmIfMigrationNeeded()
                .name("MenuRealm")
                .build()

        /**
         * Synchronized on the companion, so concurrent first calls open the Realm only once and
         * every caller gets the same repository.
         */
        @Synchronized
        fun getOrOpen(): MenuRepo {
            if (instance == null) {
                instance = MenuRepoImpl(
                    Realm.open(configuration = defaultConfiguration),
                    defaultConfiguration
                )
            }
            return instance!!
        }
    }

    // $0 binds restaurantId as a query argument. If several configurations share the id, first()
    // returns only one of them.
    override fun getConfiguration(restaurantId: Long): ConfigurationRealm? {
        return realm.query<ConfigurationRealm>(
            "restaurantId == $0",
            restaurantId
        )
            .first()
            .find()
    }

    // Uses the same lookup as getConfiguration, applied to ChannelMenusRealm rows.
    override fun getChannelMenus(restaurantId: Long): ChannelMenusRealm? {
        return realm.query<ChannelMenusRealm>(
            "restaurantId == $0",
            restaurantId
        )
            .first()
            .find()
    }

    override suspend fun saveMenu(menuRealm: RestaurantMenuRealm) {
        // drops channels whose name contains "GMAL" before saving
        realm.write {
            // The menu is stored also when channelMenus is null; only the filter is skipped then.
            menuRealm.channelMenus?.apply {
                // contains is case-sensitive. For example, channels "Web", "GMAL_App" and "gmal"
                // become "Web" and "gmal"; the new RealmList replaces the old list before the
                // copy.
                this.channels = channels.filter {
                    !it.channelName.contains("GMAL")
                }.toRealmList()
            }

            // With UpdatePolicy.ALL, objects whose primary key already exists are overwritten
            // instead of failing the write.
            copyToRealm(menuRealm, UpdatePolicy.ALL)
        }
    }

    override fun clear() {
        // Blocks the calling thread until every object of every schema class in this Realm is
        // deleted.
        realm.writeBlocking { deleteAll() }
    }

    // Follows the configuration link, so menus whose configuration is null never match.
    override fun getRestaurantMenu(restaurantId: Long): RestaurantMenuRealm? {
        return realm.query<RestaurantMenuRealm>(
            "configuration.restaurantId == $0",
            restaurantId
        )
            .first()
            .find()
    }
}
