/*
 * Drives the dynamics screens under Robolectric against a shared StubServer and checks which
 * activity each tap starts and what the next screen asks the server for. setUp registers canned
 * answers by endpoint path: a one-record feed whose record carries a picture, plus another user's
 * statistics and post list. Each test then builds the real activity from the Intent the previous
 * screen started, so the chain is followed screen by screen. Feed supplies record JSON, request
 * counting and row layout, and Backend.await polls until asynchronous loads land.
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
import com.cr.nxjyz_android.activity.DynamicLikeDylistActivity;
import com.cr.nxjyz_android.activity.DynamicLikePeopleActivity;
import com.cr.nxjyz_android.activity.DynamicMineActivity;
import com.cr.nxjyz_android.activity.DynamicOtherActivity;
import com.cr.nxjyz_android.activity.PhotoScanActivity;
import com.cr.nxjyz_android.activity.PhotoViewActivity;
import com.cr.nxjyz_android.base.UserContext;
import com.cr.nxjyz_android.fragment.DynamicFragment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import server.StubServer;

/** Another user's page from the feed avatar, people who liked me and their posts, and the viewers the feed opens. */
@RunWith(RobolectricTestRunner.class)
public class DynamicPeopleTest {

    /**
     * Endpoint path tails. Feed.count matches recorded requests with endsWith, so these must be
     * the end of the request path.
     */
    static final String OTHER_STATS = "app/student/dtmain/getAllStatisticsByUser";
    static final String OTHER_LIST = "app/student/dtmain/selectArticleListByUser";
    static final String LIKERS = "app/student/dtmain/getMyDianzanUserList";
    static final String LIKER_POSTS = "app/student/dtmain/getMyReceiveDianzanArticleList";
    /**
     * Started once in backend() and shared by every test in the class, so request counts are taken
     * relative to a baseline rather than from zero.
     */
    private static StubServer server;

    @BeforeClass
    public static void backend() {
        server = Backend.start();
    }

    @Before
    public void setUp() {
        // Runs before each test so every screen built afterwards starts from the same app setup
        // and token.
        App.getInstance().initPublic();
        UserContext.setUserToken("t-1");
        server.answer("app/student/appUserInfo/info", "{\"avatar\":\"\",\"studentCertification\":0}");
        // The img field is a JSON string that itself holds a JSON array, hence the double
        // escaping. The replace swaps the literal "img":"[]" from Feed.record for one picture
        // whose large URL is the value pictureInTheFeedOpensTheViewer expects in the viewer's list
        // extra.
        String withPicture = Feed.record("11", "1", "小明", "看运动会照片", "2", "0", "0")
                .replace("\"img\":\"[]\"", "\"img\":\"[{\\\"large\\\":\\\"http://img.example/a.jpg\\\",\\\"small\\\":\\\"\\\"}]\"");
        server.answer(Feed.LIST, Feed.page(withPicture));
        // receivedDianzanCount 15 is what appears as "·获赞(15)" on the other user's page.
        server.answer(OTHER_STATS, "{\"avatar\":\"\",\"nickName\":\"小明\",\"weekActiveCount\":\"6\",\"receivedDianzanCount\":\"15\"}");
        // One post, 81, so the other user's list is awaited at exactly one row.
        server.answer(OTHER_LIST, Feed.page(Feed.record("81", "1", "小明", "小明的动态", "0", "0", "0")));
    }

    /**
     * commitNow attaches the fragment synchronously, so getView() is non-null on the next line.
     * The method returns only once the single-record feed page has filled the adapter, or
     * Backend.await gives up.
     */
    private RecyclerView feed(FragmentActivity host) {
        DynamicFragment fragment = new DynamicFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = fragment.getView().findViewById(R.id.recy);
        Backend.await(() -> list.getAdapter().getItemCount() == 1);
        return list;
    }

