package unnamed;

/** Stands in for the widget configuration of the unidentified library BaseWidgetState was copied from. */
public class WidgetConfig {
}
