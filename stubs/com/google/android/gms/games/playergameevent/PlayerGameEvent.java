// Stand-in for Play Games Services v2: PlayerGameEvent (game stats event).
package com.google.android.gms.games.playergameevent;

import android.os.Bundle;

public final class PlayerGameEvent {
    private final String name;
    private final long timestamp;
    private final Bundle properties;

    public PlayerGameEvent(String name, long timestampMillis, Bundle properties) {
        this.name = name;
        this.timestamp = timestampMillis;
        this.properties = new Bundle(properties);
    }

    public String getName() { return name; }

    public long getTimestamp() { return timestamp; }

    public Bundle getProperties() { return new Bundle(properties); }

    @Override public String toString() { return "PlayerGameEvent{" + name + ", " + timestamp + ", " + properties + "}"; }

    public static final class Builder {
        /** The event name. */
        public final String a;
        /** The event properties. */
        public final Bundle b = new Bundle();

        public Builder(String name) {
            if (name == null || name.isEmpty()) throw new IllegalArgumentException("Event name must not be empty.");
            a = name;
        }

        /** Checks a property name before the caller puts its value into b. */
        public void a(String propertyName) {
            if (propertyName == null || propertyName.isEmpty())
                throw new IllegalArgumentException("Property name must not be empty.");
        }
    }
}
