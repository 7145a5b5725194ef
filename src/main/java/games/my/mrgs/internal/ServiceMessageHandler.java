/*
 * Hands messages posted for ServiceImpl to its serverDataDelegate, choosing by arg1 rather than
 * what: 1000 delivers loaded server data and 1001 delivers promo banners. A message counts as
 * handled only when obj is a non-null MRGSMap. Any other code or payload returns false, so the
 * Handler falls through to its own handleMessage.
 */
package games.my.mrgs.internal;

import android.os.Handler;
import android.os.Message;

import games.my.mrgs.MRGSMap;

public final class ServiceMessageHandler implements Handler.Callback {
    public final ServiceImpl service;

    public ServiceMessageHandler(ServiceImpl serviceImpl) {
        this.service = serviceImpl;
    }

    @Override
    public final boolean handleMessage(Message message) {
        boolean handled;
        int what = message.arg1;
        if (what == 1000) {
            Object obj = message.obj;
            if (obj != null && (obj instanceof MRGSMap)) {
                MRGSMap serverData = (MRGSMap) obj;
                this.service.serverDataDelegate.loadServerDataDidFinished(serverData);
                handled = true;
                return handled;
            }
        } else if (what == 1001) {
            Object bannersObj = message.obj;
            if (bannersObj != null && (bannersObj instanceof MRGSMap)) {
                MRGSMap promoBanners = (MRGSMap) bannersObj;
                this.service.serverDataDelegate.loadPromoBannersDidFinished(promoBanners);
                handled = true;
                return handled;
            }
        }
        handled = false;
        return handled;
    }
}
