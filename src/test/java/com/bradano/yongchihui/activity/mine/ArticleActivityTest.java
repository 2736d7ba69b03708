/*
 * Covers the Mine section's reading screens against the test backend: article categories and one
 * article, common questions with expandable answers, the customer-service list with its dial and
 * chat rows, and the level rules page. Before each test, taps are unlocked and the demo user is
 * logged in. Each screen loads asynchronously, so every check waits with Screens.waitFor until its
 * text or view count appears. Each next screen is built from the intent the previous one started.
 */
package com.bradano.yongchihui.activity.mine;

import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.bradano.imk.ImMainActivity;
import com.bradano.yongchihui.Taps;
import com.bradano.yongchihui.Logins;
import com.bradano.yongchihui.WithBackend;
import com.bradano.yongchihui.Member;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.Screens;
import com.bradano.yongchihui.activity.balance.Me_BalanceFragment;
import com.bradano.yongchihui.weiget.UMExpandLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Articles by category and one article; common questions; contacting customer service; the level rules. */
@RunWith(RobolectricTestRunner.class)
public class ArticleActivityTest extends WithBackend {
    @Before
    public void login() throws Exception {
        Taps.unlock();
        Logins.demo();
    }

    @Test
    public void articlesByCategoryOpenOne() throws Exception {
        ArticleActivity screen = Robolectric.buildActivity(ArticleActivity.class, new Intent()).setup().get();
        TabLayout tl = screen.findViewById(R.id.tl);
        // The tabs come from the server's two categories. The wait also needs the static loading
        // dialog on Me_BalanceFragment to be hidden before the pages are read.
        Screens.waitFor(() -> tl.getTabCount() == 2 && !Me_BalanceFragment.loadingDialog.isShowing());
        assertEquals("行业动态", tl.getTabAt(0).getText().toString());
        assertEquals("保养知识", tl.getTabAt(1).getText().toString());
        // Page index 1 is read for the second category and index 0 for the first, matching the tab
        // order checked above.
        List<Fragment> pages = Member.pages(screen);
        Screens.waitFor(() -> Screens.texts(pages.get(1).getView()).contains("水泵日常保养"));
        // The expected text lists each article's title and then its time, newest first, with a bar
        // after every text.
        assertEquals("水泵日常保养|2024-05-03 09:00:00|如何保持泳池水质清澈|2024-05-02 09:00:00|", Screens.texts(pages.get(1).getView()));
        RecyclerView rv = pages.get(0).getView().findViewById(R.id.rv_article);
        Screens.waitFor(() -> rv.getChildCount() == 1);
        // The first category has a single article. Tapping it starts the article page carrying id
        // "101".
        Taps.tap(rv.getChildAt(0));
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals("101", intent.getStringExtra("ArticleId"));

        // The article page is built from that intent, and the body shows up in its WebView.
        ArticleWebActivity web = Robolectric.buildActivity(ArticleWebActivity.class, intent).setup().get();
        Screens.waitFor(() -> Member.html(web.findViewById(R.id.webView)).contains("泳池开放前的十项检查"));
        assertEquals("夏季泳池开放季来临", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());

        // the fixed articles (about us, ...) come by type instead of id
        ArticleWebActivity about = Robolectric.buildActivity(ArticleWebActivity.class, new Intent().putExtra("typeId", "6")).setup().get();
        // Given typeId instead of ArticleId, the page still loads content, here for type "6".
        Screens.waitFor(() -> Member.html(about.findViewById(R.id.webView)).contains("专业泳池服务"));
    }

    @Test
    public void commonQuestionsOpenTheirAnswers() throws Exception {
        // Common questions are reached from the question row of MyRecommendActivity rather than
        // opened directly.
        MyRecommendActivity recommend = Robolectric.buildActivity(MyRecommendActivity.class, new Intent()).setup().get();
        Taps.tap(recommend.findViewById(R.id.tv_question));
        Intent intent = shadowOf(recommend).getNextStartedActivity();
        CommonProblemActivity screen = Robolectric.buildActivity(CommonProblemActivity.class, intent).setup().get();
        RecyclerView rv = screen.findViewById(R.id.recycle_view);
        // Both conditions are needed: the adapter can report 2 items before any row view is
        // attached.
        Screens.waitFor(() -> rv.getAdapter().getItemCount() == 2 && rv.getChildCount() > 0);
        assertTrue(Screens.texts(rv).contains("佣金什么时候到账？"));
        UMExpandLayout answer = rv.getChildAt(0).findViewById(R.id.ul);
        assertTrue(Member.html(answer.findViewById(R.id.wv)).contains("订单确认收货后结算到账"));
        // The answer's starting state is not fixed here. The test records it, then checks that
        // each title tap toggles it and that two taps return to it.
        boolean open = answer.isExpand();
        Taps.tap(rv.getChildAt(0).findViewById(R.id.tv_title));
        assertEquals(!open, answer.isExpand());
        Taps.tap(rv.getChildAt(0).findViewById(R.id.tv_title));
        assertEquals(open, answer.isExpand());
    }

    @Test
    public void customerServiceDialsOrOpensTheChatThatCannotConnect() throws Exception {
        ContactCustomerServiceActivity screen = Robolectric.buildActivity(ContactCustomerServiceActivity.class, new Intent()).setup().get();
        RecyclerView rv = screen.findViewById(R.id.rv);
        // One hotline row and four chat rows give five children.
        Screens.waitFor(() -> rv.getChildCount() == 5);
        assertEquals("客服热线 400-800-1234|售前售后客服|财务结算客服|技术服务客服|品牌入驻客服|", Screens.texts(rv));
        // Row 0 is the hotline. It opens the dialer with the number rather than placing the call.
        Taps.tap(rv.getChildAt(0));
        Intent dial = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:400-800-1234"), dial.getData());

        // Row 2 opens ImMainActivity with a data bundle holding the user id and group type "2".
        // The chat screen is then expected to settle on its unavailable status string.
        Taps.tap(rv.getChildAt(2));
        Intent chat = shadowOf(screen).getNextStartedActivity();
        assertEquals(ImMainActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("1", chat.getBundleExtra("data").getString("user_id"));
        assertEquals("2", chat.getBundleExtra("data").getString("group_type"));
        ImMainActivity im = Robolectric.buildActivity(ImMainActivity.class, chat).setup().get();
        TextView status = im.findViewById(R.id.tv_im_status);
        Screens.waitFor(() -> status.getText().toString().equals(im.getString(R.string.im_unavailable)));
    }

    @Test
    public void theLevelRules() throws Exception {
        MyRecommendActivity recommend = Robolectric.buildActivity(MyRecommendActivity.class, new Intent()).setup().get();
        // The level rules open from the level row of MyRecommendActivity, and their text is read
        // from the WebView.
        Taps.tap(recommend.findViewById(R.id.tv_level));
        LevelDescriptionActivity screen = Robolectric.buildActivity(LevelDescriptionActivity.class,
                shadowOf(recommend).getNextStartedActivity()).setup().get();
        Screens.waitFor(() -> Member.html(screen.findViewById(R.id.wv)).contains("普通会员、加盟会员、推广员三级"));
    }
}
