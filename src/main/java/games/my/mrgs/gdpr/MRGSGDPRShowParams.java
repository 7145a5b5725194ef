/*
 * Holds the settings a consent dialog is shown with: the HTML file for each flow (initial,
 * updated, publisher update and PIPA), whether advertising pages appear, a packed ARGB background
 * color, whether external links open in a WebView, an automatic flow flag and an optional
 * localization. Every field starts from an initializer default and changes only through its
 * setter, which stores the value as given with no validation. The copy constructor and copy() give
 * a new instance with the same field values; the localization reference is shared by both
 * instances, not duplicated.
 */
package games.my.mrgs.gdpr;

import android.graphics.Color;

import androidx.annotation.NonNull;

/**
 * Parameters that specify how the GDPR dialog will be displayed.
 * Contains:
 * <ul>
 *     <li>initialAgreementFile - file presented for the initial agreement.
 *     </li>
 *     <li>updateAgreementFile - file presented for an updated agreement.
 *     </li>
 *     <li>publisherUpdateFile - file presented for a publisher update.
 *     </li>
 *     <li>pipaInitialAgreementFile - file presented for the initial PIPA agreement.
 *     </li>
 *     <li>withAdvertising - whether advertising data pages are presented. Default value is
 *     false.
 *     </li>
 *     <li>backgroundColor - background color as an ARGB integer. The default value is white.
 *     </li>
 *     <li>useWebViewForExternalLinks - controls whether WebView should be used for external
 *     links. Default value: <b>false</b>.
 *     </li>
 *     <li>isAutomaticCOPPAFlowEnabled - controls the automatic flow. Default value is
 *     <b>false</b>.
 *     </li>
 *     <li>localization - translations of GDPR dialog elements in MRGSGDPRLocalization
 *     object.
 *     </li>
 * </ul>
 *
 * <p>Short usage sample:</p>
 *
 * <pre>
 * MRGSGDPRShowParams params = new MRGSGDPRShowParams();
 * params.setInitialAgreementFile(MRGSGDPRShowParams.DEFAULT_FILE_AGREEMENT_INITIAL_ADVERTISING);
 * params.setUpdateAgreementFile(MRGSGDPRShowParams.DEFAULT_FILE_AGREEMENT_UPDATE_ADVERTISING);
 * params.withAdvertising(true);
 * params.setBackgroundColor(255, 255, 255);
 * params.setUseWebViewForExternalLinks(true);
 * params.setAutomaticCOPPAFlowEnabled(true);
 * </pre>
 */
public final class MRGSGDPRShowParams {

    /**
     * Default file names; the initial and update defaults are the non-advertising variants, while
     * the PIPA default is already the advertising variant.
     */
    public static final String DEFAULT_FILE_AGREEMENT_INITIAL = "mrgsgdpr.html";
    public static final String DEFAULT_FILE_AGREEMENT_INITIAL_ADVERTISING = "mrgsgdpr_advertising.html";
    public static final String DEFAULT_FILE_AGREEMENT_UPDATE = "mrgsgdpr_update.html";
    public static final String DEFAULT_FILE_AGREEMENT_UPDATE_ADVERTISING = "mrgsgdpr_update_advertising.html";
    public static final String DEFAULT_FILE_PUBLISHER_UPDATE = "mrgsgdpr_publisher_update.html";
    public static final String DEFAULT_PIPA_FILE_AGREEMENT_INITIAL_ADVERTISING = "mrgspipa_advertising.html";

    /**
     * Setters accept any string, null included, and getters return it unchanged, so callers
     * reading these must handle whatever was stored.
     */
    private String initialAgreementFile = DEFAULT_FILE_AGREEMENT_INITIAL;
    private String updateAgreementFile = DEFAULT_FILE_AGREEMENT_UPDATE;
    private String publisherUpdateFile = DEFAULT_FILE_PUBLISHER_UPDATE;
    private String pipaInitialAgreementFile = DEFAULT_PIPA_FILE_AGREEMENT_INITIAL_ADVERTISING;

    private boolean withAdvertising = false;
    private int backgroundColor = Color.WHITE;
    private boolean isExternalLinksInWebViewAllowed = false;
    /**
     * Written by setAutomaticCOPPAFlowEnabled and read by isAutomaticCOPPAFlowEnabled; it is also
     * copied and printed under this name.
     */
    private boolean isCCPAFlowEnabled = false;
    /**
     * Stays null until setLocalization is called, so getLocalization can return null.
     */
    private MRGSGDPRLocalization localization = null;

    public void setInitialAgreementFile(String initialAgreementFile) {
        this.initialAgreementFile = initialAgreementFile;
    }

    public void setUpdateAgreementFile(String updateAgreementFile) {
        this.updateAgreementFile = updateAgreementFile;
    }

    public void setPublisherUpdateFile(String publisherUpdateFile) {
        this.publisherUpdateFile = publisherUpdateFile;
    }

