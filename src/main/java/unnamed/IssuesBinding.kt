package unnamed

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton

class IssuesBinding(
    private val rootView: ConstraintLayout,
    val button: MaterialButton,
    val header: TextView,
    val recyclerBase: RecyclerView,
    val title: TextView
) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView
}
