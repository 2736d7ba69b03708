/*
 * Binds each row of a menu list from a TypesBean (name and icon) and turns a tap on the row into
 * navigation to a screen chosen by the row's position. Each click first checks network
 * connectivity. Then, for each position from 0 to 8, it checks the login state. When logged out,
 * it opens FreeSecretLoginActivity through LoginUtil with a callback that most rows use to open
 * their target after login. When logged in, it starts the target at once. The profile row also
 * reads the user fields held in dataBean, which the owner supplies through setDataBean. Because
 * the switch keys on position, the order of the TypesBean list must match the case order.
 */
package com.bradano.yongchihui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.bradano.action.bean.MineCenterBean;
import com.bradano.action.bean.TypesBean;
import com.bradano.common.adapter.PullRecylerBaseAdapter;
import com.bradano.common.adapter.PullRecylerViewHolder;
import com.bradano.common.utils.LoginUtil;
import com.bradano.common.utils.MyUtil;
import com.bradano.common.utils.SystemHelper;
import com.bradano.common.utils.ToastUtil;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.activity.login.FreeSecretLoginActivity;
import com.bradano.yongchihui.activity.mine.ArticleActivity;
import com.bradano.yongchihui.activity.mine.ContactCustomerServiceActivity;
import com.bradano.yongchihui.activity.mine.MyBargainActivity;
import com.bradano.yongchihui.activity.mine.MyCollectionActivity;
import com.bradano.yongchihui.activity.mine.MyCommodityEvaluationPointActivity;
import com.bradano.yongchihui.activity.mine.MyInfoActivity;
import com.bradano.yongchihui.activity.mine.MyMessageActivity;
import com.bradano.yongchihui.activity.mine.MyRecommendActivity;
import com.bradano.yongchihui.activity.setting.SettingActivity;

import java.util.List;

public class MineTypeAdapter extends PullRecylerBaseAdapter {
    /**
     * Used to start activities and show toasts. Several rows cast it to Activity, so the adapter
     * must be built with an Activity context for those rows to work.
     */
    private Context context;
    /**
     * Profile data for the personal-info row. It is null until setDataBean is called and is read
     * only when that row is tapped by a logged-in user.
     */
    private MineCenterBean.DataBean dataBean;

    /**
     * Can be called after construction, for example once profile data arrives. No rebind is needed
     * because the field is read at click time, not in convert.
     */
    public void setDataBean(MineCenterBean.DataBean dataBean) {
        this.dataBean = dataBean;
    }

    /**
     * datas is handed to the base adapter, which exposes it as the datas field that convert uses
     * to find the last row.
     */
    public MineTypeAdapter(Context context, int layoutResId, List<TypesBean> datas) {
        super(context, layoutResId, datas);
        this.context = context;

    }

