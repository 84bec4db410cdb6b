/*
 * Drives a column page and an article page against a StubServer whose answers are set per endpoint
 * path before each screen is built. The first test goes from the column's article list to the
 * article page and likes it. The second opens the article page directly and posts a comment
 * through the input dialog. Each check reads what the screen shows or the request last recorded
 * for a path, whose url query parameters and HTTP method are compared.
 */
package com.cr.nxjyz_android.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.cr.nxjyz_android.App;
import com.cr.nxjyz_android.Backend;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.activity.LanmuActivity;
import com.cr.nxjyz_android.activity.LanmuDetailPicActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/** A column page lists its articles; an article opens and can be liked. */
@RunWith(RobolectricTestRunner.class)
public class ColumnTest {

    /**
     * Replaced in setUp before each test, so answers and recorded requests never carry over
     * between tests.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = Ui.loggedIn();
        // Every test here starts with the home page section answered as an empty array.
        server.answer("app/platform/appProgramaPage/homePage", "[]");
    }


    @Test
    public void columnListsArticlesAndAnArticleCanBeLiked() {
        server.answer("app/platform/appProgramaPage/list", "[]");
        // One article with articleId 5; that id is what the row click must pass on as the "aid"
        // extra.
        server.answer("app/platform/sysPrograma/articleList", "{\"name\":\"校园快讯\",\"articleNum\":\"1\",\"articleList\":[{\"articleId\":5,"
                + "\"name\":\"运动会圆满落幕\",\"type\":\"3\",\"browseSum\":\"40\",\"createDate\":\"2026-01-02\",\"izRecommend\":0,\"studyProgress\":0}]}");
        Intent intent = new Intent(App.getContext(), LanmuActivity.class).putExtra("id", 21L).putExtra("name", "校园快讯");
        LanmuActivity column = Robolectric.buildActivity(LanmuActivity.class, intent).setup().get();
        Backend.await(() -> Ui.shown(column).contains("运动会圆满落幕"));
        // The long extra "id" 21 travels to the server as the programaId query parameter of the
        // article list request.
        assertEquals("21", server.last("app/platform/sysPrograma/articleList").url.queryParameter("programaId"));
        RecyclerView list = column.findViewById(R.id.recy_lanmu);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The started activity is only recorded, not launched, so the article page is built below
        // from this captured intent.
        Intent next = shadowOf(column).getNextStartedActivity();
        assertEquals(LanmuDetailPicActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(5L, next.getLongExtra("aid", 0));

        // likeSum 2 with isAppLike 0 is what later lets a tap raise the shown count from 2 to 3.
        server.answer("app/platform/sysPrograma/articleById", "{\"name\":\"运动会圆满落幕\",\"author\":\"校团委\",\"source\":\"校园网\","
                + "\"createTime\":\"2026-01-02\",\"commentSum\":0,\"collectSum\":1,\"likeSum\":2,\"isAppCollect\":0,\"isAppLike\":0,\"content\":\"<p>正文</p>\"}");
        server.answer("app/student/comment/articleList", "{\"records\":[]}");
        server.answer("app/student/appLike/articleAdd", "null");
        LanmuDetailPicActivity detail = Robolectric.buildActivity(LanmuDetailPicActivity.class, next).setup().get();
        // Waiting for "2" makes sure the article answer is applied before the tap, so the tap
        // counts from the server's value.
        Backend.await(() -> "2".equals(((android.widget.TextView) detail.findViewById(R.id.tv_zan_num)).getText().toString()));
        Ui.click(detail.findViewById(R.id.tv_zan_num));
        // 2 plus the one like gives 3, shown after the like request is answered with "null".
        Backend.await(() -> "3".equals(((android.widget.TextView) detail.findViewById(R.id.tv_zan_num)).getText().toString()));
        assertEquals("POST", server.last("app/student/appLike/articleAdd").method);
        // The like goes to the article whose id arrived as the "aid" extra (5).
        assertEquals("5", server.last("app/student/appLike/articleAdd").url.queryParameter("objectId"));
    }

    @Test
    public void typedCommentOnAnArticleReachesTheServerAndIsListed() {
        server.answer("app/platform/sysPrograma/articleById", "{\"name\":\"运动会圆满落幕\",\"createTime\":\"2026-01-02\","
                + "\"commentSum\":0,\"collectSum\":1,\"likeSum\":2,\"isAppCollect\":0,\"isAppLike\":0,\"content\":\"<p>正文</p>\"}");
        // Here the comment list is answered as a bare array rather than the records object used
        // above.
        server.answer("app/student/comment/articleList", "[]");
        server.answer("app/student/comment/articleAdd", "null");
        // the intent the column page builds for a text article
        Intent intent = new Intent(App.getContext(), LanmuDetailPicActivity.class).putExtra("aid", 5L);
        LanmuDetailPicActivity detail = Robolectric.buildActivity(LanmuDetailPicActivity.class, intent).setup().get();
        // commentSum 0 from articleById is what the count shows before anything is sent.
        Backend.await(() -> "0".equals(((android.widget.TextView) detail.findViewById(R.id.tv_comment_num)).getText().toString()));

        Ui.click(detail.findViewById(R.id.tv_comment));
        Dialog input = Ui.dialogWith(R.id.et_comment);
        ((EditText) input.findViewById(R.id.et_comment)).setText("为运动员们点赞");
        // Re-answered before sending, so any comment list fetched after the send returns this one
        // comment.
        server.answer("app/student/comment/articleList", "[{\"id\":1,\"objectId\":5,\"nickName\":\"小林\",\"content\":\"为运动员们点赞\","
                + "\"createTime\":\"2026-01-03\",\"likeNumber\":0,\"subList\":[]}]");
        input.findViewById(R.id.tv_send).performClick();
        // The count reaches 1 although articleById still answers commentSum 0.
        Backend.await(() -> "1".equals(((android.widget.TextView) detail.findViewById(R.id.tv_comment_num)).getText().toString()));
        assertEquals("POST", server.last("app/student/comment/articleAdd").method);
        // The typed text travels as the content query parameter of the POST, not in a body.
        assertEquals("为运动员们点赞", server.last("app/student/comment/articleAdd").url.queryParameter("content"));
        assertEquals("5", server.last("app/student/comment/articleAdd").url.queryParameter("objectId"));
        // The new comment's text also has to appear on the article page itself.
        Backend.await(() -> Ui.shown(detail).contains("为运动员们点赞"));
    }
}
