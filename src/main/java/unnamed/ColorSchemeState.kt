/*
 * Holds a color scheme as nine values, each argument passed through zia.B with cr9.a and the Long
 * colors first through gb1; materialColorsScheme reads the scheme holder's value back with a cast.
 */
package unnamed

class ColorSchemeState(primary: Long, secondary: Long, tertiary: Long, surface: Long, background: Long, error: Long, onPrimary: Long, dark: Boolean, materialColorsScheme: MaterialColorsScheme) {
  val primary = zia.B(gb1(primary), cr9.a)
  val secondary = zia.B(gb1(secondary), cr9.a)
  val tertiary = zia.B(gb1(tertiary), cr9.a)
  val surface = zia.B(gb1(surface), cr9.a)
  val background = zia.B(gb1(background), cr9.a)
  val error = zia.B(gb1(error), cr9.a)
  val onPrimary = zia.B(gb1(onPrimary), cr9.a)
  val isDark = zia.B(dark, cr9.a)
  val colorScheme = zia.B(materialColorsScheme, cr9.a)

  val materialColorsScheme: MaterialColorsScheme
    get() = colorScheme.value as MaterialColorsScheme
}
