/*
 * Wraps a single reference for a discount choice in the cart as a Realm object with JSON field
 * names, plus creation-time and max-age bookkeeping required by RootStorage. Only the reference
 * counts for equals and hashCode, so two instances created at different times with the same
 * reference are equal. setTtl computes the max age from whatever creation time is set when it
 * runs, so setCreatedOn must come first if it is used.
 */
package com.ralnotra.androidsdk.order_2_0.network.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.annotations.RealmClass;

import java.util.Date;
import java.util.Objects;

@RealmClass
public class OrderRequestCartDiscountChoices implements RootStorage {
	@SerializedName("reference")
	private OrderRequestReference reference = null;

	@Exclude
	private long _createdOn = new Date().getTime();
	@Exclude
	private long _maxAge = -1;

	public OrderRequestCartDiscountChoices() {
		reference = null;
	}

	public OrderRequestCartDiscountChoices reference(OrderRequestReference reference) {
		this.reference = reference;
		return this;
	}

	public OrderRequestReference getReference() {
		return reference;
	}

	public void setReference(OrderRequestReference reference) {
		this.reference = reference;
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
		OrderRequestCartDiscountChoices choices = (OrderRequestCartDiscountChoices) o;
		return Objects.equals(reference, choices.reference);
	}

	@Override
	public int hashCode() {
		// Objects.hash over one value gives 31 plus that value's hash, or 31 when the reference is
		// null.
		return Objects.hash(reference);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("class OrderRequestCartDiscountChoices {\n");
		sb.append("    reference: ").append(toIndentedString(reference)).append("\n");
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
		// A nested multi-line toString such as "a\nb" becomes "a\n    b", lining the inner lines
		// up under the field label.
		return o.toString().replace("\n", "\n    ");
	}

}
