package com.cr.nxjyz_android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cr.nxjyz_android.App;
import com.cr.nxjyz_android.Backend;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.base.UserContext;
import com.cr.nxjyz_android.bean.CommonSelectBean;
import com.cr.nxjyz_android.dialog.XuejiSelectBottomDialog;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import server.StubServer;

/**
 * Job 7 (switch the student record: the picker MeFragment/HomeFragment show) and job 9 (the
 * enrolment form opened from the function grid).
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
    public void theRecordPickerReportsThePickedRecord() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CommonSelectBean bean = new CommonSelectBean();
        List<CommonSelectBean.Select> records = new ArrayList<>();
        for (String label : new String[]{"2023级 会计1班", "2024级 计算机应用技术1班"}) {
            CommonSelectBean.Select s = bean.new Select();
            s.setLabel(label);
            records.add(s);
        }
        List<Integer> picked = new ArrayList<>();
        XuejiSelectBottomDialog dialog = new XuejiSelectBottomDialog(host, records);
        dialog.setListener(picked::add);
        dialog.toggleDialog();
        Dialog shown = ShadowDialog.getLatestDialog();
        RecyclerView list = shown.findViewById(R.id.recy);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals("2024级 计算机应用技术1班", ((TextView) list.getChildAt(1).findViewById(R.id.tv_weeknum)).getText().toString());
        list.getChildAt(1).performClick();
        shown.findViewById(R.id.tv_sure).performClick();
        assertEquals(List.of(1), picked);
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
