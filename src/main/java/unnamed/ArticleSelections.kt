/*
 * Builds fixed GraphQL selection trees for an article query. Each QueryField gives a field name,
 * its type, an optional alias, arguments and child selections. Child lists such as
 * categorySelections come before articleSelections because object properties initialize in text
 * order, and a reference to a later property would read null during setup. articleSelections is
 * the root: it asks for scalar fields and nested objects, and fetches medias three times under
 * different aliases, each with a type filter. Each polymorphic child selects __typename along with
 * a fragment that has a type condition.
 */
package unnamed

import kotlin.Pair

object ArticleSelections {
    /**
     * The non-null __typename lets the response be matched to the Category fragment, which takes
     * its fields from FieldsHolderEmpty.selections. The non-null id is asked for outside the
     * fragment, so it comes back whatever the concrete type.
     */
    @JvmField
    val categorySelections: List<QuerySelection> = CollectionUtils2
        .listOf(
                QueryField("__typename", BundleFactory.requireNonNullType(StringTypes.type, "__typename", "name", "type"), null, EmptyItems.instance, EmptyItems.instance, EmptyItems.instance),
                QueryFragment("Category", BundleFactory.requirePossibleTypes("Category", "Category", "typeCondition", "possibleTypes"), EmptyItems.instance, FieldsHolderEmpty.selections),
                QueryField("id", BundleFactory.requireNonNullType(StringTypes.type, "id", "name", "type"), null, EmptyItems.instance, EmptyItems.instance, EmptyItems.instance))

    /**
     * Same shape as the category selections, with the Url fragment's fields taken from
     * UrlSelections.selections and no id outside the fragment.
     */
    @JvmField
    val urlSelections: List<QuerySelection> = CollectionUtils2
        .listOf(
                QueryField("__typename", BundleFactory.requireNonNullType(StringTypes.type, "__typename", "name", "type"), null, EmptyItems.instance, EmptyItems.instance, EmptyItems.instance),
                QueryFragment("Url", BundleFactory.requirePossibleTypes("Url", "Url", "typeCondition", "possibleTypes"), EmptyItems.instance, UrlSelections.selections))

    /**
     * Nullable scalars with no children; used as the selection for each item of the article's
     * qualifiers list.
     */
    @JvmField
    val metadataSelections: List<QuerySelection> = CollectionUtils2
        .listOf(
                QueryField("id", StringTypes.type, null, EmptyItems.instance, EmptyItems.instance, EmptyItems.instance),
                QueryField("slug", StringTypes.type, null, EmptyItems.instance, EmptyItems.instance, EmptyItems.instance),
                QueryField("title", StringTypes.type, null, EmptyItems.instance, EmptyItems.instance, EmptyItems.instance))

    /**
     * The only field selected inside the article's body object.
     */
    @JvmField
    val readingTimeSelections: List<QuerySelection> = ListUtils
        .singletonList(QueryField("readingTime", ReadingTimeType.type, null, EmptyItems.instance, EmptyItems.instance, EmptyItems.instance))

    /**
     * Unlike the other fragments, the Tag fragment's possible types are a one-element list built
     * directly, not through BundleFactory.requirePossibleTypes.
     */
    @JvmField
    val tagSelections: List<QuerySelection> = CollectionUtils2
        .listOf(
                QueryField("__typename", BundleFactory.requireNonNullType(StringTypes.type, "__typename", "name", "type"), null, EmptyItems.instance, EmptyItems.instance, EmptyItems.instance),
                QueryFragment("Tag", ListUtils.singletonList("Tag"), EmptyItems.instance, TagSelections.selections))

    /**
     * Slideshow, picture and video selections all use the Media type condition and differ only in
     * their fragment's child selections, so each medias alias can read different fields from the
     * same object type.
     */
    @JvmField
    val slideshowSelections: List<QuerySelection> = CollectionUtils2
        .listOf(
                QueryField("__typename", BundleFactory.requireNonNullType(StringTypes.type, "__typename", "name", "type"), null, EmptyItems.instance, EmptyItems.instance, EmptyItems.instance),
                QueryFragment("Media", BundleFactory.requirePossibleTypes("Media", "Media", "typeCondition", "possibleTypes"), EmptyItems.instance, MediaSelections.selections))

    /**
     * Picture fields come from PictureSelections.selections and are used under the pictures alias.
     */
    @JvmField
    val pictureSelections: List<QuerySelection> = CollectionUtils2
        .listOf(
                QueryField("__typename", BundleFactory.requireNonNullType(StringTypes.type, "__typename", "name", "type"), null, EmptyItems.instance, EmptyItems.instance, EmptyItems.instance),
                QueryFragment("Media", BundleFactory.requirePossibleTypes("Media", "Media", "typeCondition", "possibleTypes"), EmptyItems.instance, PictureSelections.selections))

