/*
 * Covers the main screen's tab switching, the login that the cart and mine tabs require, the cart
 * badge, the agreement dialog and the double back press. Each test starts logged out with the
 * agreement already answered; the dialog test turns it back on. Pages are found by fragment tag,
 * the tab's index as a string, and checked through isHidden.
 */
package com.bradano.yongchihui;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.bradano.action.ActionCallbackListener;
import com.bradano.action.impl.GoodsActionImpl;
import com.bradano.yongchihui.activity.WebViewActivity;
import com.bradano.yongchihui.activity.login.FreeSecretLoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The main screen: its tabs, the login the cart and mine tabs need, the cart badge, back twice to leave. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends WithBackend {
    @Before
    public void answered() throws Exception {
        // Clears any user left logged in by an earlier test.
        Steps.logout();
        // Setting FIRST to false keeps the agreement dialog from covering the tabs. commit()
        // writes the value before the activity is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("Sysini1", 0).edit().putBoolean("FIRST", false).commit();
    }

    private static Fragment page(MainActivity main, int i) {
        // Fragments are tagged "0" to "3"; a tab that was never opened gives null.
        return main.getSupportFragmentManager().findFragmentByTag("" + i);
    }

    @Test
    public void theTabsSwitchPagesAndTheCartAndMineTabsAskALoggedOutUserToLogIn() throws Exception {
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertFalse(page(main, 0).isHidden());
        Taps.tap(main.findViewById(R.id.layout_main_2_tv));
        assertTrue(page(main, 0).isHidden());
        assertFalse(page(main, 1).isHidden());
        // the categories page fills from the stand-in
        Screens.waitFor(() -> Screens.texts(page(main, 1).getView()).contains("游泳用品"));

        Taps.tap(main.findViewById(R.id.layout_main_4_tv));
        // While logged out, the cart tab starts the login screen instead of switching, and page 1
        // stays shown.
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(FreeSecretLoginActivity.class.getName(), login.getComponent().getClassName());
        Taps.tap(main.findViewById(R.id.layout_main_5_tv));
        assertEquals(FreeSecretLoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertFalse(page(main, 1).isHidden());
        // tab 3 has no page: the current one stays
        Taps.tap(main.findViewById(R.id.layout_main_3_tv));
        assertFalse(page(main, 1).isHidden());

        Taps.tap(main.findViewById(R.id.layout_main_1_tv));
        assertFalse(page(main, 0).isHidden());
        assertTrue(page(main, 1).isHidden());
    }

    @Test
    public void aLoggedInUserSeesTheCartBadgeAndTheCartAndMinePages() throws Exception {
        String userId = Logins.demo();
        final boolean[] added = new boolean[1];
        // Three units of goods 8 are added before the main screen is built, so its badge request
        // already sees them.
        new GoodsActionImpl(RuntimeEnvironment.getApplication()).submit_product_post(userId,
                "{\"goods_id\":\"8\",\"quick\":\"0\",\"number\":\"3\",\"spec\":[],\"parent\":\"0\"}", new ActionCallbackListener() {
                    @Override
                    public void onSuccess(Object data) {
                        added[0] = true;
                    }

                    @Override
                    public void onError(String msg) {
                    }
                });
        Screens.waitFor(() -> added[0]);
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final TextView badge = main.findViewById(R.id.tv_ShopCartNum);
        // The badge must show 3, the number sent above, which assumes the cart held none of this
        // before.
        Screens.waitFor(() -> badge.getVisibility() == View.VISIBLE && badge.getText().toString().equals("3"));
        Taps.tap(main.findViewById(R.id.layout_main_4_tv));
        assertFalse(page(main, 2).isHidden());
        Taps.tap(main.findViewById(R.id.layout_main_5_tv));
        assertFalse(page(main, 3).isHidden());
        assertTrue(page(main, 2).isHidden());
    }

    @Test
    public void theAgreementDialogShowsUntilAnsweredAndLinksTheAgreementPage() {
        // FIRST set to true makes the dialog show when the activity is created.
        RuntimeEnvironment.getApplication().getSharedPreferences("Sysini1", 0).edit().putBoolean("FIRST", true).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog dialog = null;
        // Dialogs from earlier activities are also listed, so only a showing dialog that has
        // tv_hint_1 is taken; the last match wins.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown.isShowing() && shown.findViewById(R.id.tv_hint_1) != null) {
                dialog = shown;
            }
        }
        dialog.findViewById(R.id.tv_service_rules).performClick();
        Intent rules = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), rules.getComponent().getClassName());
        // The agreement page address is passed in the "url" extra.
        assertEquals("https://app.example/zhuce.html", rules.getStringExtra("url"));
        // This answer closes the dialog and stores FIRST as false.
        dialog.findViewById(R.id.tv_hint_2).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("Sysini1", 0).getBoolean("FIRST", true));
        // A second main screen must not show a new agreement dialog; the old one may still be in
        // the list.
        Robolectric.buildActivity(MainActivity.class).setup();
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertTrue(shown == dialog || !shown.isShowing() || shown.findViewById(R.id.tv_hint_1) == null);
        }
    }

    @Test
    public void pressingBackTwiceWithinTwoSecondsLeaves() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first back press only shows the toast and keeps the activity.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(main.getString(R.string.again_press), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        SecurityManager before = System.getSecurityManager();
        // Turns System.exit into an exception so the test JVM keeps running; the empty
        // checkPermission lets every other check pass.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            // Reached only if the second back press did not call System.exit.
            fail("the process should end");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            // Restored in finally so that later tests run without this manager.
            System.setSecurityManager(before);
        }
        // finish() is called before the exit.
        assertTrue(main.isFinishing());
    }
}
