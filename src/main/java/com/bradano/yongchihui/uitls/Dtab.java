package com.bradano.yongchihui.uitls;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

/**
 * Tab strip helper: a row of equal-width TextView tabs and one indicator line under the selected
 * tab. Set up with the chained setTab1..setTab4 calls, then changeTab selects a tab.
 */
public class Dtab {
    private final View line;
    private int tabWidth;
    private int lineWidth;
    private TextView[] textViews = new TextView[0];
    private int normalColor, selectColor;

    private Dtab(View line) {
        this.line = line;
    }

    public static Dtab init(View line) {
        return new Dtab(line);
    }

    /**
     * @param width the width shared by the tabs
     * @param num   the number of tabs
     */
    public Dtab setTab1_WidthAndNum(int width, int num) {
        tabWidth = width / num;
        return this;
    }

    /**
     * Colours the line and sizes it to scale times the tab width. With a pager the line follows
     * its scrolling; the pager may be null.
     */
    public Dtab setTab2_Indicator(ViewPager viewPager, int color, float scale) {
        line.setBackgroundColor(color);
        lineWidth = (int) (tabWidth * scale);
        line.getLayoutParams().width = lineWidth;
        line.requestLayout();
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float offset, int offsetPixels) {
                    moveLine(position + offset);
                }
            });
        }
        return this;
    }

    public Dtab setTab3_TextViews(TextView... textViews) {
        this.textViews = textViews;
        return this;
    }

    public Dtab setTab4_TextColor(int normalColor, int selectColor) {
        this.normalColor = normalColor;
        this.selectColor = selectColor;
        return this;
    }

    public Dtab changeTab(int position) {
        for (int i = 0; i < textViews.length; i++) {
            textViews[i].setTextColor(i == position ? selectColor : normalColor);
        }
        moveLine(position);
        return this;
    }

    private void moveLine(float position) {
        line.setTranslationX(position * tabWidth + (tabWidth - lineWidth) / 2f);
    }
}
