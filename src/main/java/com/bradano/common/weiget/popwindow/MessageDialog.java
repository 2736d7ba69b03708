/*
 * Shows a dialog with a title, a message, and cancel and confirm buttons. init inflates the
 * layout, wires both buttons to forward clicks to listeners stored in fields, and sets the
 * content. The listeners are read at click time, so they can be set after construction. Neither
 * button closes the dialog by itself, so the supplied listeners must dismiss it when needed.
 */
package com.bradano.common.weiget.popwindow;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.bradano.common.R;

public class MessageDialog extends Dialog {
    private View view;
    private TextView tv_message, tv_title,text_cancel,text_confirm;
    private View.OnClickListener onConfirmClickListener;
    private View.OnClickListener onCancelClickListener;
    /**
     * Returns the inflated button views, so callers can change their text or style directly.
     */
    public TextView getText_cancel() {
        return text_cancel;
    }

    /**
     * Only replaces the stored reference. The forwarding click listener stays on the inflated
     * view, and the given view is not added to the layout.
     */
    public void setText_cancel(TextView text_cancel) {
        this.text_cancel = text_cancel;
    }

    public TextView getText_confirm() {
        return text_confirm;
    }

    public void setText_confirm(TextView text_confirm) {
        this.text_confirm = text_confirm;
    }

    public MessageDialog(Context context) {
        super(context);
        init(context);

    }

    private void init(Context context){
        view = LayoutInflater.from(context).inflate(R.layout.dialog_message,null);
        tv_message = (TextView)view.findViewById(R.id.edit_name);
        tv_title = (TextView)view.findViewById(R.id.text_title);
        text_cancel = (TextView)view.findViewById(R.id.text_cancel);
        text_confirm = (TextView)view.findViewById(R.id.text_confirm);
        // This must run before setContentView below, because window features cannot be requested
        // once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        text_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onConfirmClickListener!=null){
                    onConfirmClickListener.onClick(v);
                }
            }
        });
        text_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onCancelClickListener!=null){
                    onCancelClickListener.onClick(v);
                }
            }
        });
        // Tapping outside the dialog cancels it without invoking either listener.
        setCanceledOnTouchOutside(true);
        setContentView(view);
    }
    public void setMessage(String message){
        tv_message.setText(message);
    }
    public void setTitle(String title){
        tv_title.setText(title);
    }

    public View.OnClickListener getOnConfirmClickListener() {
        return onConfirmClickListener;
    }

    public void setOnConfirmClickListener(View.OnClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }

    public View.OnClickListener getOnCancelClickListener() {
        return onCancelClickListener;
    }

    public void setOnCancelClickListener(View.OnClickListener onCancelClickListener) {
        this.onCancelClickListener = onCancelClickListener;
    }
}
