/*
 * Checks that a path names a bundled asset by listing its parent asset directory, and throws
 * IllegalStateException when the listing is null or lacks the name.
 */
package games.my.mrgs.gdpr.internal

import android.app.Activity
import java.io.File
import java.io.IOException

@Throws(IllegalStateException::class, IOException::class)
fun Activity.requireAssetFile(pathname: String) {
    val file = File(pathname)
    // A bare file name has no parent, so the asset root is listed.
    val fileList = this.assets.list(file.parent ?: "")
    if (fileList == null) {
        throw IllegalStateException("assets list is null.")
    } else if (!fileList.contains(file.name)) {
        throw IllegalStateException(" Couldn't find file in assets: $pathname")
    }
}