    @Test
    public void avatarInTheFeedOpensThatUsersPage() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RecyclerView list = feed(host);
        // Feed.record gives every record issuerId 77, which is why the opened page must ask for
        // user 77.
        Feed.click(Feed.row(list, 0).findViewById(R.id.ll_user));
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(DynamicOtherActivity.class.getName(), next.getComponent().getClassName());

        // The baseline is taken before the activity is built, so awaitNew waits for a request made
        // by this screen and not one left over from another test.
        int before = Feed.count(server, OTHER_LIST);
        DynamicOtherActivity a = Robolectric.buildActivity(DynamicOtherActivity.class, next).setup().get();
        Feed.awaitNew(server, OTHER_LIST, before);
        // Statistics send userId as a query parameter, while the post list sends it as a number in
        // the JSON body; both come from the record's issuerId 77.
        assertEquals("77", server.last(OTHER_STATS).url.queryParameter("userId"));
        assertEquals(77, server.last(OTHER_LIST).json().getAsJsonObject().get("userId").getAsInt());
        // The label is awaited because the statistics arrive asynchronously after setup().
        Backend.await(() -> "·获赞(15)".equals(Feed.text(a.getWindow().getDecorView(), R.id.tv_like)));
        RecyclerView posts = a.findViewById(R.id.recy_act);
        Backend.await(() -> posts.getAdapter().getItemCount() == 1);
        assertEquals("小明的动态", Feed.text(Feed.row(posts, 0), R.id.tv_content));
    }

    @Test
    public void pictureInTheFeedOpensTheViewer() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RecyclerView list = feed(host);
        RecyclerView pics = Feed.row(list, 0).findViewById(R.id.recy_pic);
        // Row 0 of the nested picture list is the single picture that setUp injected into the
        // record.
        Feed.row(pics, 0).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(PhotoScanActivity.class.getName(), next.getComponent().getClassName());
        PhotoScanActivity scan = Robolectric.buildActivity(PhotoScanActivity.class, next).setup().get();
        // One pager page per picture; a second picture in the record would make this 2.
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) scan.findViewById(R.id.photo_vp)).getAdapter().getCount());
        // The viewer receives the large URL, not the empty small one.
        assertEquals("http://img.example/a.jpg", ((ArrayList<?>) next.getSerializableExtra("list")).get(0));
    }

    @Test
    public void singlePictureViewerClosesOnBack() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // go() puts the image address into the started Intent under the key "url".
        PhotoViewActivity.go(host, "http://img.example/b.jpg");
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals("http://img.example/b.jpg", next.getStringExtra("url"));
        PhotoViewActivity v = Robolectric.buildActivity(PhotoViewActivity.class, next).setup().get();
        assertEquals(View.VISIBLE, v.findViewById(R.id.photo_view).getVisibility());
        v.findViewById(R.id.iv_back).performClick();
        assertTrue(v.isFinishing());
    }

    @Test
    public void peopleWhoLikedMeLeadToTheirLikedPosts() {
        // My own statistics and an empty list of my posts let DynamicMineActivity finish loading
        // before ll_like is tapped.
        server.answer("app/student/dtmain/getMyAllStatistics", "{\"avatar\":\"\",\"nickName\":\"我\",\"weekActiveCount\":\"1\",\"receivedDianzanCount\":\"3\",\"classAlbumCount\":\"0\"}");
        server.answer("app/student/dtmain/getMyAllList", Feed.page());
        // One liker, user 88, whose id must travel to the liked-posts screen.
        server.answer(LIKERS, "{\"records\":[{\"userId\":\"88\",\"userType\":\"1\",\"nickName\":\"小红\",\"avatar\":\"\","
                + "\"publishCount\":\"4\",\"receivedDianzanCount\":\"7\",\"dianzanToCount\":\"3\"}]}");
        server.answer(LIKER_POSTS, Feed.page(Feed.record("91", "1", "我", "被小红点赞的动态", "1", "0", "1")));

        DynamicMineActivity mine = Robolectric.buildActivity(DynamicMineActivity.class).setup().get();
        Feed.click(mine.findViewById(R.id.ll_like));
        Intent toPeople = shadowOf(mine).getNextStartedActivity();
        assertEquals(DynamicLikePeopleActivity.class.getName(), toPeople.getComponent().getClassName());

        DynamicLikePeopleActivity people = Robolectric.buildActivity(DynamicLikePeopleActivity.class, toPeople).setup().get();
        RecyclerView likers = people.findViewById(R.id.recy_like);
        Backend.await(() -> likers.getAdapter().getItemCount() == 1);
        // The info line is built from publishCount 4 and receivedDianzanCount 7.
        assertEquals("发布4篇·获赞7个", Feed.text(Feed.row(likers, 0), R.id.tv_info));
        Feed.row(likers, 0).performClick();
        Intent toPosts = shadowOf(people).getNextStartedActivity();
        assertEquals(DynamicLikeDylistActivity.class.getName(), toPosts.getComponent().getClassName());

        int before = Feed.count(server, LIKER_POSTS);
        DynamicLikeDylistActivity posts = Robolectric.buildActivity(DynamicLikeDylistActivity.class, toPosts).setup().get();
        Feed.awaitNew(server, LIKER_POSTS, before);
        // 88 arrives here through the Intent from the tapped liker row, and is sent as a number in
        // the request body.
        assertEquals(88, server.last(LIKER_POSTS).json().getAsJsonObject().get("userId").getAsInt());
        RecyclerView list = posts.findViewById(R.id.recy_act);
        Backend.await(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(Feed.contains(Feed.row(list, 0), "被小红点赞的动态"));
    }

    @Test
    public void failedLoadMoreOfPeopleWhoLikedMeAsksForThatPageAgain() {
        // Ten liker records with userIds 100 to 109; the comma goes before each record except the
        // first.
        StringBuilder people = new StringBuilder();
        for (int k = 0; k < 10; k++) {
            people.append(k == 0 ? "" : ",").append("{\"userId\":\"" + (100 + k) + "\",\"userType\":\"1\",\"nickName\":\"同学" + k
                    + "\",\"avatar\":\"\",\"publishCount\":\"1\",\"receivedDianzanCount\":\"1\",\"dianzanToCount\":\"1\"}");
        }
        server.answer(LIKERS, "{\"records\":[" + people + "]}");
        DynamicLikePeopleActivity likes = Robolectric.buildActivity(DynamicLikePeopleActivity.class).setup().get();
        RecyclerView likers = likes.findViewById(R.id.recy_like);
        // All ten rows must show before the first pull-up, so the load-more that follows asks past
        // the first page.
        Backend.await(() -> likers.getAdapter().getItemCount() == 10);
        int before = Feed.count(server, LIKERS);
        // The next liker request fails with a 500.
        server.answerError(LIKERS, 500, "服务器繁忙");
        pullUp(likes);
        // The first pull-up's request is the one that fails.
        Feed.awaitNew(server, LIKERS, before);
        // The retry is answered with an empty but successful page.
        server.answer(LIKERS, "{\"records\":[]}");
        pullUp(likes);
        // Waits for a second request past the baseline, that is, the retry after the failure.
        Feed.awaitNew(server, LIKERS, before + 1);
        // The retry still asks for page 2, so the failed load did not move the page counter on;
        // had it moved, this would be "3".
        assertEquals("2", server.last(LIKERS).url.queryParameter("pageNo"));
    }

    /** Lets the list's spinners close, then drags a finger 600 px up the laid-out list. */
    private static void pullUp(DynamicLikePeopleActivity a) {
        // One second of main-looper time lets the previous load's spinner finish before the next
        // drag starts.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // Gives the refresh layout a real size, so the drag in Feed.pullUp starts from the view's
        // centre rather than 0,0.
        ystar.Screens.layout(a);
        Feed.pullUp(a.findViewById(R.id.refresh_layout));
    }
}
