/*
 * Predicate over issue objects that returns true only for a non-null issue whose bookmarked flag
 * is set.
 */
package unnamed;

import com.telsanex.data.model.magazine.IssueDataObject;

import kotlin.jvm.functions.Function1;

public final class IssueFilter extends kotlin.jvm.internal.Lambda implements Function1 {
    /**
     * The shared instance; the test it applies is the bookmarked flag.
     */
    public static final IssueFilter ACTIVE_ONLY = new IssueFilter(1);

    @Override
    public final Object invoke(Object v) {
        IssueDataObject it = (IssueDataObject) v;
        return Boolean.valueOf(it != null ? it.getBookmarked() : false);
    }

    public IssueFilter(int arity) {
        super(arity);
    }
}
