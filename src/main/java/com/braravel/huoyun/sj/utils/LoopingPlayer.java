/*
 * Plays a supplied MediaPlayer twice in total and then releases it. The counter is shared with the
 * completion callback, and a separate method can stop and free the player early.
 */
package com.braravel.huoyun.sj.utils;

import android.media.MediaPlayer;

public class LoopingPlayer {
    private MediaPlayer mediaPlayer;
    private int soundCount;

    public LoopingPlayer(MediaPlayer mp) {
        this.mediaPlayer = mp;
    }

    public void goDo() {
        // The counter must be zero before playback begins so that exactly one replay follows the
        // first completion.
        soundCount = 0;
        mediaPlayer.start();
        // 播放结束后再重播一次，然后释放
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                try {
                    // The first completion restarts playback and bumps the counter to 1. The
                    // second completion stops and releases the player, so the sound is heard
                    // twice.
                    if (soundCount < 1) {
                        mediaPlayer.start();
                        soundCount++;
                    } else {
                        mediaPlayer.stop();
                        mediaPlayer.release();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void stopD() {
        // Any exception from stopping or releasing is discarded without logging.
        try {
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
            }
        } catch (Exception e) {
        }
    }
}
