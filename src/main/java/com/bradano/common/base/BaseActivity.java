/*
 * Base page with a shared title bar and a no-content notice over the page's own layout. putLayout,
 * called from BaseAppActivity.onCreate, sets activity_base, finds the bar's views, inflates
 * setLayout() into the content area, makes the left image call finish(), and sets the title.
 * setNoContentVisible shows or hides the notice. After loadAagin() has run, tapping the notice
 * asks setOnLoadingAgainClickListener() for a listener and runs it. Shortcuts start other pages
 * with or without a "data" bundle.
 */
package com.bradano.common.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradano.common.R;

/**
 * 带标题栏的页面基类。
 * onCreate 顺序：基础布局(标题栏+内容区) → 子类布局 setLayout() 加入内容区 → 标题 setTopTitle()
 * → ButterKnife.bind(this) → init()（见 BaseAppActivity）。loadData() 由子类自己调用。
 */
public abstract class BaseActivity extends BaseAppActivity {
    /**
     * This is protected so subclasses can change the title; of the other bar views, only
     * right_title and right_img have getters.
     */
    protected TextView top_title;
    private View layout_base_title;
    private ImageView left_img;
    private TextView right_title;
    private ImageView right_img;
    private TextView tv_base_no_content;
    /** 默认的重新加载：隐藏无内容提示并调用 loadData() */
    protected OnLoadingAgainClickListener loadingAgainListener = new OnLoadingAgainClickListener() {
        @Override
        public void onLoadingAgainClick() {
            setNoContentVisible(false);
            loadData();
        }
    };

    /** 标题文字 */
    public abstract String setTopTitle();

    /** 点击无内容提示时的重新加载，由 loadAagin() 设置 */
    public abstract OnLoadingAgainClickListener setOnLoadingAgainClickListener();

    public interface OnLoadingAgainClickListener {
        void onLoadingAgainClick();
    }

    @Override
    void putLayout() {
        setContentView(R.layout.activity_base);
        layout_base_title = findViewById(R.id.layout_base_title);
        left_img = (ImageView) findViewById(R.id.left_img);
        top_title = (TextView) findViewById(R.id.top_title);
        right_title = (TextView) findViewById(R.id.right_title);
        right_img = (ImageView) findViewById(R.id.right_img);
        tv_base_no_content = (TextView) findViewById(R.id.tv_base_no_content);
        ViewGroup content = (ViewGroup) findViewById(R.id.layout_base_content);
        // Inflating with a root attaches the child layout to content. This must come before the
        // bringToFront call below, which moves the notice to the end of its parent's child order
        // so it draws above what was just added.
        LayoutInflater.from(this).inflate(setLayout(), content);
        // 子类布局放在无内容提示之下
        tv_base_no_content.bringToFront();
        left_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // setTopTitle() runs inside onCreate, before ButterKnife binding and init(), so it cannot
        // rely on bound views.
        top_title.setText(setTopTitle());
    }

    /** 设置无内容提示的点击：调用 setOnLoadingAgainClickListener() 返回的监听 */
    public void loadAagin() {
        // This only sets the click, so tapping the notice does nothing until a subclass calls this
        // method.
        tv_base_no_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is requested again on every tap, so the subclass may return a
                // different one each time, or null to ignore the tap.
                OnLoadingAgainClickListener listener = setOnLoadingAgainClickListener();
                if (listener != null) {
                    listener.onLoadingAgainClick();
                }
            }
        });
    }

    public void setTop_Title(String title) {
        top_title.setText(title);
    }

    public TextView getRight_title() {
        return right_title;
    }

    public ImageView getRight_img() {
        return right_img;
    }

    /** 隐藏标题栏 */
    public void setNoTitleBar() {
        layout_base_title.setVisibility(View.GONE);
    }

    /** 显示/隐藏无内容提示（盖住页面内容） */
    public void setNoContentVisible(boolean visible) {
        // The default text is reset even when hiding, so a message from the two-argument form does
        // not linger.
        tv_base_no_content.setText(R.string.common_no_content);
        tv_base_no_content.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** 显示/隐藏无内容提示，并显示给定文字 */
    public void setNoContentVisible(boolean visible, String message) {
        tv_base_no_content.setText(message);
        tv_base_no_content.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * The bundle goes under "data", the key that BaseAppActivity reads into bundle in the started
     * page.
     */
    public void openActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtra("data", bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    public Intent myIntent(Class<?> cls) {
        return new Intent(this, cls);
    }

    public void launch(Class<?> cls) {
        launch(myIntent(cls));
    }

    /**
     * The launch variants attach no bundle, so a started BaseAppActivity sees bundle as null.
     */
    public void launch(Class<?> cls, int requestCode) {
        startActivityForResult(myIntent(cls), requestCode);
    }

    public void launch(Intent intent) {
        startActivity(intent);
    }

    /** 带动画关闭 */
    public void FinishActWhitAnim() {
        finish();
        // This is called right after finish() so the fade applies to this page's closing
        // transition.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
