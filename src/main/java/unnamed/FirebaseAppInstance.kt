package unnamed

import com.google.firebase.FirebaseApp

typealias FirebaseAppInstance = FirebaseApp

/** Fails when the app was deleted, as every FirebaseApp getter checks. */
fun FirebaseApp.checkState() {
    name
}

fun FirebaseApp.isDataCollectionEnabled(): Boolean = isDataCollectionDefaultEnabled
