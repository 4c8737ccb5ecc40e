package unnamed

/** Holds a list of content names. */
interface ContentListHolder {
    val contentList: List<String>
}
