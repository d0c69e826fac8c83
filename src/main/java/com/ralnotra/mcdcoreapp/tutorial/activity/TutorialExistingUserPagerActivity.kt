/*
 * Shows the tutorial screens for existing users as swipeable pages and leaves once the user
 * continues, closes or goes back. onCreate builds the page fragments from the tutorial config,
 * binds the views and click handlers, then attaches a pager adapter over that same list, which in
 * turn wires the page-change listener and the accessibility delegate. The fragments list is shared
 * state that long-press forwarding, page selection, text completion and D-pad paging all index
 * into. When the intent carries FROM_ABOUT_PAGE, leaving only finishes; otherwise it launches the
 * home screen first.
 */
package com.ralnotra.mcdcoreapp.tutorial.activity

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.mcdcoreapp.R
import com.ralnotra.mcdcoreapp.common.activity.BaseActivity
import com.ralnotra.mcdcoreapp.common.interfaces.TutorialActivityCallback
import com.ralnotra.mcdcoreapp.common.interfaces.TutorialFragmentCallback
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil
import com.ralnotra.mcdcoreapp.tutorial.fragment.SimpleTutorialFragment
import com.ralnotra.mcdcoreapp.tutorial.fragment.TutorialBaseFragment
import com.ralnotra.mcdcoreapp.tutorial.util.TutorialUtil
import com.ralnotra.mcduikit.widget.McDTextView

class TutorialExistingUserPagerActivity : BaseActivity(), TutorialActivityCallback {

    private lateinit var mContinue: McDTextView
    lateinit var viewPager: ViewPager
    /**
     * Pages in display order, filled once by setTutorialScreens before the adapter reads it.
     */
    lateinit var fragments: MutableList<Fragment>
    lateinit var closeButton: ImageView
    /**
     * Spoken description of the current page, rebuilt on every page selection and on text
     * completion.
     */
    var pageDescription: String? = null
    /**
     * True when opened with FROM_ABOUT_PAGE; then the continue button shows the gotIt text and
     * leaving skips the home launch.
     */
    var fromAboutPage: Boolean = false

    override fun getContentPageLayoutId() = R.layout.activity_tutorial

    override fun getFragmentContainerId() = R.id.container

