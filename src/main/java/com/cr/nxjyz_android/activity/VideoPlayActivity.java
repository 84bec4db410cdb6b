/*
 * Plays one video in a JZVideo standard player. go puts the address into extra "url", and onCreate
 * encodes it, passes it through the app's proxy and starts playback. Pausing releases the player,
 * and the player gets the first chance at the back key.
 */
package com.cr.nxjyz_android.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.cr.nxjyz_android.App;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.base.TitleBarActivity;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

/**
 * 播放一个视频（extra "url"），经缓存代理
 */
public class VideoPlayActivity extends TitleBarActivity {
    JzvdStd jzvd;

    public static void go(Context context, String url) {
        Intent intent = new Intent(context, VideoPlayActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_video_play;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitle.setText("视频");
        jzvd = findViewById(R.id.jzvd);
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            // Characters outside the kept set are percent-encoded, so a space becomes %20. The
            // characters :, /, ?, &, = and existing % escapes stay as they are, so an
            // already-encoded address is not encoded twice.
            String path = Uri.encode(url, "-![.:/,%?&=]");
            jzvd.setUp(App.getProxy(this).getProxyUrl(path), "");
            jzvd.startVideo();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing here stops playback whenever the activity leaves the foreground. Coming back
        // does not restart it, because startVideo runs only in onCreate.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // backPress returns true when the player used the key itself, for example to leave full
        // screen, and then the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }
}
