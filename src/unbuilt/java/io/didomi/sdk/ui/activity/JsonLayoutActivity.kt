/*
 * Hosts a Compose screen that renders a JSON-defined layout and chooses which of its layers to
 * show. onCreate injects dependencies and loads the layout, finishing early if either is
 * unavailable. It then picks the starting layer from saved state or from intent extras. showLayer
 * is the single point that updates the observed layerName and notifies LayerDisplay. Renderer
 * callbacks route layer switches, dismissals, custom actions and redirects back into the activity,
 * and launchedAs is carried across recreation for back handling.
 */
package io.didomi.sdk.ui.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.safedk.android.utils.Logger
import io.didomi.sdk.ConfigurationRepository
import io.didomi.sdk.Didomi
import io.didomi.sdk.JsonLayoutRenderer
import io.didomi.sdk.LanguagesHelper
import io.didomi.sdk.LayerDisplay
import io.didomi.sdk.LayerRole
import io.didomi.sdk.LayoutConfiguration
import io.didomi.sdk.LayoutLayer
import io.didomi.sdk.LayoutLayers
import io.didomi.sdk.Log
import io.didomi.sdk.ThemeLocal
import io.didomi.sdk.TitleHelper
import io.didomi.sdk.TitleLocal
import io.didomi.sdk.UiProvider
import io.didomi.sdk.config.ui.LayoutComponent
import io.didomi.sdk.core.injection.annotation.Inject

class JsonLayoutActivity : ComponentActivity() {

    /**
     * Set only by the inject call in onCreate; if that call is skipped the field stays
     * uninitialized, which onDestroy checks before reading it.
     */
    @Inject
    lateinit var uiProvider: UiProvider

    @Inject
    lateinit var configurationRepository: ConfigurationRepository

    @Inject
    lateinit var languagesHelper: LanguagesHelper

    /**
     * Holds the full layout returned by getLayoutConfiguration, assigned before setContent so the
     * composition and later callbacks can look up layers in it.
     */
    private var currentLayer: LayoutConfiguration? = null
    /**
     * Replaced by applyLaunchIntent or restoreState; handleBack only checks whether it equals
     * NOTICE.
     */
    private var launchedAs: LayerRole = LayerRole.NOTICE
    /**
     * Backed by Compose state, so each assignment recomposes the renderer with the new layer; it
     * stays empty until a layer is shown.
     */
    private var layerName: String by mutableStateOf("")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Returning before setContent means nothing is rendered and the lateinit fields stay
        // unset.
        Didomi.getInstance().component?.inject(this) ?: run {
            Log.w("Didomi SDK is not correctly initialized, JSON layout cannot be displayed")
            finish()
            return
        }

        val layout = configurationRepository.getLayoutConfiguration() ?: run {
            Log.w("Layout configuration is not available")
            finish()
            return
        }

        currentLayer = layout

        // A non-null bundle means the activity is being recreated, so the saved layer is preferred
        // over the launch extras.
        if (savedInstanceState != null) {
            restoreState(savedInstanceState, layout)
        } else {
            applyLaunchIntent(intent, layout, isInitialCreation = true)
        }

