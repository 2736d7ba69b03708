/*
 * Runs the launch screen: it routes first installs to the guide, shows a one-time agreement
 * dialog, gets the phone-state permission, then counts down before opening MainActivity. The
 * countdown runnable posted in initView ticks every second but only decrements while shouldLoading
 * is true, and shouldLoading is set true only by a granted permission, through
 * permissionsResultAction or checkAPPPermission. onResume picks the path from two flags in the
 * Sysini1 preferences, and the agreement dialog's buttons clear one flag and start the permission
 * step. OpenActivity ends the screen when the count hits zero or the timer text is tapped,
 * forwarding any push payload from the launching intent.
 */
package com.bradano.yongchihui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bradano.common.utils.MyUtil;
import com.bradano.common.utils.permissions.PermissionsManager;
import com.bradano.common.utils.permissions.PermissionsResultAction;
import com.bradano.common.weiget.popwindow.MessageDialog;
import com.bradano.common.utils.ShareUtil;
import com.bradano.yongchihui.MainActivity;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.activity.mine.ArticleWebActivity;
import com.bradano.yongchihui.service.MyPushManager;
import com.bradano.yongchihui.service.PushMsgBean;
import com.bradano.yongchihui.uitls.MainListItemDialog;
import com.tencent.smtt.sdk.WebView;

public class WelcomeAct extends AppCompatActivity implements View.OnClickListener {
    /**
     * Seconds left on the countdown; the timer text shows it and 0 triggers OpenActivity. A tap
     * sets -1, so a later tick with shouldLoading true drops below zero and stops without opening
     * MainActivity again.
     */
    int times = 5;
    private TextView time_ship_tv;
    private View content_view;
    private boolean isShipAnim = false;
    ShareUtil shareUtil;
    private MessageDialog messageDialog;
    /**
     * Gate for the countdown: the ticking runnable waits without decrementing while this is false.
     */
    private boolean shouldLoading = false;
    PermissionsResultAction permissionsResultAction = new PermissionsResultAction() {
        @Override
        public void onGranted() {
            //权限申请成功
            shouldLoading = true;
            // Closes the go-to-settings prompt if it is still up once the permission is granted.
            if (messageDialog != null && messageDialog.isShowing()) {
                messageDialog.dismiss();
            }
        }

        @Override
        public void onDenied(String permission) {
            //权限申请失败
            shouldLoading = false;

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The launcher theme has to be set before super.onCreate creates the window for it to
        // apply.
        setTheme(R.style.LauncherTheme);
        super.onCreate(savedInstanceState);
        shareUtil = new ShareUtil(this);
        setContentView(R.layout.act_welcome);
        initView();
        // Asks for phone-state access at once; onResume may ask again depending on the stored
        // flags.
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this,
                new String[]{Manifest.permission.READ_PHONE_STATE}, permissionsResultAction);
    }

