/*
 * Declares the immutable data model for configured UI components. Each concrete subclass of the
 * sealed UiComponent pairs an id with a type string and an Options class of its own settings. The
 * type string defaults to a per-class constant, or to an empty string for the two Default classes.
 * Every property carries a JsonKey whose name matches the property name, except rawOptions, which
 * is read under options. Every Options class implements ComponentOptions, whose options property
 * hands back that class's style map, so styling can be read without knowing the concrete
 * component. Buttons add a second view, ButtonOptions, backed by getters over concrete fields; all
 * state lives in constructor values and changes go through data-class copy.
 */
package io.didomi.sdk.config.ui

import com.google.gson.o_2
import com.google.gson.r_2
import io.didomi.sdk.StyleValue
import json.JsonKey

/**
 * Sealed, so the set of subclasses is fixed at compile time, and an exhaustive when over
 * UiComponent must name each concrete class, including the Default fallback and the nested buttons
 * or their ButtonComponent parent; adding a component means adding such a branch.
 */
sealed class UiComponent {

    /**
     * Every subclass defaults id to the empty string, so a component built without one has id
     * equal to "" rather than null.
     */
    abstract val id: String
    /**
     * Each subclass defaults this to its own constant, e.g. Row() has type "row"; it is a plain
     * constructor value, so a Row can still be built with any other type string.
     */
    abstract val type: String
    /**
     * Each subclass overrides this with its own narrower Options type, so code holding the
     * concrete class sees its specific fields while code holding UiComponent sees only
     * ComponentOptions.
     */
    abstract val options: ComponentOptions

    /**
     * Common view over every Options class; its only member is the style map.
     */
    interface ComponentOptions {
        /**
         * Nullable here, but every implementation shown returns a non-null map, empty when no
         * style was given; the non-button overrides also narrow the declared type to non-null.
         */
        val options: Map<String, StyleValue>?
    }

    /**
     * Second sealed level grouping seven button kinds: AcceptAll, CustomAction, Default, Redirect,
     * RejectAll, Save and SwitchLayer; a when over ButtonComponent must cover all seven.
     */
    sealed class ButtonComponent : UiComponent() {
        /**
         * Every button returns its own options object here, so buttonOptions and options are the
         * same instance seen through two types.
         */
        abstract val buttonOptions: ButtonOptions

        /**
         * Generic button view in which four members are computed getters over concrete Options
         * fields: id reads iconSrc, type reads state, options reads style and buttonOptions reads
         * iconPosition; content, description and styleSelected are stored fields.
         */
        interface ButtonOptions : ComponentOptions {
            /**
             * Every implementation returns iconSrc here, so for AcceptAll(options =
             * Options(iconSrc = "x")) this yields "x", not the component's own id.
             */
            val id: String?
            val type: Boolean
            /**
             * Every implementation returns iconPosition; it is null whenever no icon position was
             * supplied.
             */
            val buttonOptions: String?
            val styleSelected: Map<String, StyleValue>?
            val content: Map<String, String>?
            val description: String?
        }

        /**
         * With all defaults, AcceptAll() has id "", type "accept-all-button" and an Options whose
         * state is false and whose two style maps are empty.
         */
        data class AcceptAll(
            @JsonKey("id") override val id: String = "",
            @JsonKey("type") override val type: String = "accept-all-button",
            @JsonKey("options") override val options: Options = Options()
        ) : ButtonComponent() {

            override val buttonOptions: ButtonOptions
                get() = options

            /**
             * Together with the button Default, this is one of two button Options classes without
             * a variant field; the other five all declare one.
             */
            data class Options(
                @JsonKey("content") override val content: Map<String, String>? = null,
                @JsonKey("state") val state: Boolean = false,
                @JsonKey("description") override val description: String? = null,
                @JsonKey("iconSrc") val iconSrc: String? = null,
                @JsonKey("iconPosition") val iconPosition: String? = null,
                @JsonKey("style") val style: Map<String, StyleValue> = emptyMap(),
                @JsonKey("styleSelected") override val styleSelected: Map<String, StyleValue> = emptyMap()
            ) : ButtonOptions {
                override val id: String?
                    get() = iconSrc

                override val options: Map<String, StyleValue>?
                    get() = style

                /**
                 * State defaults to false, so buttonOptions.type stays false until a copy such as
                 * options.copy(state = true) is made.
                 */
                override val type: Boolean
                    get() = state

                override val buttonOptions: String?
                    get() = iconPosition
            }

            companion object
        }

