package unnamed;

/** Stands in for the base view class of the unidentified library BaseWidgetState was copied from. */
public abstract class BaseViewFragment {
}
