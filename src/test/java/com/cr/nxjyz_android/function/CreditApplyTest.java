/*
 * Robolectric tests drive the credit screens against one StubServer started per class: each test
 * registers canned JSON answers for endpoint paths, builds activities by hand from the intents
 * they start, waits with Backend.await for asynchronous requests or text, then inspects the
 * recorded request bodies. openForm walks from the quality-credit screen to the application form,
 * and openRow and choose then fill one form row at a time through its picker dialog. Answers must
 * be registered before the screen that requests them is built or tapped.
 */
package com.cr.nxjyz_android.function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.cr.nxjyz_android.App;
import com.cr.nxjyz_android.Backend;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.activity.CreditQualityActListActivity;
import com.cr.nxjyz_android.activity.CreditQualityActivity;
import com.cr.nxjyz_android.base.UserContext;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import server.StubServer;
import ystar.activitiy.credit.ApplyCreditActivity;

/**
 * Applying: from the quality-credit screen the student opens the application form, picks class, project,
 * date and approving teacher in their dialogs, adds a remark and submits.
 * Signing up: from the list of credit activities the student opens one and signs up with a reviewer.
 */
@RunWith(RobolectricTestRunner.class)
public class CreditApplyTest {

    /**
     * Submit endpoint, shared by the success test, which reads its body, and the validation test,
     * which expects no request to it at all.
     */
    private static final String APPLY = "app/student/creditApplyFor/apply";
    private static StubServer server;

    @BeforeClass
    public static void backend() {
        server = Backend.start();
    }

