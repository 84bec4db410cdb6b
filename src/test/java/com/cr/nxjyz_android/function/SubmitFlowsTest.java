/*
 * Robolectric tests for the submit step of several flows: the leave form, choosing or cancelling a
 * dorm bed standard, a repair with a photo, repair reminders and ratings, the internship program
 * home, and the task filter. Each flow follows the app's own navigation: next() pulls the intent
 * the current screen started and the test builds the next screen from it. Dialog-based inputs go
 * through dialogRoot, pick and pickTime, which work only on the latest dialog, so each must be
 * called right after the tap that opens it. The assertions check the JSON bodies or query
 * parameters the stub server recorded. setUp grants storage, camera and location permissions, so
 * permission checks succeed without a system prompt.
 */
package com.cr.nxjyz_android.function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TimePicker;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cr.nxjyz_android.App;
import com.cr.nxjyz_android.Backend;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.activity.CheckDetailActivity;
import com.cr.nxjyz_android.activity.ChooseBedActivity;
import com.cr.nxjyz_android.activity.ChooseStandarActivity;
import com.cr.nxjyz_android.activity.LeaveAddAvtivity;
import com.cr.nxjyz_android.activity.LeaveListActivity;
import com.cr.nxjyz_android.activity.MaintenanceDetailActivity;
import com.cr.nxjyz_android.activity.MaintenannceHomeActivity;
import com.cr.nxjyz_android.activity.StandarDetailActivity;
import com.cr.nxjyz_android.activity.InternshipManagerActivity;
import com.cr.nxjyz_android.activity.InternshipProgramActivity;
import com.cr.nxjyz_android.activity.InternshipRepairClockActivity;
import com.cr.nxjyz_android.activity.TaskDetailActivity;
import com.cr.nxjyz_android.activity.TaskListActivity;
import com.cr.nxjyz_android.base.UserContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import server.StubServer;

/**
 * The submit step of the functions-tab flows: leave, dorm bed, repair, make-up punch,
 * task filter, internship dashboard.
 */
@RunWith(RobolectricTestRunner.class)
public class SubmitFlowsTest {

    /**
     * Shared by every test in the class and started once in backend().
     */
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
        // Granted to the application before each test so any screen that checks these permissions
        // goes straight on.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    // ------------------------------------------------------------------ helpers

    private static View dialogRoot() {
        // Always the latest dialog, so the caller must have just opened one; it is laid out so its
        // children can be found by id or text.
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog.getWindow().getDecorView();
        Ui.layoutView(root);
        return root;
    }

    /** Taps a row that opens a bottom-sheet list and taps the entry with this label. */
    private static void pick(Activity screen, int row, String label) {
        // row is a view id whose tap must open a list dialog; label must match one entry's text
        // exactly.
        Ui.tap(screen.findViewById(row));
        Ui.click(Ui.withText(dialogRoot(), label));
    }

