// Stand-in for CaptureActivity of the yzq zxing library (com.yzq.zxinglibrary.android), which no
// registry here serves. Written from its callers in this app.
package com.yzq.zxinglibrary.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * The scan screen. A camera is a device this stand-in has not got, so the code's text is typed
 * into the field; the confirm button returns it as RESULT_OK with the "codedContent" extra that
 * the callers read. Back returns RESULT_CANCELED.
 */
public class CaptureActivity extends Activity {
    private EditText codeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        codeView = new EditText(this);
        codeView.setHint("扫描内容");
        root.addView(codeView);
        Button confirm = new Button(this);
        confirm.setText("确定");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK, new Intent().putExtra("codedContent", codeView.getText().toString()));
                finish();
            }
        });
        root.addView(confirm);
        setContentView(root);
    }
}
