/*
 * Shows the activity_verify_phone_number layout as a plain AppCompat activity, with no view
 * binding and no input handling.
 */
package com.bradano.yongchihui.activity.login;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.bradano.yongchihui.R;

public class VerifyPhoneNumberActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_phone_number);
    }
}
