/*
 * Drives the login screens under Robolectric against a stub server whose answers are set per
 * request path. Each test then checks the started intents, the request bodies and headers, and the
 * token and phone left in UserContext and AppSetting. The server starts once per class. Before
 * each test its request log is cleared, along with the stored token and phone, because those
 * singletons outlive a single test. Each flow starts from openLogin or from an intent built as the
 * calling screen would build it, and waits on a started activity or a toast before the next screen
 * is built from that intent.
 */
package com.cr.nxjyz_android.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.cr.nxjyz_android.App;
import com.cr.nxjyz_android.Backend;
import com.cr.nxjyz_android.MainActivity;
import com.cr.nxjyz_android.base.UserContext;
import com.cr.nxjyz_android.config.AppSetting;
import com.cr.nxjyz_android.helper.JumpHelper;
import com.cr.nxjyz_android.ui.codeauth.CodeAuthActivity;
import com.cr.nxjyz_android.ui.forgetpwd.ForgetPwdActivity;
import com.cr.nxjyz_android.utils.UserData;
import com.cr.wlibrary.base.BaseModel;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;

import server.StubServer;

/**
 * Log in with phone + SMS code, password mode / forgotten password, real-name check,
 * through the older generation's login screens the program opens (JumpHelper, MainActivity on 461).
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private static final String CHECK = "rgs-Server/sys/checkUserExist";
    private static final String SEND = "rgs-Server/sys/sms/sendMessage";
    private static final String PHONE_LOGIN = "rgs-Server/sys/phoneLogin";
    private static final String BIND = "rgs-Server/sys/bindStudyInfo";
    private static final String LOGIN = "rgs-Server/sys/login";
    /**
     * Shared by every test in the class; it is created once in backend, and answers set with
     * answer or answerError persist until they are replaced.
     */
    private static StubServer server;

    @BeforeClass
    public static void backend() {
        server = Backend.start();
        // Points BaseModel at the stub's base URL before any screen is built, so the login
        // screens' requests reach the stub.
        BaseModel.setBaseUrl(server.rgsUrl());
    }

    @Before
    public void loggedOut() {
        UserContext.setUserToken("");
        AppSetting.getInstance().saveUserPhone("");
        // Emptying the request log lets server.last(path) return null for a path this test has not
        // called, which anEmptyPhoneIsRefusedBeforeAnyRequest and
        // realNameCheckFromTheAppSendsNameAndIdAndReturnsToMain rely on.
        server.requests().clear();
    }

    /** The login screen as the program opens it: JumpHelper.goLoginActivity from a screen. */
    private LoginActivity openLogin() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        JumpHelper.goLoginActivity(from);
        // getNextStartedActivity removes the intent from the shadow's queue, so openLogin consumes
        // the jump it checks. The screen is then built from that same intent, keeping any extras
        // JumpHelper put in.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    /**
     * Hands Backend.await a condition that holds once the activity has started another screen,
     * then takes that intent off the queue; the condition uses peek, so polling leaves the intent
     * in place for the final get.
     */
    private static Intent awaitStarted(Activity activity) {
        Backend.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Sets one character into each child EditText of inputCode in order; for example, "2468" puts
     * 2, 4, 6 and 8 into children 0 to 3, so inputCode needs at least code.length() children. No
     * button is pressed afterwards, so the tests rely on the filled boxes alone to send the
     * phoneLogin request.
     */
    private static void typeCode(CodeAuthActivity screen, String code) {
        for (int i = 0; i < code.length(); i++) {
            ((EditText) screen.binding.inputCode.getChildAt(i)).setText(code.substring(i, i + 1));
        }
    }

    /** The identity screen's submit button (android:onClick="auth", no id). */
    private static View submitButton(View view) {
        // contentEquals compares the button's CharSequence text as it is. The search is
        // depth-first and returns the first match in child order, or null, in which case the
        // caller's performClick throws.
        if (view instanceof Button && "提交".contentEquals(((Button) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = submitButton(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void phoneAndSmsCodeLogInAndTheTokenIsSavedWhereMainActivityReadsIt() {
        // The existence check is answered with a JSON null and the send with a string; only the
        // phoneLogin answer carries the token and user that the later asserts look for.
        server.answer(CHECK, "null");
        server.answer(SEND, "\"ok\"");
        server.answer(PHONE_LOGIN, "{\"token\":\"tok-13800000000\",\"user\":{\"id\":\"7\",\"phone\":\"13800000000\"}}");

        LoginActivity login = openLogin();
        login.binding.etPhone.setText("13800000000");
        login.binding.btnOperate.performClick();
        Intent toCode = awaitStarted(login);
        assertEquals(CodeAuthActivity.class.getName(), toCode.getComponent().getClassName());
        assertEquals("13800000000", toCode.getStringExtra("mobile"));
        JsonObject sent = server.last(SEND).json().getAsJsonObject();
        assertEquals("13800000000", sent.get("mobile").getAsString());
        // Code requests from the login flow go out with tplCode 0, while the forgotten-password
        // path hands CodeAuthActivity a type of 2 instead.
        assertEquals(0, sent.get("tplCode").getAsInt());

        CodeAuthActivity code = Robolectric.buildActivity(CodeAuthActivity.class, toCode).setup().get();
        // The tip puts +86 in front of the mobile extra, so 13800000000 is shown as
        // +8613800000000.
        assertEquals("验证码已发送至您的手机+8613800000000", code.binding.ivCodeTips.getText().toString());
        typeCode(code, "2468");
        Intent toMain = awaitStarted(code);

        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        JsonObject login2 = server.last(PHONE_LOGIN).json().getAsJsonObject();
        assertEquals("13800000000", login2.get("mobile").getAsString());
        assertEquals("2468", login2.get("smsCode").getAsString());
        // Both the token from the phoneLogin answer and the typed phone must end up stored for the
        // app's later use.
        assertTrue(UserContext.hasLogin());
        assertEquals("tok-13800000000", UserContext.getUserToken());
        assertEquals("13800000000", AppSetting.getInstance().getUserPhone());
    }

    @Test
    public void anEmptyPhoneIsRefusedBeforeAnyRequest() {
        LoginActivity login = openLogin();
        login.binding.btnOperate.performClick();
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        // The refusal happens before the existence check is sent, so no CHECK request is logged
        // and no screen starts; the toast is the only effect.
        assertNull(server.last(CHECK));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void aWrongCodeShowsTheServerMessageAndSavesNoToken() {
        // answerError makes phoneLogin fail with status 500 and this message, which the code
        // screen must show as a toast without storing a token or leaving the screen.
        server.answerError(PHONE_LOGIN, 500, "验证码错误");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CodeAuthActivity.class)
                .putExtra("mobile", "13800000000").putExtra("type", 0);
        CodeAuthActivity code = Robolectric.buildActivity(CodeAuthActivity.class, intent).setup().get();
        typeCode(code, "1111");
        // The toast only appears once the failed answer has been handled, so the test waits for it
        // rather than asserting at once.
        Backend.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserContext.hasLogin());
        assertNull(shadowOf(code).getNextStartedActivity());
    }

    @Test
    public void aCodeLoginOpenedToReturnToAWebPageSavesTheTokenForTheAppsRequests() {
        server.answer(PHONE_LOGIN, "{\"token\":\"tok-web\",\"user\":{\"id\":\"7\",\"phone\":\"13800000000\"}}");
        // as LoginActivity opens it when a web page asked for the login ("back")
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CodeAuthActivity.class)
                .putExtra("mobile", "13800000000").putExtra("type", 0).putExtra("back", true);
        CodeAuthActivity code = Robolectric.buildActivity(CodeAuthActivity.class, intent).setup().get();
        typeCode(code, "2468");
        // Waits only until the request is logged; with back set, the test checks the stored token
        // and phone rather than a started screen.
        Backend.await(() -> server.last(PHONE_LOGIN) != null);
        assertEquals("tok-web", UserContext.getUserToken());
        assertEquals("13800000000", AppSetting.getInstance().getUserPhone());
    }

    @Test
    public void aStoredSessionSkipsTheLoginScreen() {
        UserContext.setUserToken("tok-1");
        LoginActivity login = openLogin();
        // With a token already stored, building LoginActivity alone starts MainActivity and
        // finishes the login screen, without any tap.
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void passwordModeAndForgottenPasswordAskForACodeForThePhone() {
        server.answer(SEND, "\"ok\"");
        LoginActivity login = openLogin();
        // btnOperate2 has two roles: in code mode it switches to the password layout, showing
        // etPwd and relabelling btnOperate; in password mode the same button opens
        // ForgetPwdActivity.
        login.binding.btnOperate2.performClick();
        assertEquals(View.VISIBLE, login.binding.etPwd.getVisibility());
        assertEquals("登录", login.binding.btnOperate.getText().toString());
        login.binding.btnOperate.performClick();
        // The phone is still empty here, yet the toast is the password prompt.
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());

        login.binding.btnOperate2.performClick();
        Intent toForget = shadowOf(login).getNextStartedActivity();
        assertEquals(ForgetPwdActivity.class.getName(), toForget.getComponent().getClassName());
        ForgetPwdActivity forget = Robolectric.buildActivity(ForgetPwdActivity.class, toForget).setup().get();
        forget.binding.etPhone.setText("13900000000");
        forget.binding.btnOperate.performClick();
        Intent toCode = awaitStarted(forget);
        assertEquals(CodeAuthActivity.class.getName(), toCode.getComponent().getClassName());
        // The forgotten-password flow opens the code screen with type 2, while the login flow's
        // intents here are built with type 0.
        assertEquals(2, toCode.getIntExtra("type", -1));
        assertEquals("13900000000", server.last(SEND).json().getAsJsonObject().get("mobile").getAsString());
    }

    /** The login screen in its password layout, both fields typed and 登录 tapped. */
    private LoginActivity passwordLogin(String phone, String pwd) {
        // Builds a fresh login screen on each call, so calling it twice in one test works on two
        // separate screens.
        LoginActivity login = openLogin();
        login.binding.btnOperate2.performClick();
        login.binding.etPhone.setText(phone);
        login.binding.etPwd.setText(pwd);
        login.binding.btnOperate.performClick();
        return login;
    }

    @Test
    public void passwordLoginSendsPhoneAndPasswordAndTheAppSendsItsTokenNext() throws Exception {
        server.answer(LOGIN, "{\"token\":\"tok-pwd\",\"user\":{\"id\":\"7\",\"phone\":\"13800000000\"}}");
        Intent toMain = awaitStarted(passwordLogin("13800000000", "secret88"));
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        JsonObject sent = server.last(LOGIN).json().getAsJsonObject();
        assertEquals("13800000000", sent.get("username").getAsString());
        assertEquals("secret88", sent.get("password").getAsString());
        assertEquals("13800000000", AppSetting.getInstance().getUserPhone());

        // Loads the sample answers and runs the app's shared setup before MainActivity is built,
        // so its startup requests find stubbed answers.
        server.load(Paths.get("stubs/server/sample.json"));
        App.getInstance().initPublic();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, toMain).setup();
        Backend.await(() -> server.last("app/student/appUserInfo/info") != null);
        // The token from the password login is sent as Authorization with an "App " prefix, so
        // tok-pwd becomes "App tok-pwd".
        assertEquals("App tok-pwd", server.last("app/student/appUserInfo/info").headers.get("Authorization"));
        // Destroying the controller ends MainActivity so that it does not keep running into later
        // tests.
        main.pause().stop().destroy();
    }

    @Test
    public void aRefusedPasswordLoginShowsTheServerMessageAndSavesNoToken() {
        server.answerError(LOGIN, 500, "密码错误");
        LoginActivity login = passwordLogin("13800000000", "wrong");
        Backend.await(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserContext.hasLogin());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void realNameCheckFromTheAppSendsNameAndIdAndReturnsToMain() {
        UserContext.setUserToken("tok-1");
        // Only the bind call is stubbed; the token set above lets IdentityActivity act for a
        // logged-in user.
        server.answer(BIND, "null");
        // as MainActivity.onTokenInvalid opens it on code 461
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IdentityActivity.class)
                .putExtra("phone", "13800000000");
        IdentityActivity identity = Robolectric.buildActivity(IdentityActivity.class, intent).setup().get();
        identity.binding.etName.setText("林小明");
        identity.binding.etIdNo.setText("640102200001011234");
        // The button has no id, so submitButton finds it by its text.
        submitButton(identity.binding.getRoot()).performClick();
        Intent toMain = awaitStarted(identity);
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        JsonObject sent = server.last(BIND).json().getAsJsonObject();
        assertEquals("林小明", sent.get("realName").getAsString());
        assertEquals("640102200001011234", sent.get("idCardNo").getAsString());
        // Submitting the real-name form must not send a phone login request.
        assertNull(server.last(PHONE_LOGIN));
    }

    @Test
    public void afterLogOutTheLastUsersTokenIsNotSentAgain() {
        server.answer(LOGIN, "{\"token\":\"tok-pwd\",\"user\":{\"id\":\"7\",\"phone\":\"13800000000\"}}");
        awaitStarted(passwordLogin("13800000000", "secret88"));
        server.answer(BIND, "null");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IdentityActivity.class)
                .putExtra("phone", "13800000000");
        IdentityActivity identity = Robolectric.buildActivity(IdentityActivity.class, intent).setup().get();
        // Name and ID number are left empty here, because only the header of the bind request is
        // checked.
        submitButton(identity.binding.getRoot()).performClick();
        awaitStarted(identity);
        // While the user is logged in, the bind request carries the password login's token in an
        // X-Access-Token header.
        assertEquals("tok-pwd", server.last(BIND).headers.get("X-Access-Token"));

        // log out (MineFragment's exit clears the stored user), then someone else logs in
        UserData.clearUserData();
        // Both the stored user data and UserContext are cleared, as the app's log-out does, before
        // a second user tries to log in.
        UserContext.logOut();
        server.answerError(LOGIN, 500, "密码错误");
        passwordLogin("13900000000", "other");
        Backend.await(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The second user's refused login must go out without an X-Access-Token header carried
        // over from the first user's session.
        assertNull(server.last(LOGIN).headers.get("X-Access-Token"));
    }
}
