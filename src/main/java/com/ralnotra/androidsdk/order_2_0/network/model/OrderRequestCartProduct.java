/*
 * Models one product picked inside a choice group: an ID, integer customizations keyed by string,
 * and further choice groups, which makes the structure recursive between this class and
 * OrderRequestCartChoices. equals compares the ID, then the customizations, then descends through
 * the choices into each nested product's own equals. The comparison ends only where a dictionary
 * or value is null or the nesting runs out. Creation time and max age are stored for RootStorage
 * but are left out of equality, hashing and toString.
 */
package com.ralnotra.androidsdk.order_2_0.network.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.RealmDictionary;
import io.realm.annotations.RealmClass;

import java.util.Date;
import java.util.Map;
import java.util.Objects;

@RealmClass
public class OrderRequestCartProduct implements RootStorage {
	@SerializedName("ID")
	private Long ID = null;
	@SerializedName("customizations")
	private RealmDictionary<Integer> customizations = null;
	@SerializedName("choices")
	private RealmDictionary<OrderRequestCartChoices> choices = null;

	@Exclude
	private long _createdOn = new Date().getTime();
	@Exclude
	private long _maxAge = -1;

	public OrderRequestCartProduct() {
		ID = null;
		customizations = null;
		choices = null;
	}

	public OrderRequestCartProduct ID(Long _ID) {
		this.ID = _ID;
		return this;
	}

	public RealmDictionary<OrderRequestCartChoices> getChoices() {
		return choices;
	}

	public void setChoices(RealmDictionary<OrderRequestCartChoices> choices) {
		this.choices = choices;
	}

	/**
	 * Returns the Realm dictionary itself, typed as a plain Map, so changes made through the
	 * returned map reach this product's stored customizations.
	 */
	public Map<String, Integer> getCustomizations() {
		return customizations;
	}

	public void setCustomizations(RealmDictionary<Integer> customizations) {
		this.customizations = customizations;
	}

	public Long getID() {
		return ID;
	}

	public void setID(Long _ID) {
		this.ID = _ID;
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
		// The max age is fixed from the creation time current at this call, so set the creation
		// time first when both are needed.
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
		OrderRequestCartProduct product = (OrderRequestCartProduct) o;
		return Objects.equals(ID, product.ID)
				&& areRealmDictionaryEqual(customizations, product.customizations)
				&& areRealmChoiceEqual(choices, product.choices);
	}

	@Override
	public int hashCode() {
		// Hashes the ID alone: ID 5 gives 31 + 5 = 36, and a null ID gives 31. Products that are
		// equal by equals share an ID, so they share this hash.
		return Objects.hash(ID);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("class OrderRequestCartProduct {\n");
		sb.append("    ID: ").append(toIndentedString(ID)).append("\n");
		sb.append("    customizations: ").append(toIndentedString(customizations)).append("\n");
		sb.append("    choices: ").append(toIndentedString(choices)).append("\n");
		sb.append("}");
		return sb.toString();
	}

	private boolean areRealmChoiceEqual(RealmDictionary<OrderRequestCartChoices> choices, RealmDictionary<OrderRequestCartChoices> choices2) {
		if (choices == null || choices2 == null) {
			return choices == choices2;
		}
		if (choices.size() != choices2.size()) {
			return false;
		}

		for(String k: choices.keySet()) {
			OrderRequestCartChoices cart = choices.get(k);
			OrderRequestCartChoices cart2 = choices2.get(k);

			if (!areOrderRequestCartChoicesEqual(cart, cart2)) {
				return false;
			}
		}
		return true;
	}

	private boolean areOrderRequestCartChoicesEqual(OrderRequestCartChoices cart, OrderRequestCartChoices cart2) {
		if (cart == null && cart2 == null) {
			return true;
		}

		if (cart == null || cart2 == null) {
			return false;
		}

		return areOrderRequestCartChoicesEqual2(cart.getChoiceProduct(), cart2.getChoiceProduct());
	}


	/**
	 * Compares the products of two choice groups key by key with Objects.equals, which calls back
	 * into this class's equals for each nested product. Null dictionaries match only each other,
	 * and unequal sizes fail before any product is compared.
	 */
	private boolean areOrderRequestCartChoicesEqual2(RealmDictionary<OrderRequestCartProduct> choiceProduct, RealmDictionary<OrderRequestCartProduct> choiceProduct2){
		if (choiceProduct == null || choiceProduct2 == null) {
			return choiceProduct == choiceProduct2;
		}
		if (choiceProduct.size() != choiceProduct2.size()) {
			return false;
		}

		for(String k: choiceProduct.keySet()) {
			OrderRequestCartProduct cart = choiceProduct.get(k);
			OrderRequestCartProduct cart2 = choiceProduct2.get(k);

			if (!Objects.equals(cart, cart2)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Used for the integer customizations. Null matches only null, and the sizes must agree before
	 * values are compared per key with Objects.equals.
	 */
	private <T> boolean areRealmDictionaryEqual(RealmDictionary<T> customizations, RealmDictionary<T> customizations2) {
		if (customizations == null || customizations2 == null) {
			return customizations == customizations2;
		}
		if (customizations.size() != customizations2.size()) {
			return false;
		}

		for(String keya: customizations.keySet()) {
			if (!Objects.equals(customizations.get(keya), customizations2.get(keya))) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Convert the given object to string with each line indented by 4 spaces
	 * (except the first line).
	 */
	private String toIndentedString(Object o) {
		if (o == null) {
			return "null";
		}
		// Indents continuation lines so nested objects such as a choices dictionary print under
		// their label; "x\ny" becomes "x\n    y".
		return o.toString().replace("\n", "\n    ");
	}
}
