/*
 * Shows the feature flags and their switches. onCreate attaches the adapter to the RecyclerView
 * and gets a DebuggerViewModel built through a factory holding the FlagManager instance. Its
 * featureFlags are observed by JustFlipListObserver, and a swipe calls JustFlipRefreshListener.
 * refreshList asks the view model for fresh flags and runs once at creation, so the list fills
 * without a pull.
 */
package com.ralnotra.justflip.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ralnotra.justflip.R
import com.ralnotra.justflip.model.DebuggerViewModel
import com.ralnotra.justflip.model.DebuggerViewModelFactory
import com.ralnotra.justflip.singleton.FlagManager
import com.ralnotra.justflip.ui.adapter.DebugMenuViewAdapter

/**
 * Debug menu of the feature flags: lists every flag of FlagManagerKey with its switch; pulling
 * down reloads the list.
 */
class JustFlipViewActivity : AppCompatActivity() {

    val debugMenuViewAdapter = DebugMenuViewAdapter()
    lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private lateinit var viewModel: DebuggerViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_just_flip_view)
        swipeRefreshLayout = requireViewById(R.id.swipe_refresh_flags)
        requireViewById<RecyclerView>(R.id.recycler_flags).apply {
            layoutManager = LinearLayoutManager(this@JustFlipViewActivity)
            adapter = debugMenuViewAdapter
        }
        // ViewModelProvider hands back the same view model across configuration changes; the
        // factory only matters when it is first created.
        viewModel = ViewModelProvider(this, DebuggerViewModelFactory(FlagManager.getInstance(this)))
            .get(DebuggerViewModel::class.java)
        viewModel.featureFlags.observe(this, JustFlipListObserver(this))
        swipeRefreshLayout.setOnRefreshListener(JustFlipRefreshListener(this))
        refreshList()
    }

    /**
     * viewModel is set in onCreate; called before that, the lateinit property throws.
     */
    fun refreshList() {
        viewModel.updateFeatureFlags()
    }
}
