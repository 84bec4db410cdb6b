/*
 * Covers two paths from the profile screen, each reached through profile(). That helper starts
 * MainActivity, waits for the me tab to show the nickname from the info stub, taps the head row
 * and builds the UserInfoActivity it started. The avatar path feeds a picked-and-cropped photo
 * straight into the picture picker's static result listener, then checks that only the cropped
 * image is uploaded and its store address posted. The flag path checks how each listed flag's date
 * line is derived, then types and sends a new flag and expects the refreshed list. The
 * MainActivity controller is kept in a field so tearDown can destroy it after each test.
 */
package com.cr.nxjyz_android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cr.nxjyz_android.Backend;
import com.cr.nxjyz_android.MainActivity;
import com.cr.nxjyz_android.R;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import server.StubServer;
import ystar.Screens;

/**
 * From the 我的 tab's head row to the profile screen — a new avatar picked and cropped in the picture
 * picker is uploaded to the store and saved as the avatar; the flag screen lists the server's flags and sends a
 * typed one.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileEditTest {

    private static final String INFO = "app/student/appUserInfo/info";
    private static final String FLAGS = "app/student/appUserDream/list";
    private static StubServer server;
    private ActivityController<MainActivity> main;

    @BeforeClass
    public static void backend() throws java.io.IOException {
        server = Backend.start();
        // Loads the sample answers once for the class; each test overrides single paths with
        // answer().
        server.load(Paths.get("stubs/server/sample.json"));
    }

    @Before
    public void loggedIn() {
        Backend.loggedIn("tok-6");
        // Every test starts from this profile: the nickname that profile() waits for, and the
        // current flag that the flag input is prefilled with.
        server.answer(INFO, "{\"phone\":\"13800000000\",\"nickName\":\"小林\",\"avatar\":\"\",\"isClockinDay\":1,"
                + "\"studentCertification\":1,\"year\":2024,\"className\":\"1班\",\"dreamName\":\"考上本科\"}");
    }

    @After
    public void tearDown() {
        // Skipped when profile() never ran or the activity is already destroyed, so a failed test
        // still cleans up without destroying twice.
        if (main != null && !main.get().isDestroyed()) {
            main.pause().stop().destroy();
        }
    }

    /** The 我的 tab's head row, as the user taps it, and the profile screen it opens. */
    private UserInfoActivity profile() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = main.get();
        View me = RecordSwitchTest.meTab(activity);
        Backend.await(() -> "小林".contentEquals(((TextView) me.findViewById(R.id.tv_name)).getText()));
        // Clearing activities started during MainActivity setup makes getNextStartedActivity below
        // return the head row's intent.
        shadowOf(activity).clearNextStartedActivities();
        Backend.enableClicks();
        me.findViewById(R.id.rl_head).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), next.getComponent().getClassName());
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class, next).setup().get();
        assertEquals("小林", ((TextView) info.findViewById(R.id.tv_name)).getText().toString());
        return info;
    }

    @Test
    public void aCroppedPhotoIsUploadedAndItsAddressSavedAsTheAvatar() throws Exception {
        server.answer("app/student/appUserInfo/editAvatar", "null");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        UserInfoActivity info = profile();
        // Snapshot of the stored keys before the upload; the difference afterwards isolates the
        // new object.
        Set<String> before = new HashSet<>(server.objects().keySet());

        Backend.enableClicks();
        info.findViewById(R.id.ll_img).performClick();
        // The picker sets its result listener in a static field when opened, so null here means
        // the tap opened no picker.
        assertNotNull("the avatar row opened no picture picker", PictureSelectionConfig.listener);
        // The picker hands back the photo with its cropped copy, as PictureSelector does after cropping.
        File original = photo("original", Color.BLUE);
        File cropped = photo("cropped", Color.RED);
        LocalMedia picked = new LocalMedia();
        picked.setPath(original.getAbsolutePath());
        picked.setRealPath(original.getAbsolutePath());
        picked.setCutPath(cropped.getAbsolutePath());
        picked.setCut(true);
        List<LocalMedia> result = new ArrayList<>();
        result.add(picked);
        // Calling the listener directly delivers the result as the picker would after cropping,
        // without running the picker's own screens.
        PictureSelectionConfig.listener.onResult(result);

        Backend.await(() -> server.last("app/student/appUserInfo/editAvatar") != null);
        Set<String> stored = new HashSet<>(server.objects().keySet());
        stored.removeAll(before);
        // Exactly one new object: the avatar upload only, not both the original and the crop.
        assertEquals(1, stored.size());
        String key = stored.iterator().next();
        String url = server.root() + "/" + StubServer.BUCKET + "/" + key;
        StubServer.Recorded sent = server.last("app/student/appUserInfo/editAvatar");
        assertEquals("POST", sent.method);
        // The address is sent in the avatar query parameter of a POST.
        assertEquals(url, sent.url.queryParameter("avatar"));
        // the uploaded file is the cropped picture (compressed), not the original
        Bitmap uploaded = android.graphics.BitmapFactory.decodeByteArray(server.objects().get(key), 0, server.objects().get(key).length);
        assertNotNull(uploaded);
        int pixel = uploaded.getPixel(0, 0);
        // The thresholds allow for compression drift. The cropped file is solid red and the
        // original solid blue, so a red-dominant first pixel proves which one was uploaded.
        assertTrue(Integer.toHexString(pixel), Color.red(pixel) > 200 && Color.blue(pixel) < 50);
        // once the server accepts it, the screen loads the new avatar from its address
        Backend.await(() -> server.requests().stream().anyMatch(r -> r.method.equals("GET") && r.path.equals(StubServer.BUCKET + "/" + key)));
    }

    /**
     * Writes a 60 by 60 single-colour PNG to a temporary file, so the uploaded bytes show by
     * colour which file they came from.
     */
    private static File photo(String name, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = File.createTempFile(name, ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void theFlagScreenListsTheServersFlagsAndSendsATypedOne() {
        server.answer(FLAGS, "[{\"content\":\"考上本科\",\"createTime\":\"2026-03-01\"},"
                + "{\"content\":\"学会Java\",\"createTime\":\"2026-01-10\"}]");
        server.answer("app/student/appUserDream/addUserDream", "null");
        UserInfoActivity info = profile();
        shadowOf(info).clearNextStartedActivities();
        Backend.enableClicks();
        info.findViewById(R.id.ll_flag).performClick();
        Intent next = shadowOf(info).getNextStartedActivity();
        assertEquals(FlagActivity.class.getName(), next.getComponent().getClassName());
        FlagActivity flags = Robolectric.buildActivity(FlagActivity.class, next).setup().get();
        RecyclerView list = flags.findViewById(R.id.recy);
        Backend.await(() -> list.getAdapter() != null);
        // Lays the list out so view holders exist for the position lookups below.
        Screens.layout(flags);

        // The newest flag counts days from its creation to today, so the expected count is
        // computed at run time.
        long days = ChronoUnit.DAYS.between(LocalDate.parse("2026-03-01"), LocalDate.now());
        View newest = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("考上本科", ((TextView) newest.findViewById(R.id.tv_flag)).getText().toString());
        assertEquals("2026-03-01立,已追梦" + days + "天", ((TextView) newest.findViewById(R.id.tv_time)).getText().toString());
        // Only the newest flag shows the current-flag marker.
        assertEquals(View.VISIBLE, newest.findViewById(R.id.tv_now).getVisibility());
        View older = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("学会Java", ((TextView) older.findViewById(R.id.tv_flag)).getText().toString());
        // An older flag's count runs from its own creation to the creation of the next newer flag,
        // not to today; here that span is 50 days.
        assertEquals("2026-01-10立,坚持50天", ((TextView) older.findViewById(R.id.tv_time)).getText().toString());
        assertEquals(View.GONE, older.findViewById(R.id.tv_now).getVisibility());

        // First tap opens the input (holding the current flag), the second sends what was typed.
        Backend.enableClicks();
        flags.findViewById(R.id.iv_button).performClick();
        EditText input = flags.findViewById(R.id.edit_input);
        assertTrue(input.isShown());
        // The first tap opens the input prefilled with the current flag.
        assertEquals("考上本科", input.getText().toString());
        input.setText("拿到奖学金");
        // The counter shows typed characters over the limit: five characters give 5/20.
        assertEquals("5/20", ((TextView) flags.findViewById(R.id.tv_num)).getText().toString());
        // The list stub is replaced before sending so the reload after the add returns three
        // flags, newest first.
        server.answer(FLAGS, "[{\"content\":\"拿到奖学金\",\"createTime\":\"" + LocalDate.now() + "\"},"
                + "{\"content\":\"考上本科\",\"createTime\":\"2026-03-01\"},{\"content\":\"学会Java\",\"createTime\":\"2026-01-10\"}]");
        Backend.enableClicks();
        flags.findViewById(R.id.iv_button).performClick();

        // Both conditions are needed, because the add request alone doesn't mean the list has
        // reloaded.
        Backend.await(() -> server.last("app/student/appUserDream/addUserDream") != null && list.getAdapter().getItemCount() == 3);
        StubServer.Recorded sent = server.last("app/student/appUserDream/addUserDream");
        assertEquals("POST", sent.method);
        // The flag text is sent as the Content query parameter of a POST, with that capital C.
        assertEquals("拿到奖学金", sent.url.queryParameter("Content"));
        Screens.layout(flags);
        View top = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("拿到奖学金", ((TextView) top.findViewById(R.id.tv_flag)).getText().toString());
        // A flag created today shows zero days.
        assertEquals(LocalDate.now() + "立,已追梦0天", ((TextView) top.findViewById(R.id.tv_time)).getText().toString());
        // After sending, the input row is hidden but keeps its space (INVISIBLE, not GONE).
        assertEquals(View.INVISIBLE, flags.findViewById(R.id.ll_input).getVisibility());
    }
}
