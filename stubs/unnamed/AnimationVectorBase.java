package unnamed;

/** Stands in for Compose animation-core's AnimationVector, which is sealed there with internal members. */
public abstract class AnimationVectorBase {
    public abstract float get(int index);

    public abstract int getSize();

    public abstract AnimationVectorBase newVector();

    public abstract void reset();

    public abstract void set(float value, int index);
}
