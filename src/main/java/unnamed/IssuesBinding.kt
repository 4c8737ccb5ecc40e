/*
 * A view binding for the cell_issues_section layout. inflate inflates the root ConstraintLayout
 * without attaching it to the parent, then finds the button, header, recycler and title by id.
 * getRoot returns that root.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton
import com.telsanex.caminteresse.R

class IssuesBinding(
    private val rootView: ConstraintLayout,
    val button: MaterialButton,
    val header: TextView,
    val recyclerBase: RecyclerView,
    val title: TextView
) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): IssuesBinding {
            val view = inflater.inflate(R.layout.cell_issues_section, parent, false) as ConstraintLayout
            // Each lookup is asserted non-null, so a layout missing one of these ids throws here
            // at inflation instead of failing later.
            return IssuesBinding(
                view,
                view.findViewById<MaterialButton>(R.id.button)!!,
                view.findViewById<TextView>(R.id.header)!!,
                view.findViewById<RecyclerView>(R.id.recyclerBase)!!,
                view.findViewById<TextView>(R.id.title)!!
            )
        }
    }
}
