/*
 * Holds two process-wide statics: a synchronized, insertion-ordered set and a reference queue.
 * Every caller shares the same two objects.
 */
package concurrency.core;

import java.lang.ref.ReferenceQueue;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public abstract class ReferenceRegistry {
    public static final Set liveSet = Collections.synchronizedSet(new LinkedHashSet());
    public static final ReferenceQueue referenceQueue = new ReferenceQueue();
}
