// Stand-in for Play Games Services v2: AnnotatedData.
package com.google.android.gms.games;

public class AnnotatedData<T> {
    private final T data;
    private final boolean stale;

    public AnnotatedData(T data, boolean isStale) {
        this.data = data;
        this.stale = isStale;
    }

    public T get() { return data; }

    public boolean isStale() { return stale; }
}
