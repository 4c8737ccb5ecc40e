/*
 * Collects four long timing values, a from-cache flag and an optional ApolloException; build
 * passes all six, in field order, to a new ApolloRetryInfo.
 */
package unnamed;

import com.apollographql.apollo3.exception.ApolloException;

public final class ResponseBuilder {
  public long startMillis;

  public long endMillis;

  public long responseMillis;

  public long networkMillis;

  public boolean fromCache;

  public ApolloException exception;

  /**
   * Returns a built {@link ApolloRetryInfo}.
   */
  public final ApolloRetryInfo build() {
    return new ApolloRetryInfo(startMillis, endMillis, responseMillis, networkMillis, fromCache, exception);
  }
}
