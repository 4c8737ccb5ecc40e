/*
 * Draw node that fills its shape with a color and then a painter, then draws the node's content on
 * top. For the rectangle shape it fills the bounds directly; for any other shape it builds an
 * outline through the shape and reuses it on later draws while the size, layout direction and
 * shape it was built for all still match. The cached fields are written only on the non-rectangle
 * path, after both fills.
 */
package unnamed

import kotlin.NoWhenBranchMatchedException

class CachedPainter : ModifierNodeBase(), DrawableNode {
    /**
     * A value equal to ColorValues.UNSPECIFIED skips the background in both branches.
     */
    var color: Long = 0
    var painter: Analytics2? = null
    /**
     * Applied to painter fills only; on the outline path the background color is always drawn at
     * 1.0f.
     */
    var alpha: Float = 0f
    lateinit var shape: NodeShape

    // These variables will hold our cached data
    private var cachedSize: SizeBox? = null
    private var cachedLayoutDirection: LayoutDir? = null
    private var cachedOutline: ViewMessages? = null
    private var cachedShape: NodeShape? = null

    override fun reset() {
    }

    override fun draw(drawScope: ContentDrawer) {
        if (shape === NodeShapes.rectangle) {
            // Rectangles are filled directly, without building an outline
            if (!ColorValues.areEqual(color, ColorValues.UNSPECIFIED)) {
                DrawScopeDefaults.drawColorRect(drawScope, color, 0L, 126)
            }
            painter?.let {
                DrawScopeDefaults.drawBrushRect(drawScope, it, 0L, 0L, alpha, null, 118)
            }
        } else {
            // Non-rectangle shapes require the scope to be a NodeDrawScope; any other scope fails
            // this cast.
            val nodeScope = drawScope as NodeDrawScope
            val size = nodeScope.canvasScope.size()
            val lastSize = cachedSize

            // --- The Caching Logic ---
            // Reuse the cached outline while size, layout direction and shape are unchanged
            val outline = if (lastSize == null ||
                size != lastSize.packedValue ||
                nodeScope.layoutDirection != cachedLayoutDirection ||
                cachedShape != shape
            ) {
                // Rebuilt on the first draw, or when the size, the layout direction or the shape
                // (compared by equals) differs from the cached one; e.g. resizing from 100x50 to
                // 120x50 forces a new outline even with the same shape.
                shape.createOutline(nodeScope.canvasScope.size(), nodeScope.layoutDirection, drawScope)
            } else {
                // Non-null here because cachedSize is only set in the same block that sets
                // cachedOutline.
                cachedOutline!!
            }
            // --- End of Caching Logic ---

            val fill = FillStyle

            // Draw background color if not unspecified
            if (!ColorValues.areEqual(color, ColorValues.UNSPECIFIED)) {
                // Only RectOutline and RoundedOutline are drawn; any other outline type throws
                // NoWhenBranchMatchedException.
                when (outline) {
                    is RectOutline -> {
                        val rect = outline.rect
                        nodeScope.drawRectColor(
                            color,
                            OffsetFactory.of(rect.left, rect.top),
                            SizeFactory.of(rect.width(), rect.height()),
                            1.0f,
                            fill,
                            null,
                            3
                        )
                    }
                    is RoundedOutline -> {
                        val path = outline.path
                        // A rounded outline with a path is filled along that path; otherwise its
                        // round rect is drawn using the x component of cornerRadius for both
                        // radii.
                        if (path != null) {
                            nodeScope.drawPathColor(path, color, 1.0f, fill, null, 3)
                        } else {
                            val roundRect = outline.roundRect
                            val radius = CornerRadiusValues.x(roundRect.cornerRadius)
                            nodeScope.drawRoundRectColor(
                                color,
                                OffsetFactory.of(roundRect.left, roundRect.top),
                                SizeFactory.of(roundRect.width(), roundRect.height()),
                                RadiusFactory.of(radius, radius),
                                fill,
                                1.0f,
                                null,
                                3
                            )
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }

            // Draw the painter on top of the background
            painter?.let { brush ->
                when (outline) {
                    is RectOutline -> {
                        val rect = outline.rect
                        nodeScope.drawRectBrush(
                            brush,
                            OffsetFactory.of(rect.left, rect.top),
                            SizeFactory.of(rect.width(), rect.height()),
                            alpha,
                            fill,
                            null,
                            3
                        )
                    }
                    is RoundedOutline -> {
                        val path = outline.path
                        if (path != null) {
                            // The painter fill follows the same outline branches as the
                            // background, with alpha instead of 1.0f.
                            nodeScope.drawPathBrush(path, brush, alpha, fill, null, 3)
                        } else {
                            val roundRect = outline.roundRect
                            val radius = CornerRadiusValues.x(roundRect.cornerRadius)
                            nodeScope.drawRoundRectBrush(
                                brush,
                                OffsetFactory.of(roundRect.left, roundRect.top),
                                SizeFactory.of(roundRect.width(), roundRect.height()),
                                RadiusFactory.of(radius, radius),
                                alpha,
                                fill,
                                null,
                                3
                            )
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }

            // Stored after drawing so the next draw with the same size, direction and shape skips
            // createOutline.
            cachedOutline = outline
            cachedSize = SizeBox(nodeScope.canvasScope.size())
            cachedLayoutDirection = nodeScope.layoutDirection
            cachedShape = shape
        }
        (drawScope as NodeDrawScope).drawContent()
    }
}