        /**
         * Same fields as AcceptAll plus a variant string; ButtonOptions does not expose variant,
         * so it can only be read through the concrete Options type.
         */
        data class CustomAction(
            @JsonKey("id") override val id: String = "",
            @JsonKey("type") override val type: String = "custom-action-button",
            @JsonKey("options") override val options: Options = Options()
        ) : ButtonComponent() {

            override val buttonOptions: ButtonOptions
                get() = options

            data class Options(
                @JsonKey("content") override val content: Map<String, String>? = null,
                @JsonKey("variant") val variant: String? = null,
                @JsonKey("state") val state: Boolean = false,
                @JsonKey("description") override val description: String? = null,
                @JsonKey("iconSrc") val iconSrc: String? = null,
                @JsonKey("iconPosition") val iconPosition: String? = null,
                @JsonKey("style") val style: Map<String, StyleValue> = emptyMap(),
                @JsonKey("styleSelected") override val styleSelected: Map<String, StyleValue> = emptyMap()
            ) : ButtonOptions {
                override val id: String?
                    get() = iconSrc

                override val options: Map<String, StyleValue>?
                    get() = style

                override val type: Boolean
                    get() = state

                override val buttonOptions: String?
                    get() = iconPosition
            }

            companion object
        }

        /**
         * Fallback button whose type defaults to an empty string; it is the only button without a
         * fixed button type name as its default.
         */
        data class Default(
            @JsonKey("id") override val id: String = "",
            @JsonKey("type") override val type: String = "",
            @JsonKey("options") override val options: Options = Options()
        ) : ButtonComponent() {

            override val buttonOptions: ButtonOptions
                get() = options

            /**
             * Holds the same fields as AcceptAll.Options, so the two buttons differ only in class
             * and in their type default.
             */
            data class Options(
                @JsonKey("content") override val content: Map<String, String>? = null,
                @JsonKey("state") val state: Boolean = false,
                @JsonKey("description") override val description: String? = null,
                @JsonKey("iconSrc") val iconSrc: String? = null,
                @JsonKey("iconPosition") val iconPosition: String? = null,
                @JsonKey("style") val style: Map<String, StyleValue> = emptyMap(),
                @JsonKey("styleSelected") override val styleSelected: Map<String, StyleValue> = emptyMap()
            ) : ButtonOptions {
                override val id: String?
                    get() = iconSrc

                override val options: Map<String, StyleValue>?
                    get() = style

                override val type: Boolean
                    get() = state

                override val buttonOptions: String?
                    get() = iconPosition
            }
        }

        /**
         * This is the only button with a targetUrl; it sits in Options outside ButtonOptions, so
         * code must match on Redirect to read it.
         */
        data class Redirect(
            @JsonKey("id") override val id: String = "",
            @JsonKey("type") override val type: String = "redirect-button",
            @JsonKey("options") override val options: Options = Options()
        ) : ButtonComponent() {

            override val buttonOptions: ButtonOptions
                get() = options

            data class Options(
                @JsonKey("content") override val content: Map<String, String>? = null,
                @JsonKey("targetUrl") val targetUrl: String? = null,
                @JsonKey("variant") val variant: String? = null,
                @JsonKey("state") val state: Boolean = false,
                @JsonKey("description") override val description: String? = null,
                @JsonKey("iconSrc") val iconSrc: String? = null,
                @JsonKey("iconPosition") val iconPosition: String? = null,
                @JsonKey("style") val style: Map<String, StyleValue> = emptyMap(),
                @JsonKey("styleSelected") override val styleSelected: Map<String, StyleValue> = emptyMap()
            ) : ButtonOptions {
                override val id: String?
                    get() = iconSrc

                override val options: Map<String, StyleValue>?
                    get() = style

                override val type: Boolean
                    get() = state

                override val buttonOptions: String?
                    get() = iconPosition
            }

            companion object
        }

