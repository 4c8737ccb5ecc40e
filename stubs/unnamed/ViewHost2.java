// Stands in for Smart AdServer's 360-video view (not served): the renderer's host that holds the
// ad's video player.
package unnamed;

public final class ViewHost2 implements RendererHost {
    public final PlayerHolder playerHolder;

    public ViewHost2(MediaPlayerCore player) {
        this.playerHolder = new PlayerHolder(player);
    }

    public static final class PlayerHolder {
        public final MediaPlayerCore player;

        public PlayerHolder(MediaPlayerCore player) {
            this.player = player;
        }
    }
}
