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
import com.cr.nxjyz_android.activity.DynamicMineActivity;
import com.cr.nxjyz_android.base.UserContext;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.StubServer;

/** Job 60 (my dynamics: stats, list, delete) and 61 (class album: classes, albums, photos). */
@RunWith(RobolectricTestRunner.class)
public class DynamicMineAlbumTest {

    static final String STATS = "app/student/dtmain/getMyAllStatistics";
    static final String ALL = "app/student/dtmain/getMyAllList";
    static final String DEL = "app/student/dtmain/delDt";
    static final String CLASSES = "app/student/appUserInfo/selectStudentAllClass";
    static final String ALBUMS = "app/student/dtmain/getAlbumList";
    static final String PHOTOS = "app/student/dtmain/getAlbumImgListByAlbumId";
    private static StubServer server;

    @BeforeClass
    public static void backend() {
        server = Backend.start();
    }

    @Before
    public void setUp() {
        App.getInstance().initPublic();
        UserContext.setUserToken("t-1");
        server.answer(STATS, "{\"avatar\":\"\",\"nickName\":\"小明\",\"weekActiveCount\":\"4\",\"receivedDianzanCount\":\"9\",\"classAlbumCount\":\"2\"}");
        server.answer(ALL, Feed.page(Feed.record("61", "1", "小明", "第一条", "1", "0", "1"),
                Feed.record("62", "1", "小明", "第二条", "0", "0", "1")));
        server.answer(DEL, "null");
    }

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
        Feed.row(classes, 1).performClick();
        Feed.awaitNew(server, ALBUMS, before2);
        assertEquals("302", server.last(ALBUMS).url.queryParameter("objectId"));
        Backend.await(() -> albums.getAdapter().getItemCount() == 1);

        Feed.row(albums, 0).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(DynamicClassPhotoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(901L, next.getLongExtra("albumId", 0));

        int beforeP = Feed.count(server, PHOTOS);
        DynamicClassPhotoActivity p = Robolectric.buildActivity(DynamicClassPhotoActivity.class, next).setup().get();
        Feed.awaitNew(server, PHOTOS, beforeP);
        assertEquals("901", server.last(PHOTOS).url.queryParameter("albumId"));
        RecyclerView photos = p.findViewById(R.id.recy_photo);
        Backend.await(() -> photos.getAdapter().getItemCount() == 1);
        assertEquals("3", Feed.text(Feed.row(photos, 0), R.id.tv_zan_num));
    }

    @Test
    public void noClassesShowsTheEmptyView() {
        server.answer(CLASSES, "[]");
        DynamicClassAlbumActivity a = Robolectric.buildActivity(DynamicClassAlbumActivity.class).setup().get();
        Backend.await(() -> a.findViewById(R.id.rl_empty).getVisibility() == View.VISIBLE);
    }
}