    public void setPipaInitialAgreementFile(String pipaInitialAgreementFile) {
        this.pipaInitialAgreementFile = pipaInitialAgreementFile;
    }

    public String getInitialAgreementFile() {
        return initialAgreementFile;
    }

    public String getUpdateAgreementFile() {
        return updateAgreementFile;
    }

    public String getPublisherUpdateFile() {
        return publisherUpdateFile;
    }

    public String getPipaInitialAgreementFile() {
        return pipaInitialAgreementFile;
    }

    /**
     * Each component is expected in 0..1; it is scaled to 0..255, rounded by adding 0.5 before the
     * int cast, then packed as alpha, red, green, blue from the high byte down. Example: red 1,
     * green 0.5, blue 0, alpha 1 gives 255, 128 (127.5 + 0.5), 0, 255, so 0xFFFF8000. Values are
     * not clamped, so staying inside 0..1 is a precondition for each byte to hold its own channel.
     */
    public void setBackgroundColor(float red, float green, float blue, float alpha) {
        this.backgroundColor = ((int) (255.0f * alpha + 0.5f) << 24)
                | ((int) (255.0f * red + 0.5f) << 16)
                | ((int) (255.0f * green + 0.5f) << 8)
                | (int) (255.0f * blue + 0.5f);
    }

    /**
     * Fixes alpha at 1.0, which packs to 0xFF, so the color is fully opaque.
     */
    public void setBackgroundColor(float red, float green, float blue) {
        setBackgroundColor(red, green, blue, 1.0f);
    }

    /**
     * Integer components are in 0..255 and the result is always opaque. Overload choice matters:
     * (1, 1, 1) as ints is almost black, while (1f, 1f, 1f) picks the float version and gives
     * white.
     */
    public void setBackgroundColor(int red, int green, int blue) {
        backgroundColor = Color.rgb(red, green, blue);
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    /**
     * Overloaded by arity: the boolean form stores the flag and the no-argument form below reads
     * it.
     */
    public void withAdvertising(boolean withAdvertising) {
        this.withAdvertising = withAdvertising;
    }

    public boolean withAdvertising() {
        return this.withAdvertising;
    }

    public void setUseWebViewForExternalLinks(boolean isExternalLinksInWebViewAllowed) {
        this.isExternalLinksInWebViewAllowed = isExternalLinksInWebViewAllowed;
    }

    public boolean isExternalLinksInWebViewAllowed() {
        return isExternalLinksInWebViewAllowed;
    }

    public void setAutomaticCOPPAFlowEnabled(boolean isCCPAFlowEnabled) {
        this.isCCPAFlowEnabled = isCCPAFlowEnabled;
    }

    public boolean isAutomaticCOPPAFlowEnabled() {
        return this.isCCPAFlowEnabled;
    }

    public void setLocalization(MRGSGDPRLocalization localization) {
        this.localization = localization;
    }

    public MRGSGDPRLocalization getLocalization() {
        return this.localization;
    }

    /**
     * Copies every field one by one; adding a field means adding it here as well, or copies will
     * keep that field's default.
     */
    public MRGSGDPRShowParams(@NonNull MRGSGDPRShowParams params) {
        initialAgreementFile = params.initialAgreementFile;
        updateAgreementFile = params.updateAgreementFile;
        publisherUpdateFile = params.publisherUpdateFile;
        pipaInitialAgreementFile = params.pipaInitialAgreementFile;
        withAdvertising = params.withAdvertising;
        backgroundColor = params.backgroundColor;
        isExternalLinksInWebViewAllowed = params.isExternalLinksInWebViewAllowed;
        isCCPAFlowEnabled = params.isCCPAFlowEnabled;
        localization = params.localization;
    }

    /**
     * Leaves every field at its initializer default.
     */
    public MRGSGDPRShowParams() {

    }

    /**
     * Delegates to the copy constructor, so it shares the same localization reference.
     */
    @NonNull
    public MRGSGDPRShowParams copy() {
        return new MRGSGDPRShowParams(this);
    }

    /**
     * Prints every field; localization appears through its own toString, or as "null" when unset.
     */
    @Override
    @NonNull
    public String toString() {
        return "MRGSGDPRShowParams{" +
                "initialAgreementFile='" + initialAgreementFile + '\'' +
                ", updateAgreementFile='" + updateAgreementFile + '\'' +
                ", publisherUpdateFile='" + publisherUpdateFile + '\'' +
                ", papInitialAgreementFile='" + pipaInitialAgreementFile + '\'' +
                ", withAdvertising=" + withAdvertising +
                ", backgroundColor=" + backgroundColor +
                ", isExternalLinksInWebViewAllowed=" + isExternalLinksInWebViewAllowed +
                ", isCCPAFlowEnabled=" + isCCPAFlowEnabled +
                ", localization=" + localization +
                '}';
    }
}
