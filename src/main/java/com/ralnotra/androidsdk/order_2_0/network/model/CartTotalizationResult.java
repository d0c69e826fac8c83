package com.ralnotra.androidsdk.order_2_0.network.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.annotations.RealmClass;

import java.util.Date;
import java.util.Objects;

@RealmClass
public class CartTotalizationResult implements RootStorage {

  @SerializedName("result")
  private String result;

  @SerializedName("reason")
  private String reason;

  @SerializedName("resultComment")
  private String resultComment;

  @SerializedName("cartValidationFailureResult")
  private CartValidationResult cartValidationFailureResult;

  @SerializedName("cartTotal")
  private CartTotalizationResultCartTotal cartTotal;

  @Exclude
  private long _createdOn;

  @Exclude
  private long _maxAge;

  /**
   * Instantiates a new Cart totalization result.
   */
  public CartTotalizationResult() {
      // The creation time is captured at construction in epoch milliseconds. Max age stays -1
      // until setMaxAge or setTtl is called.
      _createdOn = new Date().getTime();
      _maxAge = -1L;
      result = null;
      reason = null;
      resultComment = null;
      cartValidationFailureResult = null;
      cartTotal = null;
  }

  /**
   * Gets cart total.
   *
   * @return the cart total
   */
  public CartTotalizationResultCartTotal getCartTotal() {
    return cartTotal;
  }

  /**
   * Gets cart validation failure result.
   *
   * @return the cart validation failure result
   */
  public CartValidationResult getCartValidationFailureResult() {
    return cartValidationFailureResult;
  }

  /**
   * Gets max age.
   *
   * @return the max age
   */
  @Override
  public long getMaxAge() {
    return _maxAge;
  }

  /**
   * Gets reason.
   *
   * @return the reason
   */
  public String getReason() {
    return reason;
  }

  /**
   * Gets result.
   *
   * @return the result
   */
  public String getResult() {
    return result;
  }

  /**
   * Gets result comment.
   *
   * @return the result comment
   */
  public String getResultComment() {
    return resultComment;
  }

  /**
   * Sets the result and returns this instance.
   *
   * @param result the result
   * @return the cart totalization result
   */
  public CartTotalizationResult result(String result) {
    // Fluent form of setResult that writes the same field and returns this instance so calls can
    // be chained.
    this.result = result;
    return this;
  }

  /**
   * Sets the result comment and returns this instance.
   *
   * @param resultComment the result comment
   * @return the cart totalization result
   */
  public CartTotalizationResult resultComment(String resultComment) {
    this.resultComment = resultComment;
    return this;
  }

  /**
   * Sets cart total.
   *
   * @param cartTotal the cart total
   */
  public void setCartTotal(CartTotalizationResultCartTotal cartTotal) {
    this.cartTotal = cartTotal;
  }

  /**
   * Sets cart validation failure result.
   *
   * @param cartValidationFailureResult the cart validation failure result
   */
  public void setCartValidationFailureResult(CartValidationResult cartValidationFailureResult) {
    this.cartValidationFailureResult = cartValidationFailureResult;
  }

  /**
   * Sets created on.
   *
   * @param date the date
   */
  public void setCreatedOn(@NonNull Date date) {
    // This does not recompute _maxAge, so a max age already derived from a ttl keeps the old
    // creation time.
    _createdOn = date.getTime();
  }

  /**
   * Sets max age.
   *
   * @param date the date
   */
  public void setMaxAge(@NonNull Date date) {
    // Stores the absolute instant of the given date in epoch milliseconds, not a duration.
    _maxAge = date.getTime();
  }

  /**
   * Sets reason.
   *
   * @param reason the reason
   */
  public void setReason(String reason) {
    this.reason = reason;
  }

  /**
   * Sets result.
   *
   * @param result the result
   */
  public void setResult(String result) {
    this.result = result;
  }

  /**
   * Sets result comment.
   *
   * @param resultComment the result comment
   */
  public void setResultComment(String resultComment) {
    this.resultComment = resultComment;
  }

  /**
   * Sets ttl.
   *
   * @param ttl the ttl
   */
  public void setTtl(long ttl) {
    // The ttl is applied against the current _createdOn, so call setCreatedOn before this when
    // both are set.
    _maxAge = getMaxAge(_createdOn, ttl);
  }

  public CartTotalizationResult cartValidationFailureResult(CartValidationResult cartValidationFailureResult) {
    this.cartValidationFailureResult = cartValidationFailureResult;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    CartTotalizationResult orderUpdateResult = (CartTotalizationResult) o;
    // Equality compares only the response fields and ignores _createdOn and _maxAge, so copies
    // cached at different times compare equal.
    return Objects.equals(result, orderUpdateResult.result) &&
        Objects.equals(resultComment, orderUpdateResult.resultComment) &&
        Objects.equals(reason, orderUpdateResult.reason) &&
        Objects.equals(cartValidationFailureResult, orderUpdateResult.cartValidationFailureResult) &&
        Objects.equals(cartTotal, orderUpdateResult.cartTotal);
  }

  @Override
  public int hashCode() {
    return Objects.hash(result, resultComment, cartValidationFailureResult, cartTotal, result);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class OrderUpdateResult {\n");
    sb.append("    result: ").append(toIndentedString(result)).append("\n");
    sb.append("    reason: ").append(toIndentedString(reason)).append("\n");
    sb.append("    resultComment: ").append(toIndentedString(resultComment)).append("\n");
    sb.append("    cartValidationFailureResult: ").append(toIndentedString(cartValidationFailureResult)).append("\n");
    sb.append("    order: ").append(toIndentedString(cartTotal)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Converts the given object to a string, indenting every line after the first by four spaces.
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    // Indents nested output under its label. For example, "a\nb" becomes "a\n    b".
    return o.toString().replace("\n", "\n    ");
  }
}
