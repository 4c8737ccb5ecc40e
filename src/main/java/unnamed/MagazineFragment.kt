package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData

/** The reader's article pages: their pagination state, and whether they page by swiping. */
open class MagazineFragment : Fragment() {
    val stateHolder = MutableLiveData(ReaderPagination())
    var pagingEnabled = true

    /** Lets observers of the pagination see its state again. */
    fun refresh() {
        stateHolder.value = stateHolder.value
    }
}