        /**
         * RejectAll, Save and CustomAction declare identical Options fields; only the class and
         * the default type string tell them apart.
         */
        data class RejectAll(
            @JsonKey("id") override val id: String = "",
            @JsonKey("type") override val type: String = "reject-all-button",
            @JsonKey("options") override val options: Options = Options()
        ) : ButtonComponent() {

            override val buttonOptions: ButtonOptions
                get() = options

            data class Options(
                @JsonKey("content") override val content: Map<String, String>? = null,
                @JsonKey("variant") val variant: String? = null,
                @JsonKey("state") val state: Boolean = false,
                @JsonKey("description") override val description: String? = null,
                @JsonKey("iconSrc") val iconSrc: String? = null,
                @JsonKey("iconPosition") val iconPosition: String? = null,
                @JsonKey("style") val style: Map<String, StyleValue> = emptyMap(),
                @JsonKey("styleSelected") override val styleSelected: Map<String, StyleValue> = emptyMap()
            ) : ButtonOptions {
                override val id: String?
                    get() = iconSrc

                override val options: Map<String, StyleValue>?
                    get() = style

                override val type: Boolean
                    get() = state

                override val buttonOptions: String?
                    get() = iconPosition
            }

            companion object
        }

        /**
         * Save follows the RejectAll layout; its type defaults to "save-button".
         */
        data class Save(
            @JsonKey("id") override val id: String = "",
            @JsonKey("type") override val type: String = "save-button",
            @JsonKey("options") override val options: Options = Options()
        ) : ButtonComponent() {

            override val buttonOptions: ButtonOptions
                get() = options

            data class Options(
                @JsonKey("content") override val content: Map<String, String>? = null,
                @JsonKey("variant") val variant: String? = null,
                @JsonKey("state") val state: Boolean = false,
                @JsonKey("description") override val description: String? = null,
                @JsonKey("iconSrc") val iconSrc: String? = null,
                @JsonKey("iconPosition") val iconPosition: String? = null,
                @JsonKey("style") val style: Map<String, StyleValue> = emptyMap(),
                @JsonKey("styleSelected") override val styleSelected: Map<String, StyleValue> = emptyMap()
            ) : ButtonOptions {
                override val id: String?
                    get() = iconSrc

                override val options: Map<String, StyleValue>?
                    get() = style

                override val type: Boolean
                    get() = state

                override val buttonOptions: String?
                    get() = iconPosition
            }

            companion object
        }

        /**
         * This is the only button with targetLayer, which is again outside ButtonOptions; its
         * Options lists the keys in a different parameter order, so positional constructor calls
         * differ from the other buttons and named arguments are the safe way to build it.
         */
        data class SwitchLayer(
            @JsonKey("id") override val id: String = "",
            @JsonKey("type") override val type: String = "switch-layer-button",
            @JsonKey("options") override val options: Options = Options()
        ) : ButtonComponent() {

            override val buttonOptions: ButtonOptions
                get() = options

            data class Options(
                @JsonKey("content") override val content: Map<String, String>? = null,
                @JsonKey("iconPosition") val iconPosition: String? = null,
                @JsonKey("iconSrc") val iconSrc: String? = null,
                @JsonKey("state") val state: Boolean = false,
                @JsonKey("description") override val description: String? = null,
                @JsonKey("style") val style: Map<String, StyleValue> = emptyMap(),
                @JsonKey("styleSelected") override val styleSelected: Map<String, StyleValue> = emptyMap(),
                @JsonKey("targetLayer") val targetLayer: String? = null,
                @JsonKey("variant") val variant: String? = null
            ) : ButtonOptions {
                override val id: String?
                    get() = iconSrc

                override val options: Map<String, StyleValue>?
                    get() = style

                override val type: Boolean
                    get() = state

                override val buttonOptions: String?
                    get() = iconPosition
            }

            companion object
        }
    }

    /**
     * Column, Container, Row and UserInfo each hold only a style map; because data-class equals
     * checks the class, their Options never compare equal to one another even with the same style.
     */
    data class Column(
        @JsonKey("id") override val id: String = "",
        @JsonKey("type") override val type: String = "column",
        @JsonKey("options") override val options: Options = Options()
    ) : UiComponent() {

        data class Options(
            @JsonKey("style") val style: Map<String, StyleValue> = emptyMap()
        ) : ComponentOptions {
            override val options: Map<String, StyleValue>
                get() = style
        }

        companion object
    }

