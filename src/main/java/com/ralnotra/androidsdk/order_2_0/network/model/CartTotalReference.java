/*
 * Holds a reference pair, a source string and an ID string named source and ID for Gson, as a
 * Realm object with a creation time and max age. All access goes through realmGet$/realmSet$ so a
 * Realm proxy can redirect it to the database. equals, hashCode and toString look only at source
 * and ID.
 */
package com.ralnotra.androidsdk.order_2_0.network.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.annotations.RealmClass;
import io.realm.com_ralnotra_androidsdk_order_2_0_network_model_CartTotalReferenceRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;
import java.util.Objects;

@RealmClass
public class CartTotalReference implements RootStorage,
        com_ralnotra_androidsdk_order_2_0_network_model_CartTotalReferenceRealmProxyInterface {

    @SerializedName("source")
    private String source;

    @SerializedName("ID")
    private String ID;

    @Exclude
    private long _createdOn;

    @Exclude
    private long _maxAge;

    /**
     * Sets both strings to null explicitly after injecting the proxy context, stamps the creation
     * time with the current date and starts max age at -1.
     */
    public CartTotalReference() {
        super();
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setSource(null);
        setID(null);
        setCreatedOn(new Date());
        realmSet$_maxAge(-1L);

    }

    /**
     * Adds four spaces after each newline so a multi-line value stays indented under its label.
     * For example, a value that prints as two lines gets four spaces before its second line, and
     * null prints as "null".
     */
    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

    /**
     * Two references are equal when source and ID match, whatever their timing fields hold.
     * Because getClass must return the same runtime class on both sides, a subclass instance never
     * equals a base instance.
     */
    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CartTotalReference cartTotalReference = (CartTotalReference) o;
        return Objects.equals(getSource(), cartTotalReference.getSource()) &&
                Objects.equals(getID(), cartTotalReference.getID());
    }

    public String getID() {
        return realmGet$ID();
    }

    @Override
    public long getMaxAge() {
        return realmGet$_maxAge();
    }

    public String getSource() {
        return realmGet$source();
    }

    /**
     * Built from the same two fields as equals, so equal references share a hash code.
     */
    @Override
    public int hashCode() {
        return Objects.hash(getSource(), getID());
    }

    public void setCreatedOn(@NonNull Date date) {
        realmSet$_createdOn(date.getTime());
    }

    public void setID(String ID) {
        realmSet$ID(ID);
    }

    public void setMaxAge(@NonNull Date date) {
        realmSet$_maxAge(date.getTime());
    }

    public void setSource(String source) {
        realmSet$source(source);
    }

    /**
     * Stores as max age whatever the two-argument getMaxAge from RootStorage returns for the
     * current creation time and ttl.
     */
    public void setTtl(long ttl) {
        realmSet$_maxAge(getMaxAge(realmGet$_createdOn(), ttl));
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class CartTotalReference {\n");

        sb.append("    source: ").append(toIndentedString(getSource())).append("\n");
        sb.append("    ID: ").append(toIndentedString(getID())).append("\n");
        sb.append("}");
        return sb.toString();
    }

    @Override
    public String realmGet$ID() {
        return ID;
    }

    @Override
    public long realmGet$_createdOn() {
        return _createdOn;
    }

    @Override
    public long realmGet$_maxAge() {
        return _maxAge;
    }

    @Override
    public String realmGet$source() {
        return source;
    }

    @Override
    public void realmSet$ID(String ID) {
        this.ID = ID;
    }

    @Override
    public void realmSet$_createdOn(long createdOn) {
        _createdOn = createdOn;
    }

    @Override
    public void realmSet$_maxAge(long maxAge) {
        _maxAge = maxAge;
    }

    @Override
    public void realmSet$source(String source) {
        this.source = source;
    }
}
