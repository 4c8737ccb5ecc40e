// Stands in for Smart AdServer's 360-video angle listener (not served): told the view's roll, in
// degrees, on every frame (its compass).
package unnamed;

public interface AngleListener {
    void setAngle(float angle);
}
