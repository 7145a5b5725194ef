/*
 * Converts support-library menu items and submenus into platform MenuItem and SubMenu wrappers.
 * One wrapper is cached per support object, so repeated calls for the same item return the same
 * instance. Objects that are not support types pass through unchanged. Each cache map is created
 * only when first needed, and every wrapper receives the stored context.
 */
package menu.wrapper;

import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;

import support.SupportMenuItem;
import support.SupportSubMenu;

import collection.ArrayMap;

public abstract class MenuWrapper {

    public final Context context;
    /**
     * Keyed by the support object. Null until the first support item is wrapped.
     */
    public ArrayMap<SupportMenuItem, MenuItem> menuItems;
    public ArrayMap<SupportSubMenu, SubMenu> subMenus;

    public MenuWrapper(Context context) {
        this.context = context;
    }

    public final MenuItem wrapMenuItem(MenuItem menuItem) {
        if (!(menuItem instanceof SupportMenuItem)) {
            return menuItem;
        }
        SupportMenuItem supportMenuItem = (SupportMenuItem) menuItem;
        if (menuItems == null) {
            menuItems = new ArrayMap<>();
        }
        // A cache hit returns the earlier wrapper, so identity checks and any state held in the
        // wrapper stay consistent across calls.
        MenuItem menuItemWrapper = menuItems.getOrDefault(supportMenuItem, null);
        if (menuItemWrapper == null) {
            menuItemWrapper = new MenuItemWrapper(context, supportMenuItem);
            menuItems.put(supportMenuItem, menuItemWrapper);
        }
        return menuItemWrapper;
    }

    public final SubMenu wrapSubMenu(SubMenu subMenu) {
        if (!(subMenu instanceof SupportSubMenu)) {
            return subMenu;
        }
        SupportSubMenu supportSubMenu = (SupportSubMenu) subMenu;
        if (subMenus == null) {
            subMenus = new ArrayMap<>();
        }
        // Same cache-or-create path as wrapMenuItem, kept in a separate map for submenus.
        SubMenu subMenuWrapper = subMenus.getOrDefault(supportSubMenu, null);
        if (subMenuWrapper == null) {
            subMenuWrapper = new SubMenuWrapper(context, supportSubMenu);
            subMenus.put(supportSubMenu, subMenuWrapper);
        }
        return subMenuWrapper;
    }

}
