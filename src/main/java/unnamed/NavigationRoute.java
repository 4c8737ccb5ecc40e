/*
 * Immutable route of host, path, secure flag and dispatcher, whose path is checked on
 * construction.
 */
package unnamed;

public final class NavigationRoute {
  public final String host;
  public final String path;
  public final boolean secure;
  public final RouteDispatcher dispatcher;

  public NavigationRoute(String host, String path, boolean secure, RouteDispatcher dispatcher) {
    // The path must start and end with '/': "/" and "/a/" pass, while "", "a/" and "/a" throw
    // IllegalArgumentException.
    if (path.isEmpty() || path.charAt(0) != '/') {
      throw new IllegalArgumentException("Path should start with a slash '/'.");
    }
    if (!path.endsWith("/")) {
      throw new IllegalArgumentException("Path should end with a slash '/'");
    }
    this.host = host;
    this.path = path;
    this.secure = secure;
    this.dispatcher = dispatcher;
  }
}
