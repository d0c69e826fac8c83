/*
 * Holds a name and an image string as a Realm-storable record that Gson fills from the "name" and
 * "image" keys. The constructor stamps the creation time and a -1 expiry, and it nulls both fields
 * through the setters so that a managed proxy's overridden accessors are used. setMaxAge and
 * setTtl replace the expiry later. Equality, hashing and toString use only name and image.
 */
package com.ralnotra.androidsdk.order_2_0.network.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.annotations.RealmClass;
import io.realm.com_ralnotra_androidsdk_order_2_0_network_model_CartValidationResultLocalizationRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;
import java.util.Objects;

@RealmClass
public class CartValidationResultLocalization implements RootStorage,
        com_ralnotra_androidsdk_order_2_0_network_model_CartValidationResultLocalizationRealmProxyInterface {

    /**
     * Creation time in epoch milliseconds, which setTtl uses as its base.
     */
    @Exclude
    private long _createdOn;

    /**
     * Expiry in epoch milliseconds; it stays -1 until setMaxAge or setTtl sets it.
     */
    @Exclude
    private long _maxAge;

    @SerializedName("image")
    private String image;

    @SerializedName("name")
    private String name;

    public CartValidationResultLocalization() {
        // Managed Realm proxies need their object context before any field access
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.setCreatedOn(new Date());
        this.realmSet$_maxAge(-1L);
        this.setName(null);
        this.setImage(null);
    }

    public void setCreatedOn(@NonNull final Date createdOn) {
        this.realmSet$_createdOn(createdOn.getTime());
    }

    /**
     * A null Date throws NullPointerException at getTime; whichever of setMaxAge and setTtl runs
     * last decides the expiry.
     */
    public void setMaxAge(@NonNull Date maxAge) {
        this.realmSet$_maxAge(maxAge.getTime());
    }

    @Override
    public long getMaxAge() {
        return realmGet$_maxAge();
    }

    /**
     * The expiry is computed from _createdOn as it is stored at this call, so if the creation time
     * needs changing, do it first.
     */
    public void setTtl(long ttl) {
        realmSet$_maxAge(getMaxAge(realmGet$_createdOn(), ttl));
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        this.realmSet$name(name);
    }

    public String getImage() {
        return realmGet$image();
    }

    public void setImage(String image) {
        this.realmSet$image(image);
    }

    /**
     * Compares name and image with Objects.equals, so two nulls match; the timestamps never count.
     */
    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CartValidationResultLocalization localization = (CartValidationResultLocalization) o;
        return Objects.equals(this.realmGet$name(), localization.realmGet$name()) &&
                Objects.equals(this.realmGet$image(), localization.realmGet$image());
    }

    @Override
    public int hashCode() {
        return Objects.hash(realmGet$name(), realmGet$image());
    }

    @Override
    public String toString() {

        StringBuilder sb = new StringBuilder();
        sb.append("class CartValidationResultLocalization {\n");

        sb.append("    name: ").append(toIndentedString(realmGet$name())).append("\n");
        sb.append("    image: ").append(toIndentedString(realmGet$image())).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4
     * spaces (except the first line).
     */
    private String toIndentedString(java.lang.Object o) {
        // Null prints as "null"; each newline inside a value gains four spaces of indent.
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

    @Override
    public long realmGet$_maxAge() {
        return _maxAge;
    }

    @Override
    public void realmSet$_maxAge(long _maxAge) {
        this._maxAge = _maxAge;
    }

    @Override
    public long realmGet$_createdOn() {
        return _createdOn;
    }

    @Override
    public void realmSet$_createdOn(long _createdOn) {
        this._createdOn = _createdOn;
    }

    @Override
    public String realmGet$image() {
        return image;
    }

    @Override
    public void realmSet$image(String image) {
        this.image = image;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }
}
