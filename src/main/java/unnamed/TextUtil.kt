package unnamed

import java.text.Normalizer

object TextUtil {
    /** The text without its diacritics ("Été" gives "Ete"), for accent-blind search. */
    fun removeAccents(text: String): String =
        Normalizer.normalize(text, Normalizer.Form.NFD).replace(Regex("\\p{Mn}+"), "")
}
