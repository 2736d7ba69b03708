/*
 * Shows the settings screen as a vertical list of menu rows, each pairing a label with a string
 * code, and opens a matching screen when a row is tapped. loadData builds the rows and an adapter
 * that is given this activity as its OnActionCallback. Row taps arrive in onMenuClick, which
 * compares the code against the same constants used when the rows were built. Some rows open plain
 * screens, and others open article or web pages, passing ids, titles or a url as intent extras.
 */
package com.bradano.yongchihui.activity.setting;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.Bind;

import com.bradano.common.base.BaseActivity;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.activity.WebViewActivity;
import com.bradano.yongchihui.activity.mine.ArticleWebActivity;
import com.bradano.yongchihui.adapter.MenuRVAdapter;
import com.bradano.yongchihui.entity.MenuEntity;
import com.bradano.yongchihui.uitls.recycleviewTools.decoration.NormalLLRVDecoration;

import java.util.ArrayList;
import java.util.List;

public class SettingActivity extends BaseActivity implements MenuRVAdapter.OnActionCallback {
    @Bind(R.id.rv)
    RecyclerView rv;
    private MenuRVAdapter menuRVAdapter;
    /**
     * These codes double as row ids: a row's code must equal one of the branches in onMenuClick,
     * or tapping that row starts nothing.
     */
    private final String HELP_CENTER = "HELP_CENTER";//帮助中心
    private final String LICENCE_ANNOUNCE = "LICENCE_ANNOUNCE";//版权申明
    private final String PLATFORM_DESCRIBE = "PLATFORM_DESCRIBE";//平台描述
    private static final String SUGGESTIONS = "SUGGESTIONS";//投诉建议
    private final String ABOUT = "ABOUT";//关于泳池汇
    private final String UPDATA = "UPDATA";//软件更新
    private final String LOGOUT = "LogOut";//退出登录
    private final String PrivacyPprotocol = "PrivacyPprotocol"; // 协议
    private final String UserAgreement = "user_agreement"; // 协议
    private static final String APPLYFORENTRY = "APPLYFORENTRY";

    @Override
    public int setLayout() {
        return R.layout.activity_setting;
    }

    @Override
    public String setTopTitle() {
        return getString(R.string.setting);
    }

    @Override
    public void init() {
        loadAagin();
        loadData();
    }

    @Override
    public void loadData() {
        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv.addItemDecoration(new NormalLLRVDecoration(getResources().getDimensionPixelSize(R.dimen.spacing_line),
                getResources().getDimensionPixelSize(R.dimen.spacing_normal_plus), new ColorDrawable(ContextCompat.getColor(this, R.color.grey_f6))));


        // Row order here is display order: seven rows, each tagged with a code that onMenuClick
        // recognises.
        List<MenuEntity> menuList = new ArrayList<>();
        menuList.add(new MenuEntity(getString(R.string.helper_center), HELP_CENTER));
        menuList.add(new MenuEntity(getString(R.string.Copyright_notice), LICENCE_ANNOUNCE));
        menuList.add(new MenuEntity(getString(R.string.platform_description), PLATFORM_DESCRIBE));
        menuList.add(new MenuEntity("投诉建议", SUGGESTIONS));
        menuList.add(new MenuEntity("关于泳池汇", ABOUT));
        menuList.add(new MenuEntity("用户协议", UserAgreement));
        menuList.add(new MenuEntity("隐私政策", PrivacyPprotocol));

        // Passing the activity as the callback is what routes row taps into onMenuClick.
        menuRVAdapter = new MenuRVAdapter(this, R.layout.item_menu, menuList, this);
        rv.setAdapter(menuRVAdapter);
    }

    @Override
    public BaseActivity.OnLoadingAgainClickListener setOnLoadingAgainClickListener() {
        return loadingAgainListener;
    }

    @Override
    public void onMenuClick(String scode) {
        Intent intent = new Intent();
        if (TextUtils.equals(scode, HELP_CENTER)) {
            intent.setClass(this, HelpCenterActivity.class);
            startActivity(intent);
        } else if (TextUtils.equals(scode, LICENCE_ANNOUNCE)) {
            intent.setClass(this, ArticleWebActivity.class);
            intent.putExtra("typeId", "4");
            intent.putExtra("Title", getString(R.string.Copyright_notice));
            startActivity(intent);
        } else if (TextUtils.equals(scode, PLATFORM_DESCRIBE)) {
            intent.setClass(this, ArticleWebActivity.class);
            intent.putExtra("typeId", "5");
            intent.putExtra("Title", getString(R.string.platform_description));
            startActivity(intent);
        } else if (TextUtils.equals(scode, ABOUT)) {
            intent.setClass(this, AboutUsActivity.class);
            startActivity(intent);
        } else if (TextUtils.equals(scode, SUGGESTIONS)) {
            intent.setClass(this, ComplaintProposalActivity.class);
            startActivity(intent);
        } else if (TextUtils.equals(scode, APPLYFORENTRY)) {
            intent.setClass(this, MerchantEntryActivity.class);
            startActivity(intent);
        } else if (TextUtils.equals(scode, PrivacyPprotocol)) {
            // The privacy row also opens ArticleWebActivity, but it passes ArticleId, url and
            // title extras instead of typeId and Title.
            intent.setClass(this, ArticleWebActivity.class);
            intent.putExtra("ArticleId", "189");
            intent.putExtra("url", "https://app.example/yinsi2.html");
            intent.putExtra("title", "隐私政策");
            startActivity(intent);
        } else if (TextUtils.equals(scode, UserAgreement)) {
            // The user agreement row opens WebViewActivity with the same three extra keys as the
            // privacy row.
            intent.setClass(this, WebViewActivity.class);
            intent.putExtra("ArticleId", "191");
            intent.putExtra("url", "https://app.example/zhuce.html");
            intent.putExtra("title", "用户协议");
            startActivity(intent);
        }
    }
}
