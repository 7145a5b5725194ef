// Stand-in for the Didomi current user consent status (io.didomi.sdk.models.CurrentUserStatus).
package io.didomi.sdk.models;

import io.didomi.sdk.Regulation;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds one consent snapshot: purpose and vendor maps keyed by string, each entry an id with an
 * enabled flag, plus a regulation. The maps are kept as passed, not copied.
 */
public class CurrentUserStatus
{
    private final Map<String, PurposeStatus> purposes;
    private final Map<String, VendorStatus> vendors;
    private final Regulation regulation;

    /** No purposes, no vendors, Regulation.NONE. */
    public CurrentUserStatus()
    {
        this(new HashMap<>(), new HashMap<>(), Regulation.NONE);
    }

    public CurrentUserStatus(Map<String, PurposeStatus> purposes, Map<String, VendorStatus> vendors, Regulation regulation)
    {
        this.purposes = purposes;
        this.vendors = vendors;
        this.regulation = regulation;
    }

    public Map<String, PurposeStatus> getPurposes() { return purposes; }

    public Map<String, VendorStatus> getVendors() { return vendors; }

    public Regulation getRegulation() { return regulation; }

    public static class PurposeStatus
    {
        private final String id;
        private final boolean enabled;

        public PurposeStatus(String id, boolean enabled)
        {
            this.id = id;
            this.enabled = enabled;
        }

        public String getId() { return id; }

        public boolean getEnabled() { return enabled; }
    }

    public static class VendorStatus
    {
        private final String id;
        private final boolean enabled;

        public VendorStatus(String id, boolean enabled)
        {
            this.id = id;
            this.enabled = enabled;
        }

        public String getId() { return id; }

        public boolean getEnabled() { return enabled; }
    }
}
