package unnamed;

/** Stands in for the surface interface of the unidentified library that RenderTarget was copied from. */
public interface RenderSurface {
}
