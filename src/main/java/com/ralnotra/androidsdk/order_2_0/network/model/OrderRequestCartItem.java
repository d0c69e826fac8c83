/*
 * Models one line of a cart order request: a reference, an ID, a quantity, a name, integer
 * customizations keyed by string, and a dictionary of choice groups. Each choice group holds
 * products that can hold their own choices in turn. Each new instance gets a random UUID string as
 * its uniqueItemID, which plays no part in equality. equals walks the customizations and then the
 * nested choices, handing each product comparison to OrderRequestCartProduct.equals, which
 * recurses further down. Quantity and name are ignored, so two lines that differ only in count
 * compare equal, and hashCode uses only reference and ID, keeping it consistent with that looser
 * equality.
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
import java.util.UUID;

@RealmClass
public class OrderRequestCartItem implements RootStorage{
	@SerializedName("reference")
	private OrderRequestReference reference = null;
	@SerializedName("quantity")
	private Integer quantity = null;
	@SerializedName("ID")
	private Long ID = null;
	@SerializedName("customizations")
	private RealmDictionary<Integer> customizations = null;
	@SerializedName("choices")
	private RealmDictionary<OrderRequestCartChoices> choices = null;
	@SerializedName("name")
	private String name = null;
	@SerializedName("uniqueItemID")
	public String uniqueItemID;

	@Exclude
	private long _createdOn = new Date().getTime();
	@Exclude
	private long _maxAge = -1;

	public OrderRequestCartItem() {
		reference = null;
		quantity = null;
		ID = null;
		customizations = null;
		choices = null;
		name = null;
		// Generated on each construction, so each item starts with its own identifier even when
		// all other fields match another item.
		uniqueItemID = UUID.randomUUID().toString();
	}

	public OrderRequestCartItem reference(OrderRequestReference reference) {
		this.reference = reference;
		return this;
	}

	public OrderRequestCartItem quantity(Integer quantity) {
		this.quantity = quantity;
		return this;
	}

	public OrderRequestCartItem ID(Long _ID) {
		this.ID = _ID;
		return this;
	}

	public OrderRequestCartItem customizations(RealmDictionary<Integer> customizations) {
		this.customizations = customizations;
		return this;
	}

	/**
	 * Creates the customizations dictionary lazily on the first put, so afterwards it is never
	 * null. Putting an existing key replaces its count.
	 */
	public OrderRequestCartItem putCustomizationsItem(String key, Integer customizationsItem) {
		if (this.customizations == null) {
			this.customizations = new RealmDictionary<Integer>();
		}
		this.customizations.put(key, customizationsItem);
		return this;
	}

	public RealmDictionary<OrderRequestCartChoices> getChoices() {
		return choices;
	}

	public void setChoices(RealmDictionary<OrderRequestCartChoices> choices) {
		this.choices = choices;
	}

	public RealmDictionary<Integer> getCustomizations() {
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

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Integer getQuantity() {
		return quantity;
	}

	public void setQuantity(Integer quantity) {
		this.quantity = quantity;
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
		// Reads _createdOn as it stands now, so calling setCreatedOn afterwards does not change
		// the max age already computed.
		this._maxAge = getMaxAge( _createdOn, ttl );
	}

	@Override
	public long getMaxAge() {
		return this._maxAge;
	}

	// Quantity and name are left out of the comparison on purpose.
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		OrderRequestCartItem item = (OrderRequestCartItem) o;
		return Objects.equals(reference, item.reference)
				&& Objects.equals(ID, item.ID)
				&& areRealmDictionaryEqual(customizations, item.customizations)
				&& areRealmChoiceEqual(choices, item.choices);
	}

	@Override
	public int hashCode() {
		// Uses only fields that equals also compares, so equal items always hash alike. Items that
		// differ only in customizations or choices collide, which the contract allows.
		return Objects.hash(reference, ID);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("class OrderRequestCartItem {\n");
		sb.append("    reference: ").append(toIndentedString(reference)).append("\n");
		sb.append("    quantity: ").append(toIndentedString(quantity)).append("\n");
		sb.append("    ID: ").append(toIndentedString(ID)).append("\n");
		sb.append("    customizations: ").append(toIndentedString(customizations)).append("\n");
		sb.append("    name: ").append(toIndentedString(name)).append("\n");
		sb.append("    choices: ").append(toIndentedString(choices)).append("\n");
		sb.append("}");
		return sb.toString();
	}

	/**
	 * Null matches only null. The containsKey check makes a key that is absent from the second
	 * dictionary a mismatch, even when the first maps it to null. Sizes are checked first, so the
	 * one-way key loop also rules out keys present only in the second dictionary.
	 */
	private <T> boolean areRealmDictionaryEqual(RealmDictionary<T> customizations, RealmDictionary<T> customizations2) {
		if (customizations == null || customizations2 == null) {
			return customizations == customizations2;
		}
		if (customizations.size() != customizations2.size()) {
			return false;
		}

		for(String keya: customizations.keySet()) {
			if (!customizations2.containsKey(keya) || !Objects.equals(customizations.get(keya), customizations2.get(keya))) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Compares choice groups key by key, and a key whose group is null in both dictionaries counts
	 * as matching.
	 */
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

	/**
	 * Two groups match when their product dictionaries match, with each product compared by
	 * OrderRequestCartProduct.equals; the group's own timestamps are ignored.
	 */
	private boolean areOrderRequestCartChoicesEqual(OrderRequestCartChoices cart, OrderRequestCartChoices cart2) {
		if (cart == null && cart2 == null) {
			return true;
		}

		if (cart == null || cart2 == null) {
			return false;
		}

		return areRealmDictionaryEqual(cart.getChoiceProduct(), cart2.getChoiceProduct());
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
}
