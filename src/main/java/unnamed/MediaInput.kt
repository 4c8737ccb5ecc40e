package unnamed

import com.apollographql.apollo3.api.Optional

/** The content schema's media filter: each field, when present, lists the accepted values. */
data class MediaInput(
    val brand: Optional<List<Brand>?> = Optional.Absent,
    val id: Optional<List<String>?> = Optional.Absent,
    val media: Optional<List<String>?> = Optional.Absent,
    val publicId: Optional<List<String>?> = Optional.Absent,
    val url: Optional<List<String>?> = Optional.Absent,
    val format: Optional<List<String>?> = Optional.Absent,
)
