/*
 * Holds its own copy of a Bundle; the no-argument constructor starts from an empty one.
 */
package unnamed;

import android.os.Bundle;

public final class BundleWrapper {
  public static final com.google.firebase.perf.logging.AndroidLogger logger = com.google.firebase.perf.logging.AndroidLogger.getInstance();
  public final Bundle bundle;

  public BundleWrapper() {
    this(new Bundle());
  }

  public BundleWrapper(Bundle bundle) {
    // Cloning keeps keys added or removed later on the caller's Bundle out of this one; a null
    // argument throws NullPointerException.
    this.bundle = (Bundle) bundle.clone();
  }

}
