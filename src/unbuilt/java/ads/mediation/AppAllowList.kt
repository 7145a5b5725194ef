package ads.mediation

import dramerex.AppInfo

import android.content.Context

internal class AppAllowList(
  val adRequestInfo: AdRequestInfo,
  val adUnitConfig: AdUnitConfig,
  val providerConfig: ProviderConfig,
  /** Package names of the apps that are allowed. */
  val allowedPackageNames: ArrayList<String>,
  val allowListConfig: AllowListConfig,
) {
  /**
   * Checks whether the package of [context] is allowed.
   *
   * @return {@code true} if the package name of {@code context} is in {@code allowedPackageNames},
   *   otherwise {@code false}.
   */
  fun isPackageAllowed(context: Context): Boolean {
    val packageName = AppInfo.getPackageName(context)
    // Exact, case-sensitive match through equals. An empty allowedPackageNames rejects every
    // package.
    if (allowedPackageNames.contains(packageName)) {
      return true
    }
    return false
  }
}
