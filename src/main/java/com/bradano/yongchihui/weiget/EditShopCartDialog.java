package com.bradano.yongchihui.weiget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import com.bradano.yongchihui.R;

/**
 * Dialog for typing a cart quantity. Cancel closes it; the confirm button runs the listener given
 * to setOnclickListener, which reads getEditText and closes the dialog itself.
 */
public class EditShopCartDialog extends Dialog {
    private final EditText etNumber;
    private final View confirm;

    public EditShopCartDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.edit_shop_cart_dialog);
        etNumber = (EditText) findViewById(R.id.et_number);
        confirm = findViewById(R.id.tv_confirm);
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setEditText(String text) {
        etNumber.setText(text);
        etNumber.setSelection(etNumber.length());
    }

    public String getEditText() {
        return etNumber.getText().toString().trim();
    }

    public void setOnclickListener(View.OnClickListener listener) {
        confirm.setOnClickListener(listener);
    }
}
