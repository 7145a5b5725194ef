package games.my.mrgs.internal.lifecycle;

/**
 * The last activity lifecycle event seen.
 */
public enum LifecycleEvent {
    ON_START, ON_RESUME, ON_PAUSE, ON_STOP
}
