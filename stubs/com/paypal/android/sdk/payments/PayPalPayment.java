// Stand-in for PayPalPayment of the PayPal Android SDK (com.paypal.android.sdk.payments), which no
// registry here serves. Written from the app's PayPalHelper; it only carries the values.
package com.paypal.android.sdk.payments;

import java.io.Serializable;
import java.math.BigDecimal;

public class PayPalPayment implements Serializable {
    public static final String PAYMENT_INTENT_SALE = "sale";
    private BigDecimal amount;
    private String currencyCode;
    private String shortDescription;
    private String paymentIntent;

    public PayPalPayment(BigDecimal amount, String currencyCode, String shortDescription, String paymentIntent) {
        this.amount = amount;
        this.currencyCode = currencyCode;
        this.shortDescription = shortDescription;
        this.paymentIntent = paymentIntent;
    }
}
