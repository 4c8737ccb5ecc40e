package unnamed

/** Where the reading that a tracker follows was started. */
enum class TrackingOrigin {
    READER
}