    /**
     * Container carries only styling; its type defaults to "container".
     */
    data class Container(
        @JsonKey("id") override val id: String = "",
        @JsonKey("type") override val type: String = "container",
        @JsonKey("options") override val options: Options = Options()
    ) : UiComponent() {
        data class Options(
            @JsonKey("style") val style: Map<String, StyleValue> = emptyMap()
        ) : ComponentOptions {
            override val options: Map<String, StyleValue>
                get() = style
        }

        companion object
    }

    /**
     * Fallback component with an empty default type; its options value is kept in the private
     * rawOptions, typed r_2, instead of being mapped into an Options class.
     */
    data class Default(
        @JsonKey("id") override val id: String = "",
        @JsonKey("type") override val type: String = "",
        @JsonKey("options") private val rawOptions: r_2? = null
    ) : UiComponent() {

        // Options stay as raw JSON; this field is skipped by serialization.
        @Transient
        private val parsedOptions: ComponentOptions = object : ComponentOptions {
            // Returns an empty map on every read, so Default().options.options is empty whatever
            // rawOptions holds.
            override val options: Map<String, StyleValue>?
                get() = emptyMap()
        }

        /**
         * Returns the same parsedOptions object on each read; since parsedOptions is a body
         * property, data-class equals, hashCode, toString and copy use only id, type and
         * rawOptions.
         */
        override val options: ComponentOptions
            get() = parsedOptions
    }

    /**
     * Defaults give showClose false and dismissOnBack true, so FullscreenLayer() starts with those
     * two flags in that state and both names null.
     */
    data class FullscreenLayer(
        @JsonKey("id") override val id: String = "",
        @JsonKey("type") override val type: String = "fullscreen-layer",
        @JsonKey("options") override val options: Options = Options()
    ) : UiComponent() {

        data class Options(
            @JsonKey("layerName") val layerName: String? = null,
            @JsonKey("layerRole") val layerRole: String? = null,
            @JsonKey("showClose") val showClose: Boolean = false,
            @JsonKey("dismissOnBack") val dismissOnBack: Boolean = true,
            @JsonKey("closeIconSrc") val closeIconSrc: String? = null,
            @JsonKey("style") val style: Map<String, StyleValue> = emptyMap()
        ) : ComponentOptions {
            override val options: Map<String, StyleValue>
                get() = style
        }

        companion object
    }

    /**
     * Heading() defaults to level 1 with null content; level is a plain Int, so no range is
     * checked here.
     */
    data class Heading(
        @JsonKey("id") override val id: String = "",
        @JsonKey("type") override val type: String = "heading",
        @JsonKey("options") override val options: Options = Options()
    ) : UiComponent() {

        data class Options(
            @JsonKey("level") val level: Int = 1,
            @JsonKey("content") val content: Map<String, String>? = null,
            @JsonKey("style") val style: Map<String, StyleValue> = emptyMap()
        ) : ComponentOptions {
            override val options: Map<String, StyleValue>
                get() = style
        }

        companion object
    }

    /**
     * PopinLayer takes the fullscreen layer's settings and adds a backdrop flag, a backdrop style
     * and optional overlay sizes.
     */
    data class PopinLayer(
        @JsonKey("id") override val id: String = "",
        @JsonKey("type") override val type: String = "popin-layer",
        @JsonKey("options") override val options: Options = Options()
    ) : UiComponent() {

        /**
         * overlayWidth and overlayHeight default to null rather than 0, so an absent size stays
         * distinct from a zero size; styleBackdrop is separate from style and is not returned
         * through options.
         */
        data class Options(
            @JsonKey("layerName") val layerName: String? = null,
            @JsonKey("layerRole") val layerRole: String? = null,
            @JsonKey("showClose") val showClose: Boolean = false,
            @JsonKey("dismissOnBack") val dismissOnBack: Boolean = true,
            @JsonKey("showBackdrop") val showBackdrop: Boolean = false,
            @JsonKey("overlayWidth") val overlayWidth: Int? = null,
            @JsonKey("overlayHeight") val overlayHeight: Int? = null,
            @JsonKey("closeIconSrc") val closeIconSrc: String? = null,
            @JsonKey("styleBackdrop") val styleBackdrop: Map<String, StyleValue> = emptyMap(),
            @JsonKey("style") val style: Map<String, StyleValue> = emptyMap()
        ) : ComponentOptions {
            override val options: Map<String, StyleValue>
                get() = style
        }

        companion object
    }

