package com.bradano.yongchihui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.bradano.common.utils.MyUtil;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

/** Test helpers of the account screens: typing, tapping, the screen started next, the last toast. */
public final class Taps {
    private Taps() {
    }

    public static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** A tap, 2 s after the last one (MyUtil.isFastClick drops taps within 1 s). */
    public static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    /**
     * A person's tap on a view that shows (a label, an icon, a row), 2 s after the last one, with the
     * click locks reset first (see unlock): the view or its nearest clickable parent takes it, and both
     * must be shown with a size.
     */
    public static void tap(View v) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        shadowOf(Looper.getMainLooper()).idle();
        unlock();
        View target = v;
        while (!target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        assertTrue("nothing takes a tap on " + v, target.isClickable() && v.isShown());
        assertTrue("no size to tap: " + v, v.getWidth() > 0 && v.getHeight() > 0 && target.getWidth() > 0 && target.getHeight() > 0);
        target.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Resets the static click locks an earlier tap or test left: ButterKnife's debouncer (its re-enabling
     * post may be lost with its window) and MyUtil.isFastClick's last tap (made on another test's clock).
     */
    public static void unlock() {
        try {
            Field f = DebouncingOnClickListener.class.getDeclaredField("enabled");
            f.setAccessible(true);
            f.set(null, true);
            f = MyUtil.class.getDeclaredField("lastClickTime");
            f.setAccessible(true);
            f.set(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Waits for the screen the activity starts next and returns its Intent. */
    public static Intent started(Activity a) throws Exception {
        Screens.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    /** Waits until a new toast is shown and returns its text. */
    public static String toast(int before) throws Exception {
        Screens.waitFor(() -> ShadowToast.shownToastCount() > before);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Runs the main looper's delayed tasks due within ms. */
    public static void later(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The user allows what the screens ask for (READ_PHONE_STATE, CAMERA). */
    public static void allow() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA);
    }

    public static String name(Intent i) {
        return i.getComponent().getClassName();
    }
}
