/*
 * Holds one cart choice as a dictionary of products keyed by string, stored as a Realm object and
 * mapped to JSON through the @SerializedName names. Equality and hashing look only at the product
 * dictionary, comparing it entry by entry so that two separate dictionary instances with the same
 * contents match. The creation time and max age take no part in either. Call setCreatedOn before
 * setTtl, because setTtl reads the creation time at the moment it runs.
 */
package com.ralnotra.androidsdk.order_2_0.network.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.RealmDictionary;
import io.realm.annotations.RealmClass;

import java.util.Date;
import java.util.Objects;

@RealmClass
public class OrderRequestCartChoices implements RootStorage {
	@SerializedName("choiceProduct")
	public RealmDictionary<OrderRequestCartProduct> choiceProduct;
	@Exclude
	private long _createdOn = new Date().getTime();
	@Exclude
	private long _maxAge = -1;

	/**
	 * Get choiceProduct
	 * @return choiceProduct
	 **/
	public RealmDictionary<OrderRequestCartProduct> getChoiceProduct() {
		return choiceProduct;
	}

	public void setChoiceProduct(RealmDictionary<OrderRequestCartProduct> choiceProduct) {
		this.choiceProduct = choiceProduct;
	}

	public void setCreatedOn( @NonNull Date createdOn ) {
		this._createdOn = createdOn.getTime();
	}

	/**
	 * Set maxAge in milliseconds
	 *
	 * @param maxAge age
	 */
	public void setMaxAge( @NonNull Date maxAge ) {
		this._maxAge = maxAge.getTime();
	}

	public void setTtl(long ttl) {
		this._maxAge = getMaxAge( _createdOn, ttl );
	}

	@Override
	public long getMaxAge() {
		return this._maxAge;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		OrderRequestCartChoices choices = (OrderRequestCartChoices) o;
		return areRealmDictionaryEqual(choiceProduct, choices.choiceProduct);
	}

	@Override
	public int hashCode() {
		return realmDictionaryHashCode(choiceProduct);
	}

	/**
	 * Sums hash(key) XOR hash(value) over the entries, so the result does not depend on iteration
	 * order. A null dictionary gives 0, the same as an empty one, although equals still tells
	 * those two apart.
	 */
	private <T> int realmDictionaryHashCode(RealmDictionary<T> dictionary) {
		if (dictionary == null) {
			return 0;
		}
		int hash = 0;
		for (String key : dictionary.keySet()) {
			hash += Objects.hashCode(key) ^ Objects.hashCode(dictionary.get(key));
		}
		return hash;
	}

	@Override
	public String toString() {
		return "OrderRequestCartChoices{choiceProduct=" + choiceProduct + ", _createdOn=" + _createdOn
				+ ", _maxAge=" + _maxAge + "}";
	}

	private <T> boolean areRealmDictionaryEqual(RealmDictionary<T> choiceProduct, RealmDictionary<T> choiceProduct2) {
		if (choiceProduct == null || choiceProduct2 == null) {
			return choiceProduct == choiceProduct2;
		}
		if (choiceProduct.size() != choiceProduct2.size()) {
			return false;
		}

		for(String keya: choiceProduct.keySet()) {
			if (!Objects.equals(choiceProduct.get(keya), choiceProduct2.get(keya))) {
				return false;
			}
		}
		return true;
	}

}
