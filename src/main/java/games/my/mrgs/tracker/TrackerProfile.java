package games.my.mrgs.tracker;

/**
 * A profile handed to MRGSTracker.trackProfile.
 */
@Deprecated
public class TrackerProfile {
}
