// Stand-in for PayPalConfiguration of the PayPal Android SDK (com.paypal.android.sdk.payments),
// which no registry here serves. Written from the app's PayPalHelper; it only carries the values.
package com.paypal.android.sdk.payments;

import java.io.Serializable;

public class PayPalConfiguration implements Serializable {
    public static final String ENVIRONMENT_SANDBOX = "sandbox";
    private String environment;
    private String clientId;

    public PayPalConfiguration environment(String environment) {
        this.environment = environment;
        return this;
    }

    public PayPalConfiguration clientId(String clientId) {
        this.clientId = clientId;
        return this;
    }
}
