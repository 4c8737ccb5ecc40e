/*
 * Abstract fragment base holding a mutable WidgetConfig in its public state field.
 */
package unnamed;

public abstract class BaseWidgetState extends BaseViewFragment  {

    public WidgetConfig state;

}
