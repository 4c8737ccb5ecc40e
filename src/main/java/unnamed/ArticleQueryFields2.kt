/*
 * Builds, once when the class loads, the static selection trees for an article query. Each
 * companion property is a list of Selection objects, and articleSelections nests the smaller lists
 * as the sub-selections of its fields. Most helper lists pair a __typename field with a
 * type-conditioned fragment, while identityFields and readingTimeFields list plain fields.
 * Companion properties initialize in declaration order, so every helper list must stay above
 * articleSelections, or it would read them before they are set.
 */
package unnamed

abstract class ArticleQueryFields2 {
    companion object {
        /**
         * Sub-selection of the category field in articleSelections: __typename, a Category
         * fragment, then id.
         */
        val categoryFields: List<Selection> = run {
            // The array size must equal the number of slots filled below, or the list handed to
            // toList would hold nulls.
            val bes = arrayOfNulls<Selection>(3)
            
            // First field: __typename
            val ae = FieldArgs.defineFields(StringTypes.string, "__typename", "name", "type")
            bes[0] = FieldSelection("__typename", ae, null, emptyList(), emptyList(), emptyList())
            
            // Second field: Category fragment
            val list = FieldArgs.stringsOf("Category", "Category", "typeCondition", "possibleTypes")
            val b1 = CategorySelections.fields
            bes[1] = FragmentSelection("Category", list, emptyList(), b1)
            
            // Third field: id
            val ae1 = FieldArgs.defineFields(StringTypes.string, "id", "name", "type")
            bes[2] = FieldSelection("id", ae1, null, emptyList(), emptyList(), emptyList())
            
            CollectionUtils2.toList(bes)
        }

        /**
         * Sub-selection of the url field: __typename plus a Url fragment.
         */
        val urlFields: List<Selection> = run {
            val bes = arrayOfNulls<Selection>(2)
            
            // First field: __typename
            val ae2 = FieldArgs.defineFields(StringTypes.string, "__typename", "name", "type")
            bes[0] = FieldSelection("__typename", ae2, null, emptyList(), emptyList(), emptyList())
            
            // Second field: Url fragment
            val list1 = FieldArgs.stringsOf("Url", "Url", "typeCondition", "possibleTypes")
            val b2 = UrlSelections.fields
            bes[1] = FragmentSelection("Url", list1, emptyList(), b2)
            
            CollectionUtils2.toList(bes)
        }

        /**
         * Sub-selection of qualifiers: plain id, slug and title fields with no arguments or nested
         * selections.
         */
        val identityFields: List<Selection> = run {
            val vds = arrayOfNulls<FieldSelection>(3)
            
            vds[0] = FieldSelection("id", StringTypes.string, null, emptyList(), emptyList(), emptyList())
            vds[1] = FieldSelection("slug", StringTypes.string, null, emptyList(), emptyList(), emptyList())
            vds[2] = FieldSelection("title", StringTypes.string, null, emptyList(), emptyList(), emptyList())
            
            CollectionUtils2.toList(vds)
        }

        /**
         * Sole sub-selection of the body field, so body returns only its reading time.
         */
        val readingTimeFields: List<Selection> = run {
            ListUtils.listOf(
                FieldSelection(
                    "readingTime",
                    ReadingTimeTypes.readingTime,
                    null,
                    emptyList(),
                    emptyList(),
                    emptyList()
                )
            )
        }

        /**
         * Sub-selection of the tags field: __typename plus a Tag fragment.
         */
        val tagFragment: List<Selection> = run {
            val bes2 = arrayOfNulls<Selection>(2)
            
            // First field: __typename
            val ae3 = FieldArgs.defineFields(StringTypes.string, "__typename", "name", "type")
            bes2[0] = FieldSelection("__typename", ae3, null, emptyList(), emptyList(), emptyList())
            
            // Second field: Tag fragment
            val list2 = listOf("Tag")
            val b3 = TagSelections.fields
            bes2[1] = FragmentSelection("Tag", list2, emptyList(), b3)
            
            CollectionUtils2.toList(bes2)
        }

        /**
         * Sub-selection of the slideshows alias; it shares the Media type condition with the
         * picture and video lists and differs only in the nested fields.
         */
        val slideshowFragment: List<Selection> = run {
            val bes3 = arrayOfNulls<Selection>(2)
            
            // First field: __typename
            val ae4 = FieldArgs.defineFields(StringTypes.string, "__typename", "name", "type")
            bes3[0] = FieldSelection("__typename", ae4, null, emptyList(), emptyList(), emptyList())
            
            // Second field: Media fragment
            val list3 = FieldArgs.stringsOf("Media", "Media", "typeCondition", "possibleTypes")
            val b4 = MediaSelections.fields
            bes3[1] = FragmentSelection("Media", list3, emptyList(), b4)
            
            CollectionUtils2.toList(bes3)
        }

        /**
         * Same Media fragment shape as slideshowFragment, but its nested fields come from
         * ImageFieldSpecs, for the pictures alias.
         */
        val pictureFragment: List<Selection> = run {
            val bes4 = arrayOfNulls<Selection>(2)
            
            // First field: __typename
            val ae5 = FieldArgs.defineFields(StringTypes.string, "__typename", "name", "type")
            bes4[0] = FieldSelection("__typename", ae5, null, emptyList(), emptyList(), emptyList())
            
            // Second field: Media fragment with ImageFieldSpecs
            val list4 = FieldArgs.stringsOf("Media", "Media", "typeCondition", "possibleTypes")
            val b5 = ImageFieldSpecs.imageFields
            bes4[1] = FragmentSelection("Media", list4, emptyList(), b5)
            
            CollectionUtils2.toList(bes4)
        }

        /**
         * Nested fields from VideoSelections, used under the videos alias.
         */
        val videoFragment: List<Selection> = run {
            val bes5 = arrayOfNulls<Selection>(2)
            
            // First field: __typename
            val ae6 = FieldArgs.defineFields(StringTypes.string, "__typename", "name", "type")
            bes5[0] = FieldSelection("__typename", ae6, null, emptyList(), emptyList(), emptyList())
            
            // Second field: Media fragment with VideoSelections
            val list5 = FieldArgs.stringsOf("Media", "Media", "typeCondition", "possibleTypes")
            val b6 = VideoSelections.fields
            bes5[1] = FragmentSelection("Media", list5, emptyList(), b6)
            
            CollectionUtils2.toList(bes5)
        }

        /**
         * Top-level article selection. In each FieldSelection the third argument carries an alias,
         * the fifth the field arguments and the sixth the nested selections.
         */
        val articleSelections: List<Selection> = run {
            // Fourteen slots, indexes 0 to 13; adding a field means growing this size as well.
            val vds1 = arrayOfNulls<FieldSelection>(14)
            
            // id field
            val ae7 = FieldArgs.defineFields(StringTypes.string, "id", "name", "type")
            vds1[0] = FieldSelection(
                "id",
                ae7,
                null,
                emptyList(),
                emptyList(),
                emptyList()
            )
            
            // category field
            vds1[1] = FieldSelection(
                "category",
                CategoryTypes.companion.categoryType(),
                null,
                emptyList(),
                emptyList(),
                categoryFields
            )
            
            // url field
            vds1[2] = FieldSelection(
                "url",
                UrlTypes.defaultSpec.toType(),
                null,
                emptyList(),
                emptyList(),
                urlFields
            )
            
            // title field
            vds1[3] = FieldSelection(
                "title",
                StringTypes.string,
                null,
                emptyList(),
                emptyList(),
                emptyList()
            )
            
            // publishedAt field
            vds1[4] = FieldSelection(
                "publishedAt",
                InstantSerializers.INSTANT_DESCRIPTOR,
                null,
                emptyList(),
                emptyList(),
                emptyList()
            )
            
            // editedAt field
            vds1[5] = FieldSelection(
                "editedAt",
                InstantSerializers.INSTANT_DESCRIPTOR,
                null,
                emptyList(),
                emptyList(),
                emptyList()
            )
            
            // format field
            vds1[6] = FieldSelection(
                "format",
                StringTypes.string,
                null,
                emptyList(),
                emptyList(),
                emptyList()
            )
            
            // qualifiers field
            val j = NonNullTypes.list(NonNullTypes.nonNull(UxTypes.companion.listType()))
            // A list of non-null qualifier items, each narrowed to identityFields.
            vds1[7] = FieldSelection("qualifiers", j, null, emptyList(), emptyList(), identityFields)
            
            // body field
            val listType = BodyTypes.companion.bodyType()
            vds1[8] = FieldSelection("body", listType, null, emptyList(), emptyList(), readingTimeFields)
            
            // tags field
            val yd = NonNullTypes.list(NonNullTypes.nonNull(TagTypes.companion.tagType()))
            // Builds the argument where: {type: {eq: "TAG"}}, so only tags of type TAG are
            // selected.
            val map = mapOf(Pair("eq", "TAG"))
            val map1 = mapOf(Pair("type", map))
            val list7 = ListUtils.listOf(ArgumentSpec("where", map1, false, false))
            vds1[9] = FieldSelection("tags", yd, null, emptyList(), list7, tagFragment)
            
            // medias field with filter type slideshows
            val media = MediaConstants.companion
            val yd1 = NonNullTypes.list(NonNullTypes.nonNull(media.mediaType()))
            val map2 = mapOf(Pair("eq", "SLIDESHOW"))
            val map3 = mapOf(Pair("type", map2))
            val list8 = ListUtils.listOf(ArgumentSpec("where", map3, false, false))
            // The three medias selections share one field name and differ in arguments, so each
            // needs its own alias (slideshows, pictures, videos) to keep its results apart in the
            // response.
            vds1[10] = FieldSelection("medias", yd1, "slideshows", emptyList(), list8, slideshowFragment)
            
            // medias field with filter type pictures
            val yd2 = NonNullTypes.list(NonNullTypes.nonNull(media.mediaType()))
            val map4 = mapOf(Pair("eq", "IMAGE"))
            val map5 = mapOf(Pair("type", map4))
            val list9 = ListUtils.listOf(ArgumentSpec("where", map5, false, false))
            // Same field and shape as slideshows, filtered with where: {type: {eq: "IMAGE"}}.
            vds1[11] = FieldSelection("medias", yd2, "pictures", emptyList(), list9, pictureFragment)
            
            // medias field with filter type videos
            val yd3 = NonNullTypes.list(NonNullTypes.nonNull(media.mediaType()))
            val map6 = mapOf(Pair("eq", "VIDEO"))
            val map7 = mapOf(Pair("type", map6))
            val list10 = ListUtils.listOf(ArgumentSpec("where", map7, false, false))
            // Filtered with where: {type: {eq: "VIDEO"}} and nested with videoFragment.
            vds1[12] = FieldSelection("medias", yd3, "videos", emptyList(), list10, videoFragment)
            
            // __typename field
            val ae8 = FieldArgs.defineFields(StringTypes.string, "__typename", "name", "type")
            vds1[13] = FieldSelection("__typename", ae8, null, emptyList(), emptyList(), emptyList())
            
            CollectionUtils2.toList(vds1)
        }
    }
}