    @Override
    protected void onResume() {
        super.onResume();
        SharedPreferences sp = getSharedPreferences("Sysini1", MODE_PRIVATE);
        Boolean installation_FIRST = sp.getBoolean("installation_FIRST", true);
        Boolean toastShow = sp.getBoolean("FIRST", true);
        // commit writes the flag synchronously, so it is stored before finish and the guide shows
        // only on the first launch.
        if (installation_FIRST) {//首次安装启动
            //设置已经安装过的标记
            sp.edit().putBoolean("installation_FIRST", false).commit();
            Intent intent = new Intent(this, GuideActivity.class);
            startActivity(intent);
            finish();
            return;
        } else if (toastShow) {
            // The null check keeps repeated onResume calls from stacking agreement dialogs; once
            // FIRST is false this branch is skipped on later resumes.
            if (dialog == null) {
                ToastView("");
            }
        } else {
            PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this,
                    new String[]{Manifest.permission.READ_PHONE_STATE}, permissionsResultAction);
            checkAPPPermission(Manifest.permission.READ_PHONE_STATE);
        }
    }

    /**
     * Sets shouldLoading when the permission is held. Otherwise, if the system would show no
     * rationale (treated here as the don't-ask-again case), it shows a dialog leading to the app's
     * settings page. If a rationale would be shown, it simply requests again. The dialog is built
     * once and shown again on later calls.
     */
    private void checkAPPPermission(String STORAGE) {
        if (PermissionsManager.getInstance().hasPermission(this, STORAGE)) {
            shouldLoading = true;
        } else {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(WelcomeAct.this, Manifest.permission.READ_PHONE_STATE)) {//当权限被拒绝切选中不在提示按钮
                shouldLoading = false;
                if (messageDialog == null) {
                    messageDialog = new MessageDialog(WelcomeAct.this);
                    messageDialog.setTitle("暂无权限");
                    messageDialog.setMessage("请允许APP读取您的手机状态权限。");
                    messageDialog.setOnConfirmClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent appDetailIntent = new Intent();
                            appDetailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // API 9 and up open the app-details settings screen by package URI;
                            // older versions address the settings app's detail activity by class
                            // name, with the package as an extra.
                            if (Build.VERSION.SDK_INT >= 9) {
                                appDetailIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                appDetailIntent.setData(Uri.fromParts("package", getPackageName(), null));
                            } else if (Build.VERSION.SDK_INT <= 8) {
                                appDetailIntent.setAction(Intent.ACTION_VIEW);
                                appDetailIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
                                appDetailIntent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
                            }
                            startActivity(appDetailIntent);
                            messageDialog.dismiss();
                        }
                    });
                    messageDialog.setOnCancelClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Declining the settings detour closes the launch screen without
                            // opening MainActivity.
                            messageDialog.dismiss();
                            finish();
                        }
                    });
                    messageDialog.show();
                } else {
                    messageDialog.show();
                }
            } else {
                PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this,
                        new String[]{Manifest.permission.READ_PHONE_STATE}, permissionsResultAction);
            }
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the results to PermissionsManager, which was given permissionsResultAction in the
        // request calls, so onGranted or onDenied can run.
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }

    private void initView() {
        content_view = findViewById(R.id.cl_payment_type);
        time_ship_tv = (TextView) findViewById(R.id.tv_timer);
        time_ship_tv.setText(times + "s");
        time_ship_tv.setOnClickListener(this);
        // Fades the content from half to full opacity over two seconds; with fill-after it stays
        // fully opaque.
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.5f, 1.0f);
        //动画时间
        alphaAnimation.setDuration(2000);
        //动画结束后保持结束状态
        alphaAnimation.setFillAfter(true);
        //设置动画的监听器
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                /** 动画开始之前的监听，一般为空*/

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                /** 动画结束时的监听 */

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                /** 动画重复时的监听，一般为空 */

            }
        });

        content_view.setAnimation(alphaAnimation);
        // The first tick fires one second after creation. With shouldLoading true from the start,
        // times goes from 5 to 4 (showing 4s), then 3, 2 and 1. On the fifth tick it reaches 0 and
        // opens MainActivity, about five seconds in. Ticks while shouldLoading is false repost
        // without counting.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (shouldLoading) {
                    times--;
                    if (times == 0) {
                        OpenActivity();
                    } else if (times > 0) {
                        time_ship_tv.setText(times + "s");
                        handler.postDelayed(this, 1000);
                    }
                } else {
                    handler.postDelayed(this, 1000);
                }

            }
        }, 1000);
    }

    /**
     * Shared by the countdown; onDestroy clears every callback on it.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    private void OpenActivity() {
        if (messageDialog != null && messageDialog.isShowing()) {
            messageDialog.dismiss();
        }
        Intent intent = new Intent(this, MainActivity.class);
        MyUtil.OpenActivityWithAnim(this, intent);
        // A data bundle on the launching intent is turned into a PushMsgBean from its pushType,
        // value and info strings, then passed on after MainActivity is started.
        Bundle data = getIntent().getBundleExtra("data");
        if (data != null) MyPushManager.starPushMsgActivity(this, new PushMsgBean(data.getString("pushType"), data.getString("value"), data.getString("info")));
        finish();
    }

    @Override
    public void onClick(View v) {
        // Tapping the timer skips the rest of the countdown.
        times = -1;
        OpenActivity();

    }

    private MainListItemDialog dialog;

    private void ToastView(String dataBean) {
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        View confirmView = LayoutInflater.from(this).inflate(R.layout.dialog_layout_inter_shouci,
                null, false);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams
                (FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // The dialog cannot be closed by Back or an outside tap, so the user closes it through the
        // two hint buttons.
        dialog = new MainListItemDialog(this, confirmView, true, Gravity.CENTER,
                R.style.DialogCenterEnter);
        confirmView.bringToFront();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // Any exception while showing the dialog or wiring its views is printed and not rethrown.
        try {
            dialog.show();
            WebView webview = (WebView) confirmView.findViewById(R.id.webview);

            TextView tv_hint_1 = (TextView) confirmView.findViewById(R.id.tv_hint_1);
            TextView tv_hint_2 = (TextView) confirmView.findViewById(R.id.tv_hint_2);
            TextView tv_service_rules = (TextView) confirmView.findViewById(R.id.tv_service_rules);
            TextView tv_service_rules2 = (TextView) confirmView.findViewById(R.id.tv_service_rules2);
            tv_hint_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears FIRST and also stores PrivacyAgreement as false, then dismisses and
                    // moves on to the permission step just like tv_hint_1.
                    SharedPreferences sp = getSharedPreferences("Sysini1", MODE_PRIVATE);
                    sp.edit().putBoolean("FIRST", false).commit();
                    sp.edit().putBoolean("PrivacyAgreement", false).commit();
                    dialog.dismiss();
                    PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(WelcomeAct.this,
                            new String[]{Manifest.permission.READ_PHONE_STATE}, permissionsResultAction);
                    checkAPPPermission(Manifest.permission.READ_PHONE_STATE);
                }
            });
            tv_hint_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing FIRST stops onResume from showing this dialog again; the permission
                    // request and check then follow.
                    SharedPreferences sp = getSharedPreferences("Sysini1", MODE_PRIVATE);
                    sp.edit().putBoolean("FIRST", false).commit();
                    dialog.dismiss();
                    PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(WelcomeAct.this,
                            new String[]{Manifest.permission.READ_PHONE_STATE}, permissionsResultAction);
                    checkAPPPermission(Manifest.permission.READ_PHONE_STATE);
                }
            });
            tv_service_rules.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // WebViewActivity reads the url and title extras to load the page and set its
                    // heading.
                    Intent intent = new Intent();
                    intent.setClass(WelcomeAct.this, WebViewActivity.class);
                    intent.putExtra("ArticleId", "191");
                    intent.putExtra("url", "https://shop.example/zhuce.html");
                    intent.putExtra("title", "用户协议");
                    startActivity(intent);
                }
            });
            tv_service_rules2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(WelcomeAct.this, ArticleWebActivity.class);
                    intent.putExtra("ArticleId", "189");
                    intent.putExtra("url", "https://shop.example/yinsi2.html");
                    intent.putExtra("title", "隐私政策");
                    startActivity(intent);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending runnable, so the countdown cannot fire after the
        // activity is gone.
        handler.removeCallbacksAndMessages(null);
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
