/*
 * Gson model that mirrors the hero JSON: a root "data" object splits into "heros", a wrapper
 * around a list of version entries, and "hero", which holds the hero list and one separate
 * evergreen entry. Each HeroData carries display content (eyebrow, header, body, two buttons,
 * background media, legal text) beside targeting fields (criteria, tags, geographic circles,
 * states, cities, zip codes, product ids). Every field is public and also has a getter and setter,
 * so both routes read and write the same state. Nothing here validates values: a missing key
 * leaves object fields null, int and double fields zero and boolean fields false.
 */
package com.ralnotra.homedashboard.model;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.mcdcoreapp.common.model.Criteria;

import java.util.List;

/**
 * The hero configuration in its new JSON form: the version items of the configuration and the
 * heroes (each {@link HeroData}) with the evergreen hero shown when none applies. HeroItemsOld is
 * the older form, which the hero presenter converts into this one.
 */
public class HeroItems {
    /**
     * Null when the JSON has no "data" key, so a caller must check it before reaching
     * getData().getHero() or getData().getHeros().
     */
    @SerializedName("data")
    public Data mData;

    public Data getData() {
        return mData;
    }

    public void setData(Data data) {
        mData = data;
    }

    /**
     * Its two children come from separate keys, so either can be null while the other is filled.
     */
    public static class Data {
        /**
         * Read from the key "heros", the spelling that the class name Heros keeps.
         */
        @SerializedName("heros")
        public Heros mHeros;
        @SerializedName("hero")
        public Hero mHero;

        public Heros getHeros() {
            return mHeros;
        }

        public void setHeros(Heros value) {
            mHeros = value;
        }

        public Hero getHero() {
            return mHero;
        }

        public void setHero(Hero value) {
            mHero = value;
        }

    }

    /**
     * Wraps the list under "heroVersionItems"; the list is null, not empty, when that key is
     * absent.
     */
    public static class Heros {
        @SerializedName("heroVersionItems")
        public List<HeroVersionItems> mHeroVersionItems;

        public List<HeroVersionItems> getHeroVersionItems() {
            return mHeroVersionItems;
        }

        public void setHeroVersionItems(List<HeroVersionItems> value) {
            mHeroVersionItems = value;
        }

    }

    /**
     * One entry holding a "version" value kept as text; this class neither parses nor compares it.
     */
    public static class HeroVersionItems {
        @SerializedName("version")
        public String mVersion;

        public String getVersion() {
            return mVersion;
        }

        public void setVersion(String value) {
            mVersion = value;
        }

    }

    /**
     * The evergreen hero is a separate object, not an element of mHeroData, so a search of that
     * list never finds it.
     */
    public static class Hero {
        @SerializedName("heroData")
        public List<HeroData> mHeroData;
        @SerializedName("everGreenHero")
        public HeroData mEverGreenHero;

        public List<HeroData> getHeroData() {
            return mHeroData;
        }

        public void setHeroData(List<HeroData> value) {
            mHeroData = value;
        }

        public HeroData getEverGreenHero() {
            return mEverGreenHero;
        }

        public void setEverGreenHero(HeroData value) {
            mEverGreenHero = value;
        }

    }

    /**
     * Display fields and targeting fields share one object, and identity for equals and hashCode
     * rests on the classification alone.
     */
    public static class HeroData {
        /**
         * The only field that equals and hashCode read; heroes that differ in every other field
         * still match if this id matches.
         */
        @SerializedName("classification")
        public Classification mClassification;
        @SerializedName("eyebrow")
        public HeaderBodyContent mEyebrow;
        @SerializedName("header")
        public HeaderBodyContent mHeader;
        @SerializedName("body")
        public HeaderBodyContent mBody;
        @SerializedName("leftButton")
        public Button mLeftButton;
        @SerializedName("rightButton")
        public Button mRightButton;
        @SerializedName("backgroundContent")
        public BackgroundContent mBackgroundContent;
        @SerializedName("legal")
        public Legal mLegal;
        @SerializedName("criteria")
        public Criteria mCriteria;
        @SerializedName("tags")
        public List<String> mTags;
        /**
         * The JSON key is the singular "location" although it holds a list of HeroArea circles.
         */
        @SerializedName("location")
        public List<HeroArea> mLocations;
        /**
         * States, cities and zip codes stay plain strings, with no case folding or format check
         * here.
         */
        @SerializedName("states")
        public List<String> mStates;
        @SerializedName("cities")
        public List<String> mCities;
        @SerializedName("zipcodes")
        public List<String> mZipCodes;
        /**
         * Free text taken as it comes from the JSON; no set of allowed values is enforced in this
         * class.
         */
        @SerializedName("heroType")
        public String mHeroType;
        @SerializedName("productIds")
        public List<String> mProductIds;

        public Classification getClassification() {
            return mClassification;
        }

        public void setClassification(Classification value) {
            mClassification = value;
        }

