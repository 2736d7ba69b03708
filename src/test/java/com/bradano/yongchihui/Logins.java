package com.bradano.yongchihui;

import android.content.Context;

import com.bradano.action.ActionCallbackListener;
import com.bradano.action.bean.LoginAccount;
import com.bradano.action.impl.LoginActionImpl;
import com.bradano.common.base.BaseApplication;
import com.bradano.common.utils.LoginUtil;
import com.bradano.common.utils.ShareUtil;

import org.robolectric.RuntimeEnvironment;

/** Test helper: logs a user in through the real login request and stores it as LoginActivity does. */
public final class Logins {
    public static final String DEMO_PHONE = "13800138000", DEMO_PASSWORD = "123456";

    private Logins() {
    }

    /** Logs in the seed's demo user; returns its user_id. */
    public static String demo() throws Exception {
        return as(RuntimeEnvironment.application, DEMO_PHONE, DEMO_PASSWORD);
    }

    /** passport/act_login, then BaseApplication.user_id, ShareUtil "userid" and LoginUtil.LoginOK. */
    public static String as(Context context, String user, String password) throws Exception {
        final Object[] got = new Object[1];
        new LoginActionImpl(context).loginAccount(user, password, "Logins", new ActionCallbackListener() {
            @Override
            public void onSuccess(Object data) {
                got[0] = data;
            }

            @Override
            public void onError(String msg) {
                got[0] = msg;
            }
        });
        Screens.waitFor(() -> got[0] != null);
        if (!(got[0] instanceof LoginAccount)) throw new AssertionError("login refused: " + got[0]);
        String id = ((LoginAccount) got[0]).getData().getUser_id();
        BaseApplication.user_id = id;
        new ShareUtil(context).SetContent("userid", id);
        LoginUtil.LoginOK(context, id);
        return id;
    }

    /** Forgets the user the way a logout does. */
    public static void out() {
        LoginUtil.Logout(RuntimeEnvironment.application);
        BaseApplication.user_id = "";
        LoginUtil.onLoginAfterToDoListener = null;
    }
}
