/*
 * Tests the post detail screen and the forward screen under Robolectric. setUp answers the detail
 * path with record 11 and the comment path with a single comment, 501, that has no replies. It
 * also answers the comment, report and forward submissions with null; tests that need replies
 * re-answer the comment path before opening. open launches the detail and waits for a new detail
 * request and then for the post text, so every test starts from a rendered page. Dialogs opened by
 * taps are read with ShadowDialog.getLatestDialog, and submissions are checked with the
 * count-then-awaitNew pattern and server.last.
 */
package com.cr.nxjyz_android.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.cr.nxjyz_android.App;
import com.cr.nxjyz_android.Backend;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.activity.DynamicDetailActivity;
import com.cr.nxjyz_android.activity.DynamicPostFromOtherActivity;
import com.cr.nxjyz_android.base.UserContext;
import com.cr.nxjyz_android.bean.Dynamic;
import com.cr.nxjyz_android.fragment.DynamicFragment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** Reading a dynamic, commenting, reporting; and forwarding, from the detail's share count. */
@RunWith(RobolectricTestRunner.class)
public class DynamicDetailTest {

    static final String DETAIL = "app/student/dtmain/getDtDetails";
    static final String COMMENTS = "app/student/comment/activityDtList";
    static final String ADD_COMMENT = "app/student/comment/activityDtAdd";
    static final String REPORT = "app/student/report/add";
    static final String FORWARD = "app/student/dtmain/addPublishPersonalByForward";
    /**
     * One server for the class; answers set in setUp can be replaced inside a test before the
     * screen opens.
     */
    private static StubServer server;

    @BeforeClass
    public static void backend() {
        server = Backend.start();
    }

    @Before
    public void setUp() {
        App.getInstance().initPublic();
        UserContext.setUserToken("t-1");
        // Record 11 is served with 2 likes and plain text content.
        server.answer(DETAIL, Feed.record("11", "1", "小明", "明天班会带上笔记本", "2", "0", "0"));
        server.answer(COMMENTS, "[{\"id\":501,\"nickName\":\"小红\",\"content\":\"收到\",\"createTime\":\"1700000100\","
                + "\"likeNumber\":0,\"userLike\":false,\"avatar\":\"\",\"subList\":[]}]");
        server.answer(ADD_COMMENT, "null");
        server.answer(REPORT, "null");
        server.answer(FORWARD, "null");
    }

    /**
     * Counting detail requests first makes awaitNew wait for this launch's request. Waiting for
     * the content text afterwards ensures the response has also been rendered, not just received.
     */
    private DynamicDetailActivity open() {
        Intent i = new Intent(App.getContext(), DynamicDetailActivity.class);
        i.putExtra("dtId", "11");
        i.putExtra("type", "1");
        i.putExtra("dtForwardId", "0");
        int before = Feed.count(server, DETAIL);
        DynamicDetailActivity a = Robolectric.buildActivity(DynamicDetailActivity.class, i).setup().get();
        Feed.awaitNew(server, DETAIL, before);
        Backend.await(() -> "明天班会带上笔记本".equals(Feed.text(a.getWindow().getDecorView(), R.id.tv_content)));
        return a;
    }

    @Test
    public void detailShowsThePostAndItsComments() {
        // Replaces setUp's answer with comment 501 carrying reply 502, whose parentCommentId is
        // 501 and whose rnickName names the comment's author.
        server.answer(COMMENTS, "[{\"id\":501,\"nickName\":\"小红\",\"content\":\"收到\",\"createTime\":\"1700000100\","
                + "\"likeNumber\":0,\"userLike\":false,\"avatar\":\"\",\"subList\":[{\"id\":502,\"objectId\":11,\"parentCommentId\":501,"
                + "\"nickName\":\"小李\",\"rnickName\":\"小红\",\"content\":\"我也收到\",\"createTime\":\"1700000200\",\"likeNumber\":0,\"avatar\":\"\"}]}]");
        DynamicDetailActivity a = open();
        // The name line joins the nick and issuerDepName with a middle dot.
        assertEquals("小明·软件1班", Feed.text(a.getWindow().getDecorView(), R.id.tv_name));
        assertEquals("11", server.last(DETAIL).url.queryParameter("dtId"));
        RecyclerView list = a.findViewById(R.id.recy);
        // The adapter reports 2 items for this single top-level comment, so the wait uses that
        // count.
        Backend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertTrue(Feed.contains(Feed.row(list, 0), "收到"));
        // the reply is listed under its comment, and its reply icon answers the reply's author
        RecyclerView replies = Feed.row(list, 0).findViewById(R.id.recy_comment_item);
        assertTrue(Feed.contains(replies, "回复@小红 :我也收到"));
        // Tapping the reply icon on the reply row opens the comment dialog. Its hint must name the
        // reply's author, not the top-level comment's author.
        Feed.click(replies.getChildAt(0).findViewById(R.id.iv_comment));
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("回复 小李", ((EditText) d.findViewById(R.id.et_comment)).getHint().toString());
        ((EditText) d.findViewById(R.id.et_comment)).setText("好的");
        int before = Feed.count(server, ADD_COMMENT);
        Feed.click(d.findViewById(R.id.tv_send));
        Feed.awaitNew(server, ADD_COMMENT, before);
        // The new comment's parent is the reply, id 502, not the top-level comment 501.
        assertEquals("502", server.last(ADD_COMMENT).url.queryParameter("parentCommentId"));
    }

