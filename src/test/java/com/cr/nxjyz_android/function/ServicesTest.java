package com.cr.nxjyz_android.function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/**
 * Jobs 48–51: leave, leave-school registration, the dorm bed, repairs.
 */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {

    private static StubServer server;

    @BeforeClass
    public static void backend() {
        server = Backend.start();
    }

    @Before
    public void setUp() {
        UserContext.setUserToken("t");
        App.getInstance().initPublic();
        Ui.resetClicks();
    }

    @Test
    public void job48_leaveListShowsTheApplicationsAndOpensAddAndDetail() {
        server.answer("app/student/ApplyLeave/queryList", "{\"records\":[{\"id\":12,\"title\":\"病假\",\"flowTitle\":\"待辅导员审批\","
                + "\"approvalStatus\":10,\"applicationDescribe\":\"发烧\",\"beginTime\":\"2026-12-10 08:00\",\"endTime\":\"2026-12-11 08:00\"}]}");
        LeaveListActivity list = Robolectric.buildActivity(LeaveListActivity.class).setup().get();
        Backend.await(() -> {
            Ui.layout(list);
            return Ui.shown(list).contains("待辅导员审批");
        });
        assertTrue(Ui.shown(list).contains("发烧"));
        Ui.click(Ui.withText(list, "发烧"));
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(LeaveDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(12, detail.getIntExtra("id", 0));
        Ui.tap(list.findViewById(R.id.tv_add));
        assertEquals(LeaveAddAvtivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    /** Taps a form row and, in the bottom dialog it opens, the entry labelled label. */
    private static void pick(android.app.Activity screen, int row, String label) {
        Ui.tap(screen.findViewById(row));
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        Ui.layoutView(dialog.getWindow().getDecorView());
        Ui.click(Ui.withText(dialog.getWindow().getDecorView(), label));
    }

    @Test
    public void job48_leaveApplicationReachesTheServer() {
        server.answer("app/student/ApplyLeave/queryList", "{\"records\":[]}");
        server.answer("app/platform/public/queryDictItemsByType/leave_type", "[{\"label\":\"事假\",\"value\":\"2\",\"numValue\":2}]");
        server.answer("app/student/ApplyLeave/create", "null");
        LeaveListActivity list = Robolectric.buildActivity(LeaveListActivity.class).setup().get();
        Ui.tap(list.findViewById(R.id.tv_add));
        LeaveAddAvtivity form = Robolectric.buildActivity(LeaveAddAvtivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        Backend.await(() -> server.last("app/platform/public/queryDictItemsByType/leave_type") != null);

        // ends the day after tomorrow at 18:00 (starts now): one to two days and some hours
        java.util.Calendar end = java.util.Calendar.getInstance();
        end.add(java.util.Calendar.DAY_OF_MONTH, 2);
        Ui.tap(form.findViewById(R.id.leave_endTime));
        android.app.AlertDialog picker = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.widget.DatePicker) Ui.find(picker.getWindow().getDecorView(), android.widget.DatePicker.class)).updateDate(end.get(java.util.Calendar.YEAR),
                end.get(java.util.Calendar.MONTH), end.get(java.util.Calendar.DAY_OF_MONTH));
        android.widget.TimePicker time = (android.widget.TimePicker) Ui.find(picker.getWindow().getDecorView(), android.widget.TimePicker.class);
        time.setHour(18);
        time.setMinute(0);
        Ui.tap(picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        String duration = ((TextView) form.findViewById(R.id.leave_time)).getText().toString();
        assertTrue(duration, duration.matches("[12]天.*"));

        pick(form, R.id.rl_xxtype, "在校学生");
        pick(form, R.id.rl_type, "事假");
        pick(form, R.id.rl_out, "是");
        ((EditText) form.findViewById(R.id.edit_address)).setText("银川市兴庆区");
        ((EditText) form.findViewById(R.id.edit_name)).setText("王父");
        ((EditText) form.findViewById(R.id.edit_phone)).setText("13800000000");
        ((EditText) form.findViewById(R.id.edit_content)).setText("回家办理证件");
        Ui.tap(form.findViewById(R.id.tv_post));
        Backend.await(() -> server.last("app/student/ApplyLeave/create") != null);
        JsonObject body = server.last("app/student/ApplyLeave/create").json().getAsJsonObject();
        assertEquals(2, body.get("leaveType").getAsInt());
        assertEquals(1, body.get("studentType").getAsInt());
        assertEquals(1, body.get("izLeavaLocal").getAsInt());
        assertEquals("银川市兴庆区", body.get("address").getAsString());
        assertEquals("王父", body.get("contactUser").getAsString());
        assertEquals("13800000000", body.get("contactPhone").getAsString());
        assertEquals("回家办理证件", body.get("applicationDescribe").getAsString());
        String endTime = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.CHINA).format(end.getTime()) + " 18:00";
        assertTrue(body.get("endTime").getAsString(), body.get("endTime").getAsString().startsWith(endTime));
        Backend.await(form::isFinishing);
    }

    private LeaveSchoolActivity openLeaveSchoolForm() {
        server.answer("app/student/xs/xsLeaveRegistration/list", "{\"records\":[{\"id\":40,\"name\":\"寒假离校登记\",\"status\":0,"
                + "\"registrationEndTime\":\"2027-01-10\"}]}");
        server.answer("app/student/xs/xsLeaveRegistration/querySubmitVOByRosterId", "{\"id\":41}");
        LeaveSchoolActivity school = Robolectric.buildActivity(LeaveSchoolActivity.class).setup().get();
        Backend.await(() -> {
            Ui.layout(school);
            return Ui.shown(school).contains("寒假离校登记");
        });
        Ui.click(Ui.withText(school, "截止时间"));
        Backend.await(() -> server.last("app/student/xs/xsLeaveRegistration/querySubmitVOByRosterId") != null);
        return school;
    }

    @Test
    public void job49_leaveSchoolRegistrationReachesTheServer() {
        server.answer("app/platform/public/queryAreaTreeByType", "[{\"label\":\"宁夏\",\"numValue\":64,\"izHasChildren\":1,\"children\":["
                + "{\"label\":\"银川\",\"numValue\":6401,\"izHasChildren\":1,\"children\":[{\"label\":\"兴庆区\",\"numValue\":640104,\"izHasChildren\":0}]}]}]");
        server.answer("app/student/xs/xsLeaveRegistration/xsLeaveRegistrationSubmit", "null");
        LeaveSchoolActivity school = openLeaveSchoolForm();
        assertEquals("40", server.last("app/student/xs/xsLeaveRegistration/querySubmitVOByRosterId").url
                .queryParameter("xsLeaveRegistrationRosterId"));
        Ui.tap(school.findViewById(R.id.tv_area));
        Backend.await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && Ui.texts(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView()).size() > 1);
        android.app.Dialog area = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        for (String place : new String[]{"宁夏", "银川", "兴庆区"}) {
            Ui.layoutView(area.getWindow().getDecorView());
            Ui.click(Ui.withText(area.getWindow().getDecorView(), place));
        }
        assertEquals("宁夏银川兴庆区", ((TextView) school.findViewById(R.id.tv_area)).getText().toString());
        ((EditText) school.findViewById(R.id.edit_address)).setText("解放街1号");
        ((TextView) school.findViewById(R.id.tv_departure)).setText("2027-01-12");
        ((TextView) school.findViewById(R.id.tv_return)).setText("2027-02-20");
        ((EditText) school.findViewById(R.id.edit_contact_name)).setText("王父");
        ((EditText) school.findViewById(R.id.edit_contact_phone)).setText("13800000000");
        Ui.tap(school.findViewById(R.id.tv_submit));
        Backend.await(() -> server.last("app/student/xs/xsLeaveRegistration/xsLeaveRegistrationSubmit") != null);
        JsonObject body = server.last("app/student/xs/xsLeaveRegistration/xsLeaveRegistrationSubmit").json().getAsJsonObject();
        assertEquals(64, body.get("provinceId").getAsInt());
        assertEquals(6401, body.get("cityId").getAsInt());
        assertEquals(640104, body.get("areaId").getAsInt());
        assertEquals(40, body.get("xsLeaveRegistrationRosterId").getAsInt());
        assertEquals(41, body.get("id").getAsInt());
        assertEquals("2027-02-20", body.get("returnDate").getAsString());
    }

    @Test
    public void job49_aDestinationMustBePicked() {
        LeaveSchoolActivity school = openLeaveSchoolForm();
        ((EditText) school.findViewById(R.id.edit_address)).setText("解放街1号");
        ((TextView) school.findViewById(R.id.tv_departure)).setText("2027-01-12");
        ((TextView) school.findViewById(R.id.tv_return)).setText("2027-02-20");
        int before = server.requests().size();
        Ui.tap(school.findViewById(R.id.tv_submit));
        assertEquals("请选择去向地区", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.requests().size());
    }

    @Test
    public void job50_bookedPlanOpensItsPaymentDetail() {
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
        Ui.tap(bed.findViewById(R.id.item_btn_apply));
        Intent next = shadowOf(bed).getNextStartedActivity();
        assertEquals(CheckDetailActivity.class.getName(), next.getComponent().getClassName());
        CheckDetailActivity detail = Robolectric.buildActivity(CheckDetailActivity.class, next).setup().get();
        Backend.await(() -> Ui.shown(detail).contains("床位费：1200.0元"));
        assertEquals("55", server.last("app/student/ssDormitorySelectPlanV4/getAppSsDormitorySelectPlanStandardSubmitVOById").url.queryParameter("recordId"));
        assertTrue(Ui.shown(detail).contains("未支付"));
    }

    @Test
    public void job50_choosingAStandardIsSubmittedAndOpensThePayment() {
        server.answer("app/student/ssDormitorySelectPlanV4/getSsDormitorySelectPlanVO", "[{\"name\":\"2026级新生选寝\",\"type\":1,\"status\":20,"
                + "\"chooseStartTime\":\"1765000000000\",\"chooseEndTime\":\"1799000000000\",\"checkStartTime\":\"2026-09-01\",\"checkEndTime\":\"2027-07-01\","
                + "\"ssDormitorySelectPlanRosterId\":8}]");
        server.answer("app/student/ssDormitorySelectPlanV4/getAppSsDormitorySelectPlanPriceStandardVO", "[{\"bedPrice\":1200.0,\"bedPriceName\":\"四人间\","
                + "\"settingDescription\":\"3楼朝南\",\"supportingFacilitiesName\":\"空调,独卫\",\"imgUrl\":\"[]\",\"surplusBedNum\":5,\"xqmc\":\"北校区\",\"checkStartTime\":\"2026-09-01\",\"checkEndTime\":\"2027-07-01\","
                + "\"ssDormitorySelectPlanBatchRecordId\":55,\"ssDormitorySelectPlanBatchRosterId\":66}]");
        server.answer("app/student/ssDormitorySelectPlanV4/submitChooseStandard", "{\"ssDormitorySelectPlanBatchRecordId\":55}");
        ChooseBedActivity bed = Robolectric.buildActivity(ChooseBedActivity.class).setup().get();
        Backend.await(() -> {
            Ui.layout(bed);
            return Ui.shown(bed).contains("2026级新生选寝");
        });
        Ui.tap(bed.findViewById(R.id.item_btn_choose));
        Intent next = shadowOf(bed).getNextStartedActivity();
        assertEquals(com.cr.nxjyz_android.activity.ChooseStandarActivity.class.getName(), next.getComponent().getClassName());
        com.cr.nxjyz_android.activity.ChooseStandarActivity standards =
                Robolectric.buildActivity(com.cr.nxjyz_android.activity.ChooseStandarActivity.class, next).setup().get();
        Backend.await(() -> {
            Ui.layout(standards);
            return Ui.shown(standards).contains("剩余床位5个");
        });
        assertEquals("8", server.last("app/student/ssDormitorySelectPlanV4/getAppSsDormitorySelectPlanPriceStandardVO").url
                .queryParameter("ssDormitorySelectPlanRosterId"));
        Ui.click(Ui.withText(standards, "四人间"));
        next = shadowOf(standards).getNextStartedActivity();
        com.cr.nxjyz_android.activity.StandarDetailActivity detail =
                Robolectric.buildActivity(com.cr.nxjyz_android.activity.StandarDetailActivity.class, next).setup().get();
        Backend.await(() -> Ui.shown(detail).contains("3楼朝南"));
        assertEquals("1200.0", server.last("app/student/ssDormitorySelectPlanV4/getAppSsDormitorySelectPlanPriceStandardVO").url.queryParameter("bedPrice"));

        Ui.tap(detail.findViewById(R.id.tv_btn));
        Ui.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.sure));
        Backend.await(() -> server.last("app/student/ssDormitorySelectPlanV4/submitChooseStandard") != null);
        JsonObject body = server.last("app/student/ssDormitorySelectPlanV4/submitChooseStandard").json().getAsJsonObject();
        assertEquals(1200.0, body.get("bedPrice").getAsDouble(), 0.001);
        assertEquals(55, body.get("ssDormitorySelectPlanBatchRecordId").getAsLong());
        assertEquals(66, body.get("ssDormitorySelectPlanBatchRosterId").getAsInt());
        Backend.await(detail::isFinishing);
        Intent payment = shadowOf(detail).getNextStartedActivity();
        assertEquals(CheckDetailActivity.class.getName(), payment.getComponent().getClassName());
        assertEquals(55L, payment.getLongExtra("recordId", 0));
    }

    @Test
    public void job51_repairFormIsFilledFromTheServerAndNeedsACategory() {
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
        Ui.tap(home.findViewById(R.id.tv_btn));
        assertEquals(home.getString(R.string.selectbx), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void job51_repairWithACategoryAndAPhotoReachesTheServer() throws Exception {
        shadowOf(App.getInstance()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);
        server.answer("app/student/bx/bxRepairInfo/addRepairInitBasic", "{\"repairArea\":\"3号楼201\",\"contactName\":\"王小明\",\"contactPhone\":\"13800000000\"}");
        server.answer("app/student/bx/bxRepairInfo/queryRelevancyRepair", "[]");
        server.answer("app/platform/public/queryDictItemsByType/bx_repair_classify", "[{\"label\":\"水电\",\"value\":\"1\"},{\"label\":\"门窗\",\"value\":\"2\"}]");
        server.answer("app/student/bx/bxRepairInfo/queryRepairStatusCount", "[]");
        server.answer("app/student/bx/bxRepairInfo/queryMyRepairList", "{\"records\":[]}");
        server.answer("app/student/bx/bxRepairInfo/addRepair", "null");
        MaintenannceHomeActivity home = Robolectric.buildActivity(MaintenannceHomeActivity.class).setup().get();
        Backend.await(() -> {
            Ui.layout(home);
            return Ui.shown(home).contains("门窗");
        });
        Ui.click(Ui.withText(home, "门窗"));
        ((EditText) home.findViewById(R.id.edit_wp)).setText("窗户把手");
        ((EditText) home.findViewById(R.id.edit_conetnt)).setText("把手松动关不上");
        ((EditText) home.findViewById(R.id.edit_bz)).setText("下午有人");

        // the grid's add cell opens PictureSelector; the picker hands its choice to the screen's callback
        androidx.recyclerview.widget.RecyclerView grid = home.findViewById(R.id.recy_pic);
        Ui.layout(home);
        Ui.tap(grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_img));
        java.io.File photo = java.io.File.createTempFile("window", ".jpg");
        java.nio.file.Files.write(photo.toPath(), "window-photo-51".getBytes(java.nio.charset.StandardCharsets.UTF_8));
        com.luck.picture.lib.entity.LocalMedia media = new com.luck.picture.lib.entity.LocalMedia();
        media.setPath(photo.getAbsolutePath());
        media.setRealPath(photo.getAbsolutePath());
        media.setMimeType("image/jpeg");
        com.luck.picture.lib.config.PictureSelectionConfig.listener.onResult(new java.util.ArrayList<>(java.util.Collections.singletonList(media)));
        com.cr.nxjyz_android.adapter.MaintenanceFileAdapter files = (com.cr.nxjyz_android.adapter.MaintenanceFileAdapter) grid.getAdapter();
        Backend.await(() -> files.getData().size() == 1 && files.getData().get(0).startsWith(server.root()));
        String url = files.getData().get(0);

        Ui.tap(home.findViewById(R.id.tv_btn));
        Backend.await(() -> server.last("app/student/bx/bxRepairInfo/addRepair") != null);
        JsonObject body = server.last("app/student/bx/bxRepairInfo/addRepair").json().getAsJsonObject();
        assertEquals("2", body.get("repairClassifies").getAsString());
        assertEquals("窗户把手", body.get("repairGoods").getAsString());
        assertEquals("把手松动关不上", body.get("faultDescription").getAsString());
        assertEquals("下午有人", body.get("remark").getAsString());
        assertEquals(1, body.get("type").getAsInt());
        com.google.gson.JsonObject file = com.google.gson.JsonParser.parseString(body.get("faultDescriptionUrl").getAsString())
                .getAsJsonArray().get(0).getAsJsonObject();
        assertEquals(url, file.get("url").getAsString());
        assertEquals("0", file.get("isVideo").getAsString());
        String bucket = server.root() + "/" + StubServer.BUCKET + "/";
        org.junit.Assert.assertArrayEquals("window-photo-51".getBytes(java.nio.charset.StandardCharsets.UTF_8),
                server.objects().get(url.substring(bucket.length())));
        Backend.await(home::isFinishing);
    }
}