        public HeaderBodyContent getEyebrow() {
            return mEyebrow;
        }

        public void setEyebrow(HeaderBodyContent value) {
            mEyebrow = value;
        }

        public HeaderBodyContent getHeader() {
            return mHeader;
        }

        public void setHeader(HeaderBodyContent value) {
            mHeader = value;
        }

        public HeaderBodyContent getBody() {
            return mBody;
        }

        public void setBody(HeaderBodyContent value) {
            mBody = value;
        }

        public Button getLeftButton() {
            return mLeftButton;
        }

        public void setLeftButton(Button value) {
            mLeftButton = value;
        }

        public Button getRightButton() {
            return mRightButton;
        }

        public void setRightButton(Button value) {
            mRightButton = value;
        }

        public BackgroundContent getBackgroundContent() {
            return mBackgroundContent;
        }

        public void setBackgroundContent(BackgroundContent value) {
            mBackgroundContent = value;
        }

        public Legal getLegal() {
            return mLegal;
        }

        public void setLegal(Legal value) {
            mLegal = value;
        }

        public Criteria getCriteria() {
            return mCriteria;
        }

        public void setCriteria(Criteria value) {
            mCriteria = value;
        }

        public List<String> getTags() {
            return mTags;
        }

        public void setTags(List<String> value) {
            mTags = value;
        }

        public List<HeroArea> getLocations() {
            return mLocations;
        }

        public void setLocations(List<HeroArea> value) {
            mLocations = value;
        }

        public List<String> getStates() {
            return mStates;
        }

        public void setStates(List<String> value) {
            mStates = value;
        }

        public List<String> getCities() {
            return mCities;
        }

        public void setCities(List<String> value) {
            mCities = value;
        }

        public List<String> getZipCodes() {
            return mZipCodes;
        }

        public void setZipCodes(List<String> value) {
            mZipCodes = value;
        }

        public String getHeroType() {
            return mHeroType;
        }

        public void setHeroType(String value) {
            mHeroType = value;
        }

        public List<String> getProductIds() {
            return mProductIds;
        }

        public void setProductIds(List<String> value) {
            mProductIds = value;
        }

        /**
         * Heroes match by classification id alone, as in the old form; a hero whose classification
         * is null equals only itself.
         */
        @Override
        public boolean equals(Object hero) {
            // A reference match returns true even when the classification is null, which keeps
            // equals reflexive.
            if (hero == this) {
                return true;
            }
            // instanceof is false for null, so equals(null) returns false.
            if (!(hero instanceof HeroData)) {
                return false;
            }
            HeroData other = (HeroData) hero;
            // Example: classification ids 12 and 12 give true whatever the texts differ in, ids 12
            // and 13 give false, and a null classification on either side gives false; a
            // classification whose JSON lacked "id" reads 0, so two such heroes match each other.
            return other.getClassification() != null && getClassification() != null
                    && other.getClassification().getId() == getClassification().getId();
        }

        @Override
        public int hashCode() {
            // Agrees with equals: equal heroes share a non-null classification with one id, so
            // both hash to that id, while a hero without classification falls back to the identity
            // hash that matches its identity-only equality; changing the classification or its id
            // after the hero is in a hash set or map changes the hash under which it was stored.
            return mClassification != null ? mClassification.getId() : super.hashCode();
        }

    }

    /**
     * mId is a primitive int, so an absent "id" key yields 0 rather than null.
     */
    public static class Classification {
        @SerializedName("id")
        public int mId;
        @SerializedName("name")
        public String mName;

        public int getId() {
            return mId;
        }

        public void setId(int value) {
            mId = value;
        }

        public String getName() {
            return mName;
        }

        public void setName(String value) {
            mName = value;
        }

    }

    /**
     * One shape serves the eyebrow, the header and the body of a hero.
     */
    public static class HeaderBodyContent {
        @SerializedName("text")
        public String mText;
        @SerializedName("fontColor")
        public String mFontColor;
        @SerializedName("accessibilityText")
        public String mAccessibilityText;
        /**
         * Primitive boolean: an absent "enableLogo" key reads false.
         */
        @SerializedName("enableLogo")
        public boolean mEnableLogo;

        public String getText() {
            return mText;
        }

        public void setText(String value) {
            mText = value;
        }

        public String getFontColor() {
            return mFontColor;
        }

        public void setFontColor(String value) {
            mFontColor = value;
        }

        public String getAccessibilityText() {
            return mAccessibilityText;
        }

        public void setAccessibilityText(String value) {
            mAccessibilityText = value;
        }

        public boolean isEnableLogo() {
            return mEnableLogo;
        }

        public void setEnableLogo(boolean value) {
            mEnableLogo = value;
        }

    }

