/*
 * Robolectric tests of the my-dynamics page and the class album screens, run against a stub server
 * that answers by request path. setUp gives each test a token, statistics, a two-post list and a
 * delete answer. Tests that need classes, albums, photos or comments register those answers before
 * opening a screen. Most waits either compare a path's request count before and after an action,
 * or poll a view until an adapter count or text matches, because responses arrive off the test
 * thread.
 */
package com.cr.nxjyz_android.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cr.nxjyz_android.App;
import com.cr.nxjyz_android.Backend;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.activity.DynamicClassAlbumActivity;
import com.cr.nxjyz_android.activity.DynamicClassPhotoActivity;
import com.cr.nxjyz_android.activity.DynamicClassPhotoDetailActivity;
import com.cr.nxjyz_android.activity.DynamicMineActivity;
import com.cr.nxjyz_android.activity.DynamicPostFromPhotoActivity;
import com.cr.nxjyz_android.base.UserContext;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.StubServer;

/** My dynamics (stats, list, delete), and the class album (classes, albums, photos). */
@RunWith(RobolectricTestRunner.class)
public class DynamicMineAlbumTest {

    /**
     * Request paths used as keys both for the stub server's answers and for its request log.
     */
    static final String STATS = "app/student/dtmain/getMyAllStatistics";
    static final String ALL = "app/student/dtmain/getMyAllList";
    static final String DEL = "app/student/dtmain/delDt";
    static final String CLASSES = "app/student/appUserInfo/selectStudentAllClass";
    static final String ALBUMS = "app/student/dtmain/getAlbumList";
    static final String PHOTOS = "app/student/dtmain/getAlbumImgListByAlbumId";
    private static StubServer server;

    @BeforeClass
    public static void backend() {
        // One stub backend serves the whole class, started once before any test.
        server = Backend.start();
    }

    @Before
    public void setUp() {
        App.getInstance().initPublic();
        UserContext.setUserToken("t-1");
        server.answer(STATS, "{\"avatar\":\"\",\"nickName\":\"小明\",\"weekActiveCount\":\"4\",\"receivedDianzanCount\":\"9\",\"classAlbumCount\":\"2\"}");
        // Two posts with ids 61 and 62 in that order; the delete test relies on 62 being row 1.
        server.answer(ALL, Feed.page(Feed.record("61", "1", "小明", "第一条", "1", "0", "1"),
                Feed.record("62", "1", "小明", "第二条", "0", "0", "1")));
        server.answer(DEL, "null");
    }

    /**
     * The request count is read before the screen opens, so awaitNew waits for this screen's own
     * list request. The method then waits until both rows are bound.
     */
    private DynamicMineActivity openMine() {
        int before = Feed.count(server, ALL);
        DynamicMineActivity a = Robolectric.buildActivity(DynamicMineActivity.class).setup().get();
        Feed.awaitNew(server, ALL, before);
        RecyclerView list = a.findViewById(R.id.recy_act);
        Backend.await(() -> list.getAdapter().getItemCount() == 2);
        return a;
    }

    @Test
    public void minePageShowsStatsAndMyPosts() {
        DynamicMineActivity a = openMine();
        // The statistics answer drives the header: 9 likes, 2 albums, and a weekly active count of
        // 4 shown inside the active label.
        Backend.await(() -> "小明".equals(Feed.text(a.getWindow().getDecorView(), R.id.tv_name)));
        assertEquals("9", Feed.text(a.getWindow().getDecorView(), R.id.tv_like_num));
        assertEquals("2", Feed.text(a.getWindow().getDecorView(), R.id.tv_class_album_num));
        assertEquals("本周活跃(4)", Feed.text(a.getWindow().getDecorView(), R.id.tv_active));
        RecyclerView list = a.findViewById(R.id.recy_act);
        assertTrue(Feed.contains(Feed.row(list, 1), "第二条"));
    }

