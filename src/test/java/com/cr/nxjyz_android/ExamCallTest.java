/*
 * Robolectric test that opens TestAnswerActivity for arrangement 9 with an end time an hour ahead,
 * waits for its one question to load, then broadcasts phone-state changes. An off-hook state must
 * change nothing, while a ringing state shows the lock panel and sends the lock request to the
 * server. phoneState sets the shadow TelephonyManager's call state before broadcasting and idles
 * the main looper afterwards, so the receiver has already run when the assertions read the screen
 * and the requests.
 */
package com.cr.nxjyz_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import com.cr.nxjyz_android.activity.TestAnswerActivity;
import com.cr.nxjyz_android.base.UserContext;
import com.cr.nxjyz_android.utils.SPUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;

import server.StubServer;

/** A call during an exam (helper/PhoneBroadcastReceiver, registered by the answering screen) locks the exam. */
@RunWith(RobolectricTestRunner.class)
public class ExamCallTest {

    private static StubServer server;

    @BeforeClass
    public static void backend() {
        server = Backend.start();
    }

    @Before
    public void loggedIn() {
        // Token and public initialisation are set before any activity is built, because the exam
        // screen's requests go out during setup.
        UserContext.setUserToken("t");
        App.getInstance().initPublic();
        // An empty value is stored under "test" + 9, the arrangement id used below, so the test
        // starts with that key blank.
        SPUtils.getInstance(App.getInstance()).save("test" + 9L, "");
        // Clearing recorded requests keeps the assertNull on locking from seeing a request left
        // over from an earlier test.
        server.requests().clear();
    }

    private static void phoneState(int callState, String extraState) {
        TelephonyManager tm = (TelephonyManager) App.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
        // The call state is set before the broadcast, so a receiver that asks TelephonyManager
        // agrees with the state carried in the extra.
        shadowOf(tm).setCallState(callState);
        Intent intent = new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        intent.putExtra(TelephonyManager.EXTRA_STATE, extraState);
        intent.putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, "13900000000");
        App.getInstance().sendBroadcast(intent);
        // sendBroadcast is delivered on the main looper; idling it runs the receiver before
        // phoneState returns.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void ringingDuringTheExamLocksIt() {
        server.answer("exam/student/question/enterExam", "true");
        server.answer("exam/student/question/infoList", "{\"paperTitle\":\"高等数学\",\"lockingState\":false,\"examData\":["
                + "{\"name\":\"一、单选题\",\"questionVoList\":[{\"id\":21,\"type\":1,\"title\":\"导数是?\","
                + "\"answerList\":[{\"id\":201,\"answerName\":\"斜率\"},{\"id\":202,\"answerName\":\"面积\"}]}]}]}");
        server.answer("exam/student/info/locking", "true");
        // The end time is one hour after now, in the same pattern as startTime, so the exam is
        // still running while the calls arrive.
        String end = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + 3600_000L));
        Intent intent = new Intent(App.getInstance(), TestAnswerActivity.class);
        intent.putExtra("arrangeManageId", 9L);
        intent.putExtra("startTime", "2026-01-01 09:00:00");
        intent.putExtra("endTime", end);
        intent.putExtra("title", "高等数学");
        TestAnswerActivity exam = Robolectric.buildActivity(TestAnswerActivity.class, intent).setup().get();
        TextView index = exam.findViewById(R.id.tv_question_index);
        // "1/1" shows the single question from infoList has been loaded and indexed.
        Backend.await(() -> "1/1".contentEquals(index.getText()));

        // picking up / an outgoing call is not reported by the receiver
        phoneState(TelephonyManager.CALL_STATE_OFFHOOK, TelephonyManager.EXTRA_STATE_OFFHOOK);
        // No lock request has been sent after an off-hook state.
        assertNull(server.last("exam/student/info/locking"));
        assertEquals(View.GONE, exam.findViewById(R.id.ll_lock).getVisibility());

        phoneState(TelephonyManager.CALL_STATE_RINGING, TelephonyManager.EXTRA_STATE_RINGING);
        // The lock panel is checked right after the broadcast, while the request is awaited, since
        // it goes to the server asynchronously.
        assertEquals(View.VISIBLE, exam.findViewById(R.id.ll_lock).getVisibility());
        Backend.await(() -> server.last("exam/student/info/locking") != null);
        // The lock request carries the arrangement id from the intent as its only query parameter.
        assertEquals("arrangeManageId=9", server.last("exam/student/info/locking").query);
    }
}