    /**
     * One shape serves both the left and the right button of a hero.
     */
    public static class Button {
        @SerializedName("text")
        public String mText;
        @SerializedName("fontColor")
        public String mFontColor;
        @SerializedName("accessibilityText")
        public String mAccessibilityText;
        @SerializedName("borderColor")
        public String mBorderColor;
        @SerializedName("buttonBackgroundColor")
        public String mButtonBackgroundColor;
        /**
         * Boxed Boolean, so an absent "enabled" key stays null, apart from an explicit false;
         * unboxing it without a null check throws.
         */
        @SerializedName("enabled")
        public Boolean mEnabled;
        @SerializedName("buttonLink")
        public String mButtonLink;

        public String getText() {
            return mText;
        }

        public void setText(String value) {
            mText = value;
        }

        public String getFontColor() {
            return mFontColor;
        }

        public void setFontColor(String value) {
            mFontColor = value;
        }

        public String getAccessibilityText() {
            return mAccessibilityText;
        }

        public void setAccessibilityText(String value) {
            mAccessibilityText = value;
        }

        public String getBorderColor() {
            return mBorderColor;
        }

        public void setBorderColor(String value) {
            mBorderColor = value;
        }

        /**
         * Returns the "buttonBackgroundColor" value under a shorter name than its setter uses.
         */
        public String getButtonBackground() {
            return mButtonBackgroundColor;
        }

        public void setButtonBackgroundColor(String value) {
            mButtonBackgroundColor = value;
        }

        public Boolean getEnabled() {
            return mEnabled;
        }

        public void setEnabled(Boolean value) {
            mEnabled = value;
        }

        public String getButtonLink() {
            return mButtonLink;
        }

        public void setButtonLink(String value) {
            mButtonLink = value;
        }

    }

    /**
     * Rotation, content type and sub-type stay strings; this class maps none of them to fixed
     * values.
     */
    public static class BackgroundContent {
        /**
         * Each ContentURL wraps one "url" string; the list may be null or empty.
         */
        @SerializedName("contentURLs")
        public List<ContentURL> mContentURLs;
        @SerializedName("contentRotation")
        public String mContentRotation;
        @SerializedName("contentType")
        public String mContentType;
        @SerializedName("subContentType")
        public String mSubContentType;
        @SerializedName("accessibilityText")
        public String mAccessibilityText;

        public List<ContentURL> getContentURLs() {
            return mContentURLs;
        }

        public void setContentURLs(List<ContentURL> value) {
            mContentURLs = value;
        }

        public String getContentRotation() {
            return mContentRotation;
        }

        public void setContentRotation(String value) {
            mContentRotation = value;
        }

        public String getContentType() {
            return mContentType;
        }

        public void setContentType(String value) {
            mContentType = value;
        }

        public String getSubContentType() {
            return mSubContentType;
        }

        public void setSubContentType(String value) {
            mSubContentType = value;
        }

        public String getAccessibilityText() {
            return mAccessibilityText;
        }

        public void setAccessibilityText(String value) {
            mAccessibilityText = value;
        }

    }

    /**
     * Holds a single URL string, null when the entry has no "url" key.
     */
    public static class ContentURL {
        @SerializedName("url")
        public String mUrl;

        public String getUrl() {
            return mUrl;
        }

        public void setUrl(String value) {
            mUrl = value;
        }

    }

    public static class Legal {
        @SerializedName("text")
        public String mText;
        @SerializedName("backgroundColor")
        public String mBackgroundColor;
        /**
         * Boxed Integer, null when "opacity" is absent; its range is not checked here.
         */
        @SerializedName("opacity")
        public Integer mOpacity;
        @SerializedName("fontColor")
        public String mFontColor;
        @SerializedName("accessibilityText")
        public String mAccessibilityText;

        public String getText() {
            return mText;
        }

        public void setText(String value) {
            mText = value;
        }

        public String getBackgroundColor() {
            return mBackgroundColor;
        }

        public void setBackgroundColor(String value) {
            mBackgroundColor = value;
        }

        public Integer getOpacity() {
            return mOpacity;
        }

        public void setOpacity(Integer value) {
            mOpacity = value;
        }

        public String getFontColor() {
            return mFontColor;
        }

        public void setFontColor(String value) {
            mFontColor = value;
        }

        public String getAccessibilityText() {
            return mAccessibilityText;
        }

        public void setAccessibilityText(String value) {
            mAccessibilityText = value;
        }

    }

    /**
     * A circle given by latitude, longitude and radius as doubles; each reads 0.0 when its key is
     * missing, and this class sets no unit for the radius.
     */
    public static class HeroArea {
        @SerializedName("latitude")
        public double mLatitude;
        @SerializedName("longitude")
        public double mLongitude;
        @SerializedName("radius")
        public double mRadius;

        public double getLatitude() {
            return mLatitude;
        }

        public void setLatitude(double value) {
            mLatitude = value;
        }

        public double getLongitude() {
            return mLongitude;
        }

        public void setLongitude(double value) {
            mLongitude = value;
        }

        public double getRadius() {
            return mRadius;
        }

        public void setRadius(double value) {
            mRadius = value;
        }

    }

}
