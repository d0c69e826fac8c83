/*
 * Adds a toolbar search bar and a grid of search results to the order screens that extend this
 * activity. The toolbar search icon toggles the bar, rebinding its views and listeners each time
 * it opens. The keyboard's search or Enter action runs submitSearch and then performSearch, which
 * fill and show the results list and set the toolbar for results mode. Back first closes the bar,
 * then leaves results mode, then pops the fragment back stack. The last query lives in
 * prevSearchText, so reopening the bar over shown results refills the text.
 */
package com.ralnotra.orderv2.order.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtilsExtended
import com.ralnotra.mcduikit.widget.McDEditText
import com.ralnotra.mcduikit.widget.McDGridLayoutManager
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.mcduikit.widget.decorators.GridDividerDecorator
import com.ralnotra.orderv2.R
import com.ralnotra.orderv2.order.adapter.OrderFilterAdapter
import com.ralnotra.orderv2.order.listener.OrderSubCategoryRibbonListener

abstract class OrderHelperActivity: McDBaseActivity() {

    val logTag: String = OrderHelperActivity::class.java.simpleName
    private val spanCount = 2
	private lateinit var mSearchBarCancelButton: McDTextView
	private lateinit var mSearchBarEditText: McDEditText
    lateinit var searchBarOverlay: View
    lateinit var searchBarBackground: ImageView
    lateinit var searchBarLayout: ConstraintLayout
    lateinit var searchBarClearText: ImageView
    lateinit var productSearchResultList: RecyclerView
    lateinit var filterResultAdapter: OrderFilterAdapter
    private lateinit var subCategoryRibbonListener: OrderSubCategoryRibbonListener
    private var subCategoryRibbonEnabled = true
    lateinit var prevSearchText: String
    /**
     * Guards against adding a second divider decoration to the list on later searches.
     */
    private var searchResultDividerAdded = false
    /**
     * Kept so a rebind can remove the old watcher before adding a new one.
     */
    private var searchTextWatcher: TextWatcher? = null

    private fun hideSearchBar() {
        AppCoreUtilsExtended.hideKeyboard(this)
        searchBarLayout.visibility = View.GONE
		// Saved before clearing so showSearchBar can restore the query when the bar reopens over
		// results.
		prevSearchText = mSearchBarEditText.text.toString()
        mSearchBarEditText.setText(null)
        mSearchBarEditText.clearFocus()
    }

    private fun submitSearch() {
        mSearchBarEditText.clearFocus()
        AppCoreUtilsExtended.forceHideKeyboard(this)
        val searchText = AppCoreUtils.getTrimmedText(mSearchBarEditText)
        // The list is made visible before updateToolBarNavigation runs because results mode is
        // read from the list's visibility.
        if (searchText.isEmpty()) {
            productSearchResultList.visibility = View.GONE
            resetToolBarRightIcon()
        } else {
            productSearchResultList.visibility = View.VISIBLE
            updateToolBarNavigation()
            showSpeedeeHeaderTitle(getString(R.string.search))
            showToolBar()
        }

        // Runs on both branches, so the search icon and its toggle listener are always
        // reinstalled.
        setupToolBarSearchIcon()
    }

    private fun performSearch() {
		// Read before hideSearchBar, which clears the edit text; the untrimmed text is what gets
		// saved as prevSearchText.
		val searchText = mSearchBarEditText.getText().toString()
        hideSearchBar()

        val searchKeyword = AppCoreUtils.getTrimmedText(searchText)
        if(searchKeyword.isNotEmpty()) {
			prevSearchText = searchText
            productSearchResultList.setHasFixedSize(true)
            val layoutManager = McDGridLayoutManager(this, spanCount, LinearLayoutManager.VERTICAL, false)
            productSearchResultList.layoutManager = layoutManager
            productSearchResultList.adapter = filterResultAdapter
            if (!searchResultDividerAdded) {
                productSearchResultList.addItemDecoration(GridDividerDecorator(this, false))
                searchResultDividerAdded = true
            }
            productSearchResultList.visibility = View.VISIBLE
        } else {
            // An empty or all-space query leaves results mode and rebinds the search bar views and
            // listeners.
            productSearchResultList.visibility = View.GONE
            hideToolBarTitle()
            bindSearchBar(false)
        }
    }

