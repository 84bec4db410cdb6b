/*
 * Sends a real user-info request through MyObserver to a stub backend and records what reaches the
 * test: the parsed bean on success, the error code on failure, and any TokenInvalidEvent posted on
 * the default EventBus. The test instance subscribes to the bus before each test and unsubscribes
 * after it. Both paths append to one results list, and the assertions read its order and size. The
 * stub server starts once for the whole class and is shared by every test.
 */
package com.cr.nxjyz_android.net;

import static org.junit.Assert.assertEquals;

import com.cr.apimodule.UserApi;
import com.cr.nxjyz_android.App;
import com.cr.nxjyz_android.Backend;
import com.cr.nxjyz_android.base.UserContext;
import com.cr.nxjyz_android.bean.TokenInvalidEvent;
import com.cr.nxjyz_android.bean.UserInfoBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MyObserverTest {

    private static final String USER_INFO = "app/student/appUserInfo/info";
    private static StubServer server;
    private final List<Object> results = new ArrayList<>();

    @BeforeClass
    public static void backend() {
        server = Backend.start();
    }

    @Before
    public void setUp() {
        App.getInstance().initPublic();
        // The first test reads this token back in the Authorization header as "App t-1".
        UserContext.setUserToken("t-1");
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // Without this, finished test instances would stay subscribed and also collect the events
        // posted in later tests.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onTokenInvalid(TokenInvalidEvent event) {
        results.add(event);
    }

    /**
     * Runs the call on the io scheduler and delivers it on the main thread. Success adds the bean,
     * failure adds the code.
     */
    private void requestUserInfo() {
        UserApi.getInstance().getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<UserInfoBean>() {
                    @Override
                    public void onSuccesss(UserInfoBean bean) {
                        results.add(bean);
                    }

                    @Override
                    protected void onFaild(int code, boolean isShowMsg, String msg) {
                        // The code is recorded before super.onFaild runs, which is why the failure
                        // tests find the code at index 0 and any TokenInvalidEvent after it.
                        results.add(code);
                        super.onFaild(code, isShowMsg, msg);
                    }
                });
    }

    @Test
    public void answerIsParsedIntoTheBeanWithTheCommonHeaders() {
        server.answer(USER_INFO, "{\"nickName\":\"小明\",\"className\":\"软件1班\"}");
        requestUserInfo();
        Backend.await(() -> !results.isEmpty());

        UserInfoBean bean = (UserInfoBean) results.get(0);
        assertEquals("软件1班", bean.getData().getClassName());
        StubServer.Recorded request = server.last(USER_INFO);
        // These three headers are added to every request, along with the token set in setUp.
        assertEquals("App t-1", request.headers.get("Authorization"));
        assertEquals("1", request.headers.get("platform"));
        assertEquals("S", request.headers.get("userType"));
    }

    @Test
    public void expiredTokenGoesToFailureAndAsksForLogin() {
        server.answerError(USER_INFO, 401, "登录已过期");
        requestUserInfo();
        // Waits for both entries: the code from onFaild and the event from the subscriber.
        Backend.await(() -> results.size() == 2);

        assertEquals(401, results.get(0));
        assertEquals("登录已过期", ((TokenInvalidEvent) results.get(1)).msg);
    }

    @Test
    public void realNameCheckTakesItsMessageFromData() {
        // 461 ends the same way as 401: the event carries the message the server sent.
        server.answerError(USER_INFO, 461, "请先完成实名认证");
        requestUserInfo();
        Backend.await(() -> results.size() == 2);

        assertEquals(461, results.get(0));
        assertEquals("请先完成实名认证", ((TokenInvalidEvent) results.get(1)).msg);
    }

    @Test
    public void maintenanceAnswerPostsNoLoginEvent() {
        server.answerError(USER_INFO, 491, "停服更新");
        requestUserInfo();
        Backend.await(() -> !results.isEmpty());

        assertEquals(491, results.get(0));
        // A size of one shows that the 491 reply posted no TokenInvalidEvent.
        assertEquals(1, results.size());
    }
}
