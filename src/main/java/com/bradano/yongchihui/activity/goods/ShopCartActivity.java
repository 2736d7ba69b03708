/*
 * Hosts the shopping cart screen. init hides the title bar and adds a ShopCarFragment into the
 * layout_main container, with a "type" argument of "goods". It then calls loadAagin after
 * committing the transaction. loadData is empty, and the retry listener returned is the inherited
 * loadingAgainListener.
 */
package com.bradano.yongchihui.activity.goods;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import butterknife.Bind;

import com.bradano.common.base.BaseActivity;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.fragment.ShopCarFragment;

public class ShopCartActivity extends BaseActivity {

    @Bind(R.id.layout_main)
    ConstraintLayout layoutMain;

    @Override
    public int setLayout()
    {
        return R.layout.activity_fragment_in;
    }

    @Override
    public String setTopTitle()
    {
        return getString(R.string.Shopping_Cart);
    }

    @Override
    public OnLoadingAgainClickListener setOnLoadingAgainClickListener()
    {
        return loadingAgainListener;
    }

    @Override
    public void init()
    {
        setNoTitleBar();

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        ShopCarFragment fragment = new ShopCarFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", "goods");
        // The arguments are set before the transaction adds the fragment, since a fragment's
        // arguments must be in place before it is attached.
        fragment.setArguments(bundle);
        // layout_main is the ConstraintLayout bound to layoutMain, so the fragment fills this
        // activity's content area.
        transaction.add(R.id.layout_main, fragment);
        transaction.commit();

        loadAagin();
    }


    @Override
    public void loadData()
    {

    }
}
