// Stands in for Crashlytics' HttpRequestFactory.
package unnamed

interface qp5
