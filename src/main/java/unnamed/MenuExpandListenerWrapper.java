/*
 * Adapts a platform expand listener: each callback passes the incoming MenuItem through
 * menuWrapper.wrapMenuItem and returns the delegate's boolean unchanged.
 */
package unnamed;

import android.view.MenuItem;

public final class MenuExpandListenerWrapper implements MenuItem.OnActionExpandListener {
    public final MenuItemWrapper menuWrapper;
    public final MenuItem.OnActionExpandListener listener;

    public MenuExpandListenerWrapper(MenuItemWrapper menuItemWrapper, MenuItem.OnActionExpandListener onActionExpandListener) {
        this.menuWrapper = menuItemWrapper;
        this.listener = onActionExpandListener;
    }

    @Override // android.view.MenuItem.OnActionExpandListener
    public final boolean onMenuItemActionCollapse(MenuItem menuItem) {
        // Under the platform contract, returning false from either callback suppresses the
        // collapse or expansion, so the delegate's answer decides it.
        return this.listener.onMenuItemActionCollapse(this.menuWrapper.wrapMenuItem(menuItem));
    }

    @Override // android.view.MenuItem.OnActionExpandListener
    public final boolean onMenuItemActionExpand(MenuItem menuItem) {
        return this.listener.onMenuItemActionExpand(this.menuWrapper.wrapMenuItem(menuItem));
    }
}
