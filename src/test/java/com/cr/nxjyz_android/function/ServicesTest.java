/*
 * Robolectric tests that drive the leave list, leave detail, leave-school registration, dorm-bed
 * and repair-home screens against a stub HTTP server started once for the class. Each test
 * registers canned JSON replies per endpoint path before building an activity. It then waits until
 * the expected text is on screen, re-running layout while it waits so list rows get bound. Finally
 * it acts on the screen and checks either the next started intent or the last request the stub
 * recorded for a path. The setUp step restores the user token, public app state and click
 * bookkeeping before every test, so each screen starts from the same context.
 */
package com.cr.nxjyz_android.function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cr.nxjyz_android.App;
import com.cr.nxjyz_android.Backend;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.activity.CheckDetailActivity;
import com.cr.nxjyz_android.activity.ChooseBedActivity;
import com.cr.nxjyz_android.activity.LeaveAddAvtivity;
import com.cr.nxjyz_android.activity.LeaveDetailActivity;
import com.cr.nxjyz_android.activity.LeaveListActivity;
import com.cr.nxjyz_android.activity.LeaveSchoolActivity;
import com.cr.nxjyz_android.activity.MaintenannceHomeActivity;
import com.cr.nxjyz_android.base.UserContext;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/**
 * Leave, leave-school registration, the dorm bed, repairs.
 */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {

    /**
     * Shared by every test in the class; the canned replies each test registers go to this one
     * instance.
     */
    private static StubServer server;

    @BeforeClass
    public static void backend() {
        // Started once per class rather than per test, since every test only adds or replaces
        // replies on it.
        server = Backend.start();
    }

    @Before
    public void setUp() {
        // A token is set before any screen is built, so each test runs as a logged-in user.
        UserContext.setUserToken("t");
        App.getInstance().initPublic();
        // Clears the click state the Ui helper keeps, so a click recorded in one test cannot
        // affect the next.
        Ui.resetClicks();
    }

    @Test
    public void leaveListShowsTheApplicationsAndOpensAddAndDetail() {
        // One leave record: its flowTitle and description must show in the row, and its id 12 is
        // what the detail intent must carry.
        server.answer("app/student/ApplyLeave/queryList", "{\"records\":[{\"id\":12,\"title\":\"病假\",\"flowTitle\":\"待辅导员审批\","
                + "\"approvalStatus\":10,\"applicationDescribe\":\"发烧\",\"beginTime\":\"2026-12-10 08:00\",\"endTime\":\"2026-12-11 08:00\"}]}");
        LeaveListActivity list = Robolectric.buildActivity(LeaveListActivity.class).setup().get();
        // Rows arrive asynchronously; layout is redone on each check so the list binds its rows
        // before their text is read.
        Backend.await(() -> {
            Ui.layout(list);
            return Ui.shown(list).contains("待辅导员审批");
        });
        assertTrue(Ui.shown(list).contains("发烧"));
        // Clicking the row's description opens the detail screen for that record.
        Ui.click(Ui.withText(list, "发烧"));
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(LeaveDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The default 0 would mean the extra was missing; 12 proves the id came from the list
        // record.
        assertEquals(12, detail.getIntExtra("id", 0));
        // Two flow tasks, one pending and one passed, so both step names must appear on the detail
        // screen.
        server.answer("app/student/ApplyLeave/detail", "{\"id\":12,\"title\":\"病假\",\"approvalStatus\":10,\"studentType\":1,\"address\":\"银川\","
                + "\"contactUser\":\"王父\",\"contactPhone\":\"13800000000\",\"applicationAnnexList\":[],\"flowRuTasks\":["
                + "{\"username\":\"李老师\",\"name\":\"辅导员审批\",\"isPendingTask\":true},{\"username\":\"王小明\",\"name\":\"提交申请\",\"passed\":true}]}");
        // The detail is built from the very intent the list started, so the id reaches it the same
        // way as in the app.
        LeaveDetailActivity leave = Robolectric.buildActivity(LeaveDetailActivity.class, detail).setup().get();
        Backend.await(() -> {
            Ui.layout(leave);
            return Ui.shown(leave).contains("辅导员审批");
        });
        assertTrue(Ui.shown(leave).contains("提交申请"));
        // The add button belongs to the list screen, which is still alive after the detail screen
        // was built.
        Ui.tap(list.findViewById(R.id.tv_add));
        assertEquals(LeaveAddAvtivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void leaveWithoutAddressOrContactShowsItsApprovalSteps() {
        // No address or contact fields at all; the detail must still render its approval steps.
        server.answer("app/student/ApplyLeave/detail", "{\"id\":14,\"title\":\"病假\",\"approvalStatus\":10,\"studentType\":1,"
                + "\"applicationAnnexList\":[],\"flowRuTasks\":[{\"username\":\"李老师\",\"name\":\"辅导员审批\",\"isPendingTask\":true}]}");
        LeaveDetailActivity leave = Robolectric.buildActivity(LeaveDetailActivity.class,
                new Intent(App.getContext(), LeaveDetailActivity.class).putExtra("id", 14)).setup().get();
        Backend.await(() -> {
            Ui.layout(leave);
            return Ui.shown(leave).contains("辅导员审批");
        });
    }

    @Test
    public void rejectedLeaveWithoutAttachmentsIsResubmitted() {
        // Status 30 with no applicationAnnexList key, which is the case that makes the screen
        // offer resubmission here.
        server.answer("app/student/ApplyLeave/detail", "{\"id\":13,\"title\":\"事假\",\"approvalStatus\":30,\"studentType\":1,\"address\":\"银川\","
                + "\"contactUser\":\"王父\",\"contactPhone\":\"13800000000\",\"flowRuTasks\":[{\"username\":\"李老师\",\"name\":\"辅导员审批\"}]}");
        server.answer("app/student/ApplyLeave/create", "null");
        LeaveDetailActivity leave = Robolectric.buildActivity(LeaveDetailActivity.class,
                new Intent(App.getContext(), LeaveDetailActivity.class).putExtra("id", 13)).setup().get();
        // The resubmit label appears only once the detail reply has been applied.
        Backend.await(() -> Ui.shown(leave).contains("重新申请"));
        Ui.tap(Ui.withText(leave, "重新申请"));
        Backend.await(() -> server.last("app/student/ApplyLeave/create") != null);
        // An absent key would make getAsJsonArray return null; size 0 proves an empty attachment
        // array is sent even though the detail had none.
        assertEquals(0, server.last("app/student/ApplyLeave/create").json().getAsJsonObject().getAsJsonArray("applicationAnnexList").size());
    }

    @Test
    public void rejectedLeaveInTheListIsResubmittedAndThenOffersWithdrawal() {
        // A rejected record in the list, so its row offers resubmission directly.
        server.answer("app/student/ApplyLeave/queryList", "{\"records\":[{\"id\":14,\"title\":\"事假\",\"flowTitle\":\"已拒绝\","
                + "\"approvalStatus\":30,\"applicationDescribe\":\"回家取证件\",\"beginTime\":\"2026-12-10 08:00\",\"endTime\":\"2026-12-11 08:00\"}]}");
        server.answer("app/student/ApplyLeave/create", "null");
        LeaveListActivity list = Robolectric.buildActivity(LeaveListActivity.class).setup().get();
        Backend.await(() -> {
            Ui.layout(list);
            return Ui.shown(list).contains("重新申请");
        });
        Ui.tap(Ui.withText(list, "重新申请"));
        // Matching the description as well ties the create request to this row rather than to any
        // earlier create call.
        Backend.await(() -> server.last("app/student/ApplyLeave/create") != null
                && server.last("app/student/ApplyLeave/create").body.contains("回家取证件"));
        assertEquals(0, server.last("app/student/ApplyLeave/create").json().getAsJsonObject().getAsJsonArray("applicationAnnexList").size());
        // After resubmitting, the same list must switch the row to offering withdrawal.
        Backend.await(() -> {
            Ui.layout(list);
            return Ui.shown(list).contains("撤回申请");
        });
    }

    @Test
    public void leaveWithdrawnFromTheListOffersReapplication() {
        server.answer("app/student/ApplyLeave/queryList", "{\"records\":[{\"id\":15,\"title\":\"病假\",\"flowTitle\":\"待辅导员审批\","
                + "\"approvalStatus\":10,\"applicationDescribe\":\"看牙\",\"beginTime\":\"2026-12-10 08:00\",\"endTime\":\"2026-12-10 12:00\"}]}");
        server.answer("app/student/ApplyLeave/undo", "null");
        LeaveListActivity list = Robolectric.buildActivity(LeaveListActivity.class).setup().get();
        Backend.await(() -> {
            Ui.layout(list);
            return Ui.shown(list).contains("撤回申请");
        });
        Ui.tap(Ui.withText(list, "撤回申请"));
        // Withdrawal asks for confirmation in a dialog; its decor view is laid out so its sure
        // button can be found and tapped.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Ui.layoutView(dialog);
        Ui.tap(dialog.findViewById(R.id.sure));
        // The undo request must carry the record id 15 as a query parameter, not in a body.
        Backend.await(() -> server.last("app/student/ApplyLeave/undo") != null
                && "15".equals(server.last("app/student/ApplyLeave/undo").url.queryParameter("id")));
        Backend.await(() -> {
            Ui.layout(list);
            return Ui.shown(list).contains("重新申请");
        });
    }

    /**
     * Registers one registration roster (id 40) and its submit data (id 41), opens the screen,
     * opens that roster and waits for its fetch; both ids appear later in the submitted body.
     */
    private LeaveSchoolActivity openLeaveSchoolForm() {
        server.answer("app/student/xs/xsLeaveRegistration/list", "{\"records\":[{\"id\":40,\"name\":\"寒假离校登记\",\"status\":0,"
                + "\"registrationEndTime\":\"2027-01-10\"}]}");
        server.answer("app/student/xs/xsLeaveRegistration/querySubmitVOByRosterId", "{\"id\":41}");
        LeaveSchoolActivity school = Robolectric.buildActivity(LeaveSchoolActivity.class).setup().get();
        Backend.await(() -> {
            Ui.layout(school);
            return Ui.shown(school).contains("寒假离校登记");
        });
        // Clicking the row, found by its deadline label, makes the screen request the submit data
        // for roster 40.
        Ui.click(Ui.withText(school, "截止时间"));
        Backend.await(() -> server.last("app/student/xs/xsLeaveRegistration/querySubmitVOByRosterId") != null);
        return school;
    }

    @Test
    public void leaveSchoolRegistrationReachesTheServer() {
        // A three-level area tree; each chosen level's numValue becomes provinceId, cityId and
        // areaId (64, 6401, 640104).
        server.answer("app/platform/public/queryAreaTreeByType", "[{\"label\":\"宁夏\",\"numValue\":64,\"izHasChildren\":1,\"children\":["
                + "{\"label\":\"银川\",\"numValue\":6401,\"izHasChildren\":1,\"children\":[{\"label\":\"兴庆区\",\"numValue\":640104,\"izHasChildren\":0}]}]}]");
        server.answer("app/student/xs/xsLeaveRegistration/xsLeaveRegistrationSubmit", "null");
        LeaveSchoolActivity school = openLeaveSchoolForm();
        assertEquals("40", server.last("app/student/xs/xsLeaveRegistration/querySubmitVOByRosterId").url
                .queryParameter("xsLeaveRegistrationRosterId"));
        Ui.tap(school.findViewById(R.id.tv_area));
        // The area dialog fills asynchronously; more than one text view means the tree labels are
        // shown, not just the dialog frame.
        Backend.await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && Ui.texts(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView()).size() > 1);
        android.app.Dialog area = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Each pick reveals the next level, so the dialog is laid out again before every click.
        for (String place : new String[]{"宁夏", "银川", "兴庆区"}) {
            Ui.layoutView(area.getWindow().getDecorView());
            Ui.click(Ui.withText(area.getWindow().getDecorView(), place));
        }
        // The three chosen labels are joined without a separator into the area field.
        assertEquals("宁夏银川兴庆区", ((TextView) school.findViewById(R.id.tv_area)).getText().toString());
        ((EditText) school.findViewById(R.id.edit_address)).setText("解放街1号");
        ((TextView) school.findViewById(R.id.tv_departure)).setText("2027-01-12");
        ((TextView) school.findViewById(R.id.tv_return)).setText("2027-02-20");
        ((EditText) school.findViewById(R.id.edit_contact_name)).setText("王父");
        ((EditText) school.findViewById(R.id.edit_contact_phone)).setText("13800000000");
        // Dates and contact are set straight on the fields rather than through pickers; the submit
        // reads them from there.
        Ui.tap(school.findViewById(R.id.tv_submit));
        Backend.await(() -> server.last("app/student/xs/xsLeaveRegistration/xsLeaveRegistrationSubmit") != null);
        JsonObject body = server.last("app/student/xs/xsLeaveRegistration/xsLeaveRegistrationSubmit").json().getAsJsonObject();
        // Traces back to the area tree: province 64, city 6401, district 640104.
        assertEquals(64, body.get("provinceId").getAsInt());
        assertEquals(6401, body.get("cityId").getAsInt());
        assertEquals(640104, body.get("areaId").getAsInt());
        // The roster id 40 comes from the list row and the id 41 from the submit-data reply.
        assertEquals(40, body.get("xsLeaveRegistrationRosterId").getAsInt());
        assertEquals(41, body.get("id").getAsInt());
        assertEquals("2027-02-20", body.get("returnDate").getAsString());
    }

    @Test
    public void leaveSchoolRegistrationWithoutADestinationIsRefused() {
        LeaveSchoolActivity school = openLeaveSchoolForm();
        ((EditText) school.findViewById(R.id.edit_address)).setText("解放街1号");
        ((TextView) school.findViewById(R.id.tv_departure)).setText("2027-01-12");
        ((TextView) school.findViewById(R.id.tv_return)).setText("2027-02-20");
        // The request count is taken before the tap; an unchanged count proves the refusal happens
        // before any network call.
        int before = server.requests().size();
        Ui.tap(school.findViewById(R.id.tv_submit));
        // No area was picked, so the form is refused with the destination-area message.
        assertEquals("请选择去向地区", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.requests().size());
    }

    @Test
    public void bookedDormPlanOpensItsPaymentDetail() {
        // expireTime is now plus 600000 ms (ten minutes), so the booking is still open;
        // paymentStatus 0 marks it unpaid and record 55 makes the row offer payment.
        server.answer("app/student/ssDormitorySelectPlanV4/getSsDormitorySelectPlanVO", "[{\"name\":\"2026级新生选寝\",\"type\":1,\"status\":20,"
                + "\"chooseStartTime\":\"1765000000000\",\"chooseEndTime\":\"1799000000000\",\"checkStartTime\":\"2026-09-01\",\"checkEndTime\":\"2027-07-01\","
                + "\"ssDormitorySelectPlanBatchRecordId\":55,\"paymentStatus\":0,\"bedPriceName\":\"四人间\",\"settingDescription\":\"3楼\","
                + "\"expireTime\":\"" + (System.currentTimeMillis() + 600000) + "\",\"ssDormitorySelectPlanRosterId\":8}]");
        server.answer("app/student/ssDormitorySelectPlanV4/getAppSsDormitorySelectPlanStandardSubmitVOById", "{\"ssDormitorySelectName\":\"2026级新生选寝\","
                + "\"bedPriceName\":\"四人间\",\"bedPrice\":1200.0,\"paymentStatus\":0,\"payUrl\":\"https://pay.example/p/55\",\"checkStartTime\":\"2026-09-01\","
                + "\"checkEndTime\":\"2027-07-01\"}");
        ChooseBedActivity bed = Robolectric.buildActivity(ChooseBedActivity.class).setup().get();
        Backend.await(() -> {
            Ui.layout(bed);
            return Ui.shown(bed).contains("2026级新生选寝");
        });
        assertTrue(Ui.shown(bed).contains("四人间"));
        // The apply button on the booked plan row opens the payment detail screen.
        Ui.tap(bed.findViewById(R.id.item_btn_apply));
        Intent next = shadowOf(bed).getNextStartedActivity();
        assertEquals(CheckDetailActivity.class.getName(), next.getComponent().getClassName());
        CheckDetailActivity detail = Robolectric.buildActivity(CheckDetailActivity.class, next).setup().get();
        // The price 1200.0 is shown with the double's default formatting followed by the unit.
        Backend.await(() -> Ui.shown(detail).contains("床位费：1200.0元"));
        // recordId 55 comes from the plan's ssDormitorySelectPlanBatchRecordId, carried through
        // the intent.
        assertEquals("55", server.last("app/student/ssDormitorySelectPlanV4/getAppSsDormitorySelectPlanStandardSubmitVOById").url.queryParameter("recordId"));
        // paymentStatus 0 from the detail reply is shown as unpaid.
        assertTrue(Ui.shown(detail).contains("未支付"));
    }

    @Test
    public void repairFormIsFilledFromTheServerAndNeedsACategory() {
        // The repair home needs five replies: the basic info fills area and contact, and the
        // classify dictionary supplies the category labels.
        server.answer("app/student/bx/bxRepairInfo/addRepairInitBasic", "{\"repairArea\":\"3号楼201\",\"contactName\":\"王小明\",\"contactPhone\":\"13800000000\"}");
        server.answer("app/student/bx/bxRepairInfo/queryRelevancyRepair", "[]");
        server.answer("app/platform/public/queryDictItemsByType/bx_repair_classify", "[{\"label\":\"水电\",\"value\":\"1\"},{\"label\":\"门窗\",\"value\":\"2\"}]");
        server.answer("app/student/bx/bxRepairInfo/queryRepairStatusCount", "[]");
        server.answer("app/student/bx/bxRepairInfo/queryMyRepairList", "{\"records\":[]}");
        MaintenannceHomeActivity home = Robolectric.buildActivity(MaintenannceHomeActivity.class).setup().get();
        Backend.await(() -> {
            Ui.layout(home);
            return Ui.shown(home).contains("3号楼201") && Ui.shown(home).contains("门窗");
        });
        // No category was chosen, so submitting is refused with the selectbx message.
        Ui.tap(home.findViewById(R.id.tv_btn));
        assertEquals(home.getString(R.string.selectbx), ShadowToast.getTextOfLatestToast());
    }

}
