/*
 * Wraps a bound reference to DatabaseHolder.magazineMapper as a 25-argument function object, so a
 * caller holding only an untyped argument array can run the mapper on the receiver. invoke checks
 * the argument count and casts each slot to the mapper's parameter type. It then passes the values
 * through createMagazine, which forwards them to the receiver and returns its IssueRecord.
 */
package unnamed

import java.time.LocalDate
import kotlin.jvm.functions.FunctionN

internal class MagazineMapperFunction(receiver: Any?, val variant: Int) : FunctionRef(
   25, receiver, DatabaseHolder::class.java, "magazineMapper", "magazineMapper(Ljava/lang/String;Ljava/lang/String;IILjava/lang/Boolean;Ljava/time/LocalDate;FZZLjava/util/List;ZIZZLjava/lang/Integer;Ljava/lang/Integer;JLjava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)Lcom/telsanex/data/model/magazine/Magazine;", 0), FunctionN<IssueRecord?> {
   override fun invoke(vararg args: Any?): IssueRecord? {
      when (variant) {
         0 -> {
            // A wrong count fails with IllegalArgumentException before any cast is attempted.
            if (args.size != 25) {
               throw IllegalArgumentException("Expected 25 arguments")
            }
            // Numeric slots go through Number, so a Long 3 in slot 2 becomes Int 3 and a Double
            // 2.5 in slot 6 becomes Float 2.5. Slots 14 and 15 need an Int or null, with no
            // widening. A null in slot 0, 19 or 21, or in any Number or non-null Boolean slot,
            // makes the cast throw.
            return `createMagazine`(args[0] as String, args[1] as String?, (args[2] as Number).toInt(), (args[3] as Number).toInt(),
               args[4] as Boolean?, args[5] as LocalDate?, (args[6] as Number).toFloat(), args[7] as Boolean,
               args[8] as Boolean, args[9] as List<String?>?, args[10] as Boolean, (args[11] as Number).toInt(), args[12] as Boolean,
               args[13] as Boolean, args[14] as Int?, args[15] as Int?, (args[16] as Number).toLong(),
               args[17] as String?, args[18] as String?, args[19] as String, args[20] as String?, args[21] as String,
               args[22] as String?, args[23] as String?, args[24] as String?)
         }
         else -> {
            if (args.size != 25) {
               throw IllegalArgumentException("Expected 25 arguments")
            }
            return `createMagazine`(args[0] as String, args[1] as String?, (args[2] as Number).toInt(), (args[3] as Number).toInt(),
               args[4] as Boolean?, args[5] as LocalDate?, (args[6] as Number).toFloat(), args[7] as Boolean,
               args[8] as Boolean, args[9] as List<String?>?, args[10] as Boolean, (args[11] as Number).toInt(), args[12] as Boolean,
               args[13] as Boolean, args[14] as Int?, args[15] as Int?, (args[16] as Number).toLong(),
               args[17] as String?, args[18] as String?, args[19] as String, args[20] as String?, args[21] as String,
               args[22] as String?, args[23] as String?, args[24] as String?)
         }
      }
   }

   public fun `createMagazine`(p0: String, p1: String?, p2: Int, p3: Int, p4: Boolean?, p5: LocalDate?, p6: Float, p7: Boolean, p8: Boolean, p9: List<String?>?, p10: Boolean, p11: Int, p12: Boolean, p13: Boolean, p14: Int?, p15: Int?, p16: Long, p17: String?, p18: String?, p19: String, p20: String?, p21: String, p22: String?, p23: String?, p24: String?): IssueRecord? {
      when (variant) {
         // The receiver must be a DatabaseHolder, or this cast throws ClassCastException.
         0 -> return (this.receiver as DatabaseHolder).`magazineMapper`(p0, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, p14, p15, p16, p17, p18, p19, p20, p21, p22, p23, p24)
         else -> return (this.receiver as DatabaseHolder).`magazineMapper`(p0, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, p14, p15, p16, p17, p18, p19, p20, p21, p22, p23, p24)
      }
   }
}
