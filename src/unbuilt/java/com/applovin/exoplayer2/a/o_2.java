/*
 * Acts as several unrelated callbacks over three captured objects: reading stored event rows into
 * a list, persisting an event and scheduling its session, enriching and logging an analytics
 * event, and forwarding player, activity and click events. There is no kind field, so each
 * instance must be built with the argument types that its intended callback casts to; calling a
 * different callback on the same instance throws ClassCastException.
 */
package com.applovin.exoplayer2.a;

import android.app.Activity;
import android.database.Cursor;

import com.applovin.exoplayer2.v_2;
import com.applovin.mediation.MaxDebuggerWaterfallKeywordsActivity;
import com.appsflyer.AppsFlyerLib;
import com.facebook.appevents.i_2;

import events.Event;
import events.Payload;
import events.Session;
import events.Snapshot;
import format.Name;
import guard.Dispatcher;
import scheduling.Sync;
import storage.Row;
import storage.RowReader;
import util.Strings;

import games.my.mrgs.MRGSDevice;
import games.my.mrgs.MRGSUsers;
import games.my.mrgs.analytics.internal.AppsFlyerManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class o_2 implements com.applovin.exoplayer2.l.p_2.a_2, com.applovin.impl.sdk.utils.b_2.a_2, com.applovin.impl.mediation.debugger.ui.d.d_2.a_2, Dispatcher.Listener, RowReader.Listener, MRGSDevice.CallbackOpenUDID {
    /**
     * First captured object; each callback casts it to a different type, such as RowReader in
     * apply or Sync in execute.
     */
    public final Object a;
    public final Object b;
    public final Object c;

    public o_2(Object first, Object second, Object third) {
        this.a = first;
        this.b = second;
        this.c = third;
    }

    @Override
    public Object apply(Object obj) {
        // Results are delivered by adding to the captured list, not through the return value,
        // which is always null.
        RowReader reader = (RowReader) this.a;
        List list = (List) this.b;
        Session session = (Session) this.c;
        Cursor cursor = (Cursor) obj;
        Name defaultName = RowReader.DEFAULT_NAME;
        // moveToNext starts from the cursor's current position, so rows already passed are
        // skipped; one Row is added per remaining row, all sharing the captured session.
        while (cursor.moveToNext()) {
            long id = cursor.getLong(0);
            // Column 7 decides where the payload bytes live: a non-zero value means they sit in
            // column 5 of this row.
            int inlineFlag = cursor.getInt(7);
            boolean inline = inlineFlag != 0;
            Snapshot.Builder builder = new Snapshot.Builder();
            // A fresh metadata map per row keeps the snapshots from sharing one map.
            builder.metadata = new HashMap();
            builder.setName(cursor.getString(1));
            builder.timeMillis = cursor.getLong(2);
            builder.uptimeMillis = cursor.getLong(3);
            if (inline) {
                String string = cursor.getString(4);
                // A null payload name in column 4 falls back to RowReader.DEFAULT_NAME; the other
                // branch applies the same rule.
                Name name = string == null ? RowReader.DEFAULT_NAME : new Name(string);
                builder.setPayload(new Payload(name, cursor.getBlob(5)));
            } else {
                // payload bytes are stored in a separate table
                String string2 = cursor.getString(4);
                Name name2 = string2 == null ? RowReader.DEFAULT_NAME : new Name(string2);
                // Queries the event_payloads rows whose event_id equals this row's id, ordered by
                // sequence_num, and casts what RowReader.withCursor returns with the i_2 callback
                // to a byte array.
                byte[] bytes = (byte[]) RowReader.withCursor(reader.getDatabase().query("event_payloads", new String[]{"bytes"}, "event_id = ?", new String[]{String.valueOf(id)}, null, null, "sequence_num"), new i_2(9));
                builder.setPayload(new Payload(name2, bytes));
            }
            // Column 6 may be null; the code is then left unset on the builder.
            if (!cursor.isNull(6)) {
                builder.code = cursor.getInt(6);
            }
            Snapshot snapshot = builder.build();
            list.add(new Row(id, session, snapshot));
        }
        return null;
    }

    @Override
    public Object execute() {
        Sync sync = (Sync) this.a;
        Session session = (Session) this.b;
        Event event = (Event) this.c;
        // The event is persisted before scheduling, so work scheduled for the session can find it;
        // if persist throws, nothing is scheduled.
        sync.store.persist(session, event);
        sync.scheduler.schedule(session, 1);
        return null;
    }

    @Override // games.my.mrgs.MRGSDevice.CallbackOpenUDID
    public void result(String deviceId) {
        AppsFlyerManager manager = (AppsFlyerManager) this.a;
        Map map = (Map) this.b;
        String eventName = (String) this.c;
        int defaultFlag = AppsFlyerManager.defaultFlag;
        // A null map is replaced by a new one; a non-null map belongs to the caller and is changed
        // in place by the puts below.
        if (map == null) {
            map = new HashMap();
        }
        map.put("mrgs_device_id", deviceId);
        String currentUserId = MRGSUsers.getInstance().getCurrentUserId();
        // The user id is added only when non-empty, while mrgs_device_id is always set.
        if (Strings.isNotEmpty(currentUserId)) {
            map.put("mrgs_user_id", currentUserId);
        }
        // Logs under the captured event name, using the manager's application context.
        AppsFlyerLib.getInstance().logEvent(manager.appContext, eventName, map);
    }

    @Override
    public void invoke(Object listener) {
        // Forwards the event time, the format and the h_2 value with the listener to a static a_2
        // method.
        a_2.l((b_2.a_2) this.a, (v_2) this.b, (com.applovin.exoplayer2.c.h_2) this.c, (b_2) listener);
    }

    @Override
    public void onActivityCreated(Activity activity) {
        // The activity is cast to MaxDebuggerWaterfallKeywordsActivity, so this hook works only
        // for that activity.
        com.applovin.impl.mediation.debugger.ui.a.c_2.b((com.applovin.impl.mediation.debugger.b.a.a_2) this.a, (com.applovin.impl.mediation.debugger.ui.d.a_2) this.b, (com.applovin.impl.sdk.n_2) this.c, (MaxDebuggerWaterfallKeywordsActivity) activity);
    }

    @Override // com.applovin.impl.mediation.debugger.ui.d.d_2.a_2
    public void onClick(com.applovin.impl.mediation.debugger.ui.d.a_2 item, com.applovin.impl.mediation.debugger.ui.d.c_2 itemView) {
        // Passes the clicked item and its view along with the captured objects to a static d_2
        // method.
        com.applovin.impl.mediation.debugger.ui.a.d_2.a((com.applovin.impl.mediation.debugger.ui.a.d_2) this.a, (List) this.b, (com.applovin.impl.sdk.n_2) this.c, item, itemView);
    }
}
