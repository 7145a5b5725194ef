package tasks;

import games.my.mrgs.MRGSMap;
import games.my.mrgs.internal.AppInfo;
import games.my.mrgs.internal.ServiceImpl;
import games.my.mrgs.utils.AppUtils;

/**
 * Background steps of the service, chosen by kind.
 */
public final class TaskAdapter implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public TaskAdapter(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (kind) {
            case 25: {
                // After an application start: the saved application info keeps the time of the
                // first run, so later starts are not counted as the first launch.
                AppInfo settings = (AppInfo) second;
                synchronized (settings) {
                    String saved = AppUtils.getString("MRGServiceApplication", null);
                    MRGSMap info = saved == null ? null : AppInfo.decodeMap(saved);
                    if (info == null) {
                        info = new MRGSMap();
                    }
                    if (!(info.get("applicationRegisterTime") instanceof Integer)) {
                        info.put("applicationRegisterTime", AppUtils.currentTimeSeconds());
                        AppInfo.encodeMap(info);
                    }
                }
                break;
            }
            default:
                throw new IllegalArgumentException("Unknown task kind " + kind);
        }
    }
}
