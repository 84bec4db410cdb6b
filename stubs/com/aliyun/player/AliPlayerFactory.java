// Stand-in for the Aliyun player SDK's AliPlayerFactory (not served here). The player it makes
// decodes nothing: it holds the source, reports onPrepared (on the main thread) after prepare(),
// and tracks the play position through start/pause/stop/seekTo. Its duration is 0.
package com.aliyun.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.aliyun.player.source.UrlSource;

/**
 * The player holds no media: nothing is decoded or drawn. The Aliyun player plays the source and
 * reports its progress.
 */
public class AliPlayerFactory {

    public static AliPlayer createAliPlayer(Context context) {
        return new Player();
    }

    private static final class Player implements AliPlayer {
        private final Handler main = new Handler(Looper.getMainLooper());
        private UrlSource source;
        private long position;
        private boolean playing;
        private float speed = 1.0f;
        private float volume = 1.0f;
        private OnPreparedListener onPreparedListener;

        @Override
        public void setDataSource(UrlSource source) {
            this.source = source;
        }

        @Override
        public void prepare() {
            // onPrepared is posted without opening the source, so it arrives whatever source was
            // set. The Aliyun player opens the media before it reports prepared.
            main.post(() -> {
                if (onPreparedListener != null) {
                    onPreparedListener.onPrepared();
                }
            });
        }

        @Override
        public void start() {
            // Playing only sets a flag, so the position never advances and no CurrentPosition info
            // events are sent. It changes only through seekTo, stop and reset, whereas the Aliyun
            // player reports the position as it plays.
            playing = true;
        }

        @Override
        public void pause() {
            playing = false;
        }

        @Override
        public void stop() {
            playing = false;
            position = 0;
        }

        @Override
        public void reset() {
            playing = false;
            position = 0;
            source = null;
        }

        @Override
        public void release() {
            reset();
            onPreparedListener = null;
        }

        @Override
        public void seekTo(long position) {
            this.position = position;
        }

        @Override
        public long getDuration() {
            return 0;
        }

        @Override
        public void setSpeed(float speed) {
            this.speed = speed;
        }

        @Override
        public float getSpeed() {
            return speed;
        }

        @Override
        public void setVolume(float volume) {
            this.volume = volume;
        }

        /**
         * The display and surface are ignored and nothing is drawn; the Aliyun player renders
         * video frames onto them.
         */
        @Override
        public void setDisplay(SurfaceHolder holder) {
        }

        @Override
        public void setSurface(Surface surface) {
        }

        @Override
        public void redraw() {
        }

        @Override
        public void setOnPreparedListener(OnPreparedListener l) {
            onPreparedListener = l;
        }

        // Nothing is decoded, so none of the events below ever happens; the listeners are not kept.

        @Override
        public void setOnCompletionListener(OnCompletionListener l) {
        }

        @Override
        public void setOnErrorListener(OnErrorListener l) {
        }

        @Override
        public void setOnInfoListener(OnInfoListener l) {
        }

        @Override
        public void setOnLoadingStatusListener(OnLoadingStatusListener l) {
        }

        @Override
        public void setOnRenderingStartListener(OnRenderingStartListener l) {
        }

        @Override
        public void setOnSeekCompleteListener(OnSeekCompleteListener l) {
        }

        @Override
        public void setOnSnapShotListener(OnSnapShotListener l) {
        }

        @Override
        public void setOnStateChangedListener(OnStateChangedListener l) {
        }

        @Override
        public void setOnSubtitleDisplayListener(OnSubtitleDisplayListener l) {
        }

        @Override
        public void setOnTrackChangedListener(OnTrackChangedListener l) {
        }

        @Override
        public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener l) {
        }
    }
}
