/*
 * Robolectric tests that drive the settings, help centre, about and feedback screens against the
 * backend that WithBackend provides, with each test starting logged out. Most checks click a row
 * by its visible text through open and inspect the Intent that the activity shadow recorded,
 * comparing its target class and extras. The two feedback tests log in, submit text and then read
 * the server's "advise" array, using last for the newest entry, to see what reached the backend.
 * Anything loaded from the backend is waited for with Screens.waitFor before it is asserted.
 */
package com.bradano.yongchihui.activity.setting;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.TextView;

import com.bradano.yongchihui.Logins;
import com.bradano.yongchihui.WithBackend;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.Screens;
import com.bradano.yongchihui.Steps;
import com.bradano.yongchihui.activity.WebViewActivity;
import com.bradano.yongchihui.activity.mine.ArticleWebActivity;
import com.bradano.yongchihui.activity.shop.SuggestionActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings, help centre, about us and feedback. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest extends WithBackend {
    @Before
    public void loggedOut() throws Exception {
        // Runs before each test, so a login made by one test is gone in the next, and the
        // empty-feedback check runs with no user.
        Steps.logout();
    }

    /**
     * Clicks the row showing rowText and returns the Intent that click started.
     * getNextStartedActivity takes the Intent off the shadow's queue, so each call sees only its
     * own click; if the click started nothing it returns null, and the callers' getComponent would
     * then throw.
     */
    private static Intent open(Activity screen, String rowText) {
        Steps.row(screen.getWindow().getDecorView(), rowText).performClick();
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void theSettingsMenuOpensItsPages() throws Exception {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The rows are found by their text, which is either a literal label or a string resource,
        // so these checks follow the screen's wording.
        assertEquals(HelpCenterActivity.class.getName(), open(setting, "帮助中心").getComponent().getClassName());
        Intent copyright = open(setting, setting.getString(R.string.Copyright_notice));
        assertEquals(ArticleWebActivity.class.getName(), copyright.getComponent().getClassName());
        assertEquals("4", copyright.getStringExtra("typeId"));
        assertEquals("5", open(setting, setting.getString(R.string.platform_description)).getStringExtra("typeId"));
        assertEquals(ComplaintProposalActivity.class.getName(), open(setting, "投诉建议").getComponent().getClassName());
        assertEquals(AboutUsActivity.class.getName(), open(setting, "关于泳池汇").getComponent().getClassName());
        Intent agreement = open(setting, "用户协议");
        assertEquals(WebViewActivity.class.getName(), agreement.getComponent().getClassName());
        // The user agreement goes to the plain WebViewActivity with a fixed url, not to the
        // article page.
        assertEquals("https://app.example/zhuce.html", agreement.getStringExtra("url"));
        Intent privacy = open(setting, "隐私政策");
        assertEquals(ArticleWebActivity.class.getName(), privacy.getComponent().getClassName());
        // Privacy opens an article by ArticleId rather than by typeId.
        assertEquals("189", privacy.getStringExtra("ArticleId"));

        // the copyright page shows the stand-in's article of type 4
        final ArticleWebActivity article = Robolectric.buildActivity(ArticleWebActivity.class, copyright).setup().get();
        Screens.waitFor(() -> Screens.texts(article.getWindow().getDecorView()).contains("版权申明"));
    }

    @Test
    public void theHelpCentreHasATabPerCategoryListingItsArticles() throws Exception {
        final HelpCenterActivity help = Robolectric.buildActivity(HelpCenterActivity.class).setup().get();
        // The categories and articles arrive from the backend, so waiting for the first article
        // title ensures the tabs and the first page are filled before the text is read.
        Screens.waitFor(() -> Screens.texts(help.getWindow().getDecorView()).contains("如何下单"));
        String shown = Screens.texts(help.getWindow().getDecorView());
        // The message is the whole screen text, so a failure shows what was actually displayed.
        assertTrue(shown, shown.contains("购物指南") && shown.contains("售后服务"));
        assertEquals(ArticleWebActivity.class.getName(), open(help, "如何下单").getComponent().getClassName());
        ((ViewPager) help.findViewById(R.id.viewPager_help)).setCurrentItem(1);
        // The second page's list loads only after the pager moves to it, so this waits until the
        // row exists before clicking.
        Screens.waitFor(() -> Steps.row(help.getWindow().getDecorView(), "退换货政策") != null);
        // The help articles open by ArticleId, here "122".
        assertEquals("122", open(help, "退换货政策").getStringExtra("ArticleId"));
    }

    @Test
    public void aboutUsShowsTheVersionAndTheArticlePage() throws Exception {
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        String shown = Screens.texts(about.getWindow().getDecorView());
        // The bars around V1.0.0 require it to stand between separators in the collected text, not
        // inside a longer string.
        assertTrue(shown, shown.contains("服务热线：020-55501234") && shown.contains("|V1.0.0|"));
        Steps.row(about.getWindow().getDecorView(), "服务热线").performClick();
        // Clicking the hotline must not start any activity.
        assertNull(shadowOf(about).getNextStartedActivity());
        Steps.row(about.getWindow().getDecorView(), about.getString(R.string.check_updata)).performClick();   // Bugly's upgrade check
        // The update check row also starts no activity.
        assertNull(shadowOf(about).getNextStartedActivity());

        final AboutUsActivity2 page = Robolectric.buildActivity(AboutUsActivity2.class).setup().get();
        // The second about screen is checked on its own for its heading.
        assertTrue(Screens.texts(page.getWindow().getDecorView()).contains("关于我们"));
    }

    @Test
    public void feedbackIsSentWithItsTypeAndAnEmptyOneIsRefused() throws Exception {
        ComplaintProposalActivity complaint = Robolectric.buildActivity(ComplaintProposalActivity.class).setup().get();
        final EditText text = complaint.findViewById(R.id.et_centent);
        // Submitting with an empty field is refused before any login, with the toast checked
        // below.
        complaint.findViewById(R.id.bt_submit_message).performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());

        // Logins.demo returns the id that the backend record must carry.
        String userId = Logins.demo();
        // Tapping this view picks the feedback type; the record below must then carry msg_type
        // "1".
        com.bradano.yongchihui.Taps.tap(complaint.findViewById(R.id.layout_main_2_tv));
        text.setText("水泵噪音太大");
        complaint.findViewById(R.id.bt_submit_message).performClick();
        // The field is cleared after a successful send, so its empty text signals that the reply
        // has been handled.
        Screens.waitFor(() -> text.getText().length() == 0);
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
        JsonObject sent = last(server.state().getAsJsonArray("advise"));
        assertEquals(userId, sent.get("user_id").getAsString());
        // The backend holds every value as a string, so even the type is compared as "1".
        assertEquals("1", sent.get("msg_type").getAsString());
        assertEquals("水泵噪音太大", sent.get("msg_content").getAsString());
    }

    @Test
    public void theSuggestionPageCountsAndSendsItsText() throws Exception {
        Logins.demo();
        SuggestionActivity suggestion = Robolectric.buildActivity(SuggestionActivity.class).setup().get();
        EditText text = suggestion.findViewById(R.id.et_suggestion);
        text.setText("希望增加夜间配送");
        // The counter shows typed characters over the 200 limit: the text has 8 characters, giving
        // "8/200".
        assertEquals("8/200", ((TextView) suggestion.findViewById(R.id.tv_limit)).getText().toString());
        // The "advise" array may not exist yet, so a missing array counts as 0 entries.
        int before = server.state().has("advise") ? server.state().getAsJsonArray("advise").size() : 0;
        suggestion.findViewById(R.id.btn_submit).performClick();
        Screens.waitFor(() -> "提交成功，感谢您的反馈".equals(ShadowToast.getTextOfLatestToast()));
        JsonArray advise = server.state().getAsJsonArray("advise");
        // Exactly one new entry proves that the click sent the text once.
        assertEquals(before + 1, advise.size());
        assertEquals("希望增加夜间配送", last(advise).get("msg_content").getAsString());
    }

    /**
     * Returns the newest entry. It is called only after a submission, since an empty array would
     * make the index -1 and throw.
     */
    private static JsonObject last(JsonArray a) {
        return a.get(a.size() - 1).getAsJsonObject();
    }
}
