/*
 * Base for fragments that works out one visible/invisible state from the framework lifecycle, and
 * adds a loading dialog and toast helpers. Attach and detach, start and stop, hidden changes,
 * user-visible hints and the view's window attachment all call checkVisibility. It combines the
 * parent's state, the framework's isVisible() and the user-visible hint, and reports only real
 * changes through onVisibilityChanged. A child whose parent is also a BaseFragment registers
 * itself as the parent's listener on attach, so the parent's changes are pushed down and the child
 * checks itself again. Without such a parent, the fragment's own onStart and onStop decide the
 * parent side.
 */
package com.bradano.common.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.bradano.common.R;
import com.bradano.common.utils.EventBusUtil;
import com.bradano.common.weiget.LoadingDialog;

public abstract class BaseFragment extends Fragment implements View.OnAttachStateChangeListener, OnFragmentVisibilityChangedListener {
    /**
     * Holds one listener only: a later setOnVisibilityChangedListener call replaces the earlier
     * one. When several child BaseFragments attach to the same parent, only the last one attached
     * hears parent changes, and the onDetach of any child clears it.
     */
    private OnFragmentVisibilityChangedListener mListener;
    private BaseFragment mParentFragment;
    /**
     * True between onStart and onStop; read only when there is no BaseFragment parent.
     */
    private boolean mParentActivityVisible = false;
    /**
     * The computed state last reported; only checkVisibility changes it, and children read it
     * through isFragmentVisible.
     */
    private boolean mVisible = false;
    LoadingDialog loading_dialog = null;
    Activity activity;
    public abstract void init();

    public abstract void loadData();
    /**
     * Read in both onCreate and onDestroy, so it must return the same value both times for each
     * register to have a matching unregister.
     */
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isRegisterEventBus()) {
            EventBusUtil.register(this);
        }
        activity=getActivity();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return super.onCreateView(inflater, container, savedInstanceState);
    }
    public void onDialogStart() {
        // The field keeps only the newest dialog, so an earlier one is dismissed first.
        onDialogEnd();
        loading_dialog = new LoadingDialog(getActivity());
        loading_dialog.setText(getString(R.string.dialog_loading));
        loading_dialog.show();
        // The Handler binds to the calling thread's looper, so this must run on a looper thread
        // such as the main one. The runnable reads the field when it fires after 4000 ms, so it
        // closes whichever dialog is current then, which may be a newer one.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(loading_dialog!=null&&loading_dialog.isShowing()) loading_dialog.dismiss();
            }
        }, 4 * 1000);
    }

    /** 结束加载动画 **/
    public void onDialogEnd() {
        if (loading_dialog != null&&loading_dialog.isShowing()) {
            loading_dialog.dismiss();
        }
    }
    /**
     * Only builds and labels the dialog; the caller shows and dismisses it.
     */
    public static LoadingDialog loadingDialog(Context context, String msgStr) {
        LoadingDialog loading_dialog = new LoadingDialog(context);
        loading_dialog.setText(msgStr);
        return loading_dialog;
    }

    public static void showToast(Context ctx, String msg) {
        if (ctx != null && msg != null) {
            Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show();
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (isRegisterEventBus()) {
            EventBusUtil.unregister(this);
        }
    }
    public void setOnVisibilityChangedListener(OnFragmentVisibilityChangedListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Fragment parent = getParentFragment();
        // A plain Fragment parent leaves mParentFragment null, so onStart and onStop stand in for
        // the parent.
        if (parent != null && parent instanceof BaseFragment) {
            mParentFragment = (BaseFragment) parent;
            mParentFragment.setOnVisibilityChangedListener(this);
        }
        // The true argument only gets past the first return in checkVisibility; the real state
        // still comes from the three-part check.
        checkVisibility(true);
    }

    @Override
    public void onDetach() {
        // Unregister before the reference is dropped so the parent stops notifying a detached
        // fragment.
        if (mParentFragment != null) {
            mParentFragment.setOnVisibilityChangedListener(null);
        }
        super.onDetach();
        checkVisibility(false);
        mParentFragment = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        onActivityVisibilityChanged(true);
    }

    @Override
    public void onStop() {
        super.onStop();
        onActivityVisibilityChanged(false);
    }

    /**
     * 当Activity可见性变化后的回调
     *
     * @param visible 是否可见
     */
    protected void onActivityVisibilityChanged(boolean visible) {
        mParentActivityVisible = visible;
        checkVisibility(visible);
    }

    @Override
    public void onFragmentVisibilityChanged(boolean visible) {
        checkVisibility(visible);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.addOnAttachStateChangeListener(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        checkVisibility(!hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        checkVisibility(isVisibleToUser);
    }

    //***********************************************************************************************

    @Override
    public void onViewAttachedToWindow(View v) {
        checkVisibility(true);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        // The listener removes itself, so a detached view no longer reports a later reattachment;
        // a new view registers again in onViewCreated.
        v.removeOnAttachStateChangeListener(this);
        checkVisibility(false);
    }

    //***********************************************************************************************
/**
     * 在以下情况下调用检查方法{@link #checkVisibility(boolean)}：
 *
     * <pre>
     * ViewPager中
     * <p>
     * 1.{@link #onViewAttachedToWindow(View)} 在添加到Activity中时调用
     * 2.{@link #onViewDetachedFromWindow(View)} 从Activity中移除时调用
     * 3.{@link #onHiddenChanged(boolean)} 当hidden改变的时候会调用
     * 4.{@link #setUserVisibleHint(boolean)} 当Fragment可见就会开始就会调用   调用的时候在onCreateView之前，所以使用要小心
 *
     * 使用show()和hide()来切换Fragment时
     * <p>
     * 5.{@link #onHiddenChanged(boolean)} 当hidden改变的时候会调用
     * <p>
     * 使用replace()来切换Fragment时
     * <p>
     * 6.{@link #onStart()} 当Fragment可见或再次可见时调用
     * 7.{@link #onStop()} 当Fragment消失或不可见时调用
     * <p>
     * 在这之后Fragment的可见性与当前显示的Fragment有关，通过双层检查{@link #checkVisibility(boolean)}可过滤掉重复调用。
     * </pre>
     */
private void checkVisibility(boolean visible) {
        //会看到内部调用checkVisibility(true)时mVisible为true故不做处理
        //当外部调用checkVisibility(false)时mVisible也为false也不重复处理
        if (visible == mVisible) {
            return;
        }
        // Example: with no BaseFragment parent and a started activity, parentVisible is true, but
        // an off-screen ViewPager page has a false hint, so newVisible is false and nothing is
        // reported if mVisible is already false.
        boolean parentVisible = mParentFragment == null ? mParentActivityVisible : mParentFragment.isFragmentVisible();
        boolean selfVisible = super.isVisible();
        boolean userVisibleHint = getUserVisibleHint();
        boolean newVisible = parentVisible && selfVisible && userVisibleHint;
        if (newVisible == mVisible) {//与当前状态一样 即已经处理过了直接返回
            return;
        }
        // Stored before notifying, so a child checking itself through isFragmentVisible sees the
        // new value.
        mVisible = newVisible;
        onVisibilityChanged(mVisible);
    }

    /**
     * Fragment自已处理自己的可见性变化。
     *
     * @param visible Fragment是否可见
     */
    protected void onVisibilityChanged(boolean visible) {
        if (mListener != null) {//通知内部的Fragment Fragment可见性改变
            mListener.onFragmentVisibilityChanged(visible);
        }
    }

    public boolean isFragmentVisible() {
        return mVisible;
    }


    //***********************************************************************************************

    private void info(String msg) {
    }
}
