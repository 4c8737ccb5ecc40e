// Stands in for the Smart SDK's page load lock (not served): waited on until the page has loaded.
package unnamed

class PageLoadLock {
    var loaded = false
}
