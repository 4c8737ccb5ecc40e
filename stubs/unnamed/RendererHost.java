// Stands in for Smart AdServer's 360-video host view (not served) that a SphereRenderer draws for.
package unnamed;

public interface RendererHost {
}
