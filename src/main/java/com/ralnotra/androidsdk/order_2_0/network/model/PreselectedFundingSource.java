/*
 * Holds a preselected payment choice: a provider ID, a method ID and a provider-specific data
 * string. Gson fills these from JSON keys of the same names, and the model also carries a creation
 * time and a max-age value used through RootStorage. Reads and writes go through the
 * realmGet$/realmSet$ accessors, which a Realm proxy subclass overrides. The provider data is
 * stored and returned as plain text, with no encoding or decoding here. equals, hashCode and
 * toString cover the three payment fields only.
 */
package com.ralnotra.androidsdk.order_2_0.network.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.annotations.RealmClass;
import io.realm.com_ralnotra_androidsdk_order_2_0_network_model_PreselectedFundingSourceRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;
import java.util.Objects;

/**
 * Preferred payment option setup just before order commit.
 * <p>
 */
@RealmClass
public class PreselectedFundingSource implements RootStorage, com_ralnotra_androidsdk_order_2_0_network_model_PreselectedFundingSourceRealmProxyInterface
{
    /**
     * Stamps creation with the current epoch milliseconds and sets max age to -1. It then sets the
     * three payment fields to null through their setters.
     */
    public PreselectedFundingSource()
    {
        // A Realm proxy subclass gets its object context injected before those setter calls.
        if (this instanceof RealmObjectProxy)
        {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$_createdOn(new Date().getTime());
        realmSet$_maxAge(-1);
        realmSet$providerID(null);
        realmSet$methodID(null);
        realmSet$b64ProviderMethodSpecificData(null);
    }

    @Exclude
    private long _createdOn;

    @Exclude
    private long _maxAge;


    /**
     * payment provider ID
     * <p>
     */
    @SerializedName(value = "providerID")
    private String providerID;

    /**
     * payment provider methodID
     * <p>
     */
    @SerializedName(value = "methodID")
    private String methodID;

    /**
     * encoded base64 specific provider payment data
     * <p>
     */
    @SerializedName(value = "b64ProviderMethodSpecificData")
    private String b64ProviderMethodSpecificData;

    /**
     * Returns the stored string exactly as set, still in its encoded form.
     */
    public String getB64ProviderMethodSpecificData()
    {
        return realmGet$b64ProviderMethodSpecificData();
    }

    @Override
    public long getMaxAge()
    {
        return realmGet$_maxAge();
    }

    public String getMethodID()
    {
        return realmGet$methodID();
    }

    public String getProviderID()
    {
        return realmGet$providerID();
    }

    public void setB64ProviderMethodSpecificData(String b64ProviderMethodSpecificData)
    {
        realmSet$b64ProviderMethodSpecificData(b64ProviderMethodSpecificData);
    }

    public void setCreatedOn(@NonNull Date date)
    {
        realmSet$_createdOn(date.getTime());
    }

    /**
     * Stores the date's epoch milliseconds as an absolute value instead of deriving it from the
     * creation time.
     */
    public void setMaxAge(@NonNull Date date)
    {
        realmSet$_maxAge(date.getTime());
    }

    public void setMethodID(String methodID)
    {
        realmSet$methodID(methodID);
    }

    public void setProviderID(String providerID)
    {
        realmSet$providerID(providerID);
    }

    /**
     * Passes the stored creation time and ttl to RootStorage's two-argument getMaxAge and keeps
     * its result. Any setCreatedOn call should come first so the new time is used.
     */
    public void setTtl(long ttl)
    {
        realmSet$_maxAge(getMaxAge(realmGet$_createdOn(), ttl));
    }

    @Override
    public boolean equals(java.lang.Object o)
    {
        if (this == o)
        {
            return true;
        }
        // Because getClass must match, a subclass instance such as a Realm proxy never equals a
        // plain instance.
        if (o == null || getClass() != o.getClass())
        {
            return false;
        }
        PreselectedFundingSource preselectedFundingSource = (PreselectedFundingSource)o;
        // All three payment fields must match exactly, with nulls counted equal to each other. The
        // timestamps are not compared.
        return Objects.equals(realmGet$providerID(), preselectedFundingSource.realmGet$providerID()) &&
                Objects.equals(realmGet$methodID(), preselectedFundingSource.realmGet$methodID()) &&
                Objects.equals(realmGet$b64ProviderMethodSpecificData(), preselectedFundingSource.realmGet$b64ProviderMethodSpecificData());
    }

    @Override
    public int hashCode()
    {
        // Hashes the same three fields equals uses, so equal sources produce equal hashes.
        return Objects.hash(realmGet$providerID(), realmGet$methodID(), realmGet$b64ProviderMethodSpecificData());
    }

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        sb.append("class PreselectedFundingSource {\n");

        sb.append("    providerID: ").append(toIndentedString(realmGet$providerID())).append("\n");
        sb.append("    methodID: ").append(toIndentedString(realmGet$methodID())).append("\n");
        // Prints the full provider data string through toIndentedString, without shortening it.
        sb.append("    b64ProviderMethodSpecificData: ").append(toIndentedString(realmGet$b64ProviderMethodSpecificData())).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(java.lang.Object o)
    {
        // A null field prints as null. Otherwise each newline is followed by four spaces, turning
        // "m\nn" into "m\n    n".
        if (o == null)
        {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

    @Override
    public long realmGet$_createdOn()
    {
        return _createdOn;
    }

    @Override
    public long realmGet$_maxAge()
    {
        return _maxAge;
    }

    @Override
    public String realmGet$b64ProviderMethodSpecificData()
    {
        return b64ProviderMethodSpecificData;
    }

    @Override
    public String realmGet$methodID()
    {
        return methodID;
    }

    @Override
    public String realmGet$providerID()
    {
        return providerID;
    }

    @Override
    public void realmSet$_createdOn(long createdOn)
    {
        _createdOn = createdOn;
    }

    @Override
    public void realmSet$_maxAge(long maxAge)
    {
        _maxAge = maxAge;
    }

    @Override
    public void realmSet$b64ProviderMethodSpecificData(String b64ProviderMethodSpecificData)
    {
        this.b64ProviderMethodSpecificData = b64ProviderMethodSpecificData;
    }

    @Override
    public void realmSet$methodID(String methodID)
    {
        this.methodID = methodID;
    }

    @Override
    public void realmSet$providerID(String providerID)
    {
        this.providerID = providerID;
    }

}
