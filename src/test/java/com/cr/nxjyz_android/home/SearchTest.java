/*
 * Exercises two search screens against canned server answers: the general search, which queries
 * courses and articles, and the study tab's course-only search. Each test sets answers per
 * endpoint path, types a keyword and fires the keyboard's search action, or taps a hot tag. It
 * then waits until the expected text shows. It checks the keyword and page parameters the server
 * last received.
 */
package com.cr.nxjyz_android.home;

import static org.junit.Assert.assertEquals;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.cr.nxjyz_android.Backend;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.activity.SearchActivity;
import com.cr.nxjyz_android.activity.SearchClassActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/**
 * Search (opened from home, and a keyword search, in MainScreenTest): hot tags and the empty result; the
 * study tab's course search.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    private StubServer server;

    @Before
    public void setUp() {
        server = Ui.loggedIn();
        server.answer("app/platform/appProgramaPage/homePage", "[]");
    }


    @Test
    public void tappingAHotCourseTagSearchesForIt() {
        // One hot tag; its name is both what is tapped and the keyword later expected in the input
        // and the request.
        server.answer("app/student/course/getCourseRecommendTags", "[{\"id\":2,\"name\":\"人工智能\"}]");
        server.answer("app/student/course/list", "{\"list\":[{\"id\":4,\"name\":\"人工智能导论\",\"browseSum\":\"5\",\"collectSum\":\"1\",\"courseNum\":\"6\"}]}");
        server.answer("app/platform/sysPrograma/searchArticleList", "[{\"articleId\":6,\"name\":\"人工智能与就业\",\"browseSum\":\"9\",\"collectSum\":\"0\"}]");
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // The layout runs inside the condition, so each check lays the screen out again before
        // reading the tag list's texts.
        Backend.await(() -> {
            Ui.layout(search);
            return Ui.shown(search.findViewById(R.id.recy_class)).contains("人工智能");
        });
        // The tag's text view is looked up inside the tag list only, so a matching text elsewhere
        // cannot be tapped instead.
        Ui.withText(search.findViewById(R.id.recy_class), "人工智能").performClick();
        // Both the course result and the article result must show, so both requests were answered
        // and bound.
        Backend.await(() -> Ui.shown(search).contains("人工智能导论") && Ui.shown(search).contains("人工智能与就业"));
        assertEquals("人工智能", ((EditText) search.findViewById(R.id.edit_input)).getText().toString());
        // Tapping a tag both fills the input box and sends the tag as the course list's key
        // parameter.
        assertEquals("人工智能", server.last("app/student/course/list").url.queryParameter("key"));
    }

    @Test
    public void searchWithNothingFoundShowsTheEmptyViewUntilANewSearchFindsSomething() {
        // Both lists empty is the case that brings up the empty-result text.
        server.answer("app/student/course/list", "{\"list\":[]}");
        server.answer("app/platform/sysPrograma/searchArticleList", "[]");
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText input = search.findViewById(R.id.edit_input);
        input.setText("无此课程");
        // Calling onEditorAction with IME_ACTION_SEARCH stands in for the keyboard's search key.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Backend.await(() -> Ui.shown(search).contains("暂无搜索结果"));

        // A new search where only the courses match shows them, whichever answer comes first.
        server.answer("app/student/course/list", "{\"list\":[{\"id\":4,\"name\":\"人工智能导论\",\"browseSum\":\"5\",\"collectSum\":\"1\",\"courseNum\":\"6\"}]}");
        // Only the course answer changed; articles still answer empty, so the results are partly
        // empty.
        input.setText("人工智能");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Waiting for both the new article request and the course name means both answers were
        // handled, in either order, before the empty text is checked.
        Backend.await(() -> "人工智能".equals(server.last("app/platform/sysPrograma/searchArticleList").url.queryParameter("articleName"))
                && Ui.shown(search).contains("人工智能导论"));
        assertEquals(false, Ui.shown(search).contains("暂无搜索结果"));
    }

    @Test
    public void aSecondKeywordInTheStudyTabSearchStartsAgainAtPageOne() {
        server.answer("app/student/course/list", "{\"list\":[{\"id\":3,\"name\":\"Java程序设计\"}]}");
        SearchClassActivity search = Robolectric.buildActivity(SearchClassActivity.class).setup().get();
        EditText input = search.findViewById(R.id.edit_input);
        input.setText("Java");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Backend.await(() -> Ui.shown(search).contains("Java程序设计"));

        // A different answer lets the check tell the second search's results apart from the first.
        server.answer("app/student/course/list", "{\"list\":[{\"id\":4,\"name\":\"Python入门\"}]}");
        input.setText("Python");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Backend.await(() -> Ui.shown(search).contains("Python入门"));
        assertEquals("Python", server.last("app/student/course/list").url.queryParameter("key"));
        // A new keyword resets paging, so pageNo is back at 1 rather than continuing from the
        // first search.
        assertEquals("1", server.last("app/student/course/list").url.queryParameter("pageNo"));
        // The first keyword's course must be gone, so the list was replaced rather than appended
        // to.
        assertEquals(false, Ui.shown(search).contains("Java程序设计"));
    }
}
