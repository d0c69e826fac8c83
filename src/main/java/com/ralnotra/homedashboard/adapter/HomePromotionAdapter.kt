/*
 * Binds a list of Promotion records to home-screen promotion cards in a RecyclerView and routes
 * taps on their call-to-action buttons. onBindViewHolder resets a recycled holder with
 * hideAllComponent, fills eyebrow, header, body, buttons and legal copy from the promotion, then
 * loads the background image through Glide. Taps pass a shared debounce timestamp in
 * checkClickInterval before handleButtonClick picks a destination from the button link and the
 * promotion's tags, after which promotionClickAnalytics sends tracking data. The adapter also acts
 * as the LoyaltyOptInSheetContract callback target when the hosting activity shows the loyalty
 * opt-in sheet.
 */
package com.ralnotra.homedashboard.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.SystemClock
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.homedashboard.R
import com.ralnotra.homedashboard.activity.HomeDashboardActivity
import com.ralnotra.homedashboard.model.Promotion
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.activity.BaseActivity
import com.ralnotra.mcdcoreapp.common.activity.DeepLinkRouter
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.mcdcoreapp.common.interfaces.LoyaltyOptInSheetContract
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtilsExtended
import com.ralnotra.mcdcoreapp.common.util.DeepLinkUtility
import com.ralnotra.mcdcoreapp.common.util.McDMonopolyUtility
import com.ralnotra.mcdcoreapp.common.util.UnLockOffersImplementation
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.ralnotra.mcduikit.widget.McDTextView
import java.time.DateTimeException
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.SortedSet
import java.util.TreeSet
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * context is cast to BaseActivity, HomeDashboardActivity or McDBaseActivity on several paths, so
 * it is expected to be the hosting activity; activity is passed separately only to
 * McDMonopolyUtility.playNowMonopoly. promotions may be null, in which case onBindViewHolder binds
 * nothing.
 */
