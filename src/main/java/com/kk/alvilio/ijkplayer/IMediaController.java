/*
 * Declares the controls a media-controller overlay must offer, covering anchoring, enabling, timed
 * or untimed showing, hiding, and binding a player.
 */
package com.kk.alvilio.ijkplayer;

import android.view.View;
import android.widget.MediaController;

public interface IMediaController {

    void setAnchorView(View view);

    void setEnabled(boolean enabled);

    void show(int timeout);

    void show();

    void hide();

    boolean isShowing();

    void setMediaPlayer(MediaController.MediaPlayerControl player);

    void showOnce(View view);

}
