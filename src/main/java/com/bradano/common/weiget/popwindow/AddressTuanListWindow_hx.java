/*
 * Shows a popup list of rows, each a map read for its "name" and "id" keys, and reports the row
 * the user taps. A tap first posts a message with what 1 and that row's name and id to the
 * optional Handler. It then passes the row index to the CallSelect callback and dismisses the
 * window. The callback is the activity when it implements CallSelect, and setCallSelect can
 * replace it. On API 24 and above, showing as a drop-down stretches the height to the space below
 * the anchor.
 */
package com.bradano.common.weiget.popwindow;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.bradano.common.R;
import com.bradano.common.adapter.WindowListAdapter;

import java.util.List;
import java.util.Map;

public class AddressTuanListWindow_hx extends PopupWindow {
    Activity context;//定义上下文
    View view;
    /**
     * This is null when the activity does not implement CallSelect and setCallSelect was never
     * called, which the tap handler checks for.
     */
    CallSelect callSelect;
    public void setCallSelect(CallSelect callSelect) {
        this.callSelect = callSelect;
    }

    @SuppressLint("ClickableViewAccessibility")
    @SuppressWarnings("deprecation")
    public AddressTuanListWindow_hx(Activity context,  final List<Map<String, String>> mList,final Handler handler, int width, int height) {
        super(context);
        //布局填充器
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.view_tuanlist_window, null);
        // An activity that does not implement the interface makes the cast throw
        // ClassCastException. It is caught and printed, leaving callSelect null.
        try {
            callSelect = (CallSelect) context;
        } catch (Exception e) {
            e.printStackTrace();
        }
        //设置 当前View
        this.setContentView(view);
        // A value of 0 means wrap content for either size. Any other value, including
        // MATCH_PARENT, is passed through unchanged.
        if (width == 0) {
            this.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        } else {
            this.setWidth(width);
        }
        if (height == 0) {
            this.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        } else {
            this.setHeight(height);
        }
        this.setOutsideTouchable(true);
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        ListView listView = (ListView) view.findViewById(R.id.weindow_tuanlist);
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.weindow_layout);

        // Consumes every touch that lands on the container itself rather than on a list row, so
        // such touches have no effect.
        layout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        listView.setAdapter(new WindowListAdapter(context, mList));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i,
                                    long l) {
                if (handler != null) {
                    Message msg = handler.obtainMessage();
                    Bundle bundle = new Bundle();
                    bundle.putString("name", mList.get(i).get("name"));
                    bundle.putString("id", mList.get(i).get("id"));
                    msg.setData(bundle);
                    msg.what = 1;
                    // sendMessage only queues the message. A handler on this thread's looper
                    // therefore sees it after the callback and dismiss below have run.
                    handler.sendMessage(msg);
                }
                if (callSelect!=null){
                    callSelect.callSelect(i);
                }
                dismiss();
            }
        });


    }

    public interface CallSelect{
        void callSelect(int Position);
    }

    //7.0底部弹窗
    @Override
    public void showAsDropDown(View anchor) {
        //7.0
        if (Build.VERSION.SDK_INT >= 24) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            // Height becomes the distance from the anchor's visible bottom edge to the screen
            // bottom. For example, a 1920-pixel screen with an anchor ending at 400 gives 1520,
            // and this height replaces the constructor's for later shows too.
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(anchor);
    }

    //7.0弹窗
    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        //7.0
        if (Build.VERSION.SDK_INT >= 24) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(anchor, xoff, yoff);
    }
}
