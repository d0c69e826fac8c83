/*
 * Stores paging links and counts from a response as a Realm object keyed by the request URL hash.
 * It also carries the creation time and expiry that RootStorage works with. On creation the time
 * is now and the expiry is -1. setTtl derives an absolute expiry from the stored creation time, so
 * setCreatedOn must come first if the expiry should count from another moment.
 */
package com.ralnotra.androidsdk.core.network.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

import java.util.Date;

@RealmClass
public class Pagination implements RootStorage {

    /**
     * Primary key, so saving a Pagination with the same hash replaces the earlier row for that
     * URL.
     */
    @Exclude
    @PrimaryKey
    private String urlHash;

    @Exclude
    private long _createdOn;

    /**
     * Absolute expiry time in milliseconds, or -1 until setMaxAge or setTtl sets it.
     */
    @Exclude
    private long _maxAge;

    @SerializedName("first")
    private String first;

    @SerializedName("next")
    private String next;

    @SerializedName("previous")
    private String previous;

    @SerializedName("last")
    private String last;

    @SerializedName("size")
    private int size;

    @SerializedName("totalRecords")
    private int totalRecords;

    public Pagination() {

        _createdOn = new Date().getTime();
        _maxAge = -1;

    }

    public String getUrlHash() {
        return urlHash;
    }

    public void setUrlHash(final String urlHash) {
        this.urlHash = urlHash;
    }

    public void setCreatedOn(@NonNull Date date) {
        this._createdOn = date.getTime();

    }

    public String getFirst() {
        return first;
    }

    public void setFirst(final String first) {
        this.first = first;
    }

    public String getNext() {
        return next;
    }

    public void setNext(final String next) {
        this.next = next;
    }

    public String getPrevious() {
        return previous;
    }

    public void setPrevious(final String previous) {
        this.previous = previous;
    }

    public String getLast() {
        return last;
    }

    public void setLast(final String last) {
        this.last = last;
    }

    public int getSize() {
        return size;
    }

    public void setSize(final int size) {
        this.size = size;
    }

    public int getTotalRecords() {
        return totalRecords;
    }

    public void setTotalRecords(final int totalRecords) {
        this.totalRecords = totalRecords;
    }


    /**
     * <p>Set the MaxAge of the object.
     * </p>
     */
    public void setMaxAge(@NonNull final Date date) {
        // Stores the date as epoch milliseconds, replacing any value from setTtl.
        _maxAge = date.getTime();
    }

    /**
     * <p>Value of maxAge, it is also called MaxAge Plus created time.
     * </p>
     *
     * @return long expiry.
     */
    @Override
    public long getMaxAge() {
        return _maxAge;
    }

    public void setTtl(long seconds) {
        // Uses whatever _createdOn holds at call time; a later setCreatedOn doesn't recompute
        // this.
        _maxAge = (getMaxAge(_createdOn, seconds));
    }

}
