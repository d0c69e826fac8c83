/*
 * Holds one menu entry's id, name, image URL, description and selected flag, and defines value
 * equality over them. Null and empty strings count as equal in every comparison.
 */
package com.ralnotra.homedashboard.viewmodel;

import android.text.TextUtils;

public class MenuViewModel {
    public String id;
    public String name;
    public String imageUrl;
    public String description;
    public boolean selected;

    public MenuViewModel(String id, String name, String imageUrl, String description) {
        this.id = id;
        this.name = name;
        this.imageUrl = imageUrl;
        this.description = description;
        this.selected = false;
    }

    /**
     * Selection-only form: name is kept only when selected is true; id, imageUrl and description
     * always stay null.
     */
    public MenuViewModel(boolean selected, String name) {
        this.selected = selected;
        if (selected) {
            this.name = name;
        }
    }

    /**
     * Null and empty strings compare equal. Examples: (null, "") is true, ("a", "a") is true,
     * (null, "a") is false.
     */
    public final boolean isEqualNullSafe(String s1, String s2) {
        return (TextUtils.isEmpty(s1) && TextUtils.isEmpty(s2)) || (s1 != null && s1.equals(s2));
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getDescription() {
        return description;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * Built only from id, name and imageUrl, each weighted by 31. Both null and "" hash to 0,
     * which matches isEqualNullSafe treating them as equal.
     */
    @Override
    public int hashCode() {
        return (id == null ? 0 : id.hashCode()) * 31
                + (name == null ? 0 : name.hashCode()) * 31
                + (imageUrl == null ? 0 : imageUrl.hashCode()) * 31;
    }

    /**
     * This only takes into account the ID, name, and imageUrl. It does not compare the others.
     */
    public final boolean equalsFields(MenuViewModel other) {
        return isEqualNullSafe(this.id, other.id)
                && isEqualNullSafe(this.name, other.name)
                && isEqualNullSafe(this.imageUrl, other.imageUrl);
    }

    /**
     * Adds description and the selected flag to the equalsFields check; null or any object that is
     * not a MenuViewModel is unequal.
     */
    @Override
    public boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        if (!(other instanceof MenuViewModel)) {
            return false;
        }
        MenuViewModel that = (MenuViewModel) other;

        return this.equalsFields(that)
                && isEqualNullSafe(this.description, that.description)
                && this.selected == that.selected;
    }
}
