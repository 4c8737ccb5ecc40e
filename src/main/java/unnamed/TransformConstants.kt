package unnamed

/**
 * Shared instances, created once and reused by every caller.
 */
object TransformConstants {

    val draftTransform: TypeRef = TypeRef("DraftTransformed", NoTransform, NoTransform, NoTransform)

    val defaults: TransitionSpec = TransitionSpec(6, 0)
}
