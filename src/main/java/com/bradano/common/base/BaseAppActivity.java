/*
 * Common activity base. onCreate requests a window without a title, reads the "data" bundle,
 * records the page in ActivityManager, lets the subclass place its layout, optionally registers
 * with EventBus, binds views, and then calls init(). onDestroy closes any loading dialog, removes
 * the page from ActivityManager, and undoes the registration. It also offers a self-closing
 * loading dialog, toasts, and page launching.
 */
package com.bradano.common.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.bradano.common.R;
import com.bradano.common.utils.EventBusUtil;
import com.bradano.common.weiget.LoadingDialog;

import butterknife.ButterKnife;

/**
 * 页面基类（BaseActivity、NoTitleBaseActivity 共用）。
 * onCreate 顺序：putLayout() 放入布局 → ButterKnife.bind(this) → init()。
 * 启动参数 bundle 取自 Intent 的 "data" 扩展。
 */
public abstract class BaseAppActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Simple name of the concrete subclass, set for each instance.
     */
    protected String TAG = getClass().getSimpleName();
    /**
     * Set to this in onCreate and cleared to null in onDestroy.
     */
    public Activity activity;
    /** 启动参数：Intent 中 "data" 的 Bundle */
    public Bundle bundle;
    protected LoadingDialog loading_dialog = null;

    /** 页面布局 */
    public abstract int setLayout();

    /** 放入页面布局（在 ButterKnife.bind 之前） */
    abstract void putLayout();

    /** 初始化，此时控件已绑定 */
    public abstract void init();

    /** 加载数据 */
    public abstract void loadData();

    /**
     * This is read in both onCreate and onDestroy, so an override must return the same value each
     * time for register and unregister to pair up.
     */
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before putLayout calls setContentView, or the
        // framework throws.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        activity = this;
        // This is null when the page was started without a "data" extra.
        bundle = getIntent().getBundleExtra("data");
        ActivityManager.getInstance().addActivity(this);
        putLayout();
        if (isRegisterEventBus()) {
            EventBusUtil.register(this);
        }
        // Binding after putLayout lets ButterKnife find views in the subclass layout, and init()
        // runs after it so it can use them.
        ButterKnife.bind(this);
        init();
    }

    /** 子类可重写，处理自己的点击 */
    @Override
    public void onClick(View v) {
    }

    public void onDialogStart() {
        // A dialog still showing from an earlier call is closed before it is replaced.
        onDialogEnd();
        loading_dialog = new LoadingDialog(this);
        loading_dialog.setText(getString(R.string.dialog_loading));
        loading_dialog.show();
        // 4 秒后自动关闭
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (loading_dialog != null && loading_dialog.isShowing()) loading_dialog.dismiss();
            }
        }, 4 * 1000);
    }

    /** 结束加载动画 **/
    public void onDialogEnd() {
        if (loading_dialog != null && loading_dialog.isShowing()) {
            loading_dialog.dismiss();
        }
    }

    public void showToast(String msg) {
        showToast(this, msg);
    }

    public static void showToast(Context ctx, String msg) {
        // A null context or message shows nothing.
        if (ctx != null && msg != null) {
            Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show();
        }
    }

    public void openActivity(Class<?> cls) {
        openActivity(cls, null);
    }

    /** 打开页面，参数放在 "data" 中 */
    public void openActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtra("data", bundle);
        }
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed first, while the page's window still exists.
        onDialogEnd();
        super.onDestroy();
        ActivityManager.getInstance().RemoveActivity(this);
        if (isRegisterEventBus()) {
            EventBusUtil.unregister(this);
        }
        activity = null;
    }
}
