package com.bradano.yongchihui.uitls;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

/**
 * Keeps a RadioGroup of tab buttons, a ViewPager and an underline in step: checking the n-th
 * button shows page n, turning to page n checks the n-th button, and the underline sits under the
 * checked button.
 */
public class GoodsDetailFragmentTabUtils implements RadioGroup.OnCheckedChangeListener {
    private final ViewPager viewPager;
    private final RadioGroup radioGroup;
    private final ImageView underline;
    private OnRadioBtnCheckedChangedListener listener;

    public GoodsDetailFragmentTabUtils(Activity activity, ViewPager viewPager, final RadioGroup radioGroup, ImageView underline) {
        this.viewPager = viewPager;
        this.radioGroup = radioGroup;
        this.underline = underline;
        radioGroup.setOnCheckedChangeListener(this);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position < radioGroup.getChildCount()) {
                    radioGroup.check(radioGroup.getChildAt(position).getId());
                }
            }
        });
        radioGroup.check(radioGroup.getChildAt(viewPager.getCurrentItem()).getId());
    }

    public void setRadioBtnCheckedChangedListener(OnRadioBtnCheckedChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        final View button = group.findViewById(checkedId);
        if (button == null) {
            return;
        }
        int index = group.indexOfChild(button);
        if (viewPager.getCurrentItem() != index) {
            viewPager.setCurrentItem(index);
        }
        // Laid-out positions are needed, so the move waits for layout.
        button.post(new Runnable() {
            @Override
            public void run() {
                underline.setTranslationX(button.getLeft() + (button.getWidth() - underline.getWidth()) / 2f - underline.getLeft());
            }
        });
        if (listener != null) {
            listener.onCheckedChanged(checkedId);
        }
    }

    public interface OnRadioBtnCheckedChangedListener {
        void onCheckedChanged(int checkedId);
    }
}