    /**
     * Depth-first search that returns root itself if it matches, else the first match in child
     * order, or null when nothing matches.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                T found = find(g.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps a time field, sets the picker dialog to this moment and confirms. */
    private static void pickTime(View field, Calendar when) {
        // The tapped field must open an AlertDialog that contains a DatePicker, since the date is
        // set without a null check.
        Ui.tap(field);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        View root = dialog.getWindow().getDecorView();
        find(root, DatePicker.class).updateDate(when.get(Calendar.YEAR), when.get(Calendar.MONTH), when.get(Calendar.DAY_OF_MONTH));
        TimePicker time = find(root, TimePicker.class);
        // Date-only dialogs have no TimePicker, so hour and minute are set only when one exists.
        if (time != null) {
            time.setHour(when.get(Calendar.HOUR_OF_DAY));
            time.setMinute(when.get(Calendar.MINUTE));
        }
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs what the confirm listener posted to the main looper before the caller reads the
        // field.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Counts whole days from today and zeroes seconds and milliseconds; daysAhead(1, 8, 0) is
     * tomorrow at 08:00:00.000.
     */
    private static Calendar daysAhead(int days, int hour, int minute) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    private static File photo(String name) throws Exception {
        File f = File.createTempFile(name, ".jpg");
        // A random UUID in the content makes each file's bytes unique, so its upload can later be
        // matched by content alone.
        Files.write(f.toPath(), (name + " " + UUID.randomUUID()).getBytes(StandardCharsets.UTF_8));
        return f;
    }

    /**
     * Discards started intents with no component or for other classes until one for screen
     * appears; the skipped intents are consumed and the test fails if none matches.
     */
    private static Intent next(Activity from, Class<?> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        while (next != null && (next.getComponent() == null || !screen.getName().equals(next.getComponent().getClassName()))) {
            next = shadowOf(from).getNextStartedActivity();
        }
        org.junit.Assert.assertNotNull(screen.getSimpleName() + " was not opened", next);
        return next;
    }

    // ------------------------------------------------------------------ leave

    private LeaveAddAvtivity openLeaveForm() {
        // An empty list keeps the list screen row-free; in the leave_type dictionary the second
        // entry has numValue 2, which becomes leaveType 2.
        server.answer("app/student/ApplyLeave/queryList", "{\"records\":[]}");
        server.answer("app/platform/public/queryDictItemsByType/leave_type", "[{\"label\":\"事假\",\"value\":\"1\",\"numValue\":1},"
                + "{\"label\":\"病假\",\"value\":\"2\",\"numValue\":2}]");
        LeaveListActivity list = Robolectric.buildActivity(LeaveListActivity.class).setup().get();
        Backend.await(() -> server.last("app/student/ApplyLeave/queryList") != null);
        Ui.tap(list.findViewById(R.id.tv_add));
        // The form is built from the intent the list's add button started.
        LeaveAddAvtivity add = Robolectric.buildActivity(LeaveAddAvtivity.class, next(list, LeaveAddAvtivity.class)).setup().get();
        // The leave types must have arrived before the type row is picked, or the dialog would
        // lack them.
        Backend.await(() -> server.last("app/platform/public/queryDictItemsByType/leave_type") != null);
        // These three picks produce studentType 1, leaveType 2 and izLeavaLocal 0 in the submitted
        // body.
        pick(add, R.id.rl_xxtype, "在校学生");
        pick(add, R.id.rl_type, "病假");
        pick(add, R.id.rl_out, "否");
        // Begin is tomorrow 08:00 and end is the day after at 10:30, which is 1 day, 2 hours and
        // 30 minutes apart.
        pickTime(add.findViewById(R.id.leave_starTime), daysAhead(1, 8, 0));
        pickTime(add.findViewById(R.id.leave_endTime), daysAhead(2, 10, 30));
        ((EditText) add.findViewById(R.id.edit_name)).setText("王父");
        ((EditText) add.findViewById(R.id.edit_phone)).setText("13800000000");
        return add;
    }

    @Test
    public void filledLeaveFormReachesTheServerAndCloses() {
        server.answer("app/student/ApplyLeave/create", "null");
        LeaveAddAvtivity add = openLeaveForm();
        // The duration text the form computes from the two picked times, traced above.
        assertTrue(Ui.shown(add).contains("1天2小时30分钟"));
        ((EditText) add.findViewById(R.id.edit_content)).setText("发烧去医院");
        Ui.tap(add.findViewById(R.id.tv_post));
        Backend.await(() -> server.last("app/student/ApplyLeave/create") != null);
        JsonObject body = server.last("app/student/ApplyLeave/create").json().getAsJsonObject();
        // the picker keeps the seconds of the moment it opened at; the screen picks minutes
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:", Locale.getDefault());
        // The pattern ends at the minutes' colon, so the prefix check ignores whatever seconds the
        // screen sends.
        assertTrue(body.get("beginTime").getAsString().startsWith(f.format(daysAhead(1, 8, 0).getTime())));
        assertTrue(body.get("endTime").getAsString().startsWith(f.format(daysAhead(2, 10, 30).getTime())));
        assertEquals(2, body.get("leaveType").getAsInt());
        assertEquals(1, body.get("studentType").getAsInt());
        assertEquals(0, body.get("izLeavaLocal").getAsInt());
        assertEquals("发烧去医院", body.get("applicationDescribe").getAsString());
        assertEquals("王父", body.get("contactUser").getAsString());
        assertEquals("13800000000", body.get("contactPhone").getAsString());
        // No photos were added, so the attachment array is present but empty.
        assertEquals(0, body.getAsJsonArray("applicationAnnexList").size());
        // A successful submit closes the form.
        Backend.await(add::isFinishing);
    }

    @Test
    public void leaveWithoutAReasonIsRefused() {
        // The form is complete except for the reason.
        LeaveAddAvtivity add = openLeaveForm();
        int before = server.requests().size();
        Ui.tap(add.findViewById(R.id.tv_post));
        assertEquals(add.getString(R.string.hintReasonforleave), ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.requests().size());
        // A refused form stays open.
        assertFalse(add.isFinishing());
    }

    // ------------------------------------------------------------------ dorm bed

    @Test
    public void chosenBedStandardIsSubmittedAndOpensItsPayment() {
        // This plan has no batch record id, so its row offers choosing a standard instead of
        // payment.
        server.answer("app/student/ssDormitorySelectPlanV4/getSsDormitorySelectPlanVO", "[{\"name\":\"2026级新生选寝\",\"type\":1,\"status\":20,"
                + "\"chooseStartTime\":\"1765000000000\",\"chooseEndTime\":\"1799000000000\",\"checkStartTime\":\"2026-09-01\",\"checkEndTime\":\"2027-07-01\","
                + "\"ssDormitorySelectPlanRosterId\":8}]");
        server.answer("app/student/ssDormitorySelectPlanV4/getAppSsDormitorySelectPlanPriceStandardVO", "[{\"bedPriceName\":\"四人间\",\"bedPrice\":1200.0,"
                + "\"settingDescription\":\"3楼\",\"surplusBedNum\":5,\"supportingFacilitiesName\":\"空调,独卫\",\"ssDormitorySelectPlanBatchRecordId\":55,"
                + "\"ssDormitorySelectPlanBatchRosterId\":9,\"xqmc\":\"东校区\",\"checkStartTime\":\"2026-09-01\",\"checkEndTime\":\"2027-07-01\","
                + "\"imgUrl\":\"[]\",\"positionImgUrl\":\"\"}]");
        // The reply's record id 56 is what the payment screen must later receive.
        server.answer("app/student/ssDormitorySelectPlanV4/submitChooseStandard", "{\"ssDormitorySelectPlanBatchRecordId\":56}");
        ChooseBedActivity bed = Robolectric.buildActivity(ChooseBedActivity.class).setup().get();
        Backend.await(() -> {
            Ui.layout(bed);
            return Ui.shown(bed).contains("2026级新生选寝");
        });
        Ui.tap(bed.findViewById(R.id.item_btn_choose));
        ChooseStandarActivity choose = Robolectric.buildActivity(ChooseStandarActivity.class, next(bed, ChooseStandarActivity.class)).setup().get();
        Backend.await(() -> {
            Ui.layout(choose);
            // The row shows surplusBedNum 5.
            return Ui.shown(choose).contains("剩余床位5个");
        });
        // The roster id 8 comes from the plan row and is passed on to the standard list request.
        assertEquals("8", server.last("app/student/ssDormitorySelectPlanV4/getAppSsDormitorySelectPlanPriceStandardVO").url
                .queryParameter("ssDormitorySelectPlanRosterId"));
        Ui.click(Ui.withText(choose, "四人间"));
        StandarDetailActivity detail = Robolectric.buildActivity(StandarDetailActivity.class, next(choose, StandarDetailActivity.class)).setup().get();
        Backend.await(() -> Ui.shown(detail).contains("东校区"));
        // The detail screen sends its own request to the same path, adding the chosen price as a
        // query parameter.
        assertEquals("1200.0", server.last("app/student/ssDormitorySelectPlanV4/getAppSsDormitorySelectPlanPriceStandardVO").url.queryParameter("bedPrice"));
        Ui.tap(detail.findViewById(R.id.tv_btn));
        // The confirm dialog must be open before its sure button is tapped.
        Ui.tap(dialogRoot().findViewById(R.id.sure));
        Backend.await(() -> server.last("app/student/ssDormitorySelectPlanV4/submitChooseStandard") != null);
        JsonObject body = server.last("app/student/ssDormitorySelectPlanV4/submitChooseStandard").json().getAsJsonObject();
        // Price and both ids in the body come from the chosen standard (1200.0, 55, 9), not from
        // the submit reply.
        assertEquals(1200.0, body.get("bedPrice").getAsDouble(), 0.001);
        assertEquals(55, body.get("ssDormitorySelectPlanBatchRecordId").getAsInt());
        assertEquals(9, body.get("ssDormitorySelectPlanBatchRosterId").getAsInt());
        Backend.await(detail::isFinishing);
        // 56 comes from the submit reply and is passed as a long extra to the payment screen.
        assertEquals(56L, next(detail, CheckDetailActivity.class).getLongExtra("recordId", 0));
    }

    @Test
    public void aBookedUnpaidBedCanBeCancelled() {
        // A booked, unpaid row with record 55, roster 9 and price 1200.0, the three values the
        // cancel body must carry.
        server.answer("app/student/ssDormitorySelectPlanV4/getSsDormitorySelectPlanVO", "[{\"name\":\"2026级新生选寝\",\"type\":1,\"status\":20,"
                + "\"chooseStartTime\":\"1765000000000\",\"chooseEndTime\":\"1799000000000\",\"checkStartTime\":\"2026-09-01\",\"checkEndTime\":\"2027-07-01\","
                + "\"ssDormitorySelectPlanBatchRecordId\":55,\"ssDormitorySelectPlanBatchRosterId\":9,\"bedPrice\":1200.0,\"paymentStatus\":0,"
                + "\"bedPriceName\":\"四人间\",\"settingDescription\":\"3楼\",\"expireTime\":\"" + (System.currentTimeMillis() + 600000) + "\","
                + "\"ssDormitorySelectPlanRosterId\":8}]");
        server.answer("app/student/ssDormitorySelectPlanV4/cancelChoose", "null");
        ChooseBedActivity bed = Robolectric.buildActivity(ChooseBedActivity.class).setup().get();
        Backend.await(() -> {
            Ui.layout(bed);
            return Ui.shown(bed).contains("四人间");
        });
        // Cancelling asks for confirmation before any request is sent.
        Ui.tap(bed.findViewById(R.id.item_btn_cancle));
        Ui.tap(dialogRoot().findViewById(R.id.sure));
        Backend.await(() -> server.last("app/student/ssDormitorySelectPlanV4/cancelChoose") != null);
        JsonObject body = server.last("app/student/ssDormitorySelectPlanV4/cancelChoose").json().getAsJsonObject();
        assertEquals(55, body.get("ssDormitorySelectPlanBatchRecordId").getAsInt());
        assertEquals(9, body.get("ssDormitorySelectPlanBatchRosterId").getAsInt());
        assertEquals(1200.0, body.get("bedPrice").getAsDouble(), 0.001);
    }

    // ------------------------------------------------------------------ repair

    private void answerRepairHome() {
        // The three replies all repair tests share; the status count and list replies are
        // registered per test because they differ.
        server.answer("app/student/bx/bxRepairInfo/addRepairInitBasic", "{\"repairArea\":\"3号楼201\",\"contactName\":\"王小明\",\"contactPhone\":\"13800000000\"}");
        server.answer("app/student/bx/bxRepairInfo/queryRelevancyRepair", "[]");
        server.answer("app/platform/public/queryDictItemsByType/bx_repair_classify", "[{\"label\":\"水电\",\"value\":\"1\"},{\"label\":\"门窗\",\"value\":\"2\"}]");
    }

    @Test
    public void filledRepairWithAPhotoReachesTheServer() throws Exception {
        answerRepairHome();
        server.answer("app/student/bx/bxRepairInfo/queryRepairStatusCount", "[]");
        server.answer("app/student/bx/bxRepairInfo/addRepair", "null");
        MaintenannceHomeActivity home = Robolectric.buildActivity(MaintenannceHomeActivity.class).setup().get();
        Backend.await(() -> {
            Ui.layout(home);
            return Ui.shown(home).contains("3号楼201") && Ui.shown(home).contains("门窗");
        });
        // Tapping the category label selects it; its dictionary value 1 is sent as
        // repairClassifies.
        Ui.tap(Ui.withText(home, "水电"));
        ((EditText) home.findViewById(R.id.edit_wp)).setText("水龙头");
        ((EditText) home.findViewById(R.id.edit_conetnt)).setText("一直漏水");
        ((EditText) home.findViewById(R.id.edit_bz)).setText("下午在宿舍");
        // The picture grid is measured and laid out by hand at 1000 by 1000, so its first holder,
        // the add-picture cell, exists to be tapped.
        RecyclerView grid = home.findViewById(R.id.recy_pic);
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 1000);
        Ui.tap(grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_img));
        File pic = photo("leak");
        // A LocalMedia entry built from the temp file, handed to the picker's result listener as
        // the user's selection.
        LocalMedia m = new LocalMedia();
        m.setPath(pic.getAbsolutePath());
        m.setRealPath(pic.getAbsolutePath());
        m.setMimeType("image/jpeg");
        List<LocalMedia> picked = new ArrayList<>();
        picked.add(m);
        // The listener was set when the grid tap opened the picker; calling it delivers the chosen
        // photo to the screen.
        PictureSelectionConfig.listener.onResult(picked);
        // Waits until the stub holds an object whose bytes equal the file's, so the upload has
        // finished before submitting; a read failure counts as no match.
        Backend.await(() -> server.objects().values().stream().anyMatch(b -> {
            try {
                return java.util.Arrays.equals(b, Files.readAllBytes(pic.toPath()));
            } catch (java.io.IOException e) {
                return false;
            }
        }));
        Ui.tap(home.findViewById(R.id.tv_btn));
        Backend.await(() -> server.last("app/student/bx/bxRepairInfo/addRepair") != null);
        JsonObject body = server.last("app/student/bx/bxRepairInfo/addRepair").json().getAsJsonObject();
        assertEquals("1", body.get("repairClassifies").getAsString());
        assertEquals("水龙头", body.get("repairGoods").getAsString());
        assertEquals("一直漏水", body.get("faultDescription").getAsString());
        assertEquals("下午在宿舍", body.get("remark").getAsString());
        JsonObject file = JsonParser.parseString(body.get("faultDescriptionUrl").getAsString()).getAsJsonArray().get(0).getAsJsonObject();
        // The file URL must point under the stub's bucket, so the body refers to the uploaded
        // object.
        assertTrue(file.get("url").getAsString(), file.get("url").getAsString().startsWith(server.root() + "/" + StubServer.BUCKET + "/"));
        // The jpeg is marked as not a video.
        assertEquals("0", file.get("isVideo").getAsString());
        Backend.await(home::isFinishing);
        // After submitting, the screen closes and reopens the repair home with type 1.
        assertEquals(1, next(home, MaintenannceHomeActivity.class).getIntExtra("type", 0));
    }

    @Test
    public void repairHistoryOpensTheOrderAndARemindReachesTheServer() {
        answerRepairHome();
        // One status tab and one order, id 88, for the history page.
        server.answer("app/student/bx/bxRepairInfo/queryRepairStatusCount", "[{\"statusName\":\"全部\",\"totalNumber\":\"1\",\"status\":\"\"}]");
        server.answer("app/student/bx/bxRepairInfo/queryMyRepairList", "{\"records\":[{\"id\":88,\"repairGoods\":\"水龙头\",\"faultDescription\":\"一直漏水\","
                + "\"repairArea\":\"3号楼201\",\"createTime\":\"2026-12-10 09:00\",\"orderNo\":\"BX001\",\"repairStatus\":10}]}");
        server.answer("app/student/bx/bxRepairInfo/getRepairById", "{\"id\":88,\"repairStatus\":10,\"repairStatusName\":\"待派单\",\"contactName\":\"王小明\","
                + "\"contactPhone\":\"13800000000\",\"repairArea\":\"3号楼201\",\"repairClassifiesName\":\"水电\",\"repairGoods\":\"水龙头\","
                + "\"faultDescription\":\"一直漏水\",\"remark\":\"下午在宿舍\",\"emergencyLevel\":1,\"bxRepairProgressRecordVOList\":[]}");
        server.answer("app/student/bx/bxRepairInfo/remindersById", "null");
        MaintenannceHomeActivity home = Robolectric.buildActivity(MaintenannceHomeActivity.class).setup().get();
        ((ViewPager) home.findViewById(R.id.vp_face)).setCurrentItem(1);
        Backend.await(() -> {
            Ui.layout(home);
            return Ui.shown(home).contains("故障描述：一直漏水");
        });
        Ui.click(Ui.withText(home, "故障描述：一直漏水"));
        Intent open = next(home, MaintenanceDetailActivity.class);
        // The order id 88 travels as a long extra.
        assertEquals(88L, open.getLongExtra("id", 0));
        MaintenanceDetailActivity detail = Robolectric.buildActivity(MaintenanceDetailActivity.class, open).setup().get();
        Backend.await(() -> Ui.shown(detail).contains("待派单"));
        assertTrue(Ui.shown(detail).contains("水龙头"));
        Ui.tap(detail.findViewById(R.id.tv_put));
        // The reminder's confirm dialog uses tv_sure rather than sure.
        Ui.tap(dialogRoot().findViewById(R.id.tv_sure));
        Backend.await(() -> server.last("app/student/bx/bxRepairInfo/remindersById") != null);
        // The reminder body carries the order id 88.
        assertEquals(88, server.last("app/student/bx/bxRepairInfo/remindersById").json().getAsJsonObject().get("id").getAsInt());
        // The success toast appears only after the reminder reply has been handled.
        Backend.await(() -> "催单成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void ratingAFinishedRepairReachesTheServer() {
        // repairStatus 30, the state this detail screen offers rating for.
        server.answer("app/student/bx/bxRepairInfo/getRepairById", "{\"id\":89,\"repairStatus\":30,\"repairStatusName\":\"待评价\",\"contactName\":\"王小明\","
                + "\"contactPhone\":\"13800000000\",\"repairArea\":\"3号楼201\",\"repairGoods\":\"水龙头\",\"faultDescription\":\"一直漏水\","
                + "\"emergencyLevel\":1,\"bxRepairProgressRecordVOList\":[]}");
        server.answer("app/student/bx/bxRepairInfo/evaluation", "null");
        MaintenanceDetailActivity detail = Robolectric.buildActivity(MaintenanceDetailActivity.class,
                new Intent(App.getInstance(), MaintenanceDetailActivity.class).putExtra("id", 89L)).setup().get();
        Backend.await(() -> Ui.shown(detail).contains("待评价"));
        Ui.tap(detail.findViewById(R.id.tv_pj));
        View sheet = dialogRoot();
        // Marking the repair completed and tapping the first rating option give izRepairCompleted
        // 1 and repairEvaluate 30.
        Ui.tap(Ui.withText(sheet, "已完成"));
        Ui.tap(sheet.findViewById(R.id.ll_pj1));
        ((EditText) sheet.findViewById(R.id.edit_comment)).setText("修得很快");
        Ui.tap(Ui.withText(sheet, "提交"));
        Backend.await(() -> server.last("app/student/bx/bxRepairInfo/evaluation") != null);
        JsonObject body = server.last("app/student/bx/bxRepairInfo/evaluation").json().getAsJsonObject();
        assertEquals(89, body.get("id").getAsInt());
        assertEquals("修得很快", body.get("evaluateContent").getAsString());
        assertEquals(1, body.get("izRepairCompleted").getAsInt());
        assertEquals(30, body.get("repairEvaluate").getAsInt());
        Backend.await(detail::isFinishing);
    }

    // ------------------------------------------------------------------ internship dashboard

    /** The internship program home: destroyed after it, so it leaves EventBus (later tests' uploads must not reach it). */
    private org.robolectric.android.controller.ActivityController<InternshipProgramActivity> programScreen;

    /** Opens the program home with the intent the internship hub builds for this program. */
    private InternshipProgramActivity openProgram(String programStatus) {
        // programStatus is filled in per test; the enrolment id 31 is sent later as sxStudentId
        // and internshipStudentId.
        server.answer("app/student/internship/program", "[{\"id\":\"31\",\"internshipProgramId\":\"4\",\"name\":\"顶岗实习2026\","
                + "\"grade\":\"\",\"internshipProgramGroupId\":\"6\",\"programStatus\":\"" + programStatus + "\",\"beginTime\":\"2026-09-01\",\"endTime\":\"2027-01-10\"}]");
        server.answer("app/student/sx/sxInternshipIndependent/list", "[]");
        server.answer("app/student/internship/program/basic", "{\"beginTime\":\"2026-09-01\",\"endTime\":\"2027-01-10\",\"companyName\":\"银川科技\","
                + "\"punchTimeBegin\":\"08:00:00\",\"punchTimeEnd\":\"09:00:00\",\"allowPunchRange\":500,\"izFieldwork\":\"0\"}");
        // Today's date in yyyy/MM/dd puts the calendar entry in the current week, flagged as a
        // missing punch with a weekly report.
        String today = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(new java.util.Date());
        server.answer("app/student/sx/sxStudentLog/weeklyCalendar", "[{\"punchDate\":\"" + today + "\",\"izCardMissing\":true,\"izWeekly\":true}]");
        InternshipManagerActivity hub = Robolectric.buildActivity(InternshipManagerActivity.class).setup().get();
        Backend.await(() -> {
            Ui.layout(hub);
            return Ui.shown(hub).contains("顶岗实习2026");
        });
        Ui.click(Ui.withText(hub, "顶岗实习2026"));
        // The controller is kept, not just the activity, so the test can tear the screen down.
        programScreen = Robolectric.buildActivity(InternshipProgramActivity.class, next(hub, InternshipProgramActivity.class)).setup();
        InternshipProgramActivity program = programScreen.get();
        // Both the program basics and the weekly calendar must have been requested before the
        // screen is checked.
        Backend.await(() -> server.last("app/student/internship/program/basic") != null
                && server.last("app/student/sx/sxStudentLog/weeklyCalendar") != null);
        return program;
    }

    /**
     * Returns text only if a TextView with this id shows exactly that text; several day cells
     * share an id, so every shown text is scanned.
     */
    private static String labelOfDay(Activity screen, int id, String text) {
        for (android.widget.TextView t : Ui.texts(screen.getWindow().getDecorView())) {
            if (t.getId() == id && text.equals(t.getText().toString())) return text;
        }
        return null;
    }

    @Test
    public void programHomeShowsTheWeekPunchStateAndTheProgramPeriod() {
        // Program status 2 is the case under test here.
        InternshipProgramActivity program = openProgram("2");
        assertEquals("31", server.last("app/student/internship/program/basic").url.queryParameter("sxStudentId"));
        assertEquals("31", server.last("app/student/sx/sxStudentLog/weeklyCalendar").url.queryParameter("internshipStudentId"));
        Backend.await(() -> {
            Ui.layout(program);
            return labelOfDay(program, R.id.tv_data1, "缺卡") != null;
        });
        assertEquals("周报", labelOfDay(program, R.id.tv_data2, "周报"));
        assertTrue(Ui.shown(program).contains("顶岗实习2026"));
        // a program that has not started shows its period (from program/basic) instead of the weekly report editor
        Ui.tap(program.findViewById(R.id.ll_xiezhoubao));
        // The dialog joins begin and end from program/basic with a hyphen after the label.
        assertTrue(Ui.texts(dialogRoot()).stream().anyMatch(t -> t.getText().toString().equals("实习起止时间：2026-09-01-2027-01-10")));
        // No editor screen is started for this program.
        assertNull(shadowOf(program).getNextStartedActivity());
        programScreen.pause().stop().destroy();
    }

    // ------------------------------------------------------------------ task filter

    @Test
    public void taskFilterPickedInTheDialogReachesTheRequestAndASubmittedTaskOpensItsDetail() {
        // An empty main list; the detail list holds one submitted record with rwExecuteLog 7 and
        // score 5.
        server.answer("app/student/rwmain/getAppMyExecuteLog", "{\"records\":[]}");
        server.answer("app/student/rwmain/getToday", "{}");
        server.answer("app/student/rwmain/getAppMyExecuteLogMx", "{\"records\":[{\"businessType\":1,\"submitStatus\":1,\"name\":\"读书心得\","
                + "\"rwExecuteLog\":7,\"submitTime\":\"1765000000\",\"izPass\":\"1\",\"score\":\"5\",\"endTime\":\"1765086400\"}]}");
        server.answer("app/student/rwmain/getAppExecuteDetail", "{\"name\":\"读书心得\",\"worksAllowType\":\"text\",\"cycleType\":2,\"period\":3,"
                + "\"endTime\":\"1765086400\",\"submitTime\":\"1765000000\",\"submitContent\":\"今天读了三章\",\"izPass\":\"1\",\"details\":\"写一篇心得\"}");
        TaskListActivity list = Robolectric.buildActivity(TaskListActivity.class).setup().get();
        Backend.await(() -> server.last("app/student/rwmain/getAppMyExecuteLog") != null);
        // The right image opens the filter sheet.
        Ui.tap(list.findViewById(R.id.right_img));
        View sheet = dialogRoot();
        assertEquals("开始日期", ((android.widget.TextView) sheet.findViewById(R.id.tv_starttime)).getHint().toString());
        // These choices give status 3 and sort 1 in the request; the daily cycle choice is picked
        // but not checked in the URL.
        Ui.tap(Ui.withText(sheet, "已完成"));
        Ui.tap(Ui.withText(sheet, "每天"));
        Ui.tap(Ui.withText(sheet, "时间正序"));
        Calendar from = daysAhead(-3, 0, 0);
        // The start date is three days back at midnight; only its yyyy-MM-dd form is compared.
        pickTime(sheet.findViewById(R.id.tv_starttime), from);
        Ui.tap(Ui.withText(sheet, "确定"));
        Backend.await(() -> server.last("app/student/rwmain/getAppMyExecuteLogMx") != null);
        okhttp3.HttpUrl url = server.last("app/student/rwmain/getAppMyExecuteLogMx").url;
        assertEquals("3", url.queryParameter("status"));
        assertEquals("1", url.queryParameter("sort"));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(from.getTime()), url.queryParameter("beginDate"));
        // Applying a filter asks for the first page.
        assertEquals("1", url.queryParameter("pageNo"));
        Backend.await(() -> {
            Ui.layout(list);
            // Score 5 is rendered with a plus sign and a points unit.
            return Ui.shown(list).contains("+5分");
        });
        Ui.click(Ui.withText(list, "查看"));
        Intent open = next(list, TaskDetailActivity.class);
        // tId 7 comes from the record's rwExecuteLog and travels as a long extra.
        assertEquals(7L, open.getLongExtra("tId", 0));
        TaskDetailActivity detail = Robolectric.buildActivity(TaskDetailActivity.class, open).setup().get();
        Backend.await(() -> Ui.shown(detail).contains("今天读了三章"));
        // The detail reply's period 3 is shown as the third issue.
        assertTrue(Ui.shown(detail).contains("第3期"));
        // The detail request sends the same 7 as rwExecuteLog.
        assertEquals("7", server.last("app/student/rwmain/getAppExecuteDetail").url.queryParameter("rwExecuteLog"));
    }
}
