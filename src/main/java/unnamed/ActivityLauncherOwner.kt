/*
 * Lets a host hand out the launcher that starts the re-login screen.
 */
package unnamed

interface ActivityLauncherOwner {
    fun provideActivityLauncher(): ActivityLauncher
}
