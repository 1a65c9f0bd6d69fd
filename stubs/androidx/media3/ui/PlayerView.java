// Stand-in for androidx.media3 (not served by any registry): PlayerView, a plain FrameLayout that
// holds the player it shows; a tap on it toggles play and pause, as the real controller's button does.
package androidx.media3.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.media3.common.Player;

public class PlayerView extends FrameLayout {
    private Player player;

    public PlayerView(Context context) {
        this(context, null);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnClickListener(view -> {
            if (player != null) {
                if (player.getPlayWhenReady()) {
                    player.pause();
                } else {
                    player.play();
                }
            }
        });
    }

    public void setPlayer(Player player) {
        this.player = player;
    }

    public Player getPlayer() {
        return player;
    }

    /** media3's image-output callback (used by androidx/activity/DispatchRunnable): shows the image. */
    public static void showImage(PlayerView view, Bitmap bitmap) {
        view.setBackground(new BitmapDrawable(view.getResources(), bitmap));
    }
}
