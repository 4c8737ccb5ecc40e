// Stands in for Smart AdServer's 360-video sphere mesh (not served): the vertex data (position and
// texture coordinates, interleaved) and the index buffers that SphereRenderer builds and draws.
package unnamed;

import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

public final class SphereMesh {
    public int vertexCount;
    public FloatBuffer vertexBuffer;
    public ShortBuffer[] indexBuffers;
    public int[] indexCounts;
}
