/*
 * Keeps the application context and provides two static conversions into zzgm collections built
 * with zzgj. convertShortcuts filters platform ShortcutInfo objects into zzi entries, and
 * collectIdStrings reduces zzi entries to their f strings. The a override calls zzfx.zza() and
 * then hands further work to a new background thread.
 */
package app.shortcuts;

import android.content.Context;
import android.content.pm.ShortcutInfo;

import com.google.android.gms.games.internal.v2.appshortcuts.zzf;
import com.google.android.gms.games.internal.v2.appshortcuts.zzi;
import com.google.android.gms.internal.games_v2.zzfx;
import com.google.android.gms.internal.games_v2.zzgj;
import com.google.android.gms.internal.games_v2.zzgm;

import java.util.Iterator;
import java.util.List;

public final class ShortcutInitializer extends zzf {
    public final Context appContext;

    public ShortcutInitializer(Context context) {
        // Keeping the application context means this object never holds a shorter-lived context
        // such as an Activity.
        this.appContext = context.getApplicationContext();
    }

    // Keeps only mutable shortcuts whose id carries the Play Games Services prefix
    public static zzgm convertShortcuts(List<ShortcutInfo> shortcutInfoList) {
        zzgj builder = new zzgj();
        List list = shortcutInfoList;
        String id;
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            ShortcutInfo shortcutInfo = (ShortcutInfo) iterator.next();
            // Short-circuit order means getId is read only for mutable shortcuts. For example, a
            // mutable "PLAY_GAMES_SERVICES_a" is kept, while an immutable one or a mutable "other"
            // is skipped.
            if (!shortcutInfo.isImmutable() && (id = shortcutInfo.getId()).startsWith("PLAY_GAMES_SERVICES_")) {
                zzi entry = new zzi(id, shortcutInfo.getExtras(), Boolean.valueOf(shortcutInfo.isPinned()), Boolean.valueOf(shortcutInfo.isEnabled()));
                builder.zzb(entry);
            }
        }
        zzgm result = builder.zzc();
        return result;
    }

    public static zzgm collectIdStrings(zzgm shortcuts) {
        zzgj builder = new zzgj();
        int size = shortcuts.size();
        int i = 0;
        while (true) {
            int j = i;
            if (j >= size) {
                break;
            }
            // Entries whose f is null are dropped, so the output can be shorter than the input.
            String shortcutId = ((zzi) shortcuts.get(j)).f;
            if (shortcutId != null) {
                builder.zzb(shortcutId);
            }
            i = j + 1;
        }
        zzgm result = builder.zzc();
        return result;
    }

    @Override
    public final void a() {
        zzfx.zza();
        // A new thread starts on every call, and a returns at once, before that work finishes.
        new Thread(new com.facebook.ads.d(this, 8), "initialize-shortcuts").start();
    }
}
