/*
 * Shows a popup list of rows built from a Fragment. The fragment's activity supplies the context,
 * and the fragment itself becomes the CallSelect callback when it implements the interface.
 * Tapping a row sends the Handler a message with what 1 and a bundle of the row's name and id,
 * then calls the callback with the row index and dismisses. A zero width or height means wrap
 * content. On API 24 and above, drop-down showing fills the space below the anchor.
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
import android.support.v4.app.Fragment;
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

public class AddressTuanListWindow_hx_f extends PopupWindow {
    Activity context;//定义上下文
    View view;
    CallSelect callSelect;

    public void setCallSelect(CallSelect callSelect) {
        this.callSelect = callSelect;
    }

    @SuppressLint("ClickableViewAccessibility")
    @SuppressWarnings("deprecation")
    public AddressTuanListWindow_hx_f(Fragment fragment, final List<Map<String, String>> mList, final Handler handler, int width, int height) {
        // The fragment must be attached, because getActivity supplies the context for both the
        // superclass and the inflater.
        super(fragment.getActivity());
        //布局填充器
        this.context = fragment.getActivity();
        LayoutInflater inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.view_tuanlist_window, null);
        try {
            // The cast throws ClassCastException when the fragment does not implement CallSelect.
            // It is caught and printed, and callSelect stays null until setCallSelect is called.
            callSelect = (CallSelect) fragment;
        } catch (Exception e) {
            e.printStackTrace();
        }
        //设置 当前View
        this.setContentView(view);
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

        // Touches on the container outside the list rows are consumed and do nothing.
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
                    // Each tapped row must be a map. Missing name or id keys put null strings into
                    // the bundle.
                    bundle.putString("name", mList.get(i).get("name"));
                    bundle.putString("id", mList.get(i).get("id"));
                    msg.setData(bundle);
                    msg.what = 1;
                    handler.sendMessage(msg);
                }
                if (callSelect != null) {
                    callSelect.callSelect(i);
                }
                // Dismisses after both notifications, so every tap closes the window whether or
                // not anyone was notified.
                dismiss();
            }
        });


    }

    public interface CallSelect {
        void callSelect(int Position);
    }

    //7.0底部弹窗
    @Override
    public void showAsDropDown(View anchor) {
        //7.0
        if (Build.VERSION.SDK_INT >= 24) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            // Height is the screen height minus the anchor's visible bottom, for example 1920 -
            // 400 = 1520 pixels. This setHeight stays in effect for later shows.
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
