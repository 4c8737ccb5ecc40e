/*
 * Initialization result that always reports failure and builds its message from the stored
 * throwable through DynamicLoaderFactory.
 */
package unnamed;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory;

public final class InitErrorResult implements AudienceNetworkAds.InitResult {
   public final Throwable error;

   public InitErrorResult(Throwable error) {
      this.error = error;
   }

   @Override
   public final boolean isSuccess() {
      return false;
   }

   @Override
   public final String getMessage() {
      return DynamicLoaderFactory.createErrorMessage(this.error);
   }
}
