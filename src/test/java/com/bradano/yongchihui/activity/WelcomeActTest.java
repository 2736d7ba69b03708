/*
 * Drives WelcomeAct under Robolectric through starts after the first install, picking each path by
 * the flags laterStart writes into the Sysini1 preferences and by whether READ_PHONE_STATE is
 * granted, all set before the activity is built because the screen reads them during setup. After
 * each tap or timed step, next and started read the queue of intents the activity fired, skipping
 * permission-request intents that land in the same queue. Time-based behaviour (the countdown, its
 * skip, leftover delayed tasks) is checked by advancing the main looper's clock with idleFor
 * rather than by waiting.
 */
package com.bradano.yongchihui.activity;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import com.bradano.yongchihui.MainActivity;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.Screens;
import com.bradano.yongchihui.activity.mine.ArticleWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Later starts: the agreement dialog, the countdown and its skip, the permission dialog, the guide. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActTest {
    /**
     * The preferences file in which the screen keeps its start flags; mode 0 is MODE_PRIVATE.
     */
    private static SharedPreferences sysini() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("Sysini1", 0);
    }

    /**
     * installation_FIRST false marks the start as a later one, and FIRST stays true only while the
     * agreement is unanswered: laterStart(false, true) leaves FIRST true, so the dialog shows.
     * commit writes synchronously, so the flags are in place before buildActivity runs.
     */
    private static void laterStart(boolean dialogAnswered, boolean permitted) {
        sysini().edit().putBoolean("installation_FIRST", false).putBoolean("FIRST", !dialogAnswered).commit();
        // Without this grant the screen takes the no-permission path that the fourth test checks.
        if (permitted) {
            shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        }
    }

    /** The next screen started (its class, or action), past the permission requests. */
    private static Intent next(WelcomeAct welcome) {
        // getNextStartedActivity removes the intent it returns, so each call moves one step along
        // the queue.
        Intent next = shadowOf(welcome).getNextStartedActivity();
        // Recurses past each REQUEST_PERMISSIONS intent until a real screen or null is reached, so
        // a queue holding only permission requests yields null.
        return next != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction()) ? next(welcome) : next;
    }

    /**
     * Returns null when nothing was started, which lets the tests assert that no screen opened.
     */
    private static String started(WelcomeAct welcome) {
        Intent next = next(welcome);
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void theAgreementDialogLinksItsPagesAndIsAnsweredOnce() {
        // Agreement unanswered, permission granted: the dialog must show on setup.
        laterStart(false, true);
        WelcomeAct welcome = Robolectric.buildActivity(WelcomeAct.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // its two links open the agreement pages
        dialog.findViewById(R.id.tv_service_rules).performClick();
        // Read right after each click, because the next click queues its own intent.
        Intent rules = shadowOf(welcome).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), rules.getComponent().getClassName());
        assertEquals("用户协议", rules.getStringExtra("title"));
        dialog.findViewById(R.id.tv_service_rules2).performClick();
        Intent privacy = shadowOf(welcome).getNextStartedActivity();
        assertEquals(ArticleWebActivity.class.getName(), privacy.getComponent().getClassName());
        // The second link opens the privacy page by article id rather than through
        // WebViewActivity.
        assertEquals("189", privacy.getStringExtra("ArticleId"));

        // tv_hint_1 accepts, which closes the dialog and clears FIRST.
        dialog.findViewById(R.id.tv_hint_1).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(sysini().getBoolean("FIRST", true));

        // the next start shows no dialog
        Dialog before = ShadowDialog.getLatestDialog();
        // A second start with FIRST now false; if it showed a dialog, getLatestDialog would return
        // a different object.
        Robolectric.buildActivity(WelcomeAct.class).setup();
        // Compares references, so only a newly created dialog fails this.
        assertTrue(before == ShadowDialog.getLatestDialog());
    }

    @Test
    public void theCountdownOpensTheMainScreen() {
        laterStart(true, true);
        WelcomeAct welcome = Robolectric.buildActivity(WelcomeAct.class).setup().get();
        TextView timer = welcome.findViewById(R.id.tv_timer);
        // The timer reads like "5s"; stripping the "s" gives the seconds left.
        int left = Integer.parseInt(timer.getText().toString().replace("s", ""));
        assertTrue(left > 1 && left <= 5);
        // Advancing left-1 seconds stops one tick short: with left 5, 4 s pass, the label shows
        // "1s" and nothing has started yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(left - 1));
        assertEquals("1s", timer.getText().toString());
        assertNull(started(welcome));
        // The final second is the one that opens MainActivity and finishes the welcome screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(MainActivity.class.getName(), started(welcome));
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void declineIsRememberedAndTappingTheTimerSkipsTheCountdown() {
        laterStart(false, true);
        WelcomeAct welcome = Robolectric.buildActivity(WelcomeAct.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // tv_hint_2 declines; besides FIRST, the decline is stored as PrivacyAgreement false.
        dialog.findViewById(R.id.tv_hint_2).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(sysini().getBoolean("FIRST", true));
        assertFalse(sysini().getBoolean("PrivacyAgreement", true));

        // A tap on the timer skips straight to the main screen.
        welcome.findViewById(R.id.tv_timer).performClick();
        assertEquals(MainActivity.class.getName(), started(welcome));
        // the countdown still running does not open the main screen a second time
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        // The skip already consumed the one MainActivity intent, so any second start would show up
        // here.
        assertNull(started(welcome));
    }

    @Test
    public void aPermissionDeniedForeverOffersTheSettingsPageAndCancelLeaves() {
        // Agreement answered but permission not granted, so the permission dialog shows instead of
        // the countdown.
        laterStart(true, false);
        WelcomeAct welcome = Robolectric.buildActivity(WelcomeAct.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(Screens.texts(dialog.getWindow().getDecorView()).contains("暂无权限"));
        // no countdown without the permission
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertNull(started(welcome));
        // Confirm opens this app's details page in system settings.
        dialog.findViewById(R.id.text_confirm).performClick();
        Intent settings = next(welcome);
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:com.bradano.yongchihui", settings.getData().toString());

        // A fresh activity shows the same dialog, and its cancel finishes that activity.
        WelcomeAct other = Robolectric.buildActivity(WelcomeAct.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.text_cancel).performClick();
        assertTrue(other.isFinishing());
    }

    @Test
    public void theGuideIsNotCoveredByALeftoverCountdown() {
        // No laterStart here, so none of the start flags are written, and the screen goes to the
        // guide.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        ActivityController<WelcomeAct> controller = Robolectric.buildActivity(WelcomeAct.class).setup();
        WelcomeAct welcome = controller.get();
        assertEquals(GuideActivity.class.getName(), started(welcome));
        // Destroying the activity before time advances checks that 6 s of looper time start
        // nothing more, even from a countdown queued earlier.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertNull(started(welcome));
    }
}
