// Stand-in for the Batch SDK's event attributes (see Batch.kt); the app only passes null.
package com.batch.android

class BatchEventData
