/*
 * Stores the scroll state, orientation and callbacks that update receives. It restarts input on
 * inputNode only when the state, orientation, reverse direction or vertical flag actually changed.
 * The remaining arguments are replaced without a restart.
 */
package unnamed

/**
 * Keeps the scroll state and orientation of a node and restarts its input handling when one of
 * them changes.
 */
class ScrollableLayoutState(
    state: BringIntoViewState,
    info: BringIntoViewRequester,
    scrollOrientation: Orientation,
    reverseScroll: Boolean,
    density: ContentPadding,
    onOverScroll: Function0<*>,
    onOverFling: Function3<*, *, *, *>,
    scrollValues: Function3<*, *, *, *>,
    isVertical: Boolean
) : ScrollableNodeBase(info, reverseScroll, density, onOverScroll, onOverFling, scrollValues, isVertical) {
    var scrollState: BringIntoViewState = state

    var orientation: Orientation = scrollOrientation

    var snapPolicy: ScrollPolicy = ScrollPolicies.initial

    val scrollHelper: ScrollHelper = ScrollHelper(this)

    /**
     * Chosen once from the constructor's orientation; update changes orientation without
     * reassigning this value.
     */
    val axisSpec: AxisSpec = if (scrollOrientation == Orientation.Vertical) {
        AxisSpecs.vertical
    } else {
        AxisSpecs.horizontal
    }

    fun update(
        scrollPosition: BringIntoViewState,
        scrollInfo: BringIntoViewRequester,
        scrollOrientation: Orientation,
        reverseScroll: Boolean,
        density: ContentPadding,
        onOverScroll: Function0<*>,
        onOverFling: Function3<*, *, *, *>,
        scrollValues: Function3<*, *, *, *>,
        isVertical: Boolean
    ) {
        val rebuild = this.scrollState != scrollPosition
        if (rebuild) {
            this.scrollState = scrollPosition
        }
        this.info = scrollInfo
        val redraw = this.orientation != scrollOrientation
        this.orientation = scrollOrientation

        var toggled = false
        // resetState runs only when reverseScroll switches from true to false, yet either switch
        // counts as a change that restarts input.
        if (this.reverseScroll != reverseScroll) {
            this.reverseScroll = reverseScroll
            if (!reverseScroll) {
                resetState()
            }
            toggled = true
        }

        // Runs resetState before the new density is stored, and a density change alone does not
        // restart input.
        if (this.density != density) {
            resetState()
            this.density = density
        }

        this.onOverScroll = onOverScroll
        this.onOverFling = onOverFling
        this.scrollValues = scrollValues

        // A changed isVertical always restarts input. When it is unchanged, the method returns
        // early unless the state, orientation or reverse direction changed.
        if (this.isVertical != isVertical) {
            this.isVertical = isVertical
        } else if (!rebuild && !redraw && !toggled) {
            return
        }

        this.inputNode.restartInput()
    }
}
