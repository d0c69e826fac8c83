/*
 * Turns one JSON object of a campaign page into a concrete CampaignPageItem subclass. A non-empty
 * reference field takes priority and yields a CampaignPageItemReference. Otherwise the type string
 * is matched against the CampaignPageItemType constants, and the same element is passed back to
 * Gson's context together with the matching concrete class. Two types get extra handling:
 * systemForm reuses CampaignForm and sets a flag, and carouselInput wraps a parsed
 * CampaignCarousel. Unrecognised or failing types become CampaignPageItemUnknown instead of
 * propagating the exception.
 */
package com.ralnotra.app.campaigns.data

import android.text.TextUtils
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type

class CampaignPageItemDeserializer : JsonDeserializer<CampaignPageItem?> {
	
	companion object {
		val TAG: String = CampaignPageItemDeserializer::class.java.simpleName
		/**
		 * JSON key holding the discriminator string, which must spell a CampaignPageItemType
		 * constant exactly because valueOf is case-sensitive.
		 */
		private const val TYPE = "type"
	}
	
	@Throws(JsonParseException::class)
	override fun deserialize(jsonElement: JsonElement, type: Type, jsonDeserializationContext: JsonDeserializationContext): CampaignPageItem? {
		// asJsonObject requires an object and runs before the try, so an array or primitive
		// element throws to the caller rather than becoming an unknown item.
		val jObj = jsonElement.asJsonObject
		// The key is looked up by the enum constant's name, so renaming that constant changes the
		// JSON key read here.
		val reference = jObj[CampaignPageItemType.reference.name]
		if (null != reference) {
			val referenceValue = reference.asString
			// An empty reference string falls through to normal type dispatch. A non-empty one
			// wins even when type and other fields are present, and those fields are then ignored.
			if (!TextUtils.isEmpty(referenceValue)) {
				return CampaignPageItemReference(referenceValue)
			}
		}
		// This read happens before the try, so a missing or non-string type key throws to the
		// caller instead of being mapped to the unknown item.
		val typeValue = jObj[TYPE].asString
		return try {
			// valueOf throws IllegalArgumentException for any string that is not an exact constant
			// name, for example "Box" instead of "box". Each branch reparses the same element with
			// one concrete class, so that class's own fields and adapters decide the result.
			val item: CampaignPageItem? = when (val itemType = CampaignPageItemType.valueOf(typeValue)) {
				CampaignPageItemType.box ->
					jsonDeserializationContext.deserialize(
							jsonElement, CampaignBoxItem::class.java
					)
				CampaignPageItemType.container ->
					jsonDeserializationContext.deserialize(
							jsonElement, CampaignContainer::class.java
					)
				CampaignPageItemType.button ->
					jsonDeserializationContext.deserialize(
							jsonElement, CampaignButton::class.java
					)
				CampaignPageItemType.text ->
					jsonDeserializationContext.deserialize(
							jsonElement, CampaignText::class.java
					)
				CampaignPageItemType.separator ->
					jsonDeserializationContext.deserialize(
							jsonElement, CampaignSeparator::class.java
					)
				CampaignPageItemType.image ->
					jsonDeserializationContext.deserialize(
							jsonElement, CampaignImage::class.java
					)
				CampaignPageItemType.video ->
					jsonDeserializationContext.deserialize(
							jsonElement, CampaignVideo::class.java
					)
				CampaignPageItemType.slider ->
					jsonDeserializationContext.deserialize(
							jsonElement, CampaignSlider::class.java
					)
				CampaignPageItemType.list ->
					jsonDeserializationContext.deserialize(
							jsonElement, CampaignList::class.java
					)
				CampaignPageItemType.form ->
					jsonDeserializationContext.deserialize(
							jsonElement, CampaignForm::class.java
					)
				CampaignPageItemType.textInput ->
					jsonDeserializationContext.deserialize(
							jsonElement, CampaignFormTextInput::class.java
					)
				CampaignPageItemType.footer ->
					jsonDeserializationContext.deserialize(
							jsonElement, CampaignFooter::class.java
					)
				CampaignPageItemType.headline ->
					jsonDeserializationContext.deserialize(
							jsonElement, CampaignHeadline::class.java
					)
				CampaignPageItemType.selection ->
					jsonDeserializationContext.deserialize(
							jsonElement, CampaignFormSelection::class.java
					)
				CampaignPageItemType.monopolyJackpot ->
					jsonDeserializationContext.deserialize(
							jsonElement, CampaignMonopolyJackpot::class.java
					)
				CampaignPageItemType.grid ->
					jsonDeserializationContext.deserialize(
							jsonElement, CampaignGrid::class.java
					)
				CampaignPageItemType.winnerNav ->
					jsonDeserializationContext.deserialize(
							jsonElement, CampaignWinnerNav::class.java
					)
				CampaignPageItemType.monopolyStreetWallet ->
					jsonDeserializationContext.deserialize(
							jsonElement, CampaignMonopolyStreetWallet::class.java
					)
				// Parsed exactly like form; the only difference is the isSystemForm flag, which is
				// set after Gson builds the object.
				CampaignPageItemType.systemForm -> {
					val form = jsonDeserializationContext.deserialize(jsonElement, CampaignForm::class.java) as CampaignForm
					form.isSystemForm = true
					form
				}
				CampaignPageItemType.monopolyCodeInput ->
					jsonDeserializationContext.deserialize(
							jsonElement, CampaignFormCodeInput::class.java
					)
				CampaignPageItemType.liptonCode ->
					jsonDeserializationContext.deserialize(
							jsonElement, LiptonCodePageItem::class.java
					)
				CampaignPageItemType.codeInput ->
					jsonDeserializationContext.deserialize(
							jsonElement, CodeEntryPageItem::class.java
					)
				CampaignPageItemType.monopolyCodeEntry ->
					jsonDeserializationContext.deserialize(
							jsonElement, MonopolyCodeEntry::class.java
					)
				CampaignPageItemType.camera ->
					jsonDeserializationContext.deserialize(
							jsonElement, CampaignCamera::class.java
					)
				CampaignPageItemType.photoImage ->
					jsonDeserializationContext.deserialize(
							jsonElement, CampaignPhotoImage::class.java
					)
				CampaignPageItemType.winList ->
					jsonDeserializationContext.deserialize(
							jsonElement, MonopolyWinList::class.java
					)
				CampaignPageItemType.scratchCard ->
					jsonDeserializationContext.deserialize(
							jsonElement, CampaignScratchItem::class.java
					)
				CampaignPageItemType.participationToggle ->
					jsonDeserializationContext.deserialize(
							jsonElement, CampaignToggleItem::class.java
					)
				CampaignPageItemType.interactiveVideoView ->
					jsonDeserializationContext.deserialize(
							jsonElement, InteractiveVideoView::class.java
					)
				CampaignPageItemType.connectedInteractiveVideoView ->
					jsonDeserializationContext.deserialize(
							jsonElement, ConnectedInteractiveVideoView::class.java
					)
				CampaignPageItemType.donation ->
					jsonDeserializationContext.deserialize(
							jsonElement, CampaignDonationInputForm::class.java
					)
				CampaignPageItemType.carousel ->
					jsonDeserializationContext.deserialize(
							jsonElement, CampaignCarousel::class.java
					)
                // The fields are parsed as a plain CampaignCarousel and then wrapped, so Gson
                // never builds CampaignCarouselInputForm directly here.
                CampaignPageItemType.carouselInput ->
                    CampaignCarouselInputForm(
                        jsonDeserializationContext.deserialize(
                            jsonElement,
                            CampaignCarousel::class.java
                        )
                    )
                CampaignPageItemType.connectedCarousel ->
					jsonDeserializationContext.deserialize(
							jsonElement, CampaignConnectedCarousel::class.java
					)
                CampaignPageItemType.info ->
                    jsonDeserializationContext.deserialize(
                            jsonElement, CampaignInfo::class.java
                    )
				CampaignPageItemType.anchor ->
					jsonDeserializationContext.deserialize(
							jsonElement, CampaignAnchor::class.java
					)
				CampaignPageItemType.metadata ->
					jsonDeserializationContext.deserialize(
							jsonElement, CampaignMetadataForm::class.java
					)
				else -> throw IllegalStateException("Unexpected value: $itemType")
			}
			item
		} catch (iae: IllegalArgumentException) {
			// Unknown type names land here, as does any IllegalArgumentException thrown while a
			// concrete class is being deserialized.
			CampaignPageItem.CampaignPageItemUnknown()
		} catch (npe: NullPointerException) {
			// Any NullPointerException raised inside the branches also becomes an unknown item.
			CampaignPageItem.CampaignPageItemUnknown()
		} catch (ise: IllegalStateException) {
			// Reached from the else branch. For example, type "reference" with an empty reference
			// value ends here because that constant has no branch above.
			CampaignPageItem.CampaignPageItemUnknown()
		}
	}
}
