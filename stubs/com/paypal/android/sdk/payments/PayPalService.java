// Stand-in for PayPalService of the PayPal Android SDK (com.paypal.android.sdk.payments), which no
// registry here serves. Written from the app's PayPalHelper; the service does nothing.
package com.paypal.android.sdk.payments;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PayPalService extends Service {
    public static final String EXTRA_PAYPAL_CONFIGURATION = "com.paypal.android.sdk.paypalConfiguration";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
