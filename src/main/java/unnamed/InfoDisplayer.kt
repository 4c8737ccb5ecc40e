package unnamed

/** An activity that shows information messages for the fragments it hosts. */
interface InfoDisplayer
