package unnamed

object SourceMarkerFilter : (KotlinType) -> Boolean {

    override fun invoke(obj: KotlinType): Boolean {
        // True only for a UserSource descriptor whose containing declaration is a SourceMarker; a null descriptor
        // gives false.
        return obj.constructor.declarationDescriptor
                ?.let {
                    it is UserSource && it.containingDeclaration is SourceMarker
                } ?: false
    }
}
