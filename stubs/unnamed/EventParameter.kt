// Stands in for the Smart core SDK's remote log nodes (not served): the named values one log
// event carries.
package unnamed

class EventParameter(val values: Map<String, Any?>) {
    constructor(message: String, content: String?, detail: String?, extraDetail: String?, code: Int) :
        this(mapOf("message" to message, "content" to content, "detail" to detail, "extra_detail" to extraDetail, "code" to code))

    constructor(name: String?, value: String?, type: Int) : this(mapOf("name" to name, "value" to value, "type" to type))

    constructor(primaryMetric: Int, secondaryMetric: Int, mediaLabel: String?, firstTiming: Long, secondTiming: Long, thirdTiming: Long, fourthTiming: Long) :
        this(mapOf("primary_metric" to primaryMetric, "secondary_metric" to secondaryMetric, "media_label" to mediaLabel, "timings" to listOf(firstTiming, secondTiming, thirdTiming, fourthTiming)))
}
