/*
 * Runnable that applies one player command to a MediaPlayerCore, selected by mode. In mode 0,
 * under the core's lock, it rewinds to the start of the current window when rewindOnPlay is set
 * and rewound is false, then sets rewound so later runs skip the rewind while the flag stays true.
 * When muted is false, it then posts a PlayerCallback if the player is not prepared, and either
 * starts playback or sets startPending if the surface is not ready. Any other mode mutes or
 * unmutes by saving or restoring the volume in savedVolume, where -1 means nothing is saved.
 */
package unnamed;

public final class PlayerTask implements Runnable {
    public final int mode;
    public final MediaPlayerCore player;
    public final boolean muted;

    public PlayerTask(MediaPlayerCore mediaPlayerCore, boolean muted, int mode) {
        this.mode = mode;
        this.player = mediaPlayerCore;
        this.muted = muted;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MediaPlayerCore mediaPlayerCore = this.player;
        int i2 = this.mode;
        // Mode 0 rewinds if needed and starts playback; any other mode toggles the saved volume.
        switch (i2) {
            case 0:
                synchronized (mediaPlayerCore.lock) {
                    if (!mediaPlayerCore.rewound && mediaPlayerCore.settings.rewindOnPlay) {
                        PlaybackHolder playbackHolder = mediaPlayerCore.playback;
                        if (playbackHolder != null) {
                            // The REWIND event and message 3 are sent only when the position is
                            // past 0, but the seek, position reset and rewound flag below run even
                            // at 0.
                            if (playbackHolder.player.getCurrentPosition() > 0L) {
                                mediaPlayerCore.eventHandler.sendMessage(3);
                                PlaybackListener playbackListener = mediaPlayerCore.listener;
                                if (playbackListener != null) {
                                    playbackListener.onPlaybackEvent(PlaybackEvent.REWIND);
                                }
                            }
                            MediaClock mediaClock = mediaPlayerCore.playback.player;
                            mediaClock.seekTo(mediaClock.getCurrentWindowIndex(), 0L);
                            mediaPlayerCore.positionTracker.setCurrentPosition(0);
                            mediaPlayerCore.rewound = true;
                        }
                    }
                    if (!this.muted) {
                        if (!mediaPlayerCore.prepared) {
                            PlayerCallback playerCallback = new PlayerCallback(mediaPlayerCore, 0);
                            mediaPlayerCore.eventHandler.post(playerCallback, false);
                        }
                        if (mediaPlayerCore.surfaceReady) {
                            mediaPlayerCore.startPlayback();
                        } else {
                            // Playback is not started in this branch; startPending only records
                            // that a start was requested.
                            mediaPlayerCore.startPending = true;
                        }
                    }
                }
                return;
            default:
                PlaybackHolder playbackHolder2 = mediaPlayerCore.playback;
                float f = playbackHolder2.savedVolume;
                boolean mute = this.muted;
                MediaClock mediaClock = playbackHolder2.player;
                // Example: savedVolume -1 with mute true saves the current volume, say 0.8, and
                // sets the volume to 0; a later unmute restores 0.8 and resets savedVolume to -1.
                // Muting again while a volume is saved, or unmuting with nothing saved, changes
                // nothing.
                if (f == -1.0f && mute) {
                    playbackHolder2.savedVolume = mediaClock.volume;
                    mediaClock.setVolume(0.0f);
                    return;
                } else if (f >= 0.0f && !mute) {
                    mediaClock.setVolume(f);
                    playbackHolder2.savedVolume = -1.0f;
                    return;
                } else {
                    return;
                }
        }
    }
}
