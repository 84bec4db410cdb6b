package com.cr.nxjyz_android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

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
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/**
 * Job 9 (the enrolment form opened from the function grid); job 7 is in RecordSwitchTest.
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
        Backend.await(() -> "13800000000".contentEquals(phone.getText()));

        form.findViewById(R.id.tv_btn).performClick();
        assertEquals("请上传身份证正面照片", ShadowToast.getTextOfLatestToast());

        form.findViewById(R.id.tv_family).performClick();
        Intent next = shadowOf(form).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(ActivityStudentInfo.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("type", 0));
    }
}