    @Test
    public void typedCommentReachesTheServer() {
        // This reply leaves out rnickName, createTime and likeNumber, so the list must render
        // without them.
        server.answer(COMMENTS, "[{\"id\":501,\"nickName\":\"小红\",\"content\":\"收到\",\"createTime\":\"1700000100\",\"likeNumber\":0,"
                + "\"avatar\":\"\",\"subList\":[{\"id\":502,\"parentCommentId\":501,\"nickName\":\"小李\",\"content\":\"我也收到\",\"avatar\":\"\"}]}]");
        DynamicDetailActivity a = open();
        RecyclerView list = a.findViewById(R.id.recy);
        Backend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // Lays the list out so the rows, and the reply list nested in row 0, exist before
        // commenting.
        Feed.row(list, 0);
        // Comment loads are counted here so the reload triggered by sending can be detected below.
        int loads = Feed.count(server, COMMENTS);
        // Feed.outside skips RecyclerView subtrees, so this finds the screen's own comment button
        // even if a row uses the same id.
        Feed.click(Feed.outside(a.getWindow().getDecorView(), R.id.tv_comment));
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_comment)).setText("我会准时到");
        int before = Feed.count(server, ADD_COMMENT);
        Feed.click(d.findViewById(R.id.tv_send));
        Feed.awaitNew(server, ADD_COMMENT, before);
        assertEquals("我会准时到", server.last(ADD_COMMENT).url.queryParameter("content"));
        assertEquals("11", server.last(ADD_COMMENT).url.queryParameter("objectId"));
        Backend.await(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        // the list reloads after the comment, and the comment's reply is still listed once
        Feed.awaitNew(server, COMMENTS, loads);
        RecyclerView replies = Feed.row(list, 0).findViewById(R.id.recy_comment_item);
        // Feed.row lays out the nested reply list. A child count of exactly 1 then shows the
        // reload did not list the reply twice.
        Feed.row(replies, 0);
        assertEquals(1, replies.getChildCount());
    }

    @Test
    public void emptyCommentIsNotSent() {
        DynamicDetailActivity a = open();
        Feed.click(Feed.outside(a.getWindow().getDecorView(), R.id.tv_comment));
        Dialog d = ShadowDialog.getLatestDialog();
        int before = Feed.count(server, ADD_COMMENT);
        Feed.click(d.findViewById(R.id.tv_send));
        // Nothing is awaited, so the main looper is drained to let any request the tap posted run
        // before counting.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(before, Feed.count(server, ADD_COMMENT));
    }

    @Test
    public void reportWithAReasonAndTextReachesTheServer() {
        DynamicDetailActivity a = open();
        // The top-right button opens the report dialog; tv2 picks one reason before the text is
        // typed.
        Feed.click(a.findViewById(R.id.nav_right));
        Dialog d = ShadowDialog.getLatestDialog();
        Feed.click(d.findViewById(R.id.tv2));
        ((EditText) d.findViewById(R.id.et_report)).setText("广告刷屏");
        int before = Feed.count(server, REPORT);
        Feed.click(d.findViewById(R.id.tv_sure));
        Feed.awaitNew(server, REPORT, before);
        StubServer.Recorded r = server.last(REPORT);
        assertEquals("广告刷屏", r.url.queryParameter("content"));
        assertEquals("11", r.url.queryParameter("objectId"));
        Backend.await(() -> "举报已提交".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void forwardFromTheDetailSendsTheTextAndTheOriginalId() {
        DynamicDetailActivity a = open();
        Feed.click(a.findViewById(R.id.tv_share_num));
        // The forward screen is not launched by Robolectric; its Intent is taken from the shadow
        // and built by hand below.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(DynamicPostFromOtherActivity.class.getName(), next.getComponent().getClassName());

        // Cleared first, so the final assertion shows that this forward set the flag.
        DynamicFragment.needRefresh = false;
        DynamicPostFromOtherActivity f = Robolectric.buildActivity(DynamicPostFromOtherActivity.class, next).setup().get();
        assertEquals("明天班会带上笔记本", Feed.text(f.getWindow().getDecorView(), R.id.tv_content));
        ((EditText) f.findViewById(R.id.edit_input)).setText("大家注意");
        int before = Feed.count(server, FORWARD);
        Feed.click(f.findViewById(R.id.tv_post));
        Feed.awaitNew(server, FORWARD, before);
        // The forward request sends a JSON body, unlike the query parameters checked elsewhere in
        // this class.
        com.google.gson.JsonObject body = server.last(FORWARD).json().getAsJsonObject();
        assertEquals("大家注意", body.get("forwardContent").getAsString());
        // forwardObjectId is the detail's id 11, sent as a JSON number.
        assertEquals(11L, body.get("forwardObjectId").getAsLong());
        Backend.await(f::isFinishing);
        assertEquals("转发成功", ShadowToast.getTextOfLatestToast());
        assertTrue(DynamicFragment.needRefresh);
    }

    @Test
    public void refusedForwardStaysOnTheScreen() {
        // The forward path answers with status 500 and a message; the screen must show that
        // message and stay open.
        server.answerError(FORWARD, 500, "该动态已删除");
        // Builds the "dynamic" extra by parsing record 12 into Dynamic with fastjson and
        // serialising it back, so the forward screen can be opened without going through the
        // detail.
        Dynamic d = JSON.parseObject(Feed.record("12", "1", "小明", "旧动态", "0", "0", "0"), Dynamic.class);
        Intent i = new Intent(App.getContext(), DynamicPostFromOtherActivity.class);
        i.putExtra("dynamic", JSON.toJSONString(d));
        DynamicPostFromOtherActivity f = Robolectric.buildActivity(DynamicPostFromOtherActivity.class, i).setup().get();
        int before = Feed.count(server, FORWARD);
        Feed.click(f.findViewById(R.id.tv_post));
        Feed.awaitNew(server, FORWARD, before);
        Backend.await(() -> "该动态已删除".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!f.isFinishing());
    }
}
