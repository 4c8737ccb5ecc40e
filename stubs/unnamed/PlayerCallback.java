// Stands in for Smart AdServer's player task (not served). Kind 0 prepares the player.
package unnamed;

public final class PlayerCallback implements Runnable {
    private final MediaPlayerCore player;
    private final int kind;

    public PlayerCallback(MediaPlayerCore player, int kind) {
        this.player = player;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            synchronized (player.lock) {
                player.prepared = true;
            }
        }
    }
}
