package unnamed

/**
 * Коллектор значений аргументов аннотаций.
 */
internal class AnnotationValueCollector(superTypesProvider: SuperTypesProvider) :
        AnnotationCollectorBase<AnnotationEntry>(superTypesProvider) {

    /**
     * With checkDefaults, arguments not named DEFAULT contribute nothing. Values keep the argument
     * map's iteration order.
     */
    override fun collectValues(entityType: AnnotationEntry, checkDefaults: Boolean): ArrayList<Any> {
        // получаем коллекцию аннотаций с их аргументами
        val annotations = entityType.valueArguments()

        // проходимся по найденным аннотациям и создаем возвращаемые данные
        val values = ArrayList<Any>()
        for ((key, value) in annotations) {
            // раскрываем все существующие аннотации, складываем в общий лист
            // если checkDefaults является true, то ищем только в дефолтных аргументах
            CollectionUtils.addAll(if (checkDefaults && key != KnownArgumentNames.DEFAULT) EmptyItems.INSTANCE else flattenValues(value), values)
        }
        return values
    }

    override fun getSource(entityType: AnnotationEntry): AnnotationSource = entityType.source()

    /**
     * When no annotation class resolves, the entry has no children.
     */
    override fun getChildren(entityType: AnnotationEntry): Iterable<AnnotationEntry> =
            AnnotationUtils.annotationClassOf(entityType)?.annotations() ?: EmptyItems.INSTANCE

    companion object {
        /**
         * Nested arrays are flattened recursively into one list. Each wrapped value is resolved
         * once. Any other argument kind yields nothing.
         */
        @JvmStatic
        fun flattenValues(annotation: AnnotationArgument): List<Any> =
                when (annotation) {
                    is ArrayArgument<*> -> annotation.values.flatMap { flattenValues(it) }
                    is WrappedArgument<*> -> Lists.listOfSingle(annotation.wrapped.resolve())
                    else -> EmptyItems.INSTANCE
                }
    }
}
