/*
 * Four-by-four float matrix created as the identity.
 */
package unnamed;

public final class Matrix4 {
	public final float[] val = new float[16];

	public Matrix4 () {
		for (int i = 0; i < 16; i++)
			val[i] = 0;
		// Diagonal slots sit at row*5: 0, 5, 10 and 15.
		val[0] = 1;
		val[5] = 1;
		val[10] = 1;
		val[15] = 1;
	}

}
