package unnamed

/** A value carried by an [EventFlowOwner]'s event flow. */
interface FlowValue
