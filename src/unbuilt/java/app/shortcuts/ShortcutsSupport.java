/*
 * Declares an empty zzf subclass that adds and overrides no members.
 */
package app.shortcuts;

import com.google.android.gms.games.internal.v2.appshortcuts.zzf;

public final class ShortcutsSupport extends zzf {
}