class HomePromotionAdapter(var context: Context, var promotions: List<Promotion>?, var activity: Activity) : RecyclerView.Adapter<HomePromotionAdapter.ViewHolder>(),
    LoyaltyOptInSheetContract {
    /**
     * Starts at the construction time rather than zero, so isRecentlyClicked judges the very first
     * tap against the moment the adapter was created.
     */
    private var lastClickTime: Long = SystemClock.elapsedRealtime()
    companion object {
        private val TAG = HomePromotionAdapter::class.java.simpleName
    }

    /**
     * Swaps the list reference and rebinds every row with no diffing, so each visible holder goes
     * through hideAllComponent again.
     */
    fun updatePromotionList(promoList: List<Promotion>?) {
        promotions = promoList
        notifyDataSetChanged()
    }

    /**
     * An empty link is reported through trackDeepLinkError and returns before analytics. Otherwise
     * the first matching branch wins: surpriseADay tag with a logged-in user, then the tag checked
     * together with McDMonopolyUtility.checkMonopolyDeepLink, then the loyalty conditions, then a
     * missed-visit link, and finally DeepLinkRouter for any other link. isLeftButton is accepted
     * but not read here.
     */
    private fun handleButtonClick(tileButton: Promotion.TileButton, index: Int, isLeftButton: Boolean, tags: List<String>?, labelToSet: Promotion.TileText?) {
        if (AppCoreUtils.isEmpty(tileButton.buttonLink)) {
            PerfAnalyticsInteractor.getInstance().trackDeepLinkError(tileButton.buttonLink)
            return
        }
        val tileButtonUri: Uri? = Uri.parse(tileButton.buttonLink)
        if (tileButtonUri != null) {
            // This branch expects the link to carry an offerPropID query parameter holding an
            // integer, because the value goes straight into Integer.parseInt, and context must be
            // a BaseActivity for the cast.
            val surpriseADayTag = verifyTagAndButtonLink(tileButton, tags, "surpriseADay")
            if (surpriseADayTag && DataSourceHelper.getAccountProfileInteractor().isLoggedIn()) {
                UnLockOffersImplementation().getDealDetails(Integer.parseInt(tileButtonUri.getQueryParameter("offerPropID")), context as BaseActivity, tileButton.buttonLink)
            } else {
                val monopolyTag = verifyTagAndButtonLink(tileButton, tags, "Monopoly")
                if (monopolyTag && McDMonopolyUtility.checkMonopolyDeepLink(tileButton.buttonLink)) {
                    val monopolyUtility = McDMonopolyUtility()
                    monopolyUtility.playNowMonopoly(tileButton.buttonLink, context, activity, false)
                    // The header text, when present, is recorded as the telemetry entry point
                    // after the play flow is started.
                    labelToSet?.let { monopolyUtility.captureTelemetryIwinEntryPoint(it.text) }
                } else if (checkLoyaltyPromoConditions(tileButton, tags)) {
                    // Program-benefits links open the benefits screen directly; enrollment links
                    // show the opt-in sheet only when GDPR is enabled, with this adapter receiving
                    // the sheet's callbacks, and do nothing otherwise.
                    if (DeepLinkUtility.isProgramBenefitsDeeplink(tileButton.buttonLink)) {
                        DataSourceHelper.getDealLoyaltyModuleInteractor().launch("PROGRAM_BENEFIT_ACTIVITY", Intent(), context, -1, true)
                    } else if (DataSourceHelper.getAccountProfileInteractor().isGDPREnabled()) {
                        (context as? HomeDashboardActivity)?.showLoyaltyOptInSheet(this)
                    }
                } else if (DeepLinkUtility.isLogAMissedVisitDeepLink(tileButton.buttonLink)) {
                    // Opened with a slide-in-right, slide-out-left animation, unlike the
                    // program-benefit launch above, which passes true.
                    DataSourceHelper.getDealLoyaltyModuleInteractor().launch("LOG_MISSED_VISIT", Intent(), context, -1, AppCoreConstants.AnimationType.ENTER_SLIDE_IN_RIGHT_EXIT_SLIDE_OUT_LEFT)
                } else {
                    // The router receives the parsed Uri as data plus a LaunchType extra of
                    // ButtonClick, so it can tell this launch apart from other deep-link entry
                    // points.
                    val intent = Intent(context.applicationContext, DeepLinkRouter::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.data = tileButtonUri
                    intent.putExtra("LaunchType", "ButtonClick")
                    context.startActivity(intent)
                }
            }
        } else {
            PerfAnalyticsInteractor.getInstance().trackDeepLinkError(tileButton.buttonLink)
        }
        // Runs after navigation has been started for every non-empty link, whichever branch was
        // taken.
        promotionClickAnalytics(tileButton, index)
    }

    /**
     * index is the adapter position captured when the row was bound, so promotions must still hold
     * an entry at that position when the tap arrives. Nothing is tracked when the button text is
     * empty. Positions are reported 1-based, so the card at index 0 is sent as 1.
     */
    private fun promotionClickAnalytics(button: Promotion.TileButton, index: Int) {
        val promotion: Promotion? = promotions!!.get(index)
        val detail = button.text
        if (!TextUtils.isEmpty(detail) && promotion != null) {
            // Falls back to an empty content name when the header or its text is missing.
            val contentName = if (promotion.header != null && promotion.header.text != null) promotion.header.text else ""
            // The button text alone decides whether the tap is tracked as ordering or non-ordering
            // content.
            val isOrderable = AnalyticsHelper.getInstance().isOrderingContent(detail)
            AnalyticsHelper.getInstance().setContentData(null, "What's New Hero", null, contentName)
            AnalyticsHelper.getInstance().trackPageName("Home", "Home")
            // The tiles value is the JSON array string built by getHomeMarketingTile for this
            // promotion.
            AnalyticsHelper.getInstance().putTrackingData("tiles", getHomeMarketingTile(promotion))
            if (isOrderable) {
                AnalyticsHelper.getInstance().putTrackingData("content.class", promotion.name)
                AnalyticsHelper.getInstance().trackIndexedAction(detail, "Content Click > Ordering", "block", index + 1, "Global > Order Start", "435")
            } else {
                val tagName = AnalyticsHelper.getInstance().getIndexedTagName("What's New Hero", index + 1)
                AnalyticsHelper.getInstance().putTrackingData("content.version", "Regular")
                AnalyticsHelper.getInstance().trackNonOrderingAction(tagName, detail, "Content Click > Non-Ordering", "What's New Hero", "Global > Navigation", "434")
            }
        }
    }

    // Ignores taps that follow the previous accepted tap too closely
    private fun checkClickInterval(): Boolean {
        val currentTimeLong = SystemClock.elapsedRealtime()
        if (AppCoreUtilsExtended.isRecentlyClicked(currentTimeLong, lastClickTime)) {
            return false
        }
        // Only accepted taps move the timestamp, so during a burst of rapid taps each one is
        // measured from the last accepted tap, not from the previous rejected one.
        lastClickTime = currentTimeLong
        return true
    }

    /**
     * Sheet callbacks use safe casts, so nothing happens when context is not the expected activity
     * type.
     */
    override fun onOpenTermsAndConditionLink() {
        (context as? HomeDashboardActivity)?.launchTermsAndConditions()
    }

    /**
     * After a successful join, rewards and deals are opened with both flags false and an empty
     * Intent.
     */
    override fun onJoinNowSuccess() {
        (context as? McDBaseActivity)?.launchRewardsAndDeals(false, false, Intent())
    }

    /**
     * This callback and the California notice, rewards terms and financial-incentive callbacks
     * below only write a log line and take no other action.
     */
    override fun onJoinNowNoNetwork() {
        McDLog.debug(TAG, "Un-used Method")
    }

    override fun onOpenPrivacyLink() {
        (context as? HomeDashboardActivity)?.launchPrivacyPolicy()
    }

    override fun onOpenCaliforniaNoticeLink() {
        McDLog.info(TAG, "Un-used Method")
    }

    override fun onOpenRewardsTermsNConditionsLink() {
        McDLog.info(TAG, "Un-used Method")
    }

    override fun onNoticeOfFinancialIncentiveLink() {
        McDLog.info(TAG, "Un-used Method")
    }

    /**
     * itemView.tag holds the position as a decimal string, for example "3" for index 3. Text and
     * buttons are bound before the image, and setImage leaves the previous image in place when the
     * promotion has no usable URL.
     */
    override fun onBindViewHolder(holder: HomePromotionAdapter.ViewHolder, index: Int) {
        if (promotions == null) {
            return
        }
        holder.itemView.tag = Integer.toString(index)
        val promotion = promotions!!.get(index)
        setPromotionView(holder, promotion, index)
        setImage(holder, promotion.backgroundContent)
    }

    override fun getItemCount(): Int {
        return promotions!!.size
    }

    /**
     * Inflated with attachToRoot false because RecyclerView attaches the item view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.home_promotion_item, parent, false))
    }

    /**
     * True only when tags is non-empty, contains tagValue exactly and the link is non-empty.
     * List.contains is case-sensitive, so tags of ["loyalty"] with tagValue "Loyalty" give false.
     */
    private fun verifyTagAndButtonLink(button: Promotion.TileButton, tags: List<String>?, tagValue: String): Boolean {
        return (!AppCoreUtils.isEmpty(tags) && tags!!.contains(tagValue)) && !AppCoreUtils.isEmpty(button.buttonLink)
    }

    /**
     * All four must hold: non-empty link, Loyalty tag, loyalty enabled with a logged-in user, and
     * a link that is either a program-benefits or a loyalty-enrollment deep link. The login check
     * here uses isUserLoggedIn, while the surpriseADay branch uses isLoggedIn.
     */
    private fun checkLoyaltyPromoConditions(buttonContent: Promotion.TileButton, tags: List<String>?): Boolean {
        if (AppCoreUtils.isEmpty(buttonContent.buttonLink)) return false
        val loyaltyProgramTag = verifyTagAndButtonLink(buttonContent, tags, "Loyalty")
        val loyaltyEnabled = DataSourceHelper.getDealLoyaltyModuleInteractor().isLoyaltyEnabled() && DataSourceHelper.getAccountProfileInteractor().isUserLoggedIn()
        return loyaltyProgramTag && loyaltyEnabled && (DeepLinkUtility.isProgramBenefitsDeeplink(buttonContent.buttonLink) || DeepLinkUtility.isLoyaltyEnrollmentDeeplink(buttonContent.buttonLink))
    }

    /**
     * Listener target for a single button when both buttons are enabled; debounced, then delegated
     * with the header as the telemetry label.
     */
    private fun handleTileClick(ctaButton: Promotion.TileButton, cardPosition: Int, isLeftButton: Boolean, tags: List<String>?, promotion: Promotion, view: View?) {
        if (!checkClickInterval()) {
            return
        }
        val headerText = promotion.header
        handleButtonClick(ctaButton, cardPosition, isLeftButton, tags, headerText)

    }

    /**
     * Listener target for the whole card when only one button qualifies; it shares the debounce
     * timestamp with button taps.
     */
    private fun handleTileClickFromView(ctaButton: Promotion.TileButton, cardPosition: Int, isLeftButton: Boolean, tags: List<String>?, promotion: Promotion, view: View?) {
        if (!checkClickInterval()) {
            return
        }
        val headerText = promotion.header
        handleButtonClick(ctaButton, cardPosition, isLeftButton, tags, headerText)
    }

    /**
     * Returns a JSON array string with at most one object; a null promotion yields "[]".
     * org.json's put with a null value removes the key, so missing copy, CTA text, campaign name
     * or start date are left out of the object instead of being written as null. A JSONException
     * is rethrown unchecked.
     */
    private fun getHomeMarketingTile(promotion: Promotion?): String {
        val promoClickedJsonArray = JSONArray()
        val mPromoClickedJsonObject = JSONObject()
        try {
            // 1 .toString() + " of 1" produces the fixed string "1 of 1".
            mPromoClickedJsonObject.put("placement", 1 .toString() + " of 1")
            mPromoClickedJsonObject.put("formatType", "marketing")
            if(promotion != null) {
                mPromoClickedJsonObject.put("campaignName", promotion.classification?.name)
                mPromoClickedJsonObject.put("copy", promotion.header?.text)
                mPromoClickedJsonObject.put("leftCtaCopy", promotion.leftButton?.text)
                mPromoClickedJsonObject.put("rightCtaCopy", promotion.rightButton?.text)
                // The start date is the earliest parsed entry, and it is computed only when the
                // criteria hold at least one date.
                mPromoClickedJsonObject.put("startDate", if (promotion.criteria?.dates != null && promotion.criteria.dates.size > 0) getHomeMarketingStartDate(promotion.criteria.dates) else null)
                mPromoClickedJsonObject.put("productIds", promotion.productIds)
                promoClickedJsonArray.put(mPromoClickedJsonObject)
            }
        } catch (e: JSONException) {
            throw RuntimeException(e)
        }
        return promoClickedJsonArray.toString()
    }

    /**
     * Holders are recycled, so every field is reset before the new promotion is applied. The
     * card's content description joins the eyebrow, header and body descriptions with trailing
     * spaces; eyebrow "New", header "Wrap" and body "Try it" give "New Wrap Try it".
     */
    private fun setPromotionView(holder: ViewHolder, promotion: Promotion?, index: Int) {

        hideAllComponent(holder)
        if (promotion == null) {
            return
        }
        var contentDescriptionText = ""
        if (promotion.eyebrow != null && !AppCoreUtils.isEmpty(promotion.eyebrow.text)) {
            contentDescriptionText = "${promotion.eyebrow.contentDescriptionText} "
            setDataToTextView(holder.eyeBrowText, promotion.eyebrow)
            // lineCount is only known after layout, so it is read in a posted runnable and stored
            // on the holder.
            holder.eyeBrowText.post({holder.eyeBrowLineCount = holder.eyeBrowText.lineCount })
        }
        if (promotion.header != null && !AppCoreUtils.isEmpty(promotion.header.text)) {
            contentDescriptionText += "${promotion.header.contentDescriptionText} "
            setDataToTextView(holder.headerText, promotion.header)
            holder.headerText.post({holder.headerLineCount = holder.headerText.lineCount })
        }
        if (promotion.body != null && !AppCoreUtils.isEmpty(promotion.body.text)) {
            contentDescriptionText += promotion.body.contentDescriptionText
            setDataToTextView(holder.subHeaderText, promotion.body)
            // Only the body's runnable calls callLinesCountCheck, so line trimming runs only for
            // promotions with body text. It relies on the eyebrow and header counts stored by the
            // earlier posts.
            holder.subHeaderText.post({
                holder.subHeaderLineCount = holder.subHeaderText.lineCount
                holder.callLinesCountCheck()
            })
        }
        setPromotionButtonView(holder, promotion, index)
        holder.fullContainer.contentDescription = contentDescriptionText

    }

    /**
     * The card listener is cleared first, so a recycled card does not keep the previous
     * promotion's click handler; setupClickOnViews may set it again. A button is bound only when
     * it is non-null, enabled and has text.
     */
    private fun setPromotionButtonView(holder: ViewHolder, promotion: Promotion, index: Int) {

        holder.fullContainer.setOnClickListener(null)
        if (promotion.leftButton != null && promotion.leftButton.isEnabled && !AppCoreUtils.isEmpty(promotion.leftButton.text)) {
            setDataToButton(holder.leftButton, promotion.leftButton, index, true, promotion, holder, promotion.tags)
        }
        if (promotion.rightButton != null && promotion.rightButton.isEnabled && !AppCoreUtils.isEmpty(promotion.rightButton.text)) {
            setDataToButton(holder.rightButton, promotion.rightButton, index, false, promotion, holder, promotion.tags)
        }
        if (promotion.legal != null && !AppCoreUtils.isEmpty(promotion.legal.text)) {
            // Legal copy stays GONE from hideAllComponent unless it has text.
            setDataToTextView(holder.legalCopy, promotion.legal)
        }

    }

    /**
     * fontColor must be in a format Color.parseColor accepts, such as "#RRGGBB", since its
     * exception is not caught. When fontColor is empty, the view keeps whatever color it already
     * had.
     */
    private fun setDataToTextView(tileTextView: McDTextView, textDetail: Promotion.TileText) {
        tileTextView.setVisibility(View.VISIBLE);
        tileTextView.setText(textDetail.text);
        if (!AppCoreUtils.isEmpty(textDetail.fontColor)) {
            tileTextView.setTextColor(Color.parseColor(textDetail.fontColor))
        }
        checkAccessibility(tileTextView, textDetail.accessibilityText, textDetail.text)

    }

    /**
     * A button is shown only when it has both text and a link. Its background is replaced only
     * when a background color is given, with corners rounded to home_order_details_button_radius.
     */
    private fun setDataToButton(view: McDTextView, ctaButton: Promotion.TileButton, cardPosition: Int, isLeftButton: Boolean, promotion: Promotion, holder: ViewHolder, tags: List<String>?) {
        if (!AppCoreUtils.isEmpty(ctaButton.text) && !AppCoreUtils.isEmpty(ctaButton.buttonLink)) {
            view.setVisibility(View.VISIBLE);
            view.setText(ctaButton.text);
            if (!AppCoreUtils.isEmpty(ctaButton.fontColor)) {
                view.setTextColor(Color.parseColor(ctaButton.fontColor))
            }
            val gd = GradientDrawable()
            gd.cornerRadius = context.resources.getDimension(R.dimen.home_order_details_button_radius)
            if (!AppCoreUtils.isEmpty(ctaButton.buttonBackgroundColor)) {
                gd.setColor(Color.parseColor(ctaButton.buttonBackgroundColor))

                if (AppCoreUtils.isNotEmpty(ctaButton.borderColor)) {
                    // Border width comes from dim_1, converted from pixels to Int by truncation.
                    gd.setStroke(context.resources.getDimension(com.ralnotra.mcdcoreapp.R.dimen.dim_1).toInt(), Color.parseColor(ctaButton.borderColor))
                } else {
                    // A zero width removes any stroke, so the rounded background has no border
                    // when borderColor is empty.
                    gd.setStroke(0, 0)
                }

                view.background = gd
            }

            checkAccessibility(view, ctaButton.accessibilityText, ctaButton.text)
            setupClickOnViews(view, ctaButton, cardPosition, isLeftButton, promotion, holder, tags)
        }
    }

    // With both buttons enabled each button gets its own listener, otherwise the whole card is clickable
    private fun setupClickOnViews(view: McDTextView, ctaButton: Promotion.TileButton, cardPosition: Int, isLeftButton: Boolean, promotion: Promotion, holder: ViewHolder, tags: List<String>?) {
        // isTileButtonEnabled does not check the link, so when both buttons are enabled but one
        // has no link, only the other button gets a listener and the card stays unclickable. In
        // the else branch the button itself is made non-clickable so taps reach the card.
        if (isTileButtonEnabled(promotion.leftButton) && isTileButtonEnabled(promotion.rightButton)) {
            view.setOnClickListener { v -> handleTileClick(ctaButton, cardPosition, isLeftButton, tags, promotion, v) }
        } else {
            view.setClickable(false)
            holder.fullContainer.setOnClickListener { v -> handleTileClickFromView(ctaButton, cardPosition, isLeftButton, tags, promotion, v) }
        }
    }

    /**
     * Same test setPromotionButtonView uses before binding a button.
     */
    private fun isTileButtonEnabled(tileButton: Promotion.TileButton?): Boolean {
        return tileButton != null && tileButton.isEnabled && !AppCoreUtils.isEmpty(tileButton.text)
    }

    // Returns the earliest start date; the format is picked from the first entry
    private fun getHomeMarketingStartDate(dateFormats: List<Promotion.Criteria.DateFormat>): String? {
        // TreeSet keeps the parsed dates sorted and without duplicates, so first() is the
        // earliest.
        val setForDates: SortedSet<LocalDate> = TreeSet()
        try {
            val firstStartDate = dateFormats.get(0).startDate
            if (TextUtils.isEmpty(firstStartDate)) {
                return null
            }
            // The pattern is chosen once from the first entry: a "/" picks MM/dd/yyyy, anything
            // else picks yyyy-MM-dd. Later entries in the other format throw
            // DateTimeParseException, a DateTimeException subclass that is rethrown unchecked.
            val formatter = DateTimeFormatter.ofPattern(if (firstStartDate.contains("/")) "MM/dd/yyyy" else "yyyy-MM-dd")

            for (date in dateFormats) {
                // Entries with an empty start date are skipped rather than failing the parse.
                if (!TextUtils.isEmpty(date.startDate)){
                    val parseDate = LocalDate.parse(date.startDate, formatter);
                    setForDates.add(parseDate)
                }
            }
        } catch (e: DateTimeException) {
            throw RuntimeException(e);
        }
        // The set is non-empty here because the non-empty first entry was parsed and added.
        // LocalDate.toString returns ISO yyyy-MM-dd even when the input used MM/dd/yyyy.
        return setForDates.first().toString()
    }

    /**
     * Prefers the dedicated accessibility text and falls back to the visible text.
     */
    private fun checkAccessibility(tv: McDTextView, title: String?, text: String?) {
        if (!AppCoreUtils.isEmpty(title)) {
            setAccessibility(tv, title)
        } else {
            setAccessibility(tv, text)
        }
    }

    /**
     * The image is focusable and announced only when the backgroundContent has accessibility text;
     * otherwise TalkBack skips it.
     */
    private fun setImageAccessibility(holder: ViewHolder, backgroundContent: Promotion.BackgroundContent) {
        if (!AppCoreUtils.isEmpty(backgroundContent.accessibilityText)) {
            holder.backgroundImage.isFocusable = true
            AccessibilityUtil.setImportantForAccessibilityYes(holder.backgroundImage)
            holder.backgroundImage.contentDescription = backgroundContent.accessibilityText
        } else {
            holder.backgroundImage.isFocusable = false
            AccessibilityUtil.setImportantForAccessibilityNo(holder.backgroundImage)
        }
    }

    /**
     * Only the first URL entry is used, and its url is preferred over publishUrl. When the list is
     * empty or both fields are empty, nothing is loaded and the image's accessibility settings are
     * left unchanged.
     */
    private fun setImage(holder: ViewHolder, backgroundContent: Promotion.BackgroundContent?) {

        if (backgroundContent == null ||
                backgroundContent.contentURLs == null ||
                backgroundContent.contentURLs.size <= 0) return

        if (!TextUtils.isEmpty(backgroundContent.contentURLs[0].url)) {
            Glide.with(holder.backgroundImage.context)
                    .load(backgroundContent.contentURLs[0].url)
                    .into(holder.backgroundImage)
            setImageAccessibility(holder, backgroundContent)
        } else if (!TextUtils.isEmpty(backgroundContent.contentURLs[0].publishUrl)) {
            Glide.with(holder.backgroundImage.context)
                    .load(backgroundContent.contentURLs[0].publishUrl)
                    .into(holder.backgroundImage)
            setImageAccessibility(holder, backgroundContent)
        }

    }

    /**
     * Any view other than the legal text gets " button " plus the double_tap_to_activate string
     * appended, for example "Order now button " followed by that string. With an empty title the
     * view is hidden from accessibility and keeps its old description.
     */
    private fun setAccessibility(tv: McDTextView, title: String?) {

        if (!TextUtils.isEmpty(title)) {
            AccessibilityUtil.setImportantForAccessibilityYes(tv)
            tv.isFocusable = true
            if(tv.id == R.id.homeScreenPromotionTileLegalText ){
                tv.contentDescription =  title
            }else {
                tv.contentDescription = title + " button " + context.getString(R.string.double_tap_to_activate)
            }
        } else {
            AccessibilityUtil.setImportantForAccessibilityNo(tv)
        }

    }

    /**
     * INVISIBLE keeps the space of text and buttons in the card layout, while GONE collapses the
     * legal copy. Line counts and maxLines go back to their starting values so trimming from a
     * previous promotion does not carry over.
     */
    private fun hideAllComponent(holder: ViewHolder) {
        holder.eyeBrowText.setVisibility(View.INVISIBLE)
        holder.headerText.setVisibility(View.INVISIBLE)
        holder.subHeaderText.setVisibility(View.INVISIBLE)
        holder.leftButton.setVisibility(View.INVISIBLE)
        holder.rightButton.setVisibility(View.INVISIBLE)
        holder.legalCopy.setVisibility(View.GONE)
        holder.eyeBrowLineCount = 0
        holder.headerLineCount = 0
        holder.subHeaderLineCount = 0
        holder.eyeBrowText.maxLines = holder.eyeBrowDefaultMaxLines
        holder.headerText.maxLines = holder.headerDefaultMaxLines
        holder.subHeaderText.maxLines = holder.subHeaderDefaultMaxLines
    }

    inner class ViewHolder(root: View) : RecyclerView.ViewHolder(root) {

        val backgroundImage: ImageView = root.findViewById(R.id.homeScreenPromotionTileImage)
        val eyeBrowText: McDTextView = root.findViewById(R.id.homeScreenPromotionTileEyeBrowText)
        val headerText: McDTextView = root.findViewById(R.id.homeScreenPromotionTileHeadingText)
        val subHeaderText: McDTextView = root.findViewById(R.id.homeScreenPromotionTileSubheadingText)
        val fullContainer: CardView = root.findViewById(R.id.homeScreenPromotionTileFullContainer)
        val leftButton: McDTextView = root.findViewById(R.id.homeScreenPromotionTileLeftButtonText)
        val rightButton: McDTextView = root.findViewById(R.id.homeScreenPromotionTileRightButtonText)
        val legalCopy: McDTextView = root.findViewById(R.id.homeScreenPromotionTileLegalText)
        /**
         * Captured once from the inflated layout at holder creation; hideAllComponent restores
         * them before each bind.
         */
        val eyeBrowDefaultMaxLines = eyeBrowText.maxLines
        val headerDefaultMaxLines = headerText.maxLines
        val subHeaderDefaultMaxLines = subHeaderText.maxLines
        /**
         * Filled by the posted runnables in setPromotionView; 0 means the field had no text or has
         * not been measured yet.
         */
        var eyeBrowLineCount = 0
        var headerLineCount = 0
        var subHeaderLineCount = 0

        /**
         * With an eyebrow, the eyebrow is capped at 1 line and the body at 2, or the header at 2
         * when there is no body. Without one, the header and body are capped at their own measured
         * counts.
         */
        fun callLinesCountCheck() {
            if (eyeBrowLineCount != 0) {
                layoutForEyebrowLineCountIsNotZero()
            } else {
                layoutForEyebrowLineCountIsZero()
            }
        }

        private fun layoutForEyebrowLineCountIsNotZero() {
            setTextViewData(eyeBrowText, 1, eyeBrowText.text.toString())
            if (subHeaderLineCount != 0) {
                setTextViewData(subHeaderText, 2, subHeaderText.text.toString())
            } else if (headerLineCount != 0) {
                setTextViewData(headerText, 2, headerText.text.toString())
            }
        }

        /**
         * Caps each view at its measured count, so a header measured at 3 lines keeps 3 while its
         * limit is pinned to that value.
         */
        private fun layoutForEyebrowLineCountIsZero() {
            setTextViewData(headerText, headerLineCount, headerText.text.toString())
            setTextViewData(subHeaderText, subHeaderLineCount, subHeaderText.text.toString())
        }

        /**
         * Text is reassigned as a String, so any styled spans on the current text are dropped.
         */
        private fun setTextViewData(mcDTextView: McDTextView, lineCount: Int, textToSet: String) {
            mcDTextView.maxLines = lineCount
            mcDTextView.text = textToSet
        }

    }

}
