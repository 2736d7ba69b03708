/*
 * Lets the user pick gifts for one goods id and add them to the cart. init reads goods_id from the
 * intent extras, registers for events, sets up the list and the goods action, and then asks for
 * the gift list. The first offer's gifts fill the list and the "chosen/total" hint. Each adapter
 * event recounts the checked gifts to refresh the hint. The buy button sends the checked ids with
 * the offer's act_id, broadcasts an order action on success and closes the page. initParams must
 * run before loadData, because loadData uses the goods action that initParams creates.
 */
package com.bradano.yongchihui.activity.goods.gifts;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradano.action.ActionCallbackListener;
import com.bradano.action.action.GoodsAction;
import com.bradano.action.bean.GetGiftListBean;
import com.bradano.action.bean.SubmitProductBean;
import com.bradano.action.impl.GoodsActionImpl;
import com.bradano.common.base.BaseActivity;
import com.bradano.common.base.BaseApplication;
import com.bradano.common.utils.EventBusUtil;
import com.bradano.common.utils.ToastUtil;
import com.bradano.common.utils.bean.Event;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.adapter.GiftlistListAdapter;
import com.bradano.yongchihui.uitls.recycleviewTools.decoration.NormalLLRVDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Good_GetGiftListActivity extends BaseActivity {


    @Bind(R.id.tv_chose_hit)
    TextView tvChoseHit;
    @Bind(R.id.quans_RecyclerView)
    RecyclerView quansRecyclerView;




    /**
     * If the extras exist but lack this key, Bundle.getString returns null, and that null replaces
     * this empty default.
     */
    private String  goods_id="";
    private String  act_id="";
    private String sel_goods="";
    /**
     * Holds the total gift count as text and serves as the denominator of the hint; it stays "0"
     * until a non-empty gift list arrives.
     */
    private String goods_size="0";


    /**
     * Stays null until a non-empty list loads. It is a new list, but it holds the same gift
     * objects the adapter receives, so a check flag set on an item is also seen here.
     */
    List<GetGiftListBean.DataBean.FavourableInfoBean.GiftBean> listBeans;//总的数据
    private GiftlistListAdapter giftlistListAdapter;//赠品列表

    private GoodsAction goodsAction;


    @Override
    public String setTopTitle() {
        return getString(R.string.chose_goods_gift);

    }

    @Override
    public void init() {
        Bundle bun = getIntent().getExtras();
        if (bun != null) {
            goods_id = bun.getString("goods_id");
        }

        EventBusUtil.register(this);


        loadAagin();
        // Creates goodsAction, which loadData needs on its next line.
        initParams();
        loadData();
    }



    @Override
    public void loadData() {
        // On error the message is shown: the list stays empty and the hint keeps its initial text.
        goodsAction.cart_getGift(BaseApplication.user_id,goods_id, new ActionCallbackListener() {
            @Override
            public void onSuccess(Object data) {
                GetGiftListBean dataBean = (GetGiftListBean) data;
                initData(dataBean);

            }

            @Override
            public void onError(String error) {
                ToastUtil.showToast(activity, error);
            }
        });
    }


    /**
     * 设置数据
     *
     * @param dataBean
     */
    private void initData(GetGiftListBean dataBean) {
        // Only the first offer is read, so at least one offer is required; act_id is set even when
        // that offer has no gifts.
        act_id=dataBean.getData().getFavourable_info().get(0).getAct_id();
        if (dataBean.getData().getFavourable_info().get(0).getGift()!=null && dataBean.getData().getFavourable_info().get(0).getGift().size()>0){

            // With 3 gifts, goods_size becomes "3" and the hint reads the chose-gifts text, then
            // "0/3", then the suffix.
            goods_size=dataBean.getData().getFavourable_info().get(0).getGift().size() + "";
            listBeans = new ArrayList<>();
            listBeans.addAll(dataBean.getData().getFavourable_info().get(0).getGift());
            tvChoseHit.setText(getString(R.string.text_chose_gifts)+ "0"+"/"+goods_size+getString(R.string.grouped_hint2));

            // The adapter is built on the first load only; later loads replace its data in place.
            if (null == giftlistListAdapter) {
                giftlistListAdapter = new GiftlistListAdapter(activity, R.layout.item_gift_list, dataBean.getData().getFavourable_info().get(0).getGift());
                quansRecyclerView.setAdapter(giftlistListAdapter);
            } else {
                giftlistListAdapter.setDatas(dataBean.getData().getFavourable_info().get(0).getGift());
            }


        }




    }

    @Override
    public OnLoadingAgainClickListener setOnLoadingAgainClickListener() {
        return loadingAgainListener;
    }


    private void initParams() {
        goodsAction = new GoodsActionImpl(activity);
        quansRecyclerView.addItemDecoration(new NormalLLRVDecoration(getResources().getDimensionPixelSize(R.dimen.spacing_line), new ColorDrawable(ContextCompat.getColor(activity, R.color.grey_f6))));
        LinearLayoutManager llmanager = new LinearLayoutManager(activity) {
            @Override
            public boolean canScrollVertically() {
                // 返回false表示不能竖向滑动即可
                return false;
            }
        };
        quansRecyclerView.setLayoutManager(llmanager);

        // The hint shows "0/0" until a gift list loads, and it stays that way if the list is empty
        // or the request fails.
        tvChoseHit.setText(getString(R.string.text_chose_gifts)+ "0/0"+getString(R.string.grouped_hint2));



    }




    @Override
    public int setLayout() {
        return R.layout.activity_good_get_gift_list;
    }

    /**
     * Builds sel_goods from every checked gift id, each followed by a comma; for example, ids 5
     * and 9 give "5,9,". With nothing checked, or no list loaded, it shows a hint and sends
     * nothing.
     */
    @OnClick(R.id.tv_buy_now)
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.tv_buy_now:
                sel_goods = "";
                for (int i = 0; listBeans != null && i < listBeans.size(); i++) {
                    if (listBeans.get(i).getIsCheck()==1) {
                        sel_goods+=listBeans.get(i).getId()+",";
                    }
                }
                if (TextUtils.isEmpty(sel_goods)){
                    ToastUtil.showToast(activity,getString(R.string.text_chose_gifts_hit));
                }else {

                    // On success it shows the server message, broadcasts the order action and
                    // closes; on error it only shows the message, so the user can try again.
                    goodsAction.addGiftToCart(BaseApplication.user_id,act_id,sel_goods, new ActionCallbackListener() {
                        @Override
                        public void onSuccess(Object data) {
                            SubmitProductBean dataBean = (SubmitProductBean) data;
                            Toast.makeText(activity,dataBean.getMessage(),Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent();
                            intent.setAction("com.bradano.AddOrder");
                            sendBroadcast(intent);
                            finish();
                        }

                        @Override
                        public void onError(String error) {
                            Toast.makeText(activity,error,Toast.LENGTH_SHORT).show();

                        }
                    });

                }


                break;
            default:
                break;
        }

    }


    /**
     * Recounts the checked gifts on each GiftlistListAdapter event; for example, 2 checked out of
     * 3 gives "2/3" in the hint. Other scodes change nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventReceived(Event<Object> event) {
        if (null != event) {
            String scode = event.getScode();
            switch (scode) {
                case "GiftlistListAdapter":
                    giftlistListAdapter.notifyDataSetChanged();
                    int w = 0;
                    for (int i = 0; i < listBeans.size(); i++) {
                        if (listBeans.get(i).getIsCheck()==1) {
                            w++;
                        }
                    }

                    tvChoseHit.setText(getString(R.string.text_chose_gifts)+ w+"/"+goods_size+getString(R.string.grouped_hint2));



                    break;

            }

        }
    }


    /**
     * Unbinds the views and drops the event-bus registration made in init.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        EventBusUtil.unregister(this);
    }
}
