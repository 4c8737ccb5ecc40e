package unnamed

object SourceMarkerFilter : (KotlinType) -> Boolean {

    override fun invoke(obj: KotlinType): Boolean {
        // True only for a UserSource descriptor whose source is a SourceMarker; a null descriptor
        // gives false.
        return obj.typeConstructor().descriptor()
                ?.let {
                    it is UserSource && it.source() is SourceMarker
                } ?: false
    }
}
