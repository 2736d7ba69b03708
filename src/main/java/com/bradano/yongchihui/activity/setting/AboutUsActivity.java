/*
 * Shows an about screen with the app version and a vertical menu of contact rows plus a
 * check-for-update row. init calls loadAagin and then initParams, which builds the list and its
 * adapter. Each row carries a key string, and the adapter passes that key back to onMenuClick.
 * onMenuClick compares the key by value against the same constants. The update key hands off to
 * Bugly's Beta module.
 */
package com.bradano.yongchihui.activity.setting;

import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.bradano.common.base.BaseActivity;
import com.bradano.common.utils.MyUtil;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.adapter.MenuRVAdapter;
import com.bradano.yongchihui.entity.MenuEntity;
import com.bradano.yongchihui.uitls.recycleviewTools.decoration.NormalLLRVDecoration;
import com.tencent.bugly.beta.Beta;

import java.util.ArrayList;
import java.util.List;

public class AboutUsActivity extends BaseActivity implements MenuRVAdapter.OnActionCallback {

    @Bind(R.id.iv_logo)
    ImageView ivLogo;
    @Bind(R.id.tv_company)
    TextView tvCompany;
    @Bind(R.id.tv_version)
    TextView tvVersion;
    @Bind(R.id.rv)
    RecyclerView rv;
    @Bind(R.id.tv_copy_right)
    TextView tvCopyRight;

    /**
     * These are keys for the menu rows. onMenuClick matches them by string content, so each value
     * must stay distinct or two rows would trigger the same branch.
     */
    private final String WEBSITE = "WEBSITE";
    private final String WECHAT_ACCOUNT = "WECHAT_ACCOUNT";
    private final String WEIBO_ACCOUNT = "WEIBO_ACCOUNT";
    private final String SERVICE_PHONE_NUMBER = "SERVICE_PHONE_NUMBER";
    private final String UPDATA = "UPDATA";

    private MenuRVAdapter menuRVAdapter;

    @Override
    public void init() {
        loadAagin();
        initParams();
    }

    @Override
    public OnLoadingAgainClickListener setOnLoadingAgainClickListener() {
        // Gives the base activity the inherited loadingAgainListener field rather than a new
        // listener.
        return loadingAgainListener;
    }

    private void initParams() {
        // Prefixes the version name with V, so a version name of 1.2.0 is shown as V1.2.0.
        tvVersion.setText("V" + MyUtil.getAppVersionName(this));
        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The divider decoration receives the spacing_line and spacing_normal_plus dimensions,
        // converted to pixels, and a grey_f6 colour drawable.
        rv.addItemDecoration(new NormalLLRVDecoration(getResources().getDimensionPixelSize(R.dimen.spacing_line), getResources().getDimensionPixelSize(R.dimen.spacing_normal_plus), new ColorDrawable(ContextCompat.getColor(this, R.color.grey_f6))));
        // List order is display order. The second argument of each entry is the key that comes
        // back to onMenuClick.
        List<MenuEntity> menuEntities = new ArrayList<>();
        menuEntities.add(new MenuEntity("官方网站：http://www.brand.example/", WEBSITE));
        menuEntities.add(new MenuEntity("微信公众号：" + getString(R.string.app_name), WECHAT_ACCOUNT));
        menuEntities.add(new MenuEntity("官方微博：", WEIBO_ACCOUNT));
        menuEntities.add(new MenuEntity("服务热线：020-55501234", SERVICE_PHONE_NUMBER));
        menuEntities.add(new MenuEntity(getString(R.string.check_updata), UPDATA));
        // The activity itself is the callback, so taps on rows arrive in onMenuClick with the
        // tapped row's key.
        menuRVAdapter = new MenuRVAdapter(this, R.layout.item_menu, menuEntities, this);
        rv.setAdapter(menuRVAdapter);
    }

    @Override
    public void onMenuClick(String separator) {
        // Only the update entry reacts to clicks
        if (TextUtils.equals(separator, WEBSITE)) {

        } else if (TextUtils.equals(separator, WECHAT_ACCOUNT)) {

        } else if (TextUtils.equals(separator, WEIBO_ACCOUNT)) {

        } else if (TextUtils.equals(separator, SERVICE_PHONE_NUMBER)) {

        } else if (TextUtils.equals(separator, UPDATA)) {
            // The whole upgrade check is delegated to Bugly's Beta module.
            Beta.checkUpgrade();
        }
    }


    @Override
    public void loadData() {
    }

    @Override
    public String setTopTitle() {
        return getString(R.string.about_us);
    }

    @Override
    public int setLayout() {
        return R.layout.activity_about_us;
    }
}
