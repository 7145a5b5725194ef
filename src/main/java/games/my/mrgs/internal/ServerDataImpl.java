/*
 * Builds server-data and bonus requests and passes them to MRGSTransferManager.dispatch, only when
 * a current user id is present. loadData also requires enable to have been called first;
 * bonusInformer does not check that flag.
 */
package games.my.mrgs.internal;

import games.my.mrgs.MRGSMap;
import games.my.mrgs.MRGSServerData;
import games.my.mrgs.MRGSUsers;

@SuppressWarnings("unused")
public final class ServerDataImpl extends MRGSServerData {

    public boolean enabled;

    @Override
    public final void loadData() {
        if (!enabled)
            return;

        if (MRGSUsers.getInstance().getCurrentUserIdOptional().isPresent()) {
            MRGSMap getParams = new MRGSMap("action", "ServerData");

            // An empty POST map is still included, so the request carries both GET and POST
            // sections.
            MRGSMap postParams = new MRGSMap();

            MRGSMap map = new MRGSMap();
            map.addObject("GET", getParams);
            map.addObject("POST", postParams);

            MRGSTransferManager.dispatch(map);
        }
    }

    @Override
    public final void bonusInformer(String bonusId) {
        if (MRGSUsers.getInstance().getCurrentUserIdOptional().isPresent()) {
            MRGSMap map = new MRGSMap();

            MRGSMap getParams = new MRGSMap("action", "BonusInformer");
            map.put("GET", getParams);

            MRGSMap postParams = new MRGSMap("BonusId", bonusId);
            map.put("POST", postParams);

            MRGSTransferManager.dispatch(map);
        }
    }

    @Override
    public final void enable() {
        enabled = true;
    }
}
