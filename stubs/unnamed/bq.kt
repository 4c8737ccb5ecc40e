// Stands in for the shrunk class of AnalyticsHelper's registry; the files only build it.
package unnamed

class bq
