/*
 * Bundles one asset load's inputs with result slots that a later file callback fills before
 * signalling through onReady.
 */
package app.tasks

import java.io.File

class AssetRequest(
    val useCase: String,
    val assetUri: String,
    val secondaryUri: String?,
    val version: Int,
    val values: FloatArray?
) {
    var file: File? = null
    var model: AssetModel? = null
    var onReady: Runnable? = null
}
