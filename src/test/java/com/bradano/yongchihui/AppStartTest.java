/*
 * Follows the launch chain one screen at a time. Each step takes the intent the previous activity
 * started and builds the next activity from it, so any extras carry over. The chain ends once the
 * main screen's views show the expected character.
 */
package com.bradano.yongchihui;

import android.content.Intent;

import com.bradano.yongchihui.activity.GuideActivity;
import com.bradano.yongchihui.activity.WelcomeAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start: the launcher, the guide on a first install, then the main screen's home page. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest extends WithBackend {
    @Test
    public void aFirstInstallGoesThroughTheGuideToTheHomePage() throws Exception {
        WelcomeAct welcome = Robolectric.buildActivity(WelcomeAct.class).setup().get();
        // With fresh preferences, WelcomeAct starts the guide during setup.
        Intent guideIntent = shadowOf(welcome).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), guideIntent.getComponent().getClassName());

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, guideIntent).setup().get();
        // The top-right button leaves the guide.
        guide.findViewById(R.id.text_toprightbutton).performClick();
        Intent mainIntent = shadowOf(guide).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), mainIntent.getComponent().getClassName());

        final MainActivity main = Robolectric.buildActivity(MainActivity.class, mainIntent).setup().get();
        Screens.waitFor(() -> Screens.texts(main.getWindow().getDecorView()).contains("泳"));
        // Printed for inspection only; nothing is asserted on it.
        System.out.println("Home page: " + Screens.texts(main.getWindow().getDecorView()));
    }
}
