/*
 * Holds only a callback for tab changes, by radio button index or pager position.
 */
package com.bradano.common.utils;

public class FragmentTabTextUtils {
    public interface OnRadioBtnCheckedChangedListener {
        void onCheckedChanged(int index);

        void onPagerSelect(int position);
    }
}
