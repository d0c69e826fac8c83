/*
 * Date of birth nested under the demographics "dob" key, with day, month and year each mapped as a
 * separate String.
 */
package com.ralnotra.androidsdk.account.network.model;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;
import io.realm.annotations.RealmClass;

/**
 * The customer's date of birth, as two-digit day and month and the year.
 */
@RealmClass
public class CustomerDobInfo implements RootStorage {

    /**
     * Strings keep the text as sent, so a day of "07" stays "07" rather than becoming 7; nothing
     * here checks that the three parts form a real date.
     */
    @SerializedName("birthDay")
    private String birthDay;

    @SerializedName("birthMonth")
    private String birthMonth;

    /**
     * Read from a profile as getCustomerDemographic().getDob().getBirthYear().
     */
    @SerializedName("birthYear")
    private String birthYear;

    @Exclude
    private long _maxAge = -1;

    public String getBirthDay() {
        return birthDay;
    }

    public void setBirthDay(final String birthDay) {
        this.birthDay = birthDay;
    }

    public String getBirthMonth() {
        return birthMonth;
    }

    public void setBirthMonth(final String birthMonth) {
        this.birthMonth = birthMonth;
    }

    public String getBirthYear() {
        return birthYear;
    }

    public void setBirthYear(final String birthYear) {
        this.birthYear = birthYear;
    }

    @Override
    public long getMaxAge() {
        return _maxAge;
    }
}
