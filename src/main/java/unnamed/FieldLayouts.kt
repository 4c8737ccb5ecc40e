package unnamed

import com.google.android.material.textfield.TextInputLayout

/** The fields that show a step's error: the second step's field and the e-mail confirmation. */
class FieldLayouts(val fallbackLayout: TextInputLayout, val primaryLayout: TextInputLayout)
