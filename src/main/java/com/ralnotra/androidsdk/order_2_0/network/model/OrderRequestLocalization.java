/*
 * Holds the name and image of one localization entry of an order request, mapped from JSON by
 * Gson. Unlike the Realm-backed models next to it, this class reads and writes its fields
 * directly, and it has no fluent setters. It implements RootStorage with a creation time and a max
 * age that setCreatedOn, setMaxAge and setTtl manage.
 */
package com.ralnotra.androidsdk.order_2_0.network.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import java.util.Date;
import java.util.Objects;

public class OrderRequestLocalization  implements RootStorage {
    @SerializedName("name")
    private String name;

    @SerializedName("image")
    private String image;


    @Exclude
    private long _createdOn = new Date().getTime();

    /**
     * Stays -1 until setMaxAge or setTtl assigns a value.
     */
    @Exclude
    private long _maxAge = -1;

    /**
    * name
    **/
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
    * image
    **/
    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        OrderRequestLocalization orderRequestLocalization = (OrderRequestLocalization) o;
        // Only name and image are compared, and hashCode uses the same two, so the cache
        // timestamps never affect equality.
        return Objects.equals(this.name, orderRequestLocalization.name) &&
                Objects.equals(this.image, orderRequestLocalization.image);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, image);
    }


    @Override
    public String toString()  {
        StringBuilder sb = new StringBuilder();
        sb.append("class OrderRequestLocalization {\n");

        sb.append("    name: ").append(toIndentedString(name)).append("\n");
        sb.append("    image: ").append(toIndentedString(image)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

    public void setCreatedOn(@NonNull Date date) {
        _createdOn = date.getTime();
    }

    public void setMaxAge(@NonNull Date date) {
        _maxAge = date.getTime();
    }

    public void setTtl(long ttl) {
        // Uses the stored creation time, not the current time, as the base passed to RootStorage's
        // getMaxAge, so set the creation time first if it is to change.
        _maxAge = getMaxAge(_createdOn, ttl);
    }

    @Override
    public long getMaxAge() {
        return _maxAge;
    }
}
