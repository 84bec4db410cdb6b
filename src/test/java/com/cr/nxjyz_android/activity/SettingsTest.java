/*
 * Reaches AboutActivity the way a user does: it opens the 我的 tab of MainActivity, clicks the row
 * and builds the settings screen from the captured intent. One test picks English in the language
 * dialog. It checks the stored language and the restart intent's task flags, and that a newly
 * built AboutActivity and a restarted MainActivity show English labels. The other test writes a 3
 * MB file to the app cache, then checks the shown size before and after clearing. Each test starts
 * logged in with zh stored, so the first screen opens in Chinese.
 */
package com.cr.nxjyz_android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cr.nxjyz_android.Backend;
import com.cr.nxjyz_android.MainActivity;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.helper.LocaleHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import server.StubServer;
import ystar.Screens;

/**
 * The settings screen the 我的 tab's 设置 row opens: the picked language is kept and the app is
 * restarted in it; clearing the cache empties the cache folder and resets the shown size. (Update check
 * and the language list: ProfileTest.)
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private static StubServer server;
    private ActivityController<MainActivity> main;

    @BeforeClass
    public static void backend() throws java.io.IOException {
        server = Backend.start();
        server.load(Paths.get("stubs/server/sample.json"));
    }

    @Before
    public void loggedIn() {
        Backend.loggedIn("tok-10");
        // Resets the stored language to zh before each test, because the language test stores en
        // and later Chinese label checks would otherwise see it.
        LocaleHelper.persistLanguage(RuntimeEnvironment.getApplication(), "zh");
    }

    @After
    public void tearDown() {
        if (main != null && !main.get().isDestroyed()) {
            main.pause().stop().destroy();
        }
    }

    /** The settings screen, opened from the 我的 tab's row. */
    private AboutActivity settings() {
        // The controller goes into the field so tearDown can destroy it; the language test later
        // replaces it with the restarted one.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = main.get();
        View me = RecordSwitchTest.meTab(activity);
        // Drops the intents started while opening the tab, so the next started activity is the one
        // the row click launches.
        shadowOf(activity).clearNextStartedActivities();
        Backend.enableClicks();
        me.findViewById(R.id.rl_about).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), next.getComponent().getClassName());
        // Building from the captured intent hands AboutActivity whatever extras the row click put
        // in it.
        return Robolectric.buildActivity(AboutActivity.class, next).setup().get();
    }

    @Test
    public void thePickedLanguageIsKeptAndTheAppRestartsInIt() {
        AboutActivity about = settings();
        assertEquals("简体中文", ((TextView) about.findViewById(R.id.tv_language)).getText().toString());
        assertEquals("关于我们", ((TextView) about.findViewById(R.id.title)).getText().toString());

        Backend.enableClicks();
        about.findViewById(R.id.rl_check).performClick();
        Dialog languages = ShadowDialog.getLatestDialog();
        assertEquals("选择语言", ((TextView) languages.findViewById(R.id.tv_hint)).getText().toString());
        Screens.layout(languages.getWindow().getDecorView());
        RecyclerView list = languages.findViewById(R.id.recy);
        // Relies on the layout pass above; position 1 is the entry labelled English.
        View english = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("English", ((TextView) english.findViewById(R.id.tv_weeknum)).getText().toString());
        english.performClick();

        assertFalse(languages.isShowing());
        assertEquals("en", LocaleHelper.getLanguage(RuntimeEnvironment.getApplication()));
        // One tap on a language closes the dialog, finishes the settings screen and starts
        // MainActivity, with no confirm button in between.
        assertTrue(about.isFinishing());
        Intent restart = shadowOf(about).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        // Masking with the two flags checks that both are set while allowing other flags. An
        // intent that also carries FLAG_ACTIVITY_CLEAR_TOP still passes, while one without
        // CLEAR_TASK masks to NEW_TASK alone and fails.
        assertEquals(flags, restart.getFlags() & flags);

        // A screen opened afterwards runs in the kept language.
        AboutActivity again = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("English", ((TextView) again.findViewById(R.id.tv_language)).getText().toString());
        assertEquals("en", again.getResources().getConfiguration().getLocales().get(0).getLanguage());
        // Its labels come from values-en: the title, and on the restarted main screen the 我的 tab.
        assertEquals("About Us", ((TextView) again.findViewById(R.id.title)).getText().toString());
        // Stubs the credit grade with izQualify 1, so me_tv_db on the restarted 我的 tab has a
        // qualified label to show in English.
        server.answer("app/student/creditGrade/queryMyselfCreditGradeInfo",
                "{\"izQualify\":1,\"upGradePercentage\":50,\"medalIconList\":[]}");
        // The old main activity is destroyed before the restart intent is built into a new one.
        // Only one MainActivity is then live, and tearDown destroys the new controller.
        main.pause().stop().destroy();
        main = Robolectric.buildActivity(MainActivity.class, restart).setup();
        TextView qualified = RecordSwitchTest.meTab(main.get()).findViewById(R.id.me_tv_db);
        // The label fills in only after the server answers, so the test waits for any text before
        // comparing.
        Backend.await(() -> qualified.getText().length() > 0);
        assertEquals("Standard met", qualified.getText().toString());
    }

    @Test
    public void clearingTheCacheEmptiesTheCacheFolder() throws Exception {
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "video-cache.tmp");
        // Writes 3 * 1024 * 1024 = 3,145,728 zero bytes. The screen is expected to show this as
        // 3.0, one more digit, then MB; the free digit leaves room for other small files already
        // in the cache.
        Files.write(cached.toPath(), new byte[3 * 1024 * 1024]);
        AboutActivity about = settings();
        TextView size = about.findViewById(R.id.tv_cache);
        assertTrue(size.getText().toString(), size.getText().toString().matches("3\\.0\\dMB"));

        Backend.enableClicks();
        about.findViewById(R.id.rl_clearcache).performClick();
        assertFalse(cached.exists());
        // The file's removal and the 0K text are both checked right after the click, with no wait.
        assertEquals("0K", size.getText().toString());
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
    }
}
