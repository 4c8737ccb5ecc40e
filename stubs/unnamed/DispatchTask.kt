// Stands in for the unidentified library's task (an R8-merged class: [kind] picks its work) that a
// TaskManager's dispatcher runs.
package unnamed

class DispatchTask(val manager: TaskManager, val kind: Int)
