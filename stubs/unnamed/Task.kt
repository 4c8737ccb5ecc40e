// Stands in for a task of the unidentified library's steps (StepContinuation): what a step's block
// is given.
package unnamed

class Task(val input: Any?)