    @Override
    public void convert(final PullRecylerViewHolder holder, Object item) {
        // The cast is needed because this adapter extends the raw base type, so items arrive as
        // Object. Any element that is not a TypesBean throws ClassCastException here.
        final TypesBean typesBean = (TypesBean) item;

        // setImageResource takes a resource id, so getIcon_src must return a drawable resource id
        // rather than a path or URL.
        holder.setText(R.id.tv_type_name, typesBean.getTypeName())
                .setImageResource(R.id.iv_payment_type, typesBean.getIcon_src());

        // Hides the divider on the last row only; with 9 items, the row at position 8 gets
        // INVISIBLE. The else branch is required because a recycled view may still carry INVISIBLE
        // from an earlier bind. INVISIBLE keeps the line's space, so row heights stay equal.
        if (holder.getLayoutPosition() == datas.size() - 1) {
            holder.getView(R.id.type_line_view).setVisibility(View.INVISIBLE);
        } else {
            holder.getView(R.id.type_line_view).setVisibility(View.VISIBLE);
        }

        // A new listener is attached on every bind. It reads the position when clicked instead of
        // capturing it, so the row's position at tap time decides the target.
        holder.getView(R.id.cl_payment_type).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no network, only a toast appears; neither the target screen nor the login
                // flow opens.
                if (!SystemHelper.checkNewWork(context)) {
                    ToastUtil.showToast(context, context.getString(R.string.NoConnectionError));
                } else {
                    // One Intent is used by the logged-in path of whichever case runs. The login
                    // callbacks build their own intent1 because they run later, after login
                    // completes.
                    final Intent intent = new Intent();
                    // Positions map to targets: 0 recommend, 1 profile info, 2 collection, 3
                    // evaluation points, 4 article, 5 messages, 6 bargain, 7 customer service, 8
                    // settings. Any other position matches no case and the tap does nothing.
                    switch (holder.getLayoutPosition()) {
                        case 0:
                            // When logged out, the login screen opens with a callback that starts
                            // MyRecommendActivity afterwards. The return leaves onClick so the
                            // logged-in branch below does not also run.
                            if (!LoginUtil.isLogin(context)) {
                                LoginUtil.openLoginActivity(context, FreeSecretLoginActivity.class, new LoginUtil.onLoginAfterToDoListener() {
                                    @Override
                                    public void login() {
                                        Intent intent1 = new Intent();
                                        intent1.setClass(context, MyRecommendActivity.class);
                                        context.startActivity(intent1);
                                    }
                                });
                                return;
                            }
                            intent.setClass(context, MyRecommendActivity.class);
                            // OpenActivityWithAnim takes an Activity, so this cast fails if
                            // context is not one. Rows 0, 2, 3 and 6 use it, while rows 1, 4, 5, 7
                            // and 8 call startActivity directly.
                            MyUtil.OpenActivityWithAnim((Activity) context, intent);
                            break;
                        case 1:
                            if (!LoginUtil.isLogin(context)) {
                                // The callback body is empty for this row, so finishing login
                                // through this path opens no profile screen.
                                LoginUtil.openLoginActivity(context, FreeSecretLoginActivity.class, new LoginUtil.onLoginAfterToDoListener() {
                                    @Override
                                    public void login() {
                                    }
                                });
                                return;
                            }
                            intent.setClass(context, MyInfoActivity.class);
                            // These four extras come from dataBean, so setDataBean must have been
                            // called before a logged-in user taps this row. The keys username,
                            // headimg, phone and sex are what the profile screen receives.
                            intent.putExtra("username", dataBean.getUser_name());
                            intent.putExtra("headimg", dataBean.getHeadimg());
                            intent.putExtra("phone", dataBean.getMobile_phone());
                            intent.putExtra("sex", dataBean.getSex());
                            context.startActivity(intent);
                            break;
                        case 2:
                            if (!LoginUtil.isLogin(context)) {
                                LoginUtil.openLoginActivity(context, FreeSecretLoginActivity.class, new LoginUtil.onLoginAfterToDoListener() {
                                    @Override
                                    public void login() {
                                        Intent intent1 = new Intent();
                                        intent1.setClass(context, MyCollectionActivity.class);
                                        context.startActivity(intent1);
                                    }
                                });
                                return;
                            }
                            intent.setClass(context, MyCollectionActivity.class);
                            MyUtil.OpenActivityWithAnim((Activity) context, intent);
                            break;
                        case 3:
                            if (!LoginUtil.isLogin(context)) {
                                LoginUtil.openLoginActivity(context, FreeSecretLoginActivity.class, new LoginUtil.onLoginAfterToDoListener() {
                                    @Override
                                    public void login() {
                                        Intent intent1 = new Intent();
                                        intent1.setClass(context, MyCommodityEvaluationPointActivity.class);
                                        context.startActivity(intent1);
                                    }
                                });
                                return;
                            }
                            intent.setClass(context, MyCommodityEvaluationPointActivity.class);
                            MyUtil.OpenActivityWithAnim((Activity) context, intent);
                            break;
                        case 4:
                            if (!LoginUtil.isLogin(context)) {
                                LoginUtil.openLoginActivity(context, FreeSecretLoginActivity.class, new LoginUtil.onLoginAfterToDoListener() {
                                    @Override
                                    public void login() {
                                        Intent intent1 = new Intent();
                                        intent1.setClass(context, ArticleActivity.class);
                                        context.startActivity(intent1);
                                    }
                                });
                                return;
                            }
                            intent.setClass(context, ArticleActivity.class);
                            context.startActivity(intent);
                            break;
                        case 5:
                            if (!LoginUtil.isLogin(context)) {
                                LoginUtil.openLoginActivity(context, FreeSecretLoginActivity.class, new LoginUtil.onLoginAfterToDoListener() {
                                    @Override
                                    public void login() {
                                        Intent intent1 = new Intent();
                                        intent1.setClass(context, MyMessageActivity.class);
                                        context.startActivity(intent1);
                                    }
                                });
                                return;
                            }
                            intent.setClass(context, MyMessageActivity.class);
                            context.startActivity(intent);
                            break;
                        case 6:
                            if (!LoginUtil.isLogin(context)) {
                                LoginUtil.openLoginActivity(context, FreeSecretLoginActivity.class, new LoginUtil.onLoginAfterToDoListener() {
                                    @Override
                                    public void login() {
                                        Intent intent1 = new Intent();
                                        intent1.setClass(context, MyBargainActivity.class);
                                        context.startActivity(intent1);
                                    }
                                });
                                return;
                            }
                            intent.setClass(context, MyBargainActivity.class);
                            MyUtil.OpenActivityWithAnim((Activity) context, intent);
                            break;
                        case 7:
                            if (!LoginUtil.isLogin(context)) {
                                LoginUtil.openLoginActivity(context, FreeSecretLoginActivity.class, new LoginUtil.onLoginAfterToDoListener() {
                                    @Override
                                    public void login() {
                                        Intent intent1 = new Intent();
                                        intent1.setClass(context, ContactCustomerServiceActivity.class);
                                        context.startActivity(intent1);
                                    }
                                });
                                return;
                            }
                            intent.setClass(context, ContactCustomerServiceActivity.class);
                            context.startActivity(intent);
                            break;
                        case 8:
                            if (!LoginUtil.isLogin(context)) {
                                LoginUtil.openLoginActivity(context, FreeSecretLoginActivity.class, new LoginUtil.onLoginAfterToDoListener() {
                                    @Override
                                    public void login() {
                                        Intent intent1 = new Intent();
                                        intent1.setClass(context, SettingActivity.class);
                                        context.startActivity(intent1);
                                    }
                                });
                                return;
                            }
                            intent.setClass(context, SettingActivity.class);
                            context.startActivity(intent);
                            break;

                    }
                }
            }
        });

    }

}
