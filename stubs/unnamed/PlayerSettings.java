// Stands in for Smart AdServer's video ad player settings (not served): whether playing again
// starts from the beginning.
package unnamed;

public class PlayerSettings {
    public boolean rewindOnPlay = true;
}
