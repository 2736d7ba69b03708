// Stand-in for PaymentActivity of the PayPal Android SDK (com.paypal.android.sdk.payments), which
// no registry here serves. Written from the app's PayPalHelper. There is no PayPal here: the screen
// closes at once with RESULT_CANCELED, so every payment answers unpaid.
package com.paypal.android.sdk.payments;

import android.app.Activity;
import android.os.Bundle;

public class PaymentActivity extends Activity {
    public static final String EXTRA_PAYMENT = "com.paypal.android.sdk.payments.PaymentActivity.EXTRA_PAYMENT";
    public static final String EXTRA_RESULT_CONFIRMATION = "com.paypal.android.sdk.paymentConfirmation";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
