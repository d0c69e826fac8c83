/*
 * Carries a cart totalization's free-text comment from the JSON key "comment", plus a creation
 * timestamp and a max age exposed through RootStorage's getMaxAge. All accessors route through the
 * realmGet$/realmSet$ pairs, so a Realm-managed proxy subclass can intercept reads and writes. The
 * stored max age comes either from an absolute date via setMaxAge or from the creation time and a
 * ttl via setTtl, whichever is called last.
 */
package com.ralnotra.androidsdk.channelmenu.network.model.cartresult;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.annotations.RealmClass;
import io.realm.com_ralnotra_androidsdk_channelmenu_network_model_cartresult_CartTotalizationResultRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

@RealmClass
public class CartTotalizationResult implements RootStorage, com_ralnotra_androidsdk_channelmenu_network_model_cartresult_CartTotalizationResultRealmProxyInterface {

    @Exclude
    private long _createdOn;
    @Exclude
    private long _maxAge;
    @SerializedName("comment")
    private String comment;

    public CartTotalizationResult() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$_createdOn(new Date().getTime());
        // -1 holds until setMaxAge or setTtl replaces it.
        realmSet$_maxAge(-1);
        // Comment starts null, so getComment returns null for an object that was never populated.
        realmSet$comment(null);
    }

    public String getComment() {
        return realmGet$comment();
    }

    public void setComment(final String comment) {
        realmSet$comment(comment);
    }

    @Override
    public long getMaxAge() {
        return realmGet$_maxAge();
    }

    /**
     * Replaces the construction-time stamp but leaves the max age alone, so call setTtl again
     * afterwards if the max age should follow the new date.
     */
    public void setCreatedOn(final @NonNull Date date) {
        realmSet$_createdOn(date.getTime());
    }

    public void setMaxAge(final @NonNull Date date) {
        realmSet$_maxAge(date.getTime());
    }

    /**
     * Example: with _createdOn at 2000 and ttl 300 this stores getMaxAge(2000, 300); the result is
     * computed by RootStorage, not by this class.
     */
    public void setTtl(final long ttl) {
        realmSet$_maxAge(getMaxAge(realmGet$_createdOn(), ttl));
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
    public long realmGet$_maxAge() {
        return _maxAge;
    }

    @Override
    public void realmSet$_maxAge(long _maxAge) {
        this._maxAge = _maxAge;
    }
    @Override
    public String realmGet$comment() {
        return comment;
    }

    @Override
    public void realmSet$comment(String comment) {
        this.comment = comment;
    }
}
