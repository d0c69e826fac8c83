package com.ralnotra.mcdcoreapp.tutorial.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.ImageView

import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.mcdcoreapp.R
import com.ralnotra.mcdcoreapp.common.interfaces.TutorialActivityCallback
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil
import com.ralnotra.mcdcoreapp.tutorial.util.TutorialAnimation
import com.ralnotra.mcdcoreapp.tutorial.util.TutorialUtil
import com.ralnotra.mcduikit.widget.McDTextView

import androidx.core.view.ViewCompat

class TutorialFragmentFirst : TutorialBaseFragment() {

    private lateinit var viewBackground: ImageView
    private lateinit var allDealsCard: ImageView
    private lateinit var friesDealCard: ImageView
    private lateinit var mccafeDealCard: ImageView
    private lateinit var background: ImageView
    private lateinit var headerNavigation: ImageView

    private lateinit var tutorialAnimation: TutorialAnimation

    //Rolling AnimationListener to allDealCard and fryCard view which will repeat/rolling at end of animationEnd
    //Allow both allDealsCard and friesDealCard to move from right to left
    private val friedDealCardsAnimationListener = object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {
            McDLog.b(TAG, "Un-used Method")
        }

        // Last step of the loop: when the McCafe card finishes moving down, the all-deals and
        // fries cards slide left again, restarting the three-step cycle.
        override fun onAnimationEnd(animation: Animation) {
            // Once paused is set, no listener starts the next step, which stops the loop.
            if (!paused) {
                mccafeDealCard.visibility = View.INVISIBLE
                // Each step waits 1500 ms before moving, so every card stays on screen for that
                // pause.
                tutorialAnimation.allDealsCardLeft.startOffset = 1500
                tutorialAnimation.fryDealLeft.startOffset = 1500
                friesDealCard.visibility = View.VISIBLE
                allDealsCard.startAnimation(tutorialAnimation.allDealsCardLeft)
                friesDealCard.startAnimation(tutorialAnimation.fryDealLeft)
            }
        }

