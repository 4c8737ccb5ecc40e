package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.telsanex.data.model.magazine.IssueDataObject
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The issues the user asked to read: each request reaches one observer once, so a view made again
 * later does not reopen the reader.
 */
class ReaderRequests : MutableLiveData<IssueDataObject>() {
    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in IssueDataObject>) {
        super.observe(owner) { if (pending.compareAndSet(true, false)) observer.onChanged(it) }
    }

    override fun setValue(value: IssueDataObject) {
        pending.set(true)
        super.setValue(value)
    }
}
