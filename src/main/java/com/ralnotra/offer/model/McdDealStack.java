/*
 * A plain serializable holder for the deal stack, with one getter and one setter per field and no
 * other logic. The setters store what they are given without checks, so the totals are not kept in
 * line with each other or with the item list. Whatever fills the object must set every count it
 * needs. Each field keeps its Java default (null, 0 or false) until it is set.
 */
package com.ralnotra.offer.model;

import java.io.Serializable;
import java.util.List;
import com.ralnotra.offer.util.DealStackContentType;

/**
 * The deal stack of the user as the deals screens show it: the offers and rewards chosen for one
 * visit, with the code that the restaurant scans and the counts of valid and invalid items.
 */
public class McdDealStack implements Serializable {

    private String expirationTime;
    private String randomCode;
    private String barCodeContent;
    private String pId;
    /**
     * Stored by reference, not copied. Changes a caller makes to the list after setDealStackItems
     * show up in this stack, and a null list stays null.
     */
    private List<McdDealStackItem> dealStackItems;
    private int totalValid;
    private int totalInvalid;
    /**
     * Set on its own. Nothing here makes it equal to totalValid plus totalInvalid or to the size
     * of dealStackItems.
     */
    private int totalCount;
    private int itemsNotMappedCount;
    /**
     * Set on its own, like itemsNotMappedCount. Neither value is derived from the items.
     */
    private int totalValidMappings;
    private boolean isNotEnoughPointError;
    private DealStackContentType dealStackContentType;

    public String getExpirationTime() {
        return expirationTime;
    }

    public void setExpirationTime(String expirationTime) {
        this.expirationTime = expirationTime;
    }

    public String getRandomCode() {
        return randomCode;
    }

    public void setRandomCode(String randomCode) {
        this.randomCode = randomCode;
    }

    public String getBarCodeContent() {
        return barCodeContent;
    }

    public void setBarCodeContent(String barCodeContent) {
        this.barCodeContent = barCodeContent;
    }

    public String getPId() {
        return pId;
    }

    public void setPId(String pId) {
        this.pId = pId;
    }

    public List<McdDealStackItem> getDealStackItems() {
        return dealStackItems;
    }

    public void setDealStackItems(List<McdDealStackItem> dealStackItems) {
        this.dealStackItems = dealStackItems;
    }

    public int getTotalValid() {
        return totalValid;
    }

    public void setTotalValid(int totalValid) {
        this.totalValid = totalValid;
    }

    public int getTotalInvalid() {
        return totalInvalid;
    }

    public void setTotalInvalid(int totalInvalid) {
        this.totalInvalid = totalInvalid;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getItemsNotMappedCount() {
        return itemsNotMappedCount;
    }

    public void setItemsNotMappedCount(int itemsNotMappedCount) {
        this.itemsNotMappedCount = itemsNotMappedCount;
    }

    public int getTotalValidMappings() {
        return totalValidMappings;
    }

    public void setTotalValidMappings(int totalValidMappings) {
        this.totalValidMappings = totalValidMappings;
    }

    public boolean isNotEnoughPointError() {
        return isNotEnoughPointError;
    }

    /**
     * Paired with the getter isNotEnoughPointError. The flag stays false until this is called.
     */
    public void setIsNotEnoughPointError(boolean isNotEnoughPointError) {
        this.isNotEnoughPointError = isNotEnoughPointError;
    }

    public DealStackContentType getDealStackContentType() {
        return dealStackContentType;
    }

    public void setDealStackContentType(DealStackContentType dealStackContentType) {
        // Stored as given. The content type is not checked against the content types of the items.
        this.dealStackContentType = dealStackContentType;
    }
}
