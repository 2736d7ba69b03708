/*
 * The constructor inflates the popup, wires the three sex rows and cancel to one click handler,
 * and shows it at the parent's bottom. Each sex row carries its code as a tag, which onClick uses
 * both to tell rows from cancel and as the value it reports.
 */
package com.bradano.yongchihui.weiget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bradano.yongchihui.R;

/**
 * Bottom popup for choosing the sex, shown at once. The current choice is highlighted. A tap hands
 * the code ("1" male, "2" female, "0" secret) to the activity, which must implement CallChooseSex.
 */
public class PopuWindow extends PopupWindow implements View.OnClickListener {
    private final Activity activity;

    public PopuWindow(Activity activity, View parent, String sex) {
        this.activity = activity;
        View contentView = LayoutInflater.from(activity).inflate(R.layout.popu_window, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        // ids and codes are parallel arrays: index i pairs a row with its code.
        int[] ids = {R.id.tv_sex_male, R.id.tv_sex_female, R.id.tv_sex_secret};
        String[] codes = {"1", "2", "0"};
        for (int i = 0; i < ids.length; i++) {
            TextView tv = (TextView) contentView.findViewById(ids[i]);
            tv.setTag(codes[i]);
            // Only the row whose code equals the given sex gets the accent color; a null or
            // unknown sex leaves all three grey.
            tv.setTextColor(ContextCompat.getColor(activity, codes[i].equals(sex) ? R.color.colorAccent : R.color.grey_33));
            tv.setOnClickListener(this);
        }
        // Cancel gets no tag, so onClick only dismisses for it.
        contentView.findViewById(R.id.tv_sex_cancel).setOnClickListener(this);
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onClick(View v) {
        // Every tap closes the popup, before any choice is reported.
        dismiss();
        // Only the tagged sex rows report; the cast to CallChooseSex throws if the activity does
        // not implement it.
        if (v.getTag() != null) {
            ((CallChooseSex) activity).call_select_sex((String) v.getTag());
        }
    }

    public interface CallChooseSex {
        void call_select_sex(String sex);
    }
}
