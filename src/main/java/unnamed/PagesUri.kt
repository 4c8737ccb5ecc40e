package unnamed

import com.telsanex.data.model.magazine.Page

/** Several pages shown as one (the two PDF pages of a spread). */
class PagesUri(pages: MutableList<Page?>) : UriBase(pages)
