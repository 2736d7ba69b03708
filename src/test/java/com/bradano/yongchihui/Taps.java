package com.bradano.yongchihui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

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

    /** A tap on a view; also lets ButterKnife take it if an earlier tap's re-enabling post was lost with its window. */
    public static void tap(View v) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        try {
            Field f = DebouncingOnClickListener.class.getDeclaredField("enabled");
            f.setAccessible(true);
            f.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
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
