/*
 * Checks the grade report screen against a stub server that answers the grades request. Each test
 * first builds the activity and waits until the header shows the name and major from the answer.
 * It then checks one of three things: the report icon starts the PDF download service with the
 * expected URL and file name, a download already running blocks a second one with a toast, or an
 * empty grade list shows the empty image instead of the list. The @Before step grants storage
 * permissions and clears the running-service list, so each test starts with no download in
 * progress.
 */
package com.cr.nxjyz_android.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cr.apimodule.ApiDal;
import com.cr.nxjyz_android.App;
import com.cr.nxjyz_android.Backend;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.activity.AchievementActivity;
import com.cr.nxjyz_android.config.DownloadPdfIntentService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/** The grade report's PDF download and its empty list (the list itself: StudyRecordsTest.gradesAreShown). */
@RunWith(RobolectricTestRunner.class)
public class GradesTest extends StudyTestBase {

    /**
     * A grade answer with two courses, one with a numeric result and one with a text result.
     * noGradesShowTheEmptyImage cuts this string at the "studentGradesVO" key and appends an empty
     * array, so that key must stay the last field.
     */
    static final String GRADES = "{\"name\":\"张三\",\"majorName\":\"软件技术\",\"className\":\"软件1班\",\"admissionTime\":\"2024-09-01\","
            + "\"updateGradesTime\":\"2026-07-01\",\"totalScore\":\"56.0\",\"mustScore\":\"40\",\"majorCourse\":\"30\",\"publicCourse\":\"10\","
            + "\"studentGradesVO\":["
            + "{\"schoolYearSemesterNumber\":\"2024-2025-1\",\"courseName\":\"高等数学\",\"period\":\"64.0\",\"credit\":\"4.0\","
            + "\"creditMethod\":\"85.50\",\"examNatureName\":\"正常考试\",\"courseNatureCode\":\"1\",\"minorCourse\":false},"
            + "{\"schoolYearSemesterNumber\":\"2024-2025-2\",\"courseName\":\"大学英语\",\"period\":\"48\",\"credit\":\"2.50\","
            + "\"creditMethod\":\"合格\",\"examNatureName\":\"正常考试\",\"courseNatureCode\":\"1\",\"minorCourse\":false}]}";

    @Before
    public void storage() {
        // Storage permissions are granted up front, so the download path is not halted by a
        // permission request.
        shadowOf(App.getInstance()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        // An empty running-service list means the activity sees no download in progress;
        // secondDownloadWhileOneRunsStartsNothing replaces this list with one running download.
        shadowOf((ActivityManager) App.getInstance().getSystemService(Context.ACTIVITY_SERVICE))
                .setServices(Collections.emptyList());
    }

    private AchievementActivity open(String grades) {
        // Every test goes through here, so the grades request is always answered before the
        // activity is built.
        server.answer("app/student/studentTotalGrads/student", grades);
        AchievementActivity activity = Robolectric.buildActivity(AchievementActivity.class,
                new Intent(App.getInstance(), AchievementActivity.class)).setup().get();
        TextView name = activity.findViewById(R.id.tv_name);
        // The expected text joins the answer's name and majorName fields with a hyphen, and
        // waiting for it ensures the response is bound before any tap or check. An answer with
        // other header values needs this string changed, or the wait never succeeds.
        Backend.await(() -> "张三-软件技术".contentEquals(name.getText()));
        return activity;
    }

    @Test
    public void reportCardIconStartsThePdfDownload() {
        AchievementActivity activity = open(GRADES);
        tap(activity.findViewById(R.id.right_img));
        // The download runs as a started service rather than an activity, so the application's
        // next started service is the one checked.
        Intent service = shadowOf(App.getInstance()).getNextStartedService();
        assertEquals(DownloadPdfIntentService.class.getName(), service.getComponent().getClassName());
        assertEquals(ApiDal.baseUrl + "app/student/studentTotalGrads/downloadStudentExamGrade",
                service.getStringExtra("download_url"));
        assertEquals(activity.getString(R.string.cjd), service.getStringExtra("download_file"));
    }

    @Test
    public void secondDownloadWhileOneRunsStartsNothing() {
        AchievementActivity activity = open(GRADES);
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(App.getInstance(), DownloadPdfIntentService.class);
        // Registering a RunningServiceInfo for DownloadPdfIntentService makes the activity see a
        // download as already running.
        shadowOf((ActivityManager) App.getInstance().getSystemService(Context.ACTIVITY_SERVICE))
                .setServices(Collections.singletonList(running));
        tap(activity.findViewById(R.id.right_img));
        // Null here means the tap started no second service; the toast below is the only effect.
        assertNull(shadowOf(App.getInstance()).getNextStartedService());
        assertEquals(activity.getString(R.string.Downloading2), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noGradesShowTheEmptyImage() {
        // Keeping everything before the key keeps the header fields, so the wait in open still
        // succeeds with an empty course list.
        AchievementActivity activity = open(GRADES.substring(0, GRADES.indexOf("\"studentGradesVO\"")) + "\"studentGradesVO\":[]}");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_null).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.recy).getVisibility());
    }
}
