/*
 * Lists the restaurant finder filters from the server config as a multiple-choice list and checks
 * those whose titles arrive in "filter_data". On apply it returns the checked titles as
 * "filter_data". It also passes back "filter_participating" as it came in, or false when that
 * extra is absent. Titles are the only link between the input, the rows and the result.
 */
package com.ralnotra.restaurant.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.config.ServerConfig
import com.ralnotra.restaurant.R
import com.ralnotra.restaurant.util.RestaurantHelper

/**
 * The store filters: the configured restaurant finder filters, those in "filter_data" checked.
 * Apply returns the checked titles as "filter_data" with "filter_participating" as it came.
 */
class FilterActivity : AppCompatActivity() {

    private lateinit var filterList: ListView
    /**
     * Filled once in onCreate; row i of the list shows titles[i], and both the pre-checking and
     * applyFilters rely on that index match.
     */
    private val titles = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_store_filter)
        @Suppress("UNCHECKED_CAST")
        val filters = ServerConfig.getSharedInstance()
            .getValueForKey("user_interface.restaurant_finder.filters") as List<Map<String, Any?>>?
        filters?.filterNot { RestaurantHelper.shouldHideRewardsFilter(it) }?.forEach {
            titles.add(AppCoreUtils.getResourcesString(ApplicationContext.getAppContext(), it["value"] as String?))
        }
        filterList = findViewById(R.id.store_filter_list)
        filterList.choiceMode = ListView.CHOICE_MODE_MULTIPLE
        filterList.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_multiple_choice, titles)
        val chosen = intent.getStringArrayListExtra("filter_data") ?: arrayListOf()
        // A title that appears twice in the config gets both rows checked; a chosen title with no
        // matching row is not shown and is lost on apply.
        titles.forEachIndexed { index, title -> filterList.setItemChecked(index, chosen.contains(title)) }
        findViewById<android.view.View>(R.id.store_filter_apply).setOnClickListener { applyFilters() }
    }

    private fun applyFilters() {
        val chosen = ArrayList<String>()
        titles.forEachIndexed { index, title -> if (filterList.isItemChecked(index)) chosen.add(title) }
        setResult(Activity.RESULT_OK, Intent()
            .putStringArrayListExtra("filter_data", chosen)
            .putExtra("filter_participating", intent.getBooleanExtra("filter_participating", false)))
        finish()
    }
}
