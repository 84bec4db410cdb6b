/*
 * Checks that the ranked-list screen, opened with a board's name, details and orderType extras,
 * asks a logged-in stub backend for the article list and shows its rows. The stub answers with two
 * articles. The test waits until the second one's name is on screen, then checks the header texts,
 * a study count and the query sent.
 */
package com.cr.nxjyz_android.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.cr.nxjyz_android.App;
import com.cr.nxjyz_android.Backend;
import com.cr.nxjyz_android.activity.StudyHomeListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/** A home ranking board (KCTHolder) opens its whole list in the board's order. */
@RunWith(RobolectricTestRunner.class)
public class StudyHomeListTest {

    /**
     * Logged in and loaded with the sample answers in setUp, so the screen's other start-up
     * requests also get a reply.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = Ui.loggedIn();
    }

    @Test
    public void boardListsItsArticlesRanked() {
        server.answer("app/platform/sysPrograma/articleList", "{\"articleList\":[{\"articleId\":1,\"name\":\"高等数学串讲\",\"type\":\"1\","
                + "\"currentWeekStudySum\":88,\"coverUrl\":\"\"},{\"articleId\":2,\"name\":\"英语四级听力\",\"type\":\"2\",\"currentWeekStudySum\":51,\"coverUrl\":\"\"}]}");
        Intent intent = new Intent(App.getContext(), StudyHomeListActivity.class)
                .putExtra("name", "本周学习最多").putExtra("details", "同学们这周都在学").putExtra("orderType", "4");
        StudyHomeListActivity activity = Robolectric.buildActivity(StudyHomeListActivity.class, intent).setup().get();
        // The list arrives asynchronously, so this polls. Ui.shown lays the window out on each
        // poll so the list binds its rows.
        Backend.await(() -> Ui.shown(activity).contains("英语四级听力"));
        String shown = Ui.shown(activity);
        assertTrue(shown, shown.contains("本周学习最多"));
        assertTrue(shown, shown.contains("同学们这周都在学"));
        // Article 1's currentWeekStudySum of 88 is shown as "88次学习".
        assertTrue(shown, shown.contains("88次学习"));
        // The "4" comes from the orderType extra. pageNo "1" shows that opening the screen loads
        // the first page.
        assertEquals("4", server.last("app/platform/sysPrograma/articleList").url.queryParameter("orderType"));
        assertEquals("1", server.last("app/platform/sysPrograma/articleList").url.queryParameter("pageNo"));
    }
}
