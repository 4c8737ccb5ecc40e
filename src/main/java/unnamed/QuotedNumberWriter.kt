/*
 * Each override maps its value into the unsigned range, so negative inputs print as large
 * positives, then picks writeQuoted or writeUnquoted by the quoted flag.
 */
package unnamed

// Prints numbers in their unsigned decimal form, quoted or not.
internal class QuotedNumberWriter(writer: JsonWriter, private val quoted: Boolean) :
    JsonValueWriter(writer) {

    override fun writeByte(value: Byte) {
        if (quoted) {
            // Masking with 0xff turns byte -1 into 255.
            writeQuoted((value.toInt() and 0xff).toString())
        } else {
            writeUnquoted((value.toInt() and 0xff).toString())
        }
    }

    override fun writeShort(value: Short) {
        if (quoted) {
            writeQuoted((value.toInt() and 0xffff).toString())
        } else {
            writeUnquoted((value.toInt() and 0xffff).toString())
        }
    }

    override fun writeUnsignedInt(value: Int) {
        if (quoted) {
            // Int -1 becomes 4294967295 after widening to Long and masking the low 32 bits.
            writeQuoted((value.toLong() and 0xffffffffL).toString())
        } else {
            writeUnquoted((value.toLong() and 0xffffffffL).toString())
        }
    }

    override fun writeLong(value: Long) {
        if (quoted) {
            // toULong reinterprets the bits, so Long -1 prints as 18446744073709551615.
            writeQuoted(value.toULong().toString())
        } else {
            writeUnquoted(value.toULong().toString())
        }
    }

}
