package unnamed

import com.torvito.android.v4.model.SignupService

/**
 * What the re-login screen opens with when the account asks to sign in again: no e-mail,
 * admin access when [forAdminAccess]. [defaults] is the decompiled default-argument mask.
 */
@Suppress("UNUSED_PARAMETER")
fun AnalyticsData(forAdminAccess: Boolean, autoSignUp: Boolean, signupService: SignupService?, defaults: Int): ReloginParams =
    ReloginParams(null, forAdminAccess, signupService, null, null, null)
