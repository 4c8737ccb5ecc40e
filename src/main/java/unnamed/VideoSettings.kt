package unnamed

/** Whether an article's video starts by itself (on a fast network, without touch exploration). */
class VideoSettings(val autoPlay: Boolean)
