/*
 * Drives the two photo picker screens under Robolectric. The preview screen is started from a bare
 * host activity through its static `go` helper, then rebuilt from the recorded intent. The crop
 * screen is built straight from an intent carrying an `image` path. Each test checks the result
 * code the screen sets on its button click, and the crop test also checks the path it returns.
 */
package com.cr.nxjyz_android.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.activity.PhotoClipActivity;
import com.cr.nxjyz_android.activity.PhotoPreViewActivity;
import com.cr.nxjyz_android.bean.PhotoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;

/** The picker screens the posting flows open: preview of picked photos, and the crop/confirm screen. */
@RunWith(RobolectricTestRunner.class)
public class PhotoPickersTest {

    @Test
    public void previewShowsThePickedPhotosAndConfirms() {
        // A plain `FragmentActivity` is enough as a starting point; its shadow records the intent
        // `go` starts, so the test can replay it.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ArrayList<PhotoBean> picked = new ArrayList<>();
        for (String p : new String[]{"/sdcard/a.jpg", "/sdcard/b.jpg"}) {
            PhotoBean b = new PhotoBean();
            b.setPath(p);
            picked.add(b);
        }
        // Request code 7 has no meaning of its own; the next assertion only checks that `go`
        // passes it through to the started activity unchanged.
        PhotoPreViewActivity.go(host, picked, 7);
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(7, started.requestCode);
        // The shadow only records the start, so the preview is built here from the captured
        // intent, which is how the two picked photos reach it.
        PhotoPreViewActivity a = Robolectric.buildActivity(PhotoPreViewActivity.class, started.intent).setup().get();
        // The count in the confirm label follows the two photos picked above, so three photos
        // would read `发送(3)`.
        assertEquals("发送(2)", Feed.text(a.getWindow().getDecorView(), R.id.sure));
        assertEquals(2, ((androidx.viewpager.widget.ViewPager) a.findViewById(R.id.photo_vp)).getAdapter().getCount());
        a.findViewById(R.id.sure).performClick();
        assertEquals(PhotoPreViewActivity.RESULT_SURE_CODE, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
    }

    @Test
    public void clipScreenHandsThePathBackOrCancels() {
        // One intent serves both crop instances, because building an activity does not consume it.
        Intent i = new Intent().putExtra("image", "/sdcard/head.jpg");
        PhotoClipActivity a = Robolectric.buildActivity(PhotoClipActivity.class, i).setup().get();
        a.findViewById(R.id.sure).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("/sdcard/head.jpg", shadowOf(a).getResultIntent().getStringExtra("image"));

        // A second instance is built because the first was finished by its confirm click and
        // cannot be clicked again for the cancel case.
        PhotoClipActivity b = Robolectric.buildActivity(PhotoClipActivity.class, i).setup().get();
        b.findViewById(R.id.back).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(b).getResultCode());
        assertTrue(b.isFinishing());
    }
}
