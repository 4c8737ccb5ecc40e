// Stands in for ExoPlayer's Timeline (ExoPlayer is not in the build), the type TimeRange's base takes.
package unnamed;

public abstract class Timeline {
}
