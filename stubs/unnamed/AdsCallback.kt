// Stands in for the ad vendor's callback type that AdsConfig holds (not served by any registry here).
package unnamed

interface AdsCallback