    override fun getNavigationActivity(): String {
        return "TUTORIAL_PAGER_ACTIVITY"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tutorial_existing_user)
        // Order matters: the list and the views are assigned before setOnClickListeners and
        // setAdapters read these lateinit fields.
        setTutorialScreens()
        initializeViews()
        setOnClickListeners()
        setAdapters()
        // Back presses go to this activity's onBackPressed, so back behaves like close.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                this@TutorialExistingUserPagerActivity.onBackPressed()
            }
        })
    }

    override fun onHideToolBar() {
    }

    override fun onLongPress(isLongPressed: Boolean) {
        for (fragment in fragments) {
            // Only loaded fragments that implement the callback are told; the cast to
            // TutorialBaseFragment throws if such a fragment is not one.
            if (fragment is TutorialFragmentCallback && (fragment as TutorialBaseFragment).isLoaded()) {
                (fragment as TutorialFragmentCallback).onLongPress(isLongPressed)
            }
        }

    }

    override fun onSkipClicked() {
    }

    override fun onClick(v: View?) {
        val id = v?.id
        // Continue and close both leave the tutorial; the base handler still runs for every click,
        // these included.
        if (id == R.id.continue_to_home || id == R.id.close) {
            if (!fromAboutPage) {
                launchHomeScreenActivityWithoutResult()
            }
            finish()
        }
        super.onClick(v)
    }

    private fun setOnClickListeners() {
        mContinue.setOnClickListener(this)
        closeButton.setOnClickListener(this)
    }

    private fun initializeViews() {
        mContinue = findViewById(R.id.continue_to_home)
        viewPager = findViewById(R.id.container)
        closeButton = findViewById(R.id.close)
        // Keeps up to two pages on each side of the current one attached.
        viewPager.offscreenPageLimit = 2
        if (intent != null && intent.extras != null) {
            fromAboutPage = intent.extras!!.getBoolean("FROM_ABOUT_PAGE", false)
        }
        if (fromAboutPage) {
            mContinue.text = getString(R.string.gotIt)
        }
    }

    private fun setTutorialScreens() {
        this.fragments = ArrayList()
        val tutorial = TutorialUtil.getTutorial()
        // Pages are made only when the tutorial exists and gifEnabledForExistingUser is true;
        // otherwise home is launched and the list stays empty.
        if (tutorial != null && tutorial.gifEnabledForExistingUser()) {
            val screens = tutorial.existingUserScreens
            var count = 0
            for (screen in screens) {
                // Each page gets the total and its zero-based index, so three screens get indexes
                // 0, 1 and 2 with size 3.
                fragments.add(SimpleTutorialFragment.newInstance(screens.size, count, screen))
                count++
            }
            // After a recreation the pages the system restored stand in for the new ones, which
            // are never attached.
            for (restored in supportFragmentManager.fragments) {
                val index = restored.arguments?.getInt("TUTORIAL_INDEX", -1) ?: -1
                if (index in fragments.indices) {
                    fragments[index] = restored
                }
            }
        } else {
            launchHomeScreenActivity()
        }

    }

    private fun setAdapters() {
        val fragmentManager = supportFragmentManager
        // The adapter reads the shared list on every call, so getCount and getItem reflect its
        // current contents.
        viewPager.adapter = object : FragmentStatePagerAdapter(fragmentManager) {
            override fun getCount(): Int {
                return fragments.size
            }

            override fun getItem(position: Int): Fragment {
                return fragments[position]
            }

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val fragment = super.instantiateItem(container, position) as Fragment
                fragments[position] = fragment
                return fragment
            }

        }
        setContentDescriptionForTutorials()
        setAccessibilityDelegate()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {

            // Request code 116 triggers a new write-storage request under code 117, only on API 23
            // and up where runtime requests exist; other codes are ignored.
            116 -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 117)
            }
        }
    }

    private fun setContentDescriptionForTutorials() {
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                AccessibilityUtil.setDelayedFocus(viewPager, 1000)
                val fragment =  fragments[position] as TutorialFragmentCallback
                fragment.onPageSelected()
                // Position is zero-based but the description is one-based: selecting position 1 of
                // 4 pages asks for page 2 of 4, then appends the tutorial instruction string.
                pageDescription = fragment.getContentDescription(position + 1, fragments.size) + "\n" +
                        getString(R.string.acs_instruction_for_tutorials)
                viewPager.contentDescription = pageDescription
                McDLog.debug("JDOE","On Page Selected")
            }

            override fun onPageScrollStateChanged(state: Int) {
                McDLog.debug(TAG,"Un-used Method")
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                McDLog.debug(TAG,"Un-used Method")
            }
        })
    }

    override fun onSetTextCompletion(isSetTextComplete: Boolean) {
        if (isSetTextComplete) {
            // The first page gets its description here once its text is set; the stored value
            // lacks the instruction, which is added only to the view.
            pageDescription = (fragments[0] as TutorialFragmentCallback).getContentDescription(1, fragments.size)
            viewPager.contentDescription = pageDescription + "\n" + getString(R.string.acs_instruction_for_tutorials)
        }
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        var isKeyEventHandled = false
        // Without accessibility settings enabled, every key goes straight to the base dispatch.
        if (AccessibilityUtil.isAccessibilitySettingsEnabled()) {
            // D-pad presses are consumed; paging happens on key release
            if (event.action == KeyEvent.ACTION_DOWN) {
                if (event.keyCode == KeyEvent.KEYCODE_DPAD_RIGHT || event.keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                    isKeyEventHandled = true
                }
            }
            setKeyEventCarouselTutorial(event)
        }

        // Left and right presses are swallowed; their releases and all other keys still reach the
        // base dispatch after any paging.
        return if (isKeyEventHandled) true else super.dispatchKeyEvent(event)

    }

    private fun setKeyEventCarouselTutorial(event: KeyEvent) {
        // Acting only on release means a held key pages once rather than once per repeated press.
        if (event.action != KeyEvent.ACTION_UP) {
            return
        }

        if (event.keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            changeCarouselIndex(1)
        } else if (event.keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            changeCarouselIndex(2)
        }
    }

    // direction 1 moves to the next page, 2 to the previous one
    private fun changeCarouselIndex(direction:Int) {
        var position: Int
        when(direction){
            1->{
                position = viewPager.currentItem + 1
                // No wrap-around: on the last of 3 pages, 2 + 1 = 3 exceeds 2 and the page stays
                // put.
                if (position <= fragments.size - 1) {
                    viewPager.currentItem = position
                }
            }

            2->{
                position = viewPager.currentItem - 1
                // Likewise on the first page 0 - 1 is negative and nothing changes.
                if (position >= 0) {
                    viewPager.currentItem = position
                }
            }
        }

    }

    private fun setAccessibilityDelegate() {
        viewPager.setAccessibilityDelegate(object : View.AccessibilityDelegate() {
            override fun onRequestSendAccessibilityEvent(host: ViewGroup, child: View, event: AccessibilityEvent): Boolean {
                // Focus and click events are only logged; every event is passed on to the default
                // handling unchanged.
                if (event.eventType == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) {
                    McDLog.e(TAG, "32768")
                } else if (event.eventType == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED || event.eventType == AccessibilityEvent.TYPE_VIEW_CLICKED){
                    McDLog.e(TAG, "1")
                }
                return super.onRequestSendAccessibilityEvent(host, child, event)
            }
        })
    }

    override fun onBackPressed() {
        if (!fromAboutPage) {
            // Same exit rule as the close button: home only when not opened from the about page.
            launchHomeScreenActivity()
        }
        finish()
    }

    companion object {
        /**
         * Exposed as a static field so Java callers can read TAG directly.
         */
        @JvmField
        val TAG = TutorialExistingUserPagerActivity::class.java.simpleName
    }
}