    /**
     * vendorsVariant and expandableVariant are free strings with null defaults; no allowed set of
     * values is checked in this class.
     */
    data class PurposeList(
        @JsonKey("id") override val id: String = "",
        @JsonKey("type") override val type: String = "purpose-list",
        @JsonKey("options") override val options: Options = Options()
    ) : UiComponent() {
        data class Options(
            @JsonKey("vendorsVariant") val vendorsVariant: String? = null,
            @JsonKey("expandableVariant") val expandableVariant: String? = null,
            @JsonKey("style") val style: Map<String, StyleValue> = emptyMap()
        ) : ComponentOptions {
            override val options: Map<String, StyleValue>
                get() = style
        }

        companion object
    }

    /**
     * Row carries only styling; its type defaults to "row".
     */
    data class Row(
        @JsonKey("id") override val id: String = "",
        @JsonKey("type") override val type: String = "row",
        @JsonKey("options") override val options: Options = Options()
    ) : UiComponent() {

        data class Options(
            @JsonKey("style") val style: Map<String, StyleValue> = emptyMap()
        ) : ComponentOptions {
            override val options: Map<String, StyleValue>
                get() = style
        }

        companion object
    }

    data class TabPanel(
        @JsonKey("id") override val id: String = "",
        @JsonKey("type") override val type: String = "tab-panel",
        @JsonKey("options") override val options: Options = Options()
    ) : UiComponent() {

        /**
         * label is a string-keyed map of strings, like button content; only style is visible
         * through ComponentOptions.
         */
        data class Options(
            @JsonKey("label") val label: Map<String, String>? = null,
            @JsonKey("style") val style: Map<String, StyleValue> = emptyMap()
        ) : ComponentOptions {
            override val options: Map<String, StyleValue>
                get() = style
        }

        companion object
    }

    data class Tabs(
        @JsonKey("id") override val id: String = "",
        @JsonKey("type") override val type: String = "tabs",
        @JsonKey("options") override val options: Options = Options()
    ) : UiComponent() {
        /**
         * orientation is the only option string here with a non-null default, "horizontal"; any
         * other string is accepted unchecked.
         */
        data class Options(
            @JsonKey("orientation") val orientation: String = "horizontal",
            @JsonKey("style") val style: Map<String, StyleValue> = emptyMap()
        ) : ComponentOptions {
            override val options: Map<String, StyleValue>
                get() = style
        }

        companion object
    }

    data class Text(
        @JsonKey("id") override val id: String = "",
        @JsonKey("type") override val type: String = "text",
        @JsonKey("options") override val options: Options = Options()
    ) : UiComponent() {

        /**
         * content maps keys to o_2 values rather than to String as in Heading and the buttons, so
         * code reading text content cannot treat its values as plain strings.
         */
        data class Options(
            @JsonKey("content") val content: Map<String, o_2>? = null,
            @JsonKey("style") val style: Map<String, StyleValue> = emptyMap()
        ) : ComponentOptions {
            override val options: Map<String, StyleValue>
                get() = style
        }

        companion object
    }

    /**
     * UserInfo carries only styling; its type defaults to "user-info".
     */
    data class UserInfo(
        @JsonKey("id") override val id: String = "",
        @JsonKey("type") override val type: String = "user-info",
        @JsonKey("options") override val options: Options = Options()
    ) : UiComponent() {

        data class Options(
            @JsonKey("style") val style: Map<String, StyleValue> = emptyMap()
        ) : ComponentOptions {
            override val options: Map<String, StyleValue>
                get() = style
        }

        companion object
    }

    data class VendorList(
        @JsonKey("id") override val id: String = "",
        @JsonKey("type") override val type: String = "vendor-list",
        @JsonKey("options") override val options: Options = Options()
    ) : UiComponent() {

        /**
         * Both toggles default to false and header to null; header and the toggles are reachable
         * only through the concrete Options, not ComponentOptions.
         */
        data class Options(
            @JsonKey("header") val header: Map<String, String>? = null,
            @JsonKey("showSearchBar") val showSearchBar: Boolean = false,
            @JsonKey("showConsentToggle") val showConsentToggle: Boolean = false,
            @JsonKey("style") val style: Map<String, StyleValue> = emptyMap()
        ) : ComponentOptions {
            override val options: Map<String, StyleValue>
                get() = style
        }

        companion object
    }
}