    @Before
    public void setUp() {
        // Reset before each test so each one starts with the same token whatever an earlier test
        // did.
        UserContext.setUserToken("t");
        App.getInstance().initPublic();
        // blankj's ActivityUtils starts screens from the activities it saw created
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication());
        Ui.resetClicks();
        // Drops requests recorded by earlier tests, so lookups such as the assertNull on APPLY
        // reflect this test alone.
        server.requests().clear();
    }

    /**
     * Follows the real navigation rather than starting the form directly: the quality-credit
     * screen is built with a score answer and an empty application list, its add icon is tapped,
     * and the started intent builds the form. Callers register any picker answers before calling
     * it.
     */
    private ApplyCreditActivity openForm() {
        server.answer("app/student/studentCreditScore/getInfo", "{\"studentName\":\"王小明\",\"studentNo\":\"2024001\",\"facultyName\":\"信息学院\","
                + "\"majorName\":\"软件\",\"className\":\"1班\",\"totalScore\":12,\"reachStandardScore\":20,\"izReachStandard\":0,"
                + "\"studentCreditClassifyScoreList\":[]}");
        // An empty records list keeps the application list empty, so only the score info feeds the
        // form.
        server.answer("app/student/creditApplyFor/queryList", "{\"records\":[]}");
        CreditQualityActivity credit = Robolectric.buildActivity(CreditQualityActivity.class).setup().get();
        // The score request is sent in the background after setup, so the add icon is tapped only
        // once it has reached the stub.
        Backend.await(() -> server.last("app/student/studentCreditScore/getInfo") != null);
        Ui.tap(credit.findViewById(R.id.ic_add));
        // Robolectric records started activities without launching them; the intent is taken from
        // the shadow, checked for its target and built by hand.
        Intent next = shadowOf(credit).getNextStartedActivity();
        assertEquals(ApplyCreditActivity.class.getName(), next.getComponent().getClassName());
        ApplyCreditActivity form = Robolectric.buildActivity(ApplyCreditActivity.class, next).setup().get();
        Ui.layout(form);
        // 学号：2024001 joins a label with studentNo, and 信息学院/软件/1班 joins facultyName, majorName and
        // className with slashes, so these show the form got its header from the score answer.
        assertTrue(Ui.shown(form).contains("学号：2024001"));
        assertTrue(Ui.shown(form).contains("信息学院/软件/1班"));
        return form;
    }

    /** Taps the "选择" control of the form row titled rowTitle. */
    private static void openRow(ApplyCreditActivity form, String rowTitle) {
        Ui.layout(form);
        // The row is found as the parent of its title text, so the title and the btnchooose
        // control must share one row layout.
        View row = (View) Ui.withText(form, rowTitle).getParent();
        Ui.tap(row.findViewById(R.id.btnchooose));
    }

    /** In the picker dialog now showing: waits for the server's choices, taps the one labelled label, confirms. */
    private static void choose(String label) {
        // Assumes the picker just opened is the newest dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog.getWindow().getDecorView();
        // Options arrive only after the server answers, so the dialog's views are polled until a
        // tv_name item with exactly this label exists; the equality check keeps a label from
        // matching a longer one.
        Backend.await(() -> {
            Ui.layoutView(root);
            return Ui.texts(root).stream().anyMatch(t -> t.getId() == R.id.tv_name && t.getText().toString().equals(label));
        });
        Ui.click(Ui.withText(root, label));
        Ui.tap(dialog.findViewById(R.id.btn_sure));
    }

    @Test
    public void anApplicationWithItsPicksReachesTheServer() {
        // Picker values are what the form sends on: picking 思想品德 must later send value 3.
        server.answer("app/platform/public/creditClassify/querySetRuleNoDisabledList",
                "[{\"label\":\"社会实践\",\"value\":\"2\"},{\"label\":\"思想品德\",\"value\":\"3\"}]");
        server.answer("app/platform/public/creditRule/queryProjectNameList",
                "[{\"label\":\"志愿服务\",\"value\":\"31\"},{\"label\":\"义务献血\",\"value\":\"32\"}]");
        server.answer("app/platform/public/queryCounselor", "[{\"label\":\"张老师\",\"value\":\"88\"}]");
        // The submit answer is a bare JSON null; the form is still expected to finish after it.
        server.answer(APPLY, "null");
        ApplyCreditActivity form = openForm();

        openRow(form, "学分类别");
        choose("思想品德");
        openRow(form, "认定项目");
        choose("义务献血");
        // The class picked first drives the project query: 思想品德 has value 3, so the project
        // request carries creditClassifyId=3.
        assertEquals("3", server.last("app/platform/public/creditRule/queryProjectNameList").url.queryParameter("creditClassifyId"));

        // Read from the clock so the expected applyDate follows the year the picker is set to.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        openRow(form, "认定时间");
        // The date row opens a plain AlertDialog with a DatePicker, not the server picker, so it
        // is driven through updateDate and its positive button.
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        ((DatePicker) Ui.find(picker.getWindow().getDecorView(), DatePicker.class)).updateDate(year, Calendar.MARCH, 15);
        Ui.tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));

        openRow(form, "审批老师");
        choose("张老师");
        Ui.layout(form);
        // Only the project label is checked on screen; the other picks are checked in the request
        // body.
        assertTrue(Ui.shown(form).contains("义务献血"));

        ((EditText) form.findViewById(R.id.et_remark)).setText("参加献血一次");
        Ui.tap(form.findViewById(R.id.btn_commit));
        Backend.await(() -> server.last(APPLY) != null);
        JsonObject body = server.last(APPLY).json().getAsJsonObject();
        // The values trace the picks: March 15 gives year-03-15 with a zero-padded month, 义务献血
        // maps to value 32 and 张老师 to 88.
        assertEquals(year + "-03-15", body.get("applyDate").getAsString());
        assertEquals("32", body.get("creditRuleId").getAsString());
        assertEquals("88", body.get("approvalTeacherId").getAsString());
        assertEquals("参加献血一次", body.get("remark").getAsString());
        // Waits for the form to close itself after the submit answer.
        Backend.await(form::isFinishing);
    }

    @Test
    public void anApplicationWithoutACreditClassIsNotSent() {
        // No picker answers are registered, since validation must stop the submit before any of
        // them is needed.
        ApplyCreditActivity form = openForm();
        ((EditText) form.findViewById(R.id.et_remark)).setText("参加献血一次");
        Ui.tap(form.findViewById(R.id.btn_commit));
        Backend.await(() -> ShadowToast.getLatestToast() != null);
        // MyToastUtil shows through blankj's ToastUtils, which puts the text in its own view
        android.widget.TextView message = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        // With only a remark filled, the message names the credit class, and the assertNull shows
        // nothing was posted.
        assertEquals("请选择学分类别", message.getText().toString());
        assertNull(server.last(APPLY));
    }

    @Test
    public void signingUpForACreditActivitySendsTheReviewer() {
        // One activity with id 9; that id links the list row to the detail path queryById/9.
        server.answer("app/student/activity/queryList", "{\"records\":[{\"id\":9,\"name\":\"志愿服务周\",\"status\":10,"
                + "\"applyStartTime\":\"2026-12-01\",\"applyEndTime\":\"2026-12-31\"}]}");
        server.answer("app/student/activity/queryById/9", "{\"id\":\"9\",\"name\":\"志愿服务周\",\"content\":\"社区服务\","
                + "\"timeRemaining\":86400000,\"applyStatus\":1,\"myStatus\":0}");
        server.answer("app/platform/public/queryManageTeacher", "[{\"label\":\"李老师\",\"value\":\"77\"}]");
        server.answer("app/student/activity/apply", "true");
        CreditQualityActListActivity list = Robolectric.buildActivity(CreditQualityActListActivity.class).setup().get();
        Backend.await(() -> {
            Ui.layout(list);
            return Ui.shown(list).contains("志愿服务周");
        });
        Ui.click(Ui.withText(list, "志愿服务周"));
        Intent next = shadowOf(list).getNextStartedActivity();
        // Two classes share the simple name ApplyCreditActivity; the list opens the one in
        // ystar.activitiy.applycredit, not the imported form from ystar.activitiy.credit, hence
        // the fully qualified names.
        assertEquals(ystar.activitiy.applycredit.ApplyCreditActivity.class.getName(), next.getComponent().getClassName());
        ystar.activitiy.applycredit.ApplyCreditActivity detail =
                Robolectric.buildActivity(ystar.activitiy.applycredit.ApplyCreditActivity.class, next).setup().get();
        Backend.await(() -> Ui.shown(detail).contains("社区服务"));
        // The loading placeholder must be hidden once the content has arrived.
        assertFalse(Ui.withText(detail, "加载中稍等").isShown());

        // The detail answer is replaced before signing up, with myStatus 1 instead of 0, so the
        // reload that follows the apply shows the signed-up state; it must be in place before the
        // tap.
        server.answer("app/student/activity/queryById/9", "{\"id\":\"9\",\"name\":\"志愿服务周\",\"content\":\"社区服务\","
                + "\"timeRemaining\":86400000,\"applyStatus\":1,\"myStatus\":1}");
        Ui.tap(detail.findViewById(R.id.btn_apply));
        // The reviewer picker reuses the same dialog helper: 李老师 comes from queryManageTeacher
        // with value 77.
        choose("李老师");
        Backend.await(() -> server.last("app/student/activity/apply") != null);
        JsonObject body = server.last("app/student/activity/apply").json().getAsJsonObject();
        // activityId comes from the detail id 9, and the reviewer value 77 goes under
        // applyApplyReviewerId.
        assertEquals("9", body.get("activityId").getAsString());
        assertEquals("77", body.get("applyApplyReviewerId").getAsString());
        // the detail is loaded again and shows the new state
        Backend.await(() -> Ui.shown(detail).contains("已报名"));
    }

    @Test
    public void aLongActivityDescriptionUnfoldsFromItsMoreButton() {
        // Each \\n in the Java source becomes the two characters \n in the JSON text, which the
        // parser turns into a real line break, giving five lines of content.
        server.answer("app/student/activity/queryById/9", "{\"id\":\"9\",\"name\":\"志愿服务周\","
                + "\"content\":\"周一 社区清扫\\n周二 敬老院探访\\n周三 图书整理\\n周四 交通引导\\n周五 总结分享\","
                + "\"timeRemaining\":86400000,\"applyStatus\":1,\"myStatus\":0}");
        // the intent ApplyCreditActivity.startActivitiy builds when a row of the list is tapped
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ystar.activitiy.applycredit.ApplyCreditActivity.class).putExtra("id", "9");
        ystar.activitiy.applycredit.ApplyCreditActivity detail =
                Robolectric.buildActivity(ystar.activitiy.applycredit.ApplyCreditActivity.class, intent).setup().get();
        Backend.await(() -> Ui.shown(detail).contains("周一 社区清扫"));
        Ui.layout(detail);
        // The expandable view holds both the text and its more button, so both are looked up
        // inside it.
        View description = detail.findViewById(R.id.tv_expanabletextview);
        TextView content = description.findViewById(R.id.tv_content);
        // five lines fold to the first four, with the button that shows the rest
        assertEquals(4, content.getLineCount());
        assertTrue(description.findViewById(R.id.tv_more).isShown());
        Ui.tap(description.findViewById(R.id.tv_more));
        Ui.layout(detail);
        // After tapping more, all five lines are shown.
        assertEquals(5, content.getLineCount());
    }
}
