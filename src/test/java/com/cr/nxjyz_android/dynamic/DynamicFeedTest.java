/*
 * Hosts DynamicFragment in a bare FragmentActivity and checks the feed, likes, navigation and
 * search against the StubServer. setUp answers the user-info path, whose year and className make
 * up the title, and the list path with two records: id 11 by another user, and id 12 with issuer
 * "1". It also answers the like path. openFeed waits for a new list request and at least two
 * adapter items before tests read rows through Feed.row. Navigation tests read the next started
 * Intent from the host's shadow instead of launching the screen.
 */
package com.cr.nxjyz_android.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cr.nxjyz_android.App;
import com.cr.nxjyz_android.Backend;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.activity.DynamicDetailActivity;
import com.cr.nxjyz_android.activity.DynamicPostActivity;
import com.cr.nxjyz_android.activity.DynamicPostFromOtherActivity;
import com.cr.nxjyz_android.activity.DynamicSearchActivity;
import com.cr.nxjyz_android.base.UserContext;
import com.cr.nxjyz_android.fragment.DynamicFragment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** The feed (like, open), and search, opened from the feed's search icon. */
@RunWith(RobolectricTestRunner.class)
public class DynamicFeedTest {

    private static StubServer server;
    /**
     * Set by each openFeed call so tests can reach the host's shadow and the fragment's view.
     */
    private FragmentActivity host;
    private DynamicFragment fragment;

    @BeforeClass
    public static void backend() {
        server = Backend.start();
    }

    @Before
    public void setUp() {
        App.getInstance().initPublic();
        UserContext.setUserToken("t-1");
        // year 2023 and className combine into the title asserted in feedShowsWhatTheServerServes.
        server.answer("app/student/appUserInfo/info", "{\"avatar\":\"\",\"studentCertification\":1,\"year\":2023,\"className\":\"软件1班\"}");
        // The second record has issuer "1", which the own-post forwarding test relies on.
        server.answer(Feed.LIST, Feed.page(
                Feed.record("11", "1", "小明", "明天班会带上笔记本", "2", "0", "0"),
                Feed.record("12", "1", "我", "我的第一条动态", "0", "0", "1")));
        server.answer("app/student/appLike/dtAdd", "null");
    }

    private RecyclerView openFeed() {
        int before = Feed.count(server, Feed.LIST);
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = new DynamicFragment();
        // commitNow attaches the fragment synchronously, so its view exists before the wait for
        // the list request.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        Feed.awaitNew(server, Feed.LIST, before);
        RecyclerView list = fragment.getView().findViewById(R.id.recy);
        Backend.await(() -> list.getAdapter().getItemCount() >= 2);
        return list;
    }

    @Test
    public void feedShowsWhatTheServerServes() {
        RecyclerView list = openFeed();
        View first = Feed.row(list, 0);
        assertEquals("小明·软件1班", Feed.text(first, R.id.tv_name));
        assertEquals("明天班会带上笔记本", Feed.text(first, R.id.tv_content));
        assertEquals("2", Feed.text(first, R.id.tv_zan_num));
        Backend.await(() -> "2023级软件1班".equals(Feed.text(fragment.getView(), R.id.title)));
        // The first page asks for page 1 of 10.
        assertEquals(1, server.last(Feed.LIST).json().getAsJsonObject().get("pageNo").getAsInt());
        assertEquals(10, server.last(Feed.LIST).json().getAsJsonObject().get("pageSize").getAsInt());
    }

    @Test
    public void likingAPostSendsItsIdAndCountsUp() {
        RecyclerView list = openFeed();
        int before = Feed.count(server, "app/student/appLike/dtAdd");
        Feed.click(Feed.row(list, 0).findViewById(R.id.tv_zan_num));
        Feed.awaitNew(server, "app/student/appLike/dtAdd", before);
        assertEquals("11", server.last("app/student/appLike/dtAdd").url.queryParameter("objectId"));
        // The like count starts at the served "2", so one like must show 2 + 1 = 3.
        Backend.await(() -> "3".equals(Feed.text(Feed.row(list, 0), R.id.tv_zan_num)));
    }

    @Test
    public void openingAPostGoesToItsDetail() {
        RecyclerView list = openFeed();
        Feed.row(list, 0).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(DynamicDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("11", next.getStringExtra("dtId"));
        assertEquals("0", next.getStringExtra("dtForwardId"));
    }

    @Test
    public void ownPostCannotBeForwardedOthersOpenTheForwardScreen() {
        RecyclerView list = openFeed();
        // Row 1 is the issuer-"1" record: the tap only shows a toast and starts nothing, so the
        // next started Intent comes from row 0.
        Feed.click(Feed.row(list, 1).findViewById(R.id.tv_share_num));
        assertEquals("不能分享自己发布的动态", ShadowToast.getTextOfLatestToast());
        Feed.click(Feed.row(list, 0).findViewById(R.id.tv_share_num));
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(DynamicPostFromOtherActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void emptyFeedShowsTheEmptyView() {
        // A page with an empty records array; no row can appear, so the test waits on the empty
        // view instead of the adapter.
        server.answer(Feed.LIST, Feed.page());
        int before = Feed.count(server, Feed.LIST);
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = new DynamicFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        Feed.awaitNew(server, Feed.LIST, before);
        Backend.await(() -> fragment.getView().findViewById(R.id.rl_empty).getVisibility() == View.VISIBLE);
    }

    @Test
    public void postAndSearchIconsOpenTheirScreens() {
        openFeed();
        Feed.click(fragment.getView().findViewById(R.id.iv_post));
        assertEquals(DynamicPostActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        // right_img is the icon that opens the search screen.
        Feed.click(fragment.getView().findViewById(R.id.right_img));
        assertEquals(DynamicSearchActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void searchSendsTheKeywordAndShowsMatches() {
        DynamicSearchActivity a = Robolectric.buildActivity(DynamicSearchActivity.class).setup().get();
        // Replaced before the search tap, so the search response holds the single matching record.
        server.answer(Feed.LIST, Feed.page(Feed.record("21", "1", "小红", "期末复习资料", "5", "1", "0")));
        ((android.widget.EditText) a.findViewById(R.id.et_search)).setText("复习");
        int before = Feed.count(server, Feed.LIST);
        Feed.click(a.findViewById(R.id.tv_search));
        Feed.awaitNew(server, Feed.LIST, before);
        // Search reuses the feed's list path and sends the keyword in the JSON body.
        assertEquals("复习", server.last(Feed.LIST).json().getAsJsonObject().get("keyword").getAsString());
        RecyclerView list = a.findViewById(R.id.recy);
        Backend.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("期末复习资料", Feed.text(Feed.row(list, 0), R.id.tv_content));
    }

    @Test
    public void searchWithoutAKeywordSendsNothing() {
        DynamicSearchActivity a = Robolectric.buildActivity(DynamicSearchActivity.class).setup().get();
        int before = Feed.count(server, Feed.LIST);
        Feed.click(a.findViewById(R.id.tv_search));
        // Nothing is awaited, so the looper is drained before counting to catch any request posted
        // by the tap.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(before, Feed.count(server, Feed.LIST));
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
    }
}
