/*
 * Shows article categories as tabs over a ViewPager, with one ArticleFragment per category fetched
 * through the message action. init must run initParams before loadData, because the request
 * callback fills the lists that initParams creates and builds the adapter from them. loadData
 * shares its loading dialog through a static field on Me_BalanceFragment. onDestroy releases that
 * field only when it still holds this screen's dialog.
 */
package com.bradano.yongchihui.activity.mine;

import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import com.bradano.action.ActionCallbackListener;
import com.bradano.action.bean.ArticleList;
import com.bradano.action.impl.MessageActionImpl;
import com.bradano.common.adapter.ViewPagerAdapter;
import com.bradano.common.base.BaseActivity;
import com.bradano.common.base.BaseApplication;
import com.bradano.common.base.BaseFragment;
import com.bradano.common.weiget.LoadingDialog;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.activity.balance.Me_BalanceFragment;
import com.bradano.yongchihui.fragment.ArticleFragment;

import java.util.ArrayList;
import java.util.List;

public class ArticleActivity extends BaseActivity {

    private ViewPagerAdapter fragmentAdapter;
    private List<BaseFragment> fragment_lists;
    private List<String> list_title;
    private MessageActionImpl messageAction;
    /**
     * Dialog from the latest loadData, kept so onDestroy can dismiss it and compare it with the
     * static field.
     */
    private LoadingDialog sharedDialog;

    @Bind(R.id.tl)
    TabLayout tl;
    @Bind(R.id.viewPager)
    ViewPager viewPager;


    @Override
    public void init() {
        loadAagin();
        initParams();
        loadData();
    }

    @Override
    public void loadData() {
        final LoadingDialog dialog = new LoadingDialog(this);
        // Shared so the last ArticleFragment can dismiss it once its page has loaded.
        Me_BalanceFragment.loadingDialog = sharedDialog = dialog;
        dialog.show();

        try{
            // Fallback that closes the dialog after 3 seconds even if neither a fragment nor the
            // request closes it; onError leaves it to this timer.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try{
                        if(dialog!=null){
                            dialog.dismiss();
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            },3000);
        }catch (Exception e){
            e.printStackTrace();
        }

        // The callback runs after init returns, so the tabs and pages exist only once this request
        // succeeds.
        messageAction.articleList("12", "1", "10", getClass().getSimpleName(), new ActionCallbackListener() {
            @Override
            public void onSuccess(Object obj) {
                ArticleList articleList= (ArticleList) obj;
                List<ArticleList.DataBean.CategoryBean> category = articleList.getData().getCategory();
                for (int i = 0;i<category.size();i++){
                    ArticleFragment articleFragment = new ArticleFragment();
                    Bundle bundle= new Bundle();
                    bundle.putString("id",category.get(i).getId());
                    // ArticleCount holds the last index, not the count: with 4 categories every
                    // fragment gets 3 and Index runs 0 to 3, so a fragment can tell whether it is
                    // the last one.
                    bundle.putInt("ArticleCount",category.size()-1);
                    bundle.putInt("Index",i);
                    articleFragment.setArguments(bundle);
                    fragment_lists.add(articleFragment);
                    list_title.add(category.get(i).getName());
                    tl.addTab(tl.newTab().setText(category.get(i).getName()));
                }

                // Fewer than three tabs fit the width as fixed tabs; three or more scroll.
                if (category!=null&&category.size()<3) {
                    tl.setTabMode(TabLayout.MODE_FIXED);
                }else{
                    tl.setTabMode(TabLayout.MODE_SCROLLABLE);
                }

                fragmentAdapter = new ViewPagerAdapter(fragment_lists,getSupportFragmentManager(),list_title);
                // A limit equal to the page count keeps every fragment alive once created, so
                // switching tabs does not rebuild and reload pages.
                viewPager.setOffscreenPageLimit(category.size());
                viewPager.setAdapter(fragmentAdapter);
                // setupWithViewPager rebuilds the tabs from the adapter's page titles, which come
                // from list_title in the same order as the fragments.
                tl.setupWithViewPager(viewPager);
            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        // Clears the shared field, so it does not keep this finished screen alive.
        if (sharedDialog != null) {
            sharedDialog.dismiss();
            // Compared by identity, so a dialog that another screen stored later is not cleared.
            if (Me_BalanceFragment.loadingDialog == sharedDialog) {
                Me_BalanceFragment.loadingDialog = null;
            }
        }
        super.onDestroy();
    }

    @Override
    public OnLoadingAgainClickListener setOnLoadingAgainClickListener() {
        // Hands back the base class's reload listener, unlike screens that return null.
        return loadingAgainListener;
    }

    private void initParams() {
        messageAction = new MessageActionImpl(this, BaseApplication.user_id);
        fragment_lists = new ArrayList<>();
        list_title = new ArrayList<>();

    }


    @Override
    public int setLayout() {
        return R.layout.activity_article;
    }
    /**
     * setting activity title
     */
    public String setTopTitle(){
        return getString(R.string.article);
    }
}