    private fun resetToolBarRightIcon() {
        // Only acts when the toolbar back view exists.
        if (mToolBarBack != null) {
            setToolBarRightIconClickListener(null, false)
        }
    }

    private fun setupSearchBarListeners() {
        mSearchBarCancelButton.setOnClickListener {
            hideSearchBar()
        }
        searchBarOverlay.setOnClickListener {
            hideSearchBar()
        }
        setupClearTextListener()
    }

    private fun setupEditorActionListener() {
        mSearchBarEditText.setOnEditorActionListener { _, actionId, event ->
            // A search action or an enter key press submits, unless shift is held
            var consumed = actionId == EditorInfo.IME_ACTION_SEARCH
            // For example, an Enter key-down without shift sets consumed to true and submits,
            // while shift+Enter returns false and the key is left to default handling.
            if (event != null && (consumed || (event.action == KeyEvent.ACTION_DOWN
                    && event.keyCode == KeyEvent.KEYCODE_ENTER))) {
                consumed = !event.isShiftPressed
            }
            if(consumed) {
                // submitSearch must come first: it reads the text that performSearch clears
                // through hideSearchBar.
                submitSearch()
                performSearch()
            }
            consumed
        }
        // Called on every open of the bar, so the watcher is swapped rather than added again.
        addSearchTextWatcher()
    }

