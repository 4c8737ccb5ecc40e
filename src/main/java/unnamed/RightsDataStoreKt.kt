package unnamed

import android.content.Context
import androidx.datastore.core.DataStore

// Rights data store, persisted in "rights.pb".
val Context.rightsDataStore: DataStore<Rights> by lz1(
    RightsSerializer(r56(y11(2))),
    null,
    rf8.a,
    k37.c(cf2.b + nq3.J())
)