        override fun onAnimationRepeat(animation: Animation) {
            McDLog.b(TAG, "Un-used Method")
        }
    }

    // listen to the end of the mcCafeCardUp
    private val mccafeCardsAfterDownListener = object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {
            McDLog.b(TAG, "Un-used Method")
        }

        // Second step: when the McCafe card finishes moving up, the all-deals and McCafe cards
        // move down.
        override fun onAnimationEnd(animation: Animation) {
            if (!paused) {
                friesDealCard.visibility = View.INVISIBLE
                tutorialAnimation.mccafeCardDown.startOffset = 1500
                tutorialAnimation.allDealsDown.startOffset = 1500
                allDealsCard.visibility = View.VISIBLE
                allDealsCard.startAnimation(tutorialAnimation.allDealsDown)
                mccafeDealCard.startAnimation(tutorialAnimation.mccafeCardDown)
            }
        }

        override fun onAnimationRepeat(animation: Animation) {
            McDLog.b(TAG, "Un-used Method")
        }
    }

    // listen to the end of the fryDealLeft
    private val mccafeAndDealCardsListener = object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {
            McDLog.b(TAG, "Un-used Method")
        }

        // First step: when the fries card finishes sliding left, the fries and McCafe cards move
        // up.
        override fun onAnimationEnd(animation: Animation) {
            if (!paused) {
                allDealsCard.visibility = View.INVISIBLE
                tutorialAnimation.mcCafeCardUp.startOffset = 1500
                tutorialAnimation.dealCardUp.startOffset = 1500
                mccafeDealCard.visibility = View.VISIBLE
                friesDealCard.startAnimation(tutorialAnimation.dealCardUp)
                mccafeDealCard.startAnimation(tutorialAnimation.mcCafeCardUp)
            }
        }

        override fun onAnimationRepeat(animation: Animation) {
            McDLog.b(TAG, "Un-used Method")
        }
    }

    companion object {
        @JvmStatic
        private val TAG = TutorialFragmentFirst::class.java.simpleName
    }

    override fun resumeAnimation() {
        setPhoneDisplayImages()
        allDealsCard.visibility = View.VISIBLE
        friesDealCard.visibility = View.VISIBLE
        startAnimations()
    }

    override fun pauseAnimation(pauseAnimation: Boolean) {
        if (pauseAnimation) {
            cancelAllAnimations()
            paused = true
        } else {
            // paused stays true until the cycle has been restarted, and only then is cleared.
            resumeAnimation()
            paused = false
        }
    }

    private fun initializeViews() {
        // If rootView is null nothing is assigned, and any later use of these lateinit fields
        // throws.
        rootView?.run {
         allDealsCard = findViewById(R.id.tutorial_deal_card_all)
         friesDealCard = findViewById(R.id.tutorial_deal_card_fries)
         mccafeDealCard = findViewById(R.id.tutorial_deal_card_mccafe)
         // Inside rootView.run a bare "background" would resolve to the root View's own
         // background, so the fragment field is named explicitly.
         this@TutorialFragmentFirst.background = findViewById(R.id.tutorial_bg)
         headerNavigation = findViewById(R.id.tutorial_header_navigation)
         viewBackground = findViewById(R.id.tutorial_view_background)
         mHeaderTextView = findViewById<McDTextView>(R.id.tutorialHeaderLabel)
         mSubHeader = findViewById<McDTextView>(R.id.tutorialSubHeaderLabel)
         ViewCompat.setAccessibilityHeading(mHeaderTextView, true)
        }
    }

    private fun setFriedDealLeftAnimation() {
        tutorialAnimation.fryDealLeft.setAnimationListener(mccafeAndDealCardsListener)
    }

    private fun setMccafeCardDownAnimation() {
        tutorialAnimation.mccafeCardDown.setAnimationListener(friedDealCardsAnimationListener)
    }

    private fun setMccafeCardUpAnimation() {
        tutorialAnimation.mcCafeCardUp.setAnimationListener(mccafeCardsAfterDownListener)
    }

    private fun setMessaging() {
        mHeaderTextView.setText(R.string.tutorial_header_bold)
        mSubHeader.setText(R.string.tutorial_body_scroll)
        val context = activity
        // The tutorial is marked as started only when the host activity implements
        // TutorialActivityCallback.
        if (context is TutorialActivityCallback) {
            (context as TutorialActivityCallback).setTutorialStarted(true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.fragment_tutorial_new_user, container, false)
        tutorialAnimation = TutorialAnimation()
        initializeViews()
        setMessaging()
        setPhoneDisplayImages()
        // With accessibility settings enabled, the cards stay still and the non-accessible content
        // is skipped, leaving only the static images and text.
        if (!AccessibilityUtil.isAccessibilitySettingsEnabled()) {
            initializeNonAccessibleContent()
            startAnimations()
        }
        return rootView
    }

    private fun setPhoneDisplayImages() {
        TutorialUtil.loadResizeImage(viewBackground, "tutorial_deals_home")
        TutorialUtil.loadResizeImage(background, "tutorial_bg")
        val id = TutorialUtil.getDrawableIdentifierByString("tutorial_nav_header")
        headerNavigation.setBackgroundResource(id)
        TutorialUtil.loadResizeImage(allDealsCard, "tutorial_get_deals_card")
        TutorialUtil.loadResizeImage(friesDealCard, "tutorial_deal_fries")
        TutorialUtil.loadResizeImage(mccafeDealCard, "tutorial_deals_mccafe")
        // The cycle opens with the all-deals and fries cards, so the McCafe card starts hidden.
        mccafeDealCard.visibility = View.INVISIBLE
    }

    /**
     * The moving deal cards are decoration: they show for the animation and are left out of what
     * accessibility services read.
     */
    private fun initializeNonAccessibleContent() {
        for (card in listOf(allDealsCard, friesDealCard, mccafeDealCard)) {
            card.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        }
        allDealsCard.visibility = View.VISIBLE
        friesDealCard.visibility = View.VISIBLE
    }

    private fun startAnimations() {
        // Initially first of 3 cards with startOffset
        tutorialAnimation.setupAnimation()
        tutorialAnimation.allDealsCardLeft.startOffset = 1500
        tutorialAnimation.fryDealLeft.startOffset = 1500
        allDealsCard.startAnimation(tutorialAnimation.allDealsCardLeft)
        friesDealCard.startAnimation(tutorialAnimation.fryDealLeft)
        setFriedDealLeftAnimation()
        setMccafeCardUpAnimation()
        setMccafeCardDownAnimation()
    }

    override fun cancelAllAnimations() {
        allDealsCard.clearAnimation()
        friesDealCard.clearAnimation()
        mccafeDealCard.clearAnimation()
        tutorialAnimation.cancelAnimation()
    }

    override fun getContentDescriptionForPage(): String {
        // Stays empty when either label or its text is null; otherwise both parts are trimmed and
        // joined by one space, so "Deals " and " Scroll" give "Deals Scroll".
        var contentDescription = ""
        if (mHeaderTextView != null && mSubHeader != null && mHeaderTextView.text != null && mSubHeader.text != null) {
            contentDescription = mHeaderTextView.text.toString().trim() + " " + mSubHeader.text.toString().trim()
        }
        return contentDescription
    }
}
