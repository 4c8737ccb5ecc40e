// Stands in for the Open Measurement SDK's Position of a video player (not served).
package unnamed;

public enum PlayerPosition {
    STANDALONE
}
