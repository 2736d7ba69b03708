/*
 * Builds a spec chooser from a GoodsBean: for each property it adds a name TextView followed by a
 * horizontally scrolling strip of value chips. Tapping a chip re-marks every chip in that strip so
 * only the tapped one shows as chosen, then passes the chip's GoodsValues to the listener. Rows
 * are independent, and each call to setdatas rebuilds every row, which drops earlier choices.
 */
package com.bradano.yongchihui.weiget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradano.action.bean.GoodsBean;
import com.bradano.action.bean.GoodsGuiGe;
import com.bradano.action.bean.GoodsValues;
import com.bradano.yongchihui.R;

/**
 * Spec chooser of the cart popup: one row per goods property, its name over its values. Tapping a
 * value marks it as the row's choice and hands it to the ItemClickListener, with TAG_Layout set
 * to the row index.
 */
public class ShopGoodsTypeLinearLayout extends LinearLayout {
    /**
     * Null until setItemClickListener is called; a tap with no listener still updates the marks.
     * The field is read at tap time, so the listener can be set before or after setdatas.
     */
    private ItemClickListener itemClickListener;

    public ShopGoodsTypeLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Vertical so that each property name sits above its own strip of values.
        setOrientation(VERTICAL);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setdatas(GoodsBean goodsBean) {
        // Old rows are removed first, so a second call replaces the rows instead of appending to
        // them; a null bean or null property list leaves the view empty.
        removeAllViews();
        if (goodsBean == null || goodsBean.getProperties() == null) {
            return;
        }
        // 8dp in pixels. At density 2.0 this is 16px, so chips get 32px side padding, 8px top and
        // bottom padding, and a 16px gap to the right.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        for (int row = 0; row < goodsBean.getProperties().size(); row++) {
            GoodsGuiGe property = goodsBean.getProperties().get(row);
            TextView name = new TextView(getContext());
            name.setText(property.getName());
            name.setPadding(0, pad, 0, pad / 2);
            addView(name);
            // Final so the click handler can walk this row's children; each property has its own
            // strip, so a choice in one row leaves the other rows alone.
            final LinearLayout values = new LinearLayout(getContext());
            HorizontalScrollView scroll = new HorizontalScrollView(getContext());
            scroll.addView(values);
            addView(scroll);
            // getValues() is iterated without a check, so each property needs a values list; an
            // empty list gives a name above an empty strip.
            for (final GoodsValues value : property.getValues()) {
                // Writes the row index into the value bean itself, so the listener can tell which
                // property a tapped value belongs to.
                value.setTAG_Layout(row);
                TextView tv = new TextView(getContext());
                tv.setText(value.getLabel());
                tv.setPadding(pad * 2, pad / 2, pad * 2, pad / 2);
                LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                lp.rightMargin = pad;
                values.addView(tv, lp);
                // Every chip starts unchosen, so no value is preselected.
                mark(tv, false);
                tv.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Identity comparison with v marks only the tapped chip in this strip and
                        // unmarks the rest.
                        for (int i = 0; i < values.getChildCount(); i++) {
                            mark((TextView) values.getChildAt(i), values.getChildAt(i) == v);
                        }
                        if (itemClickListener != null) {
                            itemClickListener.itmeClick(value);
                        }
                    }
                });
            }
        }
    }

    /**
     * Keeps the selected state, text colour and border drawable in step: accent colour and accent
     * border when chosen, grey otherwise.
     */
    private void mark(TextView tv, boolean chosen) {
        tv.setSelected(chosen);
        tv.setTextColor(ContextCompat.getColor(getContext(), chosen ? R.color.colorAccent : R.color.grey_33));
        tv.setBackgroundResource(chosen ? R.drawable.white_background_accent_border_2r : R.drawable.white_background_grey75_border_2r);
    }

    public interface ItemClickListener {
        /**
         * The parameter is typed Object, but this layout always passes a GoodsValues.
         */
        void itmeClick(Object businessBean);
    }
}
