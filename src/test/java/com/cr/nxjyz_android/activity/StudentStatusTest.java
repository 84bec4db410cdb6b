/*
 * Builds the enrolment form and the family-member screen directly from intents, with the stub
 * server answering each test's student info query. The first test waits for the phone number to
 * load. It then checks that submitting asks for the front ID photo first, and that the family row
 * opens ActivityStudentInfo with type 1. The second test makes the family update answer HTTP 500
 * and checks that no dialog is left showing after the failed save. Requests are cleared before
 * each test, so server.last only sees this test's calls.
 */
package com.cr.nxjyz_android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.cr.nxjyz_android.App;
import com.cr.nxjyz_android.Backend;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.base.UserContext;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/**
 * The enrolment form opened from the function grid; the student-record switch is in RecordSwitchTest.
 */
@RunWith(RobolectricTestRunner.class)
public class StudentStatusTest {

    private static StubServer server;

    @BeforeClass
    public static void backend() {
        server = Backend.start();
    }

    @Before
    public void loggedIn() {
        // Sets the token directly; neither screen here is reached through the 我的 tab.
        App.getInstance().initPublic();
        UserContext.setUserToken("tok-1");
        server.requests().clear();
    }

    @Test
    public void theEnrolmentFormShowsTheServerDataAndAsksForTheIdPhotosFirst() {
        server.answer("app/student/xs/xsRxQualificationRoster/queryMyselfInfo", "{\"id\":5,\"name\":\"林小明\","
                + "\"studentPhone\":\"13800000000\",\"familyMembersVOS\":[],\"rewardsPunishments\":[],"
                + "\"studyExperienceVOS\":[],\"workExperienceVOS\":[],\"bigThing\":\"\",\"sfzrxPhotosUrl\":\"\","
                + "\"sfzghPhotosUrl\":\"\",\"studentSignatureUrl\":\"\"}");
        StudentStatusActivity form = Robolectric.buildActivity(StudentStatusActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StudentStatusActivity.class)).setup().get();
        TextView phone = form.findViewById(R.id.tv_phone);
        // Waits for the server's phone number to appear, so the form holds loaded data before the
        // submit click.
        Backend.await(() -> "13800000000".contentEquals(phone.getText()));

        form.findViewById(R.id.tv_btn).performClick();
        // The stub supplies no ID photo, and the submit is refused with the front photo as the
        // first thing asked for.
        assertEquals("请上传身份证正面照片", ShadowToast.getTextOfLatestToast());

        form.findViewById(R.id.tv_family).performClick();
        Intent next = shadowOf(form).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(ActivityStudentInfo.class.getName(), next.getComponent().getClassName());
        // The default 0 makes a missing extra fail the check; type 1 is also what the second test
        // passes to open the family list.
        assertEquals(1, next.getIntExtra("type", 0));
    }

    @Test
    public void aRefusedFamilySubmissionClosesTheProgressDialog() {
        server.answer("app/student/xs/xsRxQualificationRoster/queryMyselfInfo", "{\"id\":5,\"name\":\"林小明\","
                + "\"familyMembersVOS\":[{\"gxm\":\"父亲\",\"cyxm\":\"林大山\",\"dh\":\"13900000000\","
                + "\"jtzz\":\"宁夏银川\",\"jobName\":\"教师\"}],\"rewardsPunishments\":[],"
                + "\"studyExperienceVOS\":[],\"workExperienceVOS\":[]}");
        // The update answers HTTP 500 with a message, which is the failure whose cleanup this test
        // checks.
        server.answerError("app/student/xs/xsRxQualificationRoster/updateFamilyList", 500, "保存失败");
        ActivityStudentInfo info = Robolectric.buildActivity(ActivityStudentInfo.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityStudentInfo.class).putExtra("type", 1)).setup().get();
        // Waiting for the query request makes sure the screen has asked for its data before add is
        // tapped.
        Backend.await(() -> server.last("app/student/xs/xsRxQualificationRoster/queryMyselfInfo") != null);

        info.findViewById(R.id.tv_add).performClick();
        // Confirming the add dialog triggers the family update request awaited next.
        ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
        Backend.await(() -> server.last("app/student/xs/xsRxQualificationRoster/updateFamilyList") != null);
        // Every dialog shown during the test, including any progress dialog opened for the save,
        // must be closed once the failed request has been made.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            assertFalse(d.isShowing());
        }
    }
}
