package com.bradano.yongchihui;

import android.content.Context;

import com.bradano.action.ActionCallbackListener;
import com.bradano.action.bean.LoginAccount;
import com.bradano.action.impl.LoginActionImpl;
import com.bradano.common.base.BaseApplication;
import com.bradano.common.utils.LoginUtil;
import com.bradano.common.utils.ShareUtil;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

/** Logs the seed's demo user in through the login request, remembered as LoginActivity does. */
public final class DemoUser {
    private DemoUser() {
    }

    public static String login() throws Exception {
        final Context context = RuntimeEnvironment.getApplication();
        final String[] id = new String[1];
        new LoginActionImpl(context).loginAccount("13800138000", "123456", "test", new ActionCallbackListener() {
            @Override
            public void onSuccess(Object data) {
                id[0] = ((LoginAccount) data).getData().getUser_id();
            }

            @Override
            public void onError(String msg) {
                id[0] = "";
            }
        });
        Screens.waitFor(() -> id[0] != null);
        BaseApplication.user_id = id[0];
        new ShareUtil(context).SetContent("userid", id[0]);
        LoginUtil.LoginOK(context, id[0]);
        return id[0];
    }

    /**
     * Forgets the user, as a fresh install. Also lets taps through again: ButterKnife's debouncer
     * stays shut for the whole process when a test ended before the main looper reopened it.
     */
    public static void logout() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        BaseApplication.user_id = "";
        new ShareUtil(RuntimeEnvironment.getApplication()).SetContent("userid", "");
    }
}
