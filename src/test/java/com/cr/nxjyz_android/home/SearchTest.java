package com.cr.nxjyz_android.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.cr.nxjyz_android.App;
import com.cr.nxjyz_android.Backend;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.activity.SearchActivity;
import com.cr.nxjyz_android.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.StubServer;

/** Job 14: search (opened from home in MainScreenTest). */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    private StubServer server;

    @Before
    public void setUp() {
        server = Ui.loggedIn();
        SPUtils.getInstance(App.getContext()).save("HomeTime", "2026-01-01");
        server.answer("app/platform/appProgramaPage/homePage", "[]");
    }


    @Test
    public void keywordSearchShowsCoursesAndArticles() {
        server.answer("app/student/course/list", "{\"list\":[{\"id\":3,\"name\":\"Java程序设计\",\"browseSum\":\"12\",\"collectSum\":\"4\",\"courseNum\":\"8\"}]}");
        server.answer("app/platform/sysPrograma/searchArticleList", "[{\"articleId\":9,\"name\":\"Java学习路线\",\"browseSum\":\"30\",\"collectSum\":\"2\"}]");
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText input = search.findViewById(R.id.edit_input);
        input.setText("Java");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Backend.await(() -> Ui.shown(search).contains("Java学习路线") && Ui.shown(search).contains("Java程序设计"));
        assertEquals("Java", server.last("app/student/course/list").url.queryParameter("key"));
        assertEquals("1", server.last("app/student/course/list").url.queryParameter("pageNo"));
    }

    @Test
    public void searchWithNothingFoundShowsTheEmptyView() {
        server.answer("app/student/course/list", "{\"list\":[]}");
        server.answer("app/platform/sysPrograma/searchArticleList", "[]");
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText input = search.findViewById(R.id.edit_input);
        input.setText("无此课程");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Backend.await(() -> Ui.shown(search).contains("暂无搜索结果"));
    }


}
