package unnamed

import android.os.Bundle

/** The "initialStep" argument of the connect profile screen, read the way API 33 and above read it. */
fun initialStepOf(bundle: Bundle): ProfileSection? = bundle.getSerializable("initialStep", ProfileSection::class.java)
