/*
 * Lifecycle module that ties the GDPR singleton to activity events. initialize stores the
 * singleton, each activity start triggers a compliance check, and each resume sends a tracking
 * event and runs a COPPA consent check. Both activity hooks find the project id the same way and
 * do nothing before initialize has run.
 */
package games.my.mrgs.gdpr.internal

import android.app.Activity
import coppacheck.CoppaChecker
import games.my.mrgs.utils.TaskExecutor
import games.my.mrgs.MRGServiceParams
import games.my.mrgs.gdpr.MRGSGDPR
import games.my.mrgs.internal.MRGSLifecycleModule
import games.my.mrgs.internal.MRGSModules
import games.my.mrgs.internal.ModuleParams
import games.my.mrgs.internal.ServiceImpl
import provider.ConsentProvider
import games.my.mrgs.internal.SettingsHolder
import org.json.JSONObject
import java.util.HashMap

internal class MRGSGDPRModule : MRGSLifecycleModule() {

    private var gdpr: GDPR? = null

    override fun getName(): String {
        return MRGSModules.GDPR.moduleName
    }

    override fun getVersionString(): String {
        return "6.15.0" + ":" + 11401
    }

    override fun initialize(
        service: ServiceImpl,
        params: MRGServiceParams,
        fields: HashMap<Class<out ModuleParams>, ModuleParams>,
        extras: HashMap<String, JSONObject>
    ): Boolean {
        val instance: MRGSGDPR = MRGSGDPR.getInstance()
        // The cast requires MRGSGDPR.getInstance() to return a GDPR, and this stored reference is
        // the one both activity callbacks use.
        this.gdpr = instance as GDPR
        return true
    }

    override fun onActivityStarted(activity: Activity) {
        val gdpr: GDPR = gdpr ?: return
        var projectId = gdpr.projectId
        // A null or empty id on the GDPR object falls back to the one in SettingsHolder; if that
        // is also null or empty, the check is skipped.
        if (projectId.isNullOrEmpty()) {
            projectId = SettingsHolder.getInstance().getProjectId()
        }
        if (!projectId.isNullOrEmpty()) {
            gdpr.gdprManager.checkCompliance(activity, projectId, 3)
        }
    }

    override fun onActivityResumed(activity: Activity) {
        val gdpr: GDPR = gdpr ?: return
        // The tracking event is sent off the calling thread, whether or not a project id is found.
        TaskExecutor.runAsync { gdpr.statsTracker.sendTrackEvent() }
        var projectId = gdpr.projectId
        if (projectId.isNullOrEmpty()) {
            projectId = SettingsHolder.getInstance().getProjectId()
        }
        if (!projectId.isNullOrEmpty()) {
            val checker: CoppaChecker = ConsentProvider.get(activity)
            checker.check(activity, projectId)
        }
    }
}
