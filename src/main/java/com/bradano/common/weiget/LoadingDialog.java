/*
 * Shows a full-screen dialog with an animated GIF loading indicator and an optional message. The
 * constructor inflates the layout, looks up its views, pushes the indicator block down with a
 * fixed top margin and starts Glide playing the GIF. setText later fills in the message and
 * reveals it.
 */
package com.bradano.common.weiget;

import android.app.Dialog;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bradano.common.R;
import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;

public class LoadingDialog extends Dialog {


    CircleProgressBar progressView;
    TextView mTextView;
    ImageView iv_loading;
    RelativeLayout rl_item;
    
    public LoadingDialog(Context context) {
        super(context, R.style.Dialog_Fullscreen);
        setContentView(R.layout.ui_dialog_loading);
        iv_loading = (ImageView) findViewById(R.id.iv_loading);
        mTextView = (TextView) findViewById(R.id.loading_message);      
        rl_item = (RelativeLayout) findViewById(R.id.rl_item);
        progressView = (CircleProgressBar) findViewById(R.id.progressBar);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(rl_item.getLayoutParams());
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(-2, -2);
        // Reuses rl_item's existing params, so they must be RelativeLayout params or the cast
        // throws. The margin values are pixels, so 232 is the same pixel offset on every screen
        // density.
        layoutParams1 = (RelativeLayout.LayoutParams) rl_item.getLayoutParams();
        layoutParams1.setMargins(0,232,0,0);
        rl_item.setLayoutParams(layoutParams1);
        Glide.with(context).load(R.drawable.ic_v_loading2).asGif().into(iv_loading);
    }

    @Override
    public void cancel() {
        super.cancel();
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public void setText(String str){
        // This guard covers a layout without loading_message. Once shown, the text stays visible
        // because nothing here hides it again.
        if (mTextView!=null){
            mTextView.setText(str);
            mTextView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Down events are reported as unhandled without reaching Dialog's own touch handling,
        // while every other action is passed on to it.
        if (event.getAction()==MotionEvent.ACTION_DOWN){
            return false;
        }
        return super.onTouchEvent(event);
    }
}
