package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/** An article of an issue: "id" the issue, "article" the article. */
class IssueArticleFragment : Fragment() {
    lateinit var viewModelFactory: ViewModelProvider.Factory
}
