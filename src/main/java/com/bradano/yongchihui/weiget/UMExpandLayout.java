/*
 * Expands and collapses the layout by animating its own height between 0 and its measured height.
 * It starts expanded with a 300 ms duration. expand() and close() set the target flag and run a
 * ValueAnimator, and onClickUpdateView() picks whichever of the two flips the current state.
 */
package com.bradano.yongchihui.weiget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class UMExpandLayout extends RelativeLayout{
    private int viewHeight; //view高度
    /**
     * Holds the target state, and it is set before the animation runs.
     */
    private boolean isExpand; //是否打开
    private long animationDuration=300; //动画执行时间

    public UMExpandLayout(Context context) {
        this(context,null);
    }
    public UMExpandLayout(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }
    public UMExpandLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }
    private void initView() {
        initExpand(true, 300);
    }
    /**
     * Only stores the flag and duration. It does not resize or animate the view.
     */
    public void initExpand(boolean isExpand, long animationDuration) {
        Log.e("初始化设置",""+isExpand);
        this.isExpand = isExpand;
        this.animationDuration = animationDuration;
    }
    public void setAnimationDuration(long animationDuration) {
        this.animationDuration = animationDuration;
    }
    private void refreshViewHeight() {
        // Read now while still unknown; the posted runnable reads it again after layout.
        if (viewHeight == 0) {
            viewHeight = getMeasuredHeight();
        }
        // The animator below has already taken the value read above, so this later reading affects
        // only the next animation.
        post(new Runnable() {
            @Override
            public void run() {
                viewHeight=getMeasuredHeight();
            }
        });

    }
    // 通过view动态设置控件的高度
    public static void setViewHeight(View view, int height) {
        // This writes into the view's existing LayoutParams, so the view must already have them,
        // which means it must be attached to a parent.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = height;
        view.requestLayout();
    }
    // 属性动画设置及处理
    private void updateAnimation(long animationDuration) {
        // 刷新动画前更新view高度
        refreshViewHeight();

        ValueAnimator va;
        if (isExpand) {
            va = ValueAnimator.ofFloat(0, viewHeight);
        } else {
            va = ValueAnimator.ofFloat(viewHeight, 0);
        }
        // For example, 300 ms gives a 150 ms delay and then a 150 ms height change.
        va.setDuration(animationDuration/2);
        // 设置延迟执行的时间（不设置，默认延迟0秒）
        va.setStartDelay(animationDuration/2);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                // Fractional heights are cut down to whole pixels.
                int animateHeight = (int) value;
                setViewHeight(UMExpandLayout.this, animateHeight);
            }
        });
        va.start();
    }
    public boolean isExpand() {
        return isExpand;
    }
    public void close(){
        isExpand = false;
        updateAnimation(animationDuration);
    }
    public void expand(){
        isExpand = true;
        updateAnimation(animationDuration);
    }
    public void onClickUpdateView(){
        // Toggles from the stored flag, not from the view's current height.
        if (isExpand){
            close();
        }else {
            expand();
        }
    }
}
