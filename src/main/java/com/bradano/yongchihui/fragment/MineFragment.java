/*
 * Shows the signed-in user's profile page: name, rank, sign-in state, membership texts, coupon,
 * balance and points counts, per-state order badges and a fixed nine-entry menu, and routes taps
 * on its tiles to the matching screens. init runs from onActivityCreated, registers a broadcast
 * receiver and, when online and logged in, calls loadData. The callback of loadData stores the
 * server's MineCenterBean.DataBean and repaints through initViewData. Reloads also follow receiver
 * broadcasts, un-hiding while logged in, two EventBus codes and a successful check-in.
 * onViewClicked gates every navigation on connectivity and login, and the logout button clears
 * login state and restarts at the login screen.
 */
package com.bradano.yongchihui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradano.RetrofitHttpApi.bean.BaseBean;
import com.bradano.RetrofitHttpApi.service.RetrofitHttpService;
import com.bradano.RetrofitHttpApi.utils.RetrofitUtils;
import com.bradano.action.ActionCallbackListener;
import com.bradano.action.bean.MineCenterBean;
import com.bradano.action.bean.TypesBean;
import com.bradano.action.impl.PersonalInformationActionImpl;
import com.bradano.common.base.ActivityManager;
import com.bradano.common.base.BaseApplication;
import com.bradano.common.base.BaseFragment;
import com.bradano.common.utils.EventBusUtil;
import com.bradano.common.utils.ImageUtil;
import com.bradano.common.utils.LoginUtil;
import com.bradano.common.utils.MyUtil;
import com.bradano.common.utils.ShareUtil;
import com.bradano.common.utils.SystemHelper;
import com.bradano.common.utils.ToastUtil;
import com.bradano.common.utils.bean.Event;
import com.bradano.common.weiget.CircleImageView;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.activity.balance.MyBalanceActivity;
import com.bradano.yongchihui.activity.login.FreeSecretLoginActivity;
import com.bradano.yongchihui.activity.mine.MyInfoActivity;
import com.bradano.yongchihui.activity.mine.MyQuansActivity;
import com.bradano.yongchihui.activity.mine.MyVipActivity;
import com.bradano.yongchihui.activity.order.MyOrderActivity;
import com.bradano.yongchihui.activity.order.aftersale.AfterSaleActivity;
import com.bradano.yongchihui.activity.points.MyPointsActivity;
import com.bradano.yongchihui.adapter.MineTypeAdapter;
import com.moor.imkf.IMChatManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MineFragment extends BaseFragment
{
    /**
     * Simple class name, passed to act_mine together with the user id on every load.
     */
    private String TAG = getClass().getSimpleName();
    @Bind(R.id.img_top_bg) ImageView imgTopBg;
    @Bind(R.id.circleImageView) CircleImageView circleImageView;
    @Bind(R.id.tv_user_name) TextView tvUserName;
    @Bind(R.id.tv_user_sign_in) TextView tv_user_sign_in;
    @Bind(R.id.tv_user_rank) TextView tvUserRank;
    @Bind(R.id.textView3) ConstraintLayout textView3;
    @Bind(R.id.item_my_quans) LinearLayout itemMyQuans;
    @Bind(R.id.item_my_balance) LinearLayout itemMyBalance;
    @Bind(R.id.item_my_points) LinearLayout itemMyPoints;
    @Bind(R.id.layout_myorder) FrameLayout layoutMyorder;
    @Bind(R.id.me_top_b1) ImageView meTopB1;
    @Bind(R.id.await_ship_message) TextView awaitShipMessage;
    /**
     * Five order-state tiles. onViewClicked opens MyOrderActivity with TagPage "1", "2", "4" and
     * "3" for layouts 1, 2, 3 and 4 respectively, and opens AfterSaleActivity for layout 5.
     */
    @Bind(R.id.OrderType_layout1) RelativeLayout OrderTypeLayout1;
    @Bind(R.id.me_top_g2) ImageView meTopG2;
    @Bind(R.id.shipped_message) TextView shippedMessage;
    @Bind(R.id.textView5) TextView textView5;
    @Bind(R.id.OrderType_layout2) RelativeLayout OrderTypeLayout2;
    @Bind(R.id.me_top_b4) ImageView meTopB4;
    @Bind(R.id.pingjia_message) TextView pingjiaMessage;
    @Bind(R.id.OrderType_layout4) RelativeLayout OrderTypeLayout4;
    @Bind(R.id.me_top_b3) ImageView meTopB3;
    @Bind(R.id.finished_message) TextView finishedMessage;
    @Bind(R.id.OrderType_layout3) RelativeLayout OrderTypeLayout3;
    @Bind(R.id.me_top_b5) ImageView meTopB5;
    @Bind(R.id.tv_backMoney) TextView tvBackMoney;
    @Bind(R.id.OrderType_layout5) RelativeLayout OrderTypeLayout5;
    @Bind(R.id.minge_type_Recyclertview) RecyclerView mingeTypeRecyclertview;
    @Bind(R.id.tv_logout) TextView tvLogout;
    @Bind(R.id.iv_v)
    ImageView ivV;
    @Bind(R.id.tv_vip_hy)
    TextView tvVipHy;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.ll_buy_vip)
    LinearLayout llBuyVip;
    @Bind(R.id.tv1)
    TextView tv1;
    @Bind(R.id.tv3)
    TextView tv3;
    @Bind(R.id.tv_points)
    TextView tv_points;
    @Bind(R.id.tv_balance)
    TextView tv_balance;
    @Bind(R.id.tv_quans)
    TextView tv_quans;


    private PersonalInformationActionImpl personalInformationAction;
    /**
     * Set to an empty bean in init and replaced by each successful load. The avatar click reads
     * its user name, head image, phone and sex, so before any load succeeds those extras come from
     * the empty bean.
     */
    private MineCenterBean.DataBean dataBean;
    /**
     * Built by init_mineType. initViewData passes it the newest DataBean only when it already
     * exists.
     */
    private MineTypeAdapter mineTypeAdapter;
    private boolean isFirst;
    /**
     * Last sign-in flag from the server, handled as "1" or "0" in initViewData. getSignIn posts
     * only when this is "0", so no check-in request is made until a load has returned that value.
     */
    private String Sign_in;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Binding must follow inflation, because ButterKnife.bind fills every @Bind field from
        // this view. init, which reads those fields, runs later from onActivityCreated.
        View view = inflater.inflate(R.layout.fm_mine, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        // Sends code ChangeTheStatusBarColor with "1" when this page becomes visible to the user
        // and "0" when it stops being visible. The method touches no views, only sends events, so
        // it does not depend on binding.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser)
        {
            EventBusUtil.sendEvent(new Event("ChangeTheStatusBarColor","1"));
        }else
        {
            EventBusUtil.sendEvent(new Event("ChangeTheStatusBarColor","0"));
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs here so that the views are already bound and getActivity() returns the attached
        // activity, both of which init uses.
        init();

    }

    @Override
    public void init() {

        // Gives dataBean a non-null value before any load, so onViewClicked and initViewData's
        // null check never see null here.
        dataBean = new MineCenterBean.DataBean();

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.bradano.hunuomall");
        intentFilter.addAction("com.bradano.login");
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Registered here and unregistered in onDestroy. Either custom action triggers loadData,
        // and a connectivity change triggers it only while the app is in the foreground.
        getActivity().registerReceiver(receiver, intentFilter);
        // Logged-out defaults. initViewData replaces the name only when the server name is
        // non-empty, but always overwrites the rank.
        tvUserName.setText("登录/注册");
        tvUserRank.setText("");

        // Loads only when the device is online and the user is logged in; otherwise the defaults
        // above stay.
        if (SystemHelper.checkNewWork(getActivity()))
        {
            if (LoginUtil.isLogin(getActivity())) {
                loadData();
            }
        }
        // The menu is built in every case, from the nine local entries of CreatDatas, without
        // waiting for network or login.
        init_mineType(CreatDatas());
    }

    @Override
    public void loadData()
    {
        // A new action object is made on every call; act_mine gets the global user id and TAG and
        // reports back through the listener.
        personalInformationAction = new PersonalInformationActionImpl(getActivity());
        personalInformationAction.act_mine(BaseApplication.user_id,TAG,new ActionCallbackListener() {
            @Override
            public void onSuccess(Object data)
            {
                // Stores the result before the view check, so onViewClicked sees the newest data
                // even when the views are currently unbound. The repaint runs only while
                // tvUserName is bound, which skips it after onDestroyView.
                dataBean = ((MineCenterBean)data).getData();
                if (tvUserName != null)
                {
                    initViewData();
                }
            }

            @Override
            public void onError(String error) { }
        });
    }

    /**
     * Repaints every data-driven view from dataBean. It touches bound views directly, so callers
     * must make sure they are bound, as loadData does through tvUserName.
     */
    private void initViewData()
    {
        if (dataBean != null)
        {
            // An empty name leaves the current text, either the login prompt or the last name, and
            // skips saving userName through ShareUtil.
            if (!TextUtils.isEmpty(dataBean.getUser_name()))
            {
                String str = dataBean.getUser_name();
                tvUserName.setText(str);
                new ShareUtil(getContext()).SetContent("userName",dataBean.getUser_name());
            }

            // Any non-empty flag shows the label, but only "1" and "0" set its text, so another
            // value leaves the previous text in place. For example, "1" shows 已签到, while an empty
            // flag hides the label with INVISIBLE, which keeps its space in the layout.
            if (!TextUtils.isEmpty(dataBean.getSign_in()))
            {
                Sign_in = dataBean.getSign_in();
                tv_user_sign_in.setVisibility(View.VISIBLE);
                switch (dataBean.getSign_in())
                {
                    case "1":
                        tv_user_sign_in.setText("已签到");
                        break;
                    case "0":
                        tv_user_sign_in.setText("未签到");
                        break;
                }
            }else
            {
                tv_user_sign_in.setVisibility(View.INVISIBLE);
            }
            tvUserRank.setText(dataBean.getRank_name());

            // The league info feeds the membership strip. tvMoney joins text4 and text5 with no
            // separator, so "12" and "/year" show as "12/year".
            MineCenterBean.DataBean.LeagueInfoBean leagueInfoBean = dataBean.getLeague_info();
            tv1.setText(leagueInfoBean.getText1());
            tvVipHy.setText(leagueInfoBean.getText2());
            tv3.setText(leagueInfoBean.getText3());
            tvMoney.setText(leagueInfoBean.getText4()+leagueInfoBean.getText5());

            // The avatar is loaded through ImageUtil from headimg together with a fixed base
            // address.
            ImageUtil.getInstance().setImage("https://images.example/",dataBean.getHeadimg(),circleImageView);
            // Concatenating "" turns each count into a String whatever the getter returns, so
            // setText never takes its int overload, which Android would read as a string resource
            // id.
            tv_quans.setText(dataBean.getBonus_count()+"");
            tv_balance.setText(dataBean.getSurplus()+"");
            tv_points.setText(dataBean.getIntegral()+"");
            // Each badge appears only for a count other than "0": pay_count drives
            // awaitShipMessage, ship_count drives shippedMessage and shipped_count drives
            // pingjiaMessage. For example, pay_count "3" shows 3 on its badge, while "0" removes
            // the badge with GONE.
            if (dataBean.getPay_count().equals("0"))
            {
                awaitShipMessage.setVisibility(View.GONE);
            }else
            {
                awaitShipMessage.setVisibility(View.VISIBLE);
                awaitShipMessage.setText(dataBean.getPay_count());
            }
            if (dataBean.getShip_count().equals("0"))
            {
                shippedMessage.setVisibility(View.GONE);
            }else
            {
                shippedMessage.setVisibility(View.VISIBLE);
                shippedMessage.setText(dataBean.getShip_count());
            }
            if (dataBean.getShipped_count().equals("0"))
            {
                pingjiaMessage.setVisibility(View.GONE);
            }else
            {
                pingjiaMessage.setVisibility(View.VISIBLE);
                pingjiaMessage.setText(dataBean.getShipped_count());
            }
            // The finished and refund badges are hidden on every repaint, whatever the data holds.
            finishedMessage.setVisibility(View.GONE);
            tvBackMoney.setVisibility(View.GONE);

            // The data reaches the menu only once init_mineType has built the adapter.
            if (mineTypeAdapter != null)
            {
                mineTypeAdapter.setDataBean(dataBean);

            }
            // A non-empty message count is sent under code MineFragment for whichever subscriber
            // displays it; a null or empty count sends nothing.
            if (dataBean.getMessage_count() != null && ! dataBean.getMessage_count().equals(""))
            {
                EventBusUtil.sendEvent(new Event("MineFragment",dataBean.getMessage_count()));
            }
        }
    }


    /**
     * Connectivity broadcasts reload only while ActivityManager reports the app in the foreground.
     * The two custom actions registered in init always reload.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                boolean isForeground = ActivityManager.getInstance().appInForeground();
                if (isForeground) {
                   loadData();
                }
            } else {
                loadData();
            }

        }
    };

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Runs when the host activity shows or hides this fragment; becoming visible while logged
        // in refreshes the data.
        super.onHiddenChanged(hidden);
        if (! hidden)
        {
            if (LoginUtil.isLogin(getActivity()))
            {
                loadData();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    //- 初始化菜单列表与退出登录
    private void init_mineType(List<TypesBean> data)
    {
        // The adapter holds the nine entries from CreatDatas and later receives the DataBean
        // through setDataBean in initViewData.
        mineTypeAdapter = new MineTypeAdapter(getActivity(), R.layout.item_mine_types, data);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mingeTypeRecyclertview.setLayoutManager(linearLayoutManager);
        mingeTypeRecyclertview.setAdapter(mineTypeAdapter);
        mingeTypeRecyclertview.setNestedScrollingEnabled(false);
        tvLogout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Logout order: clear the login, then the stored and global user id, then open
                // FreeSecretLoginActivity and finish the other activities. The IM SDK quits last, and
                // its exceptions are ignored so the logout still completes.
                LoginUtil.Logout(getActivity());
                // Both the stored "userid" and BaseApplication.user_id are emptied; getSignIn
                // stops early on an empty global id, so a check-in cannot be sent after logout.
                new ShareUtil(getActivity()).SetContent("userid","");
                BaseApplication.user_id="";
                Intent activity = new Intent();
                activity.setClass(getActivity(),FreeSecretLoginActivity.class);
                // NEW_TASK combined with CLEAR_TASK discards the current task, so the login screen
                // starts a fresh one, and it receives the extra type set to "logout".
                activity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.putExtra("type","logout");
                getActivity().startActivity(activity);
                ActivityManager.getInstance().finishAllActivity();
                try {
                    IMChatManager.getInstance().quitSDk();
                }catch (Exception e){

                }


            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every @Bind field, which is why loadData's callback checks tvUserName
        // before repainting. The receiver stays registered until onDestroy.
        ButterKnife.unbind(this);
    }

     /**
      * With no network, this shows a toast and goes nowhere. Every target needs a login. Without
      * one, FreeSecretLoginActivity opens with a callback that repeats the same navigation. The Intent
      * is final so those callbacks can reuse it.
      */
     @OnClick({R.id.circleImageView,R.id.item_my_quans, R.id.item_my_balance, R.id.item_my_points, R.id.layout_myorder, R.id.OrderType_layout1, R.id.OrderType_layout2, R.id.OrderType_layout3, R.id.OrderType_layout4, R.id.OrderType_layout5, R.id.ll_buy_vip, R.id.tv_user_sign_in})
     public void onViewClicked(View view) {
         if (!SystemHelper.checkNewWork(getActivity()))
         {
             ToastUtil.showToast(getActivity(), getActivity().getString(R.string.NoConnectionError));
         }else
         {
            final Intent intent = new Intent();
            switch (view.getId())
            {
                // When logged in, the profile screen receives username, headimg, phone and sex
                // from the last loaded dataBean.
                case R.id.circleImageView:
                    if (!LoginUtil.isLogin(getActivity()))
                    {
                        LoginUtil.openLoginActivity(getActivity(), FreeSecretLoginActivity.class, new LoginUtil.onLoginAfterToDoListener()
                        {
                            @Override
                            public void login()
                            {

                            }
                        });
                    }else
                    {
                        intent.setClass(getActivity(), MyInfoActivity.class);
                        intent.putExtra("username",dataBean.getUser_name());
                        intent.putExtra("headimg",dataBean.getHeadimg());
                        intent.putExtra("phone",dataBean.getMobile_phone());
                        intent.putExtra("sex",dataBean.getSex());
                        startActivity(intent);
                    }
                    break;
                case R.id.ll_buy_vip:
                    if (!LoginUtil.isLogin(getActivity()))
                    {
                        LoginUtil.openLoginActivity(getActivity(), FreeSecretLoginActivity.class, new LoginUtil.onLoginAfterToDoListener()
                        {
                            @Override
                            public void login()
                            {
                                intent.setClass(getActivity(), MyVipActivity.class);
                                startActivity(intent);
                            }
                        });
                    }else
                    {
                        intent.setClass(getActivity(), MyVipActivity.class);
                        startActivity(intent);
                    }
                    break;
                case R.id.item_my_balance://我的余额
                    if (!LoginUtil.isLogin(getActivity()))
                    {
                        LoginUtil.openLoginActivity(getActivity(), FreeSecretLoginActivity.class, new LoginUtil.onLoginAfterToDoListener()
                        {
                            @Override
                            public void login()
                            {
                                intent.setClass(getActivity(), MyBalanceActivity.class);
                                startActivity(intent);
                            }
                        });
                    }else
                    {
                        // When already logged in, balance, points and coupons open through
                        // MyUtil.OpenActivityWithAnim, while their after-login callbacks call
                        // startActivity directly.
                        intent.setClass(getActivity(), MyBalanceActivity.class);
                        MyUtil.OpenActivityWithAnim(getActivity(), intent);
                    }

                    break;
                case R.id.item_my_points://我的积分
                    if (!LoginUtil.isLogin(getActivity()))
                    {
                        LoginUtil.openLoginActivity(getActivity(), FreeSecretLoginActivity.class, new LoginUtil.onLoginAfterToDoListener()
                        {
                            @Override
                            public void login()
                            {
                                intent.setClass(getActivity(), MyPointsActivity.class);
                                startActivity(intent);
                            }
                        });
                    }else
                    {
                        intent.setClass(getActivity(), MyPointsActivity.class);
                        MyUtil.OpenActivityWithAnim(getActivity(), intent);
                    }


                    break;
                case R.id.item_my_quans://我的券包
                    if (!LoginUtil.isLogin(getActivity()))
                    {
                        LoginUtil.openLoginActivity(getActivity(), FreeSecretLoginActivity.class, new LoginUtil.onLoginAfterToDoListener() {
                            @Override
                            public void login() {
                                intent.setClass(getActivity(), MyQuansActivity.class);
                                startActivity(intent);
                            }
                        });
                    }else
                    {
                        intent.setClass(getActivity(), MyQuansActivity.class);
                        MyUtil.OpenActivityWithAnim(getActivity(), intent);
                    }


                    break;
                case R.id.layout_myorder://我的订单
                    if (!LoginUtil.isLogin(getActivity()))
                    {
                        LoginUtil.openLoginActivity(getActivity(), FreeSecretLoginActivity.class, new LoginUtil.onLoginAfterToDoListener() {
                            @Override
                            public void login() {
                                intent.setClass(getActivity(), MyOrderActivity.class);
                                startActivity(intent);
                            }
                        });
                    }else
                    {
                        intent.setClass(getActivity(), MyOrderActivity.class);
                        startActivity(intent);
                    }

                    break;
                // The login callbacks below build a fresh local Intent that shadows the final one,
                // while the logged-in path adds the Bundle to the shared Intent. Either way
                // MyOrderActivity receives TagPage inside a Bundle stored under "data", not as a
                // direct extra.
                case R.id.OrderType_layout1:
                    if (!LoginUtil.isLogin(getActivity()))
                    {
                        LoginUtil.openLoginActivity(getActivity(), FreeSecretLoginActivity.class, new LoginUtil.onLoginAfterToDoListener()
                        {
                            @Override
                            public void login()
                            {
                                Intent intent = new Intent();
                                Bundle bundle = new Bundle();
                                bundle.putString("TagPage","1");
                                intent.putExtra("data", bundle);
                                intent.setClass(getActivity(), MyOrderActivity.class);
                                startActivity(intent);
                            }
                        });
                    }else
                    {
                        Bundle bundle = new Bundle();
                        bundle.putString("TagPage","1");
                        intent.putExtra("data", bundle);
                        intent.setClass(getActivity(), MyOrderActivity.class);
                        startActivity(intent);
                    }


                    break;
                case R.id.OrderType_layout2:
                    if (!LoginUtil.isLogin(getActivity()))
                    {
                        LoginUtil.openLoginActivity(getActivity(), FreeSecretLoginActivity.class, new LoginUtil.onLoginAfterToDoListener()
                        {
                            @Override
                            public void login()
                            {
                                Intent intent = new Intent();
                                Bundle bundle = new Bundle();
                                bundle.putString("TagPage","2");
                                intent.putExtra("data", bundle);
                                intent.setClass(getActivity(), MyOrderActivity.class);
                                startActivity(intent);
                            }
                        });
                    }else
                    {
                        Bundle bundle = new Bundle();
                        bundle.putString("TagPage","2");
                        intent.putExtra("data", bundle);
                        intent.setClass(getActivity(), MyOrderActivity.class);
                        startActivity(intent);
                    }

                    break;
                // Layout 3 sends TagPage "4" and layout 4 sends "3", so the tag follows this
                // mapping, not the layout number.
                case R.id.OrderType_layout3:
                    if (!LoginUtil.isLogin(getActivity()))
                    {
                        LoginUtil.openLoginActivity(getActivity(), FreeSecretLoginActivity.class, new LoginUtil.onLoginAfterToDoListener()
                        {
                            @Override
                            public void login()
                            {
                                Intent intent = new Intent();
                                Bundle bundle = new Bundle();
                                bundle.putString("TagPage","4");
                                intent.putExtra("data", bundle);
                                intent.setClass(getActivity(), MyOrderActivity.class);
                                startActivity(intent);
                            }
                        });
                    }else
                    {
                        Bundle bundle = new Bundle();
                        bundle.putString("TagPage","4");
                        intent.putExtra("data", bundle);
                        intent.setClass(getActivity(), MyOrderActivity.class);
                        startActivity(intent);
                    }

                    break;
                case R.id.OrderType_layout4:
                    if (!LoginUtil.isLogin(getActivity()))
                    {
                        LoginUtil.openLoginActivity(getActivity(), FreeSecretLoginActivity.class, new LoginUtil.onLoginAfterToDoListener()
                        {
                            @Override
                            public void login()
                            {
                                Intent intent = new Intent();
                                Bundle bundle = new Bundle();
                                bundle.putString("TagPage","3");
                                intent.putExtra("data", bundle);
                                intent.setClass(getActivity(), MyOrderActivity.class);
                                startActivity(intent);
                            }
                        });
                    }else
                    {
                        Bundle bundle = new Bundle();
                        bundle.putString("TagPage","3");
                        intent.putExtra("data", bundle);
                        intent.setClass(getActivity(), MyOrderActivity.class);
                        startActivity(intent);
                    }

                    break;
                // The after-sale screen is opened with no extras, unlike the other order tiles.
                case R.id.OrderType_layout5:
                    if (!LoginUtil.isLogin(getActivity()))
                    {
                        LoginUtil.openLoginActivity(getActivity(), FreeSecretLoginActivity.class, new LoginUtil.onLoginAfterToDoListener() {
                            @Override
                            public void login() {
                                intent.setClass(getActivity(), AfterSaleActivity.class);
                                startActivity(intent);
                            }
                        });
                    }else
                    {
                        intent.setClass(getActivity(), AfterSaleActivity.class);
                        startActivity(intent);
                    }
                    break;
                // Both paths end in getSignIn, which itself decides whether to post, based on
                // Sign_in.
                case R.id.tv_user_sign_in:
                    if (!LoginUtil.isLogin(getActivity()))
                    {
                        LoginUtil.openLoginActivity(getActivity(), FreeSecretLoginActivity.class, new LoginUtil.onLoginAfterToDoListener() {
                            @Override
                            public void login() {
                                getSignIn();
                            }
                        });
                    }else
                    {
                        getSignIn();
                    }

                    break;
            }
         }
     }

    /**
     * 创建数据
     */

    private List<TypesBean> CreatDatas()
    {
        // The entries are built in display order, index 0 to 8, with some names taken from string
        // resources and others written as literals. Adding an entry needs both a higher loop bound
        // and a branch for the new index; an index with no branch would add an empty TypesBean.
        List<TypesBean> TypesList = new ArrayList<>();

        for (int i = 0; i < 9; i++)
        {
            TypesBean typesBean = new TypesBean();
            if (i == 0)
            {
                typesBean.setTypeName("我的推荐");
                typesBean.setIcon_src(R.mipmap.me_type_icon1);
            }
            if (i == 1)
            {
                typesBean.setTypeName("我的信息");
                typesBean.setIcon_src(R.mipmap.me_type_icon8);
            }
            if (i == 2)
            {
                typesBean.setTypeName(getString(R.string.my_collect));
                typesBean.setIcon_src(R.mipmap.me_type_icon2);
            }
            if (i == 3)
            {
                typesBean.setTypeName("我的评价");
                typesBean.setIcon_src(R.mipmap.me_type_icon7);
            }
            if (i == 4)
            {
                typesBean.setTypeName(getString(R.string.Article_news));
                typesBean.setIcon_src(R.mipmap.me_type_icon3);
            }
            if (i == 5)
            {
                typesBean.setTypeName(getString(R.string.my_message));
                typesBean.setIcon_src(R.mipmap.me_type_icon4);
            }
            if (i == 6)
            {
                typesBean.setTypeName("我的砍价");
                typesBean.setIcon_src(R.mipmap.me_type_icon9);
            }
            if (i == 7)
            {
                typesBean.setTypeName("联系客服");
                typesBean.setIcon_src(R.mipmap.me_type_icon11);
            }
            if (i == 8)
            {
                typesBean.setTypeName(getString(R.string.setting));
                typesBean.setIcon_src(R.mipmap.me_type_icon5);
            }
            TypesList.add(typesBean);
        }
        return TypesList;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in init. Because this runs in onDestroy rather than
        // onDestroyView, a broadcast can still reach loadData while the views are unbound; the
        // tvUserName check then skips the repaint.
        getActivity().unregisterReceiver(receiver);
    }

    /**
     * Runs on the main thread. Only the codes MyMessageActivity and LoginResultActivity trigger a
     * reload, and a null event or any other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventReceived(Event<Object> event)
    {
        if (event != null)
        {
            switch (event.getScode())
            {
                case "MyMessageActivity":

                    loadData();
                    break;
                case "LoginResultActivity":
                    loadData();
                    break;
            }
        }
    }

    @Override
    protected boolean isRegisterEventBus()
    {
        return true;
    }

    /**
     * Checks in only when the last load reported "0", so an already signed-in user or a flag that
     * was never loaded sends nothing. For example, with Sign_in "0" a tap posts user_id; a code
     * "200" reply shows a toast with its message and reloads, and the label then reads 已签到 if the
     * server returns "1".
     */
    private void getSignIn()
    {
        if ("0".equals(Sign_in))
        {
            RetrofitHttpService retrofitHttpService = RetrofitUtils.getRetrofit().create(RetrofitHttpService.class);
            Map<String, String> map = new TreeMap<>();
            // An empty global user id, as after logout, returns before any request is made.
            if (TextUtils.isEmpty(BaseApplication.user_id))
            {
                return;
            }
            // userId：用户id
            map.put("user_id",BaseApplication.user_id);

            retrofitHttpService.userCheckIn(map).enqueue(new Callback<BaseBean>() {
                @Override
                public void onResponse(Call<BaseBean> call, Response<BaseBean> response)
                {
                    // Both the response and the failure path call onDialogEnd before doing
                    // anything else.
                    onDialogEnd();
                    // Any exception while reading the reply, such as a null body from an HTTP
                    // error in Retrofit, is swallowed, so the page stays as it was.
                    try {
                        if (response.body().getCode().equals("200"))
                        {
                            ToastUtil.showToast(getActivity(),response.body().getMessage());
                            loadData();
                        }else
                        {
                            ToastUtil.showToast(getActivity(),response.body().getMessage());
                        }
                    }catch (Exception e)
                    {

                    }
                }

                @Override
                public void onFailure(Call<BaseBean> call, Throwable t)
                {
                    // A network failure shows nothing and leaves Sign_in unchanged, so the next
                    // tap tries the check-in again.
                    onDialogEnd();

                }
            });

        }
    }
}
