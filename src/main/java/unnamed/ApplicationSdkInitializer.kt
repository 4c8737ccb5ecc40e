/*
 * An SdkInitializer built with the Application, which it keeps in a private field.
 */
package unnamed

import android.app.Application

class ApplicationSdkInitializer(private val application: Application) : SdkInitializer
