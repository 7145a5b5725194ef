/*
 * Holds the listener and the key-to-AdRecord session map that this package's tasks read, update
 * and clear. areAllSessionsDone reports whether no record is pending, started or in progress.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class SessionManager {
   public Listener listener;
   /**
    * Keyed by session key string; ClearTask empties it and then sets it to null.
    */
   public HashMap sessions;

   public SessionManager(SessionManager.Listener var1) {
      this.listener = var1;
      this.sessions = new HashMap<>();
      new Handler(Looper.getMainLooper());
   }

   // Returns false as soon as a session is in a pending, started or in-progress state
   public final synchronized boolean areAllSessionsDone() {
      // Iterates over a copy of the values; an empty map returns true at the first check.
      Iterator iterator = new ArrayList<>(this.sessions.values()).iterator();
      int i;
      do {
         boolean hasNext = iterator.hasNext();
         i = 1;
         if (!hasNext) {
            return true;
         }
         AdRecord.ReadyState state = ((AdRecord) iterator.next()).state;
         if (state != AdRecord.ReadyState.PENDING && state != AdRecord.ReadyState.STARTED) {
            int i1 = AdRecord.branchSeed + 37;
            AdRecord.branchState = i1 % 128;
            int i2 = i1 % 2;
            if ((state == AdRecord.ReadyState.IN_PROGRESS ? 1 : 0) != 1) {
               int i3 = AdRecord.branchState + 113;
               AdRecord.branchSeed = i3 % 128;
               if ((i3 % 2 != 0 ? 0 : 1) != 1) {
                  try {
                     throw null;
                  } catch (Throwable e) {
                     throw e;
                  }
               }
               // Only a record outside PENDING, STARTED and IN_PROGRESS sets i to 0, which keeps
               // the loop going on to the next record.
               i = 0;
            }
         }
      } while (i == 0);
      return false;
   }

   public interface Listener {
   }
}
