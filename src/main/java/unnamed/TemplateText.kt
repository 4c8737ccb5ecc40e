package unnamed

object TemplateText {
    /** [template] with every [placeholder] replaced by [value]. */
    fun substitute(template: String, placeholder: String, value: String): String = template.replace(placeholder, value)
}
