/*
 * Draws one dot per page of a bound ViewPager and fills the dot of the current page. setViewPager
 * records the pager and its current item, then adds a page-change listener that updates
 * currentPage and redraws. onDraw reads the page count from the pager's adapter on every draw, so
 * nothing is drawn before a pager with an adapter is set.
 */
package com.bradano.common.weiget.viewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.bradano.common.R;

/**
 * ViewPager 圆点指示器：每页一个圆点，当前页实心高亮
 */
public class CirclePageIndicator extends View {
    private ViewPager viewPager;
    private int currentPage;
    private final float radius;
    private final Paint paintPage = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintFill = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The radius is 3 dp converted to pixels, for example 6 px at density 2.
        radius = 3 * getResources().getDisplayMetrics().density;
        paintPage.setColor(ContextCompat.getColor(context, R.color.common_indicator_page));
        paintFill.setColor(ContextCompat.getColor(context, R.color.common_indicator_fill));
    }

    public void setViewPager(ViewPager view) {
        viewPager = view;
        currentPage = view.getCurrentItem();
        view.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                invalidate();
            }
        });
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is the dot diameter plus vertical padding plus one pixel, so radius 6 with no
        // padding gives 13, which resolveSize may shrink or override.
        int height = (int) (radius * 2 + getPaddingTop() + getPaddingBottom() + 1);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
        if (count == 0) {
            return;
        }
        // Dots are three radii apart, centre to centre, and the row is centred: width 100, radius
        // 6 and 3 dots give gap 18 and startX (100 - 36) / 2 = 32, so the centres are 32, 50 and
        // 68.
        float gap = radius * 3;
        float startX = (getWidth() - gap * (count - 1)) / 2f;
        float cy = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(startX + gap * i, cy, radius, i == currentPage ? paintFill : paintPage);
        }
    }
}
