package com.bradano.yongchihui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.bradano.common.base.BaseApplication;
import com.bradano.common.utils.ShareUtil;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Steps the start's tests share: forgetting the user, and finding the views a user taps. */
public final class Steps {
    private Steps() {
    }

    /**
     * Forgets the user, as a fresh install. Also forgets earlier tests' taps, as a new process:
     * ButterKnife's debouncer stays shut when a test ended before the main looper reopened it, and
     * MyUtil.isFastClick compares with a tap made on another test's clock.
     */
    public static void logout() throws Exception {
        Taps.unlock();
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
