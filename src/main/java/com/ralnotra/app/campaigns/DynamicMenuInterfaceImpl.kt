/*
 * Builds the bottom navigation tabs from menu maps: adjustMenuEntries rewrites or disables the
 * campaign entry using the tab bar item read from the stored update, and checkAndAddBottomMenu
 * decides per item whether to add it, recording ids through NavigationUtil. Each added tab gets a
 * view intent built from its link and an icon loaded asynchronously with Glide. Selected-state
 * icons are loaded separately into a map keyed by index, which getSelectedIconAt reads later;
 * until a load completes, that lookup returns null.
 */
package com.ralnotra.app.campaigns

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.internal.LinkedTreeMap
import com.ralnotra.app.campaigns.repository.UpdateJsonRepository
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.NavigationUtil
import com.ralnotra.mcdcoreapp.helper.interfaces.DynamicMenuInterface
import com.newrelic.agent.android.NewRelic

class DynamicMenuInterfaceImpl : DynamicMenuInterface {

    /**
     * Filled only when each Glide load in addSelectedIconToMap completes, so an index has no entry
     * before then; a later load for the same index replaces the earlier drawable.
     */
    private val mBottomBarSelectedIconsMap: MutableMap<Int, BitmapDrawable> = HashMap()

    override fun adjustMenuEntries(menuList: List<LinkedTreeMap<String, Any>>) {
        // The stored update is read again on every call; a null update and an update with no tab
        // bar item both lead to the disabling branch.
        val dynamicTabBar = getDynamicTabBar()
        if (dynamicTabBar != null) {
            // Fill the campaign entry with the tab bar item from the campaign update
            val item = menuList.firstOrNull { "CAMPAIGN" == it["feature_key"] } ?: return
            // The maps are changed in place, so the caller's list now carries the title, icon URLs
            // and link that addBottomMenu and addSelectedIconToMap later read under these same
            // keys.
            item["enabled"] = true
            item["title"] = dynamicTabBar.label
            item["icon"] = dynamicTabBar.imageURL
            item["icon_selected"] = dynamicTabBar.selectedImageURL
            item["link"] = dynamicTabBar.deepLink
        } else {
            // No campaign tab available: disable the campaign entry
            menuList.firstOrNull { "CAMPAIGN" == it["feature_key"] }?.put("enabled", false)
        }
    }

    override fun checkAndAddBottomMenu(
        isFromHome: Boolean,
        isMenuIdsAlreadyAvailable: Boolean,
        menuItem: LinkedTreeMap<String, Any>,
        navigationItemId: Int,
        mNavigationView: BottomNavigationView
    ) {
        // From home, an id is added and recorded only when AppCoreUtils.shouldAdd allows it; with
        // ids already recorded, only ids found in that record are added again.
        if (isFromHome) {
            if (AppCoreUtils.shouldAdd(navigationItemId)) {
                NavigationUtil.addBottomNavigationMenuItemId(navigationItemId)
                addBottomMenu(mNavigationView, navigationItemId, menuItem)
            }
        } else if (isMenuIdsAlreadyAvailable) {
            if (NavigationUtil.isBottomMenuAdded(navigationItemId)) {
                addBottomMenu(mNavigationView, navigationItemId, menuItem)
            }
        } else {
            // With no recorded ids, every item is added and its id recorded (as the base activity
            // records its own tabs), so the later screens that rebuild the recorded ids keep it.
            NavigationUtil.addBottomNavigationMenuItemId(navigationItemId)
            addBottomMenu(mNavigationView, navigationItemId, menuItem)
        }
    }

    override fun addSelectedIconToMap(index: Int, menuItem: LinkedTreeMap<String, Any>) {
        // The cast is nullable, so a missing icon_selected key gives null here instead of
        // throwing.
        val imageUrl = menuItem["icon_selected"] as String?
        Glide.with(ApplicationContext.getContext()).asBitmap().load(imageUrl)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    try {
                        // Stored under the caller's index rather than the menu id, so
                        // getSelectedIconAt must be asked with that same index.
                        mBottomBarSelectedIconsMap[index] =
                            BitmapDrawable(ApplicationContext.getContext().resources, resource)
                    } catch (e: Exception) {
                        NewRelic.recordHandledException(e)
                    }
                }

                // Nothing is done on clearing, so the drawable already stored in the map stays
                // there.
                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }

    override fun clickOn(activity: Activity, item: android.view.MenuItem) {
        // A tab whose link was missing or not a string has no intent, so clicking it does nothing.
        if (item.intent != null) {
            activity.startActivity(item.intent)
        }
    }

    override fun getSelectedIconAt(activityIndex: Int): Drawable? {
        return mBottomBarSelectedIconsMap[activityIndex]
    }

    private fun addBottomMenu(
        mNavigationView: BottomNavigationView,
        navigationItemId: Int,
        menuItem: LinkedTreeMap<String, Any>
    ) {
        val title = menuItem["title"] as String?
        val iconUrl = menuItem["icon"] as String?
        val menu = mNavigationView.menu.add(0, navigationItemId, 0, title)
        try {
            // This non-null cast throws when link is absent or not a string; the catch then leaves
            // the tab without an intent.
            val link = menuItem["link"] as String
            menu.intent = Intent(Intent.ACTION_VIEW)
                .addCategory(Intent.CATEGORY_DEFAULT)
                .setData(Uri.parse(link))
                .putExtra("KEEP_ACTIVITY_IN_STACK", true)
        } catch (e: Exception) {
            e.message
            NewRelic.recordHandledException(e)
        }
        Glide.with(ApplicationContext.getContext()).asBitmap().load(iconUrl)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    try {
                        // An icon set before the download finished is kept and not replaced by the
                        // loaded bitmap.
                        if (menu.icon == null) {
                            menu.icon = BitmapDrawable(mNavigationView.resources, resource)
                        }
                    } catch (e: Exception) {
                        NewRelic.recordHandledException(e)
                    }
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }

    companion object {
        @JvmStatic
        fun getDynamicTabBar(): DynamicMenuItem? {
            // A null update yields null, which adjustMenuEntries treats as no campaign tab.
            val update = UpdateJsonRepository.readFromFileSynchronously()
            return update?.getTabBarItem()
        }
    }
}
