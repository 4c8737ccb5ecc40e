/*
 * One-component animation vector holding a single float; index 0 reads and writes value, any other
 * index reads 0 and ignores writes, and newVector and reset both give zero.
 */
package unnamed;

public final class FloatVector1D extends AnimationVectorBase {
    public float value;

    public FloatVector1D(float f) {
        this.value = f;
    }

    @Override // unnamed.AnimationVectorBase
    public final float get(int i) {
        return i == 0 ? this.value : 0.0f;
    }

    @Override // unnamed.AnimationVectorBase
    public final int getSize() {
        return 1;
    }

    @Override // unnamed.AnimationVectorBase
    public final AnimationVectorBase newVector() {
        return new FloatVector1D(0.0f);
    }

    @Override // unnamed.AnimationVectorBase
    public final void reset() {
        this.value = 0.0f;
    }

    @Override // unnamed.AnimationVectorBase
    public final void set(float f, int i) {
        if (i == 0) {
            this.value = f;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        // Comparing with == means a NaN value never equals itself and 0.0f equals -0.0f, yet
        // hashCode uses floatToIntBits, which gives 0.0f and -0.0f different hashes.
        return (obj instanceof FloatVector1D) && ((FloatVector1D) obj).value == this.value;
    }

    @Override
    public final int hashCode() {
        return Float.floatToIntBits(this.value);
    }

    @Override
    public final String toString() {
        return "AnimationVector1D: value = " + this.value;
    }
}
