package com.ralnotra.mcdcoreapp.payment.model;

/**
 * The details a stored payment card is shown with: the name that stands for it.
 */
public class PaymentCardDetails {

    private String nickName;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
