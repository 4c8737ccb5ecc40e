package unnamed;

public interface RenderTarget extends RenderSurface {
}