    private fun setupSearchBarFocusListeners() {
        setupEditorActionListener()
        // setOnClickListener replaces any earlier listener, so this second call still leaves one
        // clear-text handler.
        setupClearTextListener()
        mSearchBarEditText.setOnClickListener { notifyRibbonListener() }
        mSearchBarEditText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                notifyRibbonListener()
            }
        }
    }

    private fun resetSearchBar() {
        bindSearchBar(false)
    }

    private fun setupClearTextListener() {
        searchBarClearText.setOnClickListener {
            mSearchBarEditText.setText(null)
            mSearchBarEditText.requestFocus()
            AppCoreUtilsExtended.showKeyboard(this)
        }
    }

    private fun addSearchTextWatcher() {
        // Without this removal each bar opening would stack another watcher on the same edit text.
        searchTextWatcher?.let { mSearchBarEditText.removeTextChangedListener(it) }
        searchTextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                McDLog.n(logTag, "Un-used Method")
            }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                McDLog.n(logTag, "Un-used Method")
            }
            override fun afterTextChanged(s: Editable) {
                // INVISIBLE rather than GONE keeps the button's space, so the layout does not
                // shift while typing.
                searchBarClearText.visibility = if (AppCoreUtils.isNullOrEmpty(s)) View.INVISIBLE else View.VISIBLE
            }
        }.also { mSearchBarEditText.addTextChangedListener(it) }
    }

    private fun showSearchBar() {
        searchBarLayout.visibility = View.VISIBLE
        mSearchBarEditText.requestFocus()
        // The last query is restored only while results are on screen, with the cursor placed
        // after its last character.
        if(productSearchResultList.isShown && !AppCoreUtils.isEmpty(prevSearchText)) {
            mSearchBarEditText.setText(prevSearchText)
            mSearchBarEditText.setSelection(prevSearchText.length)
        }
        AppCoreUtilsExtended.showKeyboard(this)
    }

    fun notifyRibbonListener() {
        // A disabled ribbon (its product list stopped) is not told of search bar taps.
        if (subCategoryRibbonEnabled) {
            subCategoryRibbonListener.onRibbonClicked()
        }
    }

    /**
     * Binds the search bar and the search result list that this base reads (the back press and the
     * search bar methods need them bound first).
     */
    fun initBaseViews() {
        initSearchResultView()
    }

    /**
     * Lets a subclass silence notifyRibbonListener, for example while its product list is stopped.
     */
    fun setSubCategoryRibbonEnabled(enabled: Boolean) {
        subCategoryRibbonEnabled = enabled
    }

    /**
     * Every view is looked up again inside the toolbar search layout, so this can be called
     * repeatedly to rebind after a layout change.
     */
    open fun bindSearchBar(isFromSearchResultsScreen: Boolean) {
        searchBarLayout = findViewById(R.id.toolbar_search_layout)
        searchBarBackground = searchBarLayout.findViewById(R.id.store_info_search_background)
        mSearchBarCancelButton = searchBarLayout.findViewById(R.id.store_info_search_bar_cancel)
        searchBarOverlay = searchBarLayout.findViewById(R.id.store_close_popup_overlay)
        mSearchBarEditText = searchBarLayout.findViewById(R.id.store_info_search_text)
        searchBarClearText = searchBarLayout.findViewById(R.id.store_info_search_clear_text)
        searchBarBackground.setImageResource(R.drawable.search_bar_background)
        setupSearchBarListeners()
    }

    /**
     * The list must be found before resetSearchBar; a new adapter is created on each call.
     */
    open fun initSearchResultView() {
        productSearchResultList = findViewById(R.id.search_result_view_v2)
        resetSearchBar()
        filterResultAdapter = OrderFilterAdapter()
    }

    open fun isSearchResultListVisible() : Boolean {
        return productSearchResultList.visibility == View.VISIBLE
    }

    /**
     * Subclasses can widen results mode; updateToolBarNavigation and the chevron choice follow it.
     */
    open fun isSearchResultMode(): Boolean {
        return isSearchResultListVisible()
    }

    fun setSubCategoryRibbonListener(subCategoryRibbonListener: OrderSubCategoryRibbonListener) {
        this.subCategoryRibbonListener = subCategoryRibbonListener
        // Setting a listener turns ribbon notifications back on.
        subCategoryRibbonEnabled = true
    }

    open fun updateToolBarNavigation() {
        if (mToolBarBack != null) {
            val layoutId = if (isSearchResultMode() ) R.drawable.back_chevron else R.drawable.back
            setToolBarLeftIcon(layoutId)
        }
        // For example, outside results mode with a back stack count of 1 the back button is
        // hidden, while a count of 2 shows it.
        if (!isSearchResultMode() && supportFragmentManager.backStackEntryCount <= 1) {
            hideToolBarBackBtn()
        } else {
            showToolBarBackBtn()
        }
    }

    fun setupToolBarSearchIcon() {
        if (mToolBarBack != null) {
            // The old right-icon listener is cleared before the search icon and its toggle
            // listener are set.
            resetToolBarRightIcon()
            setToolBarRightIcon(R.drawable.search_icon)
            setToolBarRightIconClickListener({
                if (searchBarLayout.visibility != View.VISIBLE) {
                    // Opening rebinds the views and focus, editor and watcher listeners before
                    // showing the bar.
                    bindSearchBar(true)
                    setupSearchBarFocusListeners()
                    showSearchBar()
                } else {
                    hideSearchBar()
                }
            }, false)
        }
    }

    override fun onBackPressed() {
        // Back closes layers in order: the open search bar, then results mode, then one fragment.
        if (searchBarLayout.visibility == View.VISIBLE) {
            hideSearchBar()
        } else if (isSearchResultListVisible()) {
            AppCoreUtilsExtended.forceHideKeyboard(this)
            setupToolBarSearchIcon()
            hideToolBarTitle()
            hideShowToolbar(true)
            // When the edit text is empty, as hideSearchBar leaves it, submitSearch takes its
            // empty branch, hides the list and reinstalls the search icon.
            submitSearch()
            bindSearchBar(false)
        } else {
            // Pops immediately rather than finishing the activity, so the activity stays open even
            // when nothing is left to pop.
            supportFragmentManager.popBackStackImmediate()
        }
    }
}