    @Test
    public void deletingAConfirmedPostRemovesIt() {
        DynamicMineActivity a = openMine();
        RecyclerView list = a.findViewById(R.id.recy_act);
        // The delete icon only opens a confirm dialog; the request goes out from its sure button
        // and must carry dtId 62, after which the list drops to one row.
        Feed.click(Feed.row(list, 1).findViewById(R.id.iv_delete));
        Dialog d = ShadowDialog.getLatestDialog();
        int before = Feed.count(server, DEL);
        Feed.click(d.findViewById(R.id.sure));
        Feed.awaitNew(server, DEL, before);
        assertEquals("62", server.last(DEL).url.queryParameter("dtId"));
        Backend.await(() -> list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void classAlbumOpensFromMinePage() {
        DynamicMineActivity a = openMine();
        Feed.click(a.findViewById(R.id.ll_class_album));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(DynamicClassAlbumActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void albumListsTheClassAlbumsAndOpensTheirPhotos() {
        // Two classes are listed. Opening the screen loads the first class's albums, so the first
        // album request must carry objectId 301.
        server.answer(CLASSES, "[{\"id\":301,\"className\":\"软件1班\"},{\"id\":302,\"className\":\"篮球社\"}]");
        server.answer(ALBUMS, "{\"records\":[{\"id\":901,\"tag\":\"运动会\",\"coverImg\":\"\",\"count\":\"12\"}]}");
        server.answer(PHOTOS, "{\"records\":[{\"id\":\"7001\",\"largeImg\":\"\",\"dianzanCount\":\"3\",\"commentCount\":\"1\",\"shareCount\":\"0\",\"isLike\":\"0\",\"checkStatus\":0}]}");
        int before = Feed.count(server, ALBUMS);
        DynamicClassAlbumActivity a = Robolectric.buildActivity(DynamicClassAlbumActivity.class).setup().get();
        Feed.awaitNew(server, ALBUMS, before);
        assertEquals("301", server.last(ALBUMS).url.queryParameter("objectId"));
        RecyclerView classes = a.findViewById(R.id.recy_class);
        RecyclerView albums = a.findViewById(R.id.recy_album);
        Backend.await(() -> albums.getAdapter().getItemCount() == 1);
        assertEquals("篮球社", Feed.text(Feed.row(classes, 1), R.id.tv_class_name));
        assertEquals("运动会", Feed.text(Feed.row(albums, 0), R.id.tv_album_name));

        // Another class reloads its albums.
        int before2 = Feed.count(server, ALBUMS);
        // Tapping the second class row sends a new album request with objectId 302.
        Feed.row(classes, 1).performClick();
        Feed.awaitNew(server, ALBUMS, before2);
        assertEquals("302", server.last(ALBUMS).url.queryParameter("objectId"));
        Backend.await(() -> albums.getAdapter().getItemCount() == 1);

        Feed.row(albums, 0).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(DynamicClassPhotoActivity.class.getName(), next.getComponent().getClassName());
        // Album 901 travels as the albumId long extra, and the photo screen sends it back as the
        // albumId query parameter.
        assertEquals(901L, next.getLongExtra("albumId", 0));

        int beforeP = Feed.count(server, PHOTOS);
        DynamicClassPhotoActivity p = Robolectric.buildActivity(DynamicClassPhotoActivity.class, next).setup().get();
        Feed.awaitNew(server, PHOTOS, beforeP);
        assertEquals("901", server.last(PHOTOS).url.queryParameter("albumId"));
        RecyclerView photos = p.findViewById(R.id.recy_photo);
        Backend.await(() -> photos.getAdapter().getItemCount() == 1);
        assertEquals("3", Feed.text(Feed.row(photos, 0), R.id.tv_zan_num));
    }

    /**
     * Registers two photos, launches the photo screen through its go method from a bare host
     * activity, and builds it from the captured intent, so the extras come from go itself.
     */
    private DynamicClassPhotoActivity openPhotos() {
        server.answer(PHOTOS, "{\"records\":[{\"id\":\"7001\",\"largeImg\":\"http://img.example/p1.jpg\",\"dianzanCount\":\"3\",\"commentCount\":\"1\",\"shareCount\":\"0\",\"isLike\":\"0\",\"checkStatus\":0},"
                + "{\"id\":\"7002\",\"largeImg\":\"http://img.example/p2.jpg\",\"dianzanCount\":\"0\",\"commentCount\":\"0\",\"shareCount\":\"0\",\"isLike\":\"0\",\"checkStatus\":0}]}");
        DynamicClassPhotoActivity.go(host(), 901L, "运动会");
        Intent i = shadowOf(lastHost).getNextStartedActivity();
        DynamicClassPhotoActivity p = Robolectric.buildActivity(DynamicClassPhotoActivity.class, i).setup().get();
        RecyclerView photos = p.findViewById(R.id.recy_photo);
        Backend.await(() -> photos.getAdapter().getItemCount() == 2);
        return p;
    }

    /**
     * Keeps the most recent host so openPhotos can read the intent it started.
     */
    private androidx.fragment.app.FragmentActivity lastHost;

    private androidx.fragment.app.FragmentActivity host() {
        lastHost = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        return lastHost;
    }

    @Test
    public void selectedAlbumPhotosArePostedAsANewDynamic() {
        DynamicClassPhotoActivity p = openPhotos();
        RecyclerView photos = p.findViewById(R.id.recy_photo);
        // A long click enters selection mode with the second photo selected and shows the bottom
        // bar. Sharing then posts only that photo, as a single img entry carrying the second
        // photo's large address.
        Feed.row(photos, 1).performLongClick();
        assertEquals(View.VISIBLE, p.findViewById(R.id.ll_bottom).getVisibility());
        p.findViewById(R.id.tv_share).performClick();
        Intent toPost = shadowOf(p).getNextStartedActivity();
        assertEquals(DynamicPostFromPhotoActivity.class.getName(), toPost.getComponent().getClassName());

        server.answer(DynamicPostTest.POST, "null");
        org.robolectric.android.controller.ActivityController<DynamicPostFromPhotoActivity> pc =
                Robolectric.buildActivity(DynamicPostFromPhotoActivity.class, toPost).setup();
        DynamicPostFromPhotoActivity post = pc.get();
        ((android.widget.EditText) post.findViewById(R.id.edit_input)).setText("运动会留念");
        int before = Feed.count(server, DynamicPostTest.POST);
        post.findViewById(R.id.tv_post).performClick();
        Feed.awaitNew(server, DynamicPostTest.POST, before);
        com.google.gson.JsonObject body = server.last(DynamicPostTest.POST).json().getAsJsonObject();
        assertEquals("运动会留念", body.get("content").getAsString());
        com.google.gson.JsonArray img = com.google.gson.JsonParser.parseString(body.get("img").getAsString()).getAsJsonArray();
        assertEquals(1, img.size());
        assertEquals("http://img.example/p2.jpg", img.get(0).getAsJsonObject().get("large").getAsString());
        // Leaves EventBus: upload answers of later tests must not reach this screen.
        pc.destroy();
    }

    @Test
    public void sharingWithNothingSelectedIsRefused() {
        DynamicClassPhotoActivity p = openPhotos();
        // The long click selects row 0 and the plain click on it deselects it, so nothing is
        // selected and share shows the refusal toast.
        Feed.row(p.findViewById(R.id.recy_photo), 0).performLongClick();
        Feed.row(p.findViewById(R.id.recy_photo), 0).performClick();
        p.findViewById(R.id.tv_share).performClick();
        assertEquals("请至少选择一张图片", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void photoDetailShowsItsCommentsAndLikes() {
        server.answer("app/student/comment/activityAlbumImgList", "[{\"id\":601,\"nickName\":\"小红\",\"content\":\"拍得真好\",\"createTime\":\"1700000100\","
                + "\"likeNumber\":0,\"userLike\":false,\"avatar\":\"\",\"subList\":[{\"id\":602,\"nickName\":\"小明\",\"rnickName\":\"小红\","
                + "\"content\":\"谢谢\",\"createTime\":\"1700000200\",\"likeNumber\":0,\"avatar\":\"\"}]}]");
        server.answer("app/student/appLike/albumImgAdd", "null");
        DynamicClassPhotoActivity p = openPhotos();
        Feed.row(p.findViewById(R.id.recy_photo), 0).performClick();
        Intent toDetail = shadowOf(p).getNextStartedActivity();
        assertEquals(DynamicClassPhotoDetailActivity.class.getName(), toDetail.getComponent().getClassName());
        DynamicClassPhotoDetailActivity d = Robolectric.buildActivity(DynamicClassPhotoDetailActivity.class, toDetail).setup().get();
        // Opening the first of two photos shows its position as 1 of 2.
        assertEquals("1/2", Feed.text(d.getWindow().getDecorView(), R.id.tv_index));
        RecyclerView comments = d.findViewById(R.id.recy);
        Backend.await(() -> comments.getAdapter() != null && comments.getAdapter().getItemCount() >= 1
                && Feed.contains(Feed.row(comments, 0), "拍得真好"));
        // a reply is listed under its comment
        assertTrue(Feed.contains(Feed.row(comments, 0), "回复@小红 :谢谢"));
        assertEquals("7001", server.last("app/student/comment/activityAlbumImgList").url.queryParameter("objectId"));
        int before = Feed.count(server, "app/student/appLike/albumImgAdd");
        // The like button sits outside the comment list. One tap sends albumImgAdd for photo 7001
        // and raises its count from 3 to 4.
        Feed.click(Feed.outside(d.getWindow().getDecorView(), R.id.tv_zan_num));
        Feed.awaitNew(server, "app/student/appLike/albumImgAdd", before);
        assertEquals("7001", server.last("app/student/appLike/albumImgAdd").url.queryParameter("objectId"));
        Backend.await(() -> "4".equals(Feed.text(Feed.outside(d.getWindow().getDecorView(), R.id.tv_zan_num), 0)));
    }

    @Test
    public void likedCommentStaysLikedWhenMoreCommentsLoad() {
        String like = "app/student/commentlike";
        StringBuilder full = new StringBuilder("[");
        // Ten comments, ids 610 to 619, each with 2 likes, fill the first page; the test then
        // expects 11 adapter items.
        for (int k = 0; k < 10; k++) {
            full.append(k == 0 ? "" : ",").append("{\"id\":" + (610 + k) + ",\"nickName\":\"小红\",\"content\":\"第" + k + "条\","
                    + "\"createTime\":\"1700000100\",\"likeNumber\":2,\"userLike\":false,\"avatar\":\"\",\"subList\":[]}");
        }
        server.answer("app/student/comment/activityAlbumImgList", full + "]");
        server.answer(like, "null");
        DynamicClassPhotoActivity p = openPhotos();
        Feed.row(p.findViewById(R.id.recy_photo), 0).performClick();
        DynamicClassPhotoDetailActivity d = Robolectric.buildActivity(DynamicClassPhotoDetailActivity.class,
                shadowOf(p).getNextStartedActivity()).setup().get();
        RecyclerView comments = d.findViewById(R.id.recy);
        Backend.await(() -> comments.getAdapter() != null && comments.getAdapter().getItemCount() == 11);
        int before = Feed.count(server, like);
        Feed.click(Feed.row(comments, 0).findViewById(R.id.ll_zan));
        Feed.awaitNew(server, like, before);
        // The first tap raises row 0 from 2 likes to 3.
        Backend.await(() -> "3".equals(Feed.text(Feed.row(comments, 0), R.id.tv_zan_num_c)));
        // the user pulls up for the next page, which redraws the comments
        server.answer("app/student/comment/activityAlbumImgList", "[]");
        int loads = Feed.count(server, "app/student/comment/activityAlbumImgList");
        // Laying the screen out and scrolling to the bottom lets the pull-up gesture request the
        // next page, which is answered with an empty list.
        ystar.Screens.layout(d);
        ((View) comments.getParent().getParent()).scrollTo(0, 100000);
        Feed.pullUp(d.findViewById(R.id.refresh_layout));
        Feed.awaitNew(server, "app/student/comment/activityAlbumImgList", loads);
        // Row 0 still shows 3 after the redraw, so the liked state survived; the second tap must
        // therefore send DELETE.
        assertEquals("3", Feed.text(Feed.row(comments, 0), R.id.tv_zan_num_c));
        // so a second tap takes the like back
        Feed.click(Feed.row(comments, 0).findViewById(R.id.ll_zan));
        Feed.awaitNew(server, like, before + 1);
        assertEquals("DELETE", server.last(like).method);
    }

    @Test
    public void typedCommentOnAPhotoReachesTheServer() {
        String add = "app/student/comment/activityAlbumImgAdd";
        server.answer("app/student/comment/activityAlbumImgList", "[]");
        server.answer(add, "null");
        DynamicClassPhotoActivity p = openPhotos();
        Feed.row(p.findViewById(R.id.recy_photo), 0).performClick();
        DynamicClassPhotoDetailActivity d = Robolectric.buildActivity(DynamicClassPhotoDetailActivity.class,
                shadowOf(p).getNextStartedActivity()).setup().get();
        Feed.click(Feed.outside(d.getWindow().getDecorView(), R.id.tv_comment));
        Dialog input = ShadowDialog.getLatestDialog();
        ((android.widget.EditText) input.findViewById(R.id.et_comment)).setText("拍得真好");
        int before = Feed.count(server, add);
        input.findViewById(R.id.tv_send).performClick();
        Feed.awaitNew(server, add, before);
        assertEquals("7001", server.last(add).url.queryParameter("objectId"));
        // The comment is sent as query parameters, the photo id as objectId and the typed text as
        // content.
        assertEquals("拍得真好", server.last(add).url.queryParameter("content"));
        // the photo had one comment
        Backend.await(() -> "共有2条评论".equals(Feed.text(d.getWindow().getDecorView(), R.id.tv_comment_num_all)));
    }

    @Test
    public void noClassesShowsTheEmptyView() {
        server.answer(CLASSES, "[]");
        DynamicClassAlbumActivity a = Robolectric.buildActivity(DynamicClassAlbumActivity.class).setup().get();
        // With an empty class list the empty view becomes visible.
        Backend.await(() -> a.findViewById(R.id.rl_empty).getVisibility() == View.VISIBLE);
    }
}
