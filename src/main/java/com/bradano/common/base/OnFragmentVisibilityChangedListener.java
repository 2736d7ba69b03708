package com.bradano.common.base;

/**
 * BaseFragment implements this so a child fragment follows its parent's visibility transitions.
 */
public interface OnFragmentVisibilityChangedListener {
    /**
     * 当Fragment可见性发生变化
     *
     * @param visible 是否可见
     */
    void onFragmentVisibilityChanged(boolean visible);
}
