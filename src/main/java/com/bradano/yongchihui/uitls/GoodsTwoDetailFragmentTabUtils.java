package com.bradano.yongchihui.uitls;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.RadioGroup;

/**
 * The two-tab (goods, details) form of GoodsDetailFragmentTabUtils; the tab logic does not depend
 * on the number of buttons.
 */
public class GoodsTwoDetailFragmentTabUtils extends GoodsDetailFragmentTabUtils {
    public GoodsTwoDetailFragmentTabUtils(Activity activity, ViewPager viewPager, RadioGroup radioGroup, ImageView underline) {
        super(activity, viewPager, radioGroup, underline);
    }
}
