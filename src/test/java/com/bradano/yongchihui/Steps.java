package com.bradano.yongchihui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.bradano.action.ActionCallbackListener;
import com.bradano.action.bean.LoginAccount;
import com.bradano.action.impl.LoginActionImpl;
import com.bradano.common.base.BaseApplication;
import com.bradano.common.utils.LoginUtil;
import com.bradano.common.utils.MyUtil;
import com.bradano.common.utils.ShareUtil;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import butterknife.internal.DebouncingOnClickListener;

/** Steps the start's tests share: the demo user's login, and finding the views a user taps. */
public final class Steps {
    private Steps() {
    }

    /** Logs the seed's demo user in through the login request, remembered as LoginActivity does. */
    public static String login() throws Exception {
        final String[] id = new String[1];
        new LoginActionImpl(RuntimeEnvironment.getApplication()).loginAccount("13800138000", "123456", "test", new ActionCallbackListener() {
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
        new ShareUtil(RuntimeEnvironment.getApplication()).SetContent("userid", id[0]);
        LoginUtil.LoginOK(RuntimeEnvironment.getApplication(), id[0]);
        return id[0];
    }

    /**
     * Forgets the user, as a fresh install. Also forgets earlier tests' taps, as a new process:
     * ButterKnife's debouncer stays shut when a test ended before the main looper reopened it, and
     * MyUtil.isFastClick compares with a tap made on another test's clock.
     */
    public static void logout() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        Field lastClick = MyUtil.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.set(null, 0L);
        BaseApplication.user_id = "";
        new ShareUtil(RuntimeEnvironment.getApplication()).SetContent("userid", "");
    }

    /** Every view of the type in the tree. */
    public static <T> List<T> all(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found.addAll(all(((ViewGroup) view).getChildAt(i), type));
        }
        return found;
    }

    /** The view that takes a tap on this one: itself or the first under it with a click listener. */
    public static View tappable(View view) {
        for (View v : all(view, View.class)) {
            if (v.hasOnClickListeners()) {
                return v;
            }
        }
        return null;
    }

    /** The tappable part of the list row that shows the text. */
    public static View row(View root, String text) {
        for (RecyclerView list : all(root, RecyclerView.class)) {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (Screens.texts(list.getChildAt(i)).contains(text)) {
                    return tappable(list.getChildAt(i));
                }
            }
        }
        return null;
    }
}
