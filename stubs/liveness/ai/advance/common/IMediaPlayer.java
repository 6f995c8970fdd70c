// Stand-in for the Advance AI liveness SDK's voice prompt player (ai.advance.common, device-side SDK, not
// served by Maven Central): plays a raw sound resource through android.media.MediaPlayer.
package ai.advance.common;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

public class IMediaPlayer {
    /** Sound switch shared by all players (the voice check box). */
    public static boolean playEnable = true;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer player;

    public IMediaPlayer(Context context) {
        this.context = context;
    }

    /** Plays rawId after delayMillis, looping if asked; -1 or a switched-off sound plays nothing. */
    public void doPlay(final int rawId, final boolean loop, long delayMillis) {
        close();
        if (!playEnable || rawId == -1) {
            return;
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                player = MediaPlayer.create(context, rawId);
                if (player != null) {
                    player.setLooping(loop);
                    player.start();
                }
            }
        }, delayMillis);
    }

    public void close() {
        handler.removeCallbacksAndMessages(null);
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