        setContent {
            MaterialTheme {
                currentLayer?.let {
                    BackHandler {
                        handleBack()
                    }

                    CompositionLocalProvider(
                        TitleLocal.getLocal()
                            .provides(getLocalizedTitle()),
                        ThemeLocal.getLocal()
                            .provides(configurationRepository.getLayoutTheme()?.getColors())
                    ) {
                        // The four identical dismiss callbacks all just finish the activity.
                        JsonLayoutRenderer.Render(
                            it,
                            layerName,
                            { name -> switchLayer(name) },
                            { dismiss() },
                            { dismiss() },
                            { dismiss() },
                            { dismiss() },
                            { action -> handleCustomAction(action) },
                            { url -> handleRedirect(url) },
                        )
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // onDestroy also runs after the early finish() in onCreate, when injection never happened,
        // so the provider is looked up again and may be null.
        val uiProvider = this@JsonLayoutActivity::uiProvider.isInitialized
            .let { if (it) this@JsonLayoutActivity.uiProvider else resolveUiProvider() }

        uiProvider?.let {
            // Both flags are cleared whichever layer was on screen.
            it.noticeDisplayedState().value = false
            it.preferencesDisplayedState().value = false
        }

        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so later reads of intent, such as the fallback in
        // restoreState, see the newest extras.
        setIntent(intent)
        currentLayer?.let { applyLaunchIntent(intent, it, isInitialCreation = false) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the layer name and the role's enum name under the keys restoreState reads back.
        outState.putString(STATE_LAYER_NAME, layerName)
        outState.putString(STATE_LAUNCHED_AS, launchedAs.name)
    }

    private fun handleBack() {
        // BackNavigation returns one of three outcomes from the layout, the current layer name and
        // whether the screen was launched as a notice.
        when (val decision = BackNavigation.resolve(currentLayer, layerName, launchedAs == LayerRole.NOTICE)) {
            is BackAction.SwitchLayer -> applyLayerName(decision.layerName)
            BackAction.Ignore -> Log.d("JsonLayoutActivity: Back press ignored on '$layerName' (dismissOnBack=false)")
            BackAction.Dismiss -> dismiss()
        }
    }

    /**
     * Text resolved from the languages helper and provided to the layout content.
     */
    private fun getLocalizedTitle(): String = TitleHelper.getLocalizedTitle(languagesHelper)

    /**
     * Any exception from getInstance or its uiProvider is swallowed and turned into null.
     */
    private fun resolveUiProvider(): UiProvider? = runCatching {
        Didomi.getInstance().uiProvider
    }.getOrNull()

    /**
     * Shows the layer named [name] of the current layout; logs a warning when it doesn't exist.
     */
    private fun switchLayer(name: String) {
        val layout = currentLayer ?: return
        val target = LayoutLayers.findLayer(layout, name)
        if (target == null) {
            Log.w("JsonLayoutActivity: SwitchLayer target '$name' not found in layout, ignoring")
            return
        }
        showLayer(target)
    }

    /**
     * Custom actions are only logged by id; the screen stays open.
     */
    private fun handleCustomAction(action: LayoutComponent.Button.CustomAction) {
        Log.d("JsonLayoutActivity: custom action clicked, id=${action.id}")
    }

    private fun handleRedirect(url: String) {
        // Failures from startActivity, such as no app handling ACTION_VIEW for the URL, are logged
        // instead of crashing the activity.
        runCatching {
            safedkStartActivity(
                this@JsonLayoutActivity,
                Intent(Intent.ACTION_VIEW, Uri.parse(url))
            )
        }.onFailure { error ->
            Log.e("JsonLayoutActivity: failed to open redirect URL '$url'", error)
        }
    }

    private fun restoreState(savedInstanceState: Bundle, layout: LayoutConfiguration) {
        // An unknown stored name makes valueOf throw, which is caught; for example "FOO" leaves
        // launchedAs at its current value, NOTICE on a fresh instance.
        val initialIsNotice =
            savedInstanceState.getString(STATE_LAUNCHED_AS)
                ?.let { runCatching { LayerRole.valueOf(it) }.getOrNull() }
                ?: launchedAs
        launchedAs = initialIsNotice

        val savedName = savedInstanceState.getString(STATE_LAYER_NAME)
        val target = savedName?.let { LayoutLayers.findLayer(layout, it) }
        // If the saved name is missing or no longer exists in the layout, the launch intent is
        // applied as if this were a first creation.
        if (target == null) {
            applyLaunchIntent(intent, layout, isInitialCreation = true)
        } else {
            showLayer(target)
        }
    }

    private fun applyLaunchIntent(intent: Intent, layout: LayoutConfiguration, isInitialCreation: Boolean) {
        val layerRequest = intent.getStringExtra(EXTRA_LAYER_NAME)
        val rawRole = intent.getStringExtra(EXTRA_INITIAL_ROLE)
        val rawSubScreen = intent.getStringExtra(EXTRA_SUB_SCREEN)

        launchedAs = BackNavigation.resolveLaunchedAs(rawRole, isInitialCreation, launchedAs)

        // Order sets precedence: an explicit layer name wins, then role "preferences" with
        // sub-screen "Vendors", then any given role, else the notice role.
        val target = when {
            layerRequest != null -> LayoutLayers.findLayer(layout, layerRequest)
            rawRole == "preferences" && rawSubScreen == "Vendors" ->
                LayoutLayers.findLayerByRole(layout, "preferences", false)
            rawRole != null -> LayoutLayers.findLayerByRole(layout, rawRole)
            else -> LayoutLayers.findLayerByRole(layout, "notice")
        }

        // No matching layer finishes the activity, including when the request comes from
        // onNewIntent on a screen already showing.
        if (target == null) {
            Log.w("No layer found for name='$layerRequest' role='$rawRole' subScreen='$rawSubScreen'")
            finish()
            return
        }

        showLayer(target)
    }

    /**
     * Unlike switchLayer, an unknown name is still stored, so the renderer receives it while
     * LayerDisplay is not notified.
     */
    private fun applyLayerName(name: String) {
        val target = currentLayer?.let { LayoutLayers.findLayer(it, name) }
        if (target == null) {
            layerName = name
            return
        }
        showLayer(target)
    }

    private fun showLayer(target: LayoutLayer) {
        // A layer with no name is recorded as an empty string.
        layerName = LayoutLayers.getName(target) ?: ""
        LayerDisplay.show(uiProvider, LayoutLayers.getScreen(target))
    }

    private fun dismiss() {
        finish()
    }

    companion object {
        private const val STATE_LAYER_NAME = "state_layer_name"
        private const val STATE_LAUNCHED_AS = "state_launched_as"
        private const val EXTRA_LAYER_NAME = "extra_layer_name"
        private const val EXTRA_INITIAL_ROLE = "extra_initial_role"
        private const val EXTRA_SUB_SCREEN = "extra_sub_screen"

        // Starts the activity after logging the call through SafeDK; a null intent is ignored
        @JvmStatic
        fun safedkStartActivity(context: Context, intent: Intent?) {
            // The log call runs before the null check, so it is written even when no activity is
            // started.
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            context.startActivity(intent)
        }
    }
}