    /**
     * Video fields come from VideoSelections.selections and are used under the videos alias.
     */
    @JvmField
    val videoSelections: List<QuerySelection> = CollectionUtils2
        .listOf(
                QueryField("__typename", BundleFactory.requireNonNullType(StringTypes.type, "__typename", "name", "type"), null, EmptyItems.instance, EmptyItems.instance, EmptyItems.instance),
                QueryFragment("Media", BundleFactory.requirePossibleTypes("Media", "Media", "typeCondition", "possibleTypes"), EmptyItems.instance, VideoSelections.selections))

    /**
     * Root selection. id and the trailing __typename are non-null. qualifiers and tags are lists
     * of non-null items. The tags field passes a where argument built as nested maps, {type: {eq:
     * "TAG"}}, and the three medias fields do the same with SLIDESHOW, IMAGE and VIDEO. The medias
     * fields need the distinct aliases slideshows, pictures and videos because GraphQL cannot
     * merge one field name with different arguments under the same response key. Each medias field
     * uses the child list declared above for its kind.
     */
    @JvmField
    val articleSelections: List<QuerySelection> = CollectionUtils2
        .listOf(
                QueryField("id", BundleFactory.requireNonNullType(StringTypes.type, "id", "name", "type"), null, EmptyItems.instance, EmptyItems.instance, EmptyItems.instance),
                QueryField("category", GzipTypes.companion.type(), null, EmptyItems.instance, EmptyItems.instance, categorySelections),
                QueryField("url", UrlTypes.defaultSpec, null, EmptyItems.instance, EmptyItems.instance, urlSelections),
                QueryField("title", StringTypes.type, null, EmptyItems.instance, EmptyItems.instance, EmptyItems.instance),
                QueryField("publishedAt", LongFormat.type, null, EmptyItems.instance, EmptyItems.instance, EmptyItems.instance),
                QueryField("editedAt", LongFormat.type, null, EmptyItems.instance, EmptyItems.instance, EmptyItems.instance),
                QueryField("format", StringTypes.type, null, EmptyItems.instance, EmptyItems.instance, EmptyItems.instance),
                QueryField("qualifiers", NonNullTypes.listType(NonNullTypes.nonNullType(UxTypes.companion.type())), null, EmptyItems.instance, EmptyItems.instance, metadataSelections),
                QueryField("body", BodyTypes.companion.type(), null, EmptyItems.instance, EmptyItems.instance, readingTimeSelections),
                QueryField(
                        "tags",
                        NonNullTypes.listType(NonNullTypes.nonNullType(MyTypes.companion.type())),
                        null,
                        EmptyItems.instance,
                        ListUtils.singletonList(
                                QueryArgument(
                                        "where",
                                        MapUtils.singletonMap(
                                                Pair("type", MapUtils.singletonMap(
                                                        Pair("eq", "TAG")))),
                                        false,
                                        false)),
                        tagSelections),
                QueryField(
                        "medias",
                        NonNullTypes.listType(NonNullTypes.nonNullType(MediaTypes.companion.type())),
                        "slideshows",
                        EmptyItems.instance,
                        ListUtils.singletonList(
                                QueryArgument(
                                        "where",
                                        MapUtils.singletonMap(
                                                Pair("type", MapUtils.singletonMap(
                                                        Pair("eq", "SLIDESHOW")))),
                                        false,
                                        false)),
                        slideshowSelections),
                QueryField(
                        "medias",
                        NonNullTypes.listType(NonNullTypes.nonNullType(MediaTypes.companion.type())),
                        "pictures",
                        EmptyItems.instance,
                        ListUtils.singletonList(
                                QueryArgument(
                                        "where",
                                        MapUtils.singletonMap(
                                                Pair("type", MapUtils.singletonMap(
                                                        Pair("eq", "IMAGE")))),
                                        false,
                                        false)),
                        pictureSelections),
                QueryField(
                        "medias",
                        NonNullTypes.listType(NonNullTypes.nonNullType(MediaTypes.companion.type())),
                        "videos",
                        EmptyItems.instance,
                        ListUtils.singletonList(
                                QueryArgument(
                                        "where",
                                        MapUtils.singletonMap(
                                                Pair("type", MapUtils.singletonMap(
                                                        Pair("eq", "VIDEO")))),
                                        false,
                                        false)),
                        videoSelections),
                QueryField("__typename", BundleFactory.requireNonNullType(StringTypes.type, "__typename", "name", "type"), null, EmptyItems.instance, EmptyItems.instance, EmptyItems.instance))
}
