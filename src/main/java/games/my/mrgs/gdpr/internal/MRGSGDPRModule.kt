package games.my.mrgs.gdpr.internal

import android.app.Activity
import consent.ConsentChecker
import executor.TaskExecutor
import games.my.mrgs.MRGServiceParams
import games.my.mrgs.gdpr.MRGSGDPR
import games.my.mrgs.internal.MRGSLifecycleModule
import games.my.mrgs.internal.MRGSModules
import games.my.mrgs.internal.MRGServiceImpl
import provider.ConsentProvider
import settings.SettingsHolder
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
        service: MRGServiceImpl,
        params: MRGServiceParams,
        fields: HashMap<*, *>,
        extras: HashMap<*, *>
    ): Boolean {
        // Assumes the singleton is this module's GDPR implementation; any other type makes the
        // cast throw and initialization fail.
        val instance: MRGSGDPR = MRGSGDPR.getInstance()
        this.gdpr = instance as GDPR
        return true
    }

    override fun onActivityStarted(activity: Activity) {
        // Before initialize has run there is nothing to check, so lifecycle events are ignored.
        val gdpr: GDPR = gdpr ?: return
        var projectId = gdpr.projectId
        // A project id set on the GDPR instance takes precedence; the shared settings value is
        // only a fallback.
        if (projectId.isNullOrEmpty()) {
            projectId = SettingsHolder.getInstance().getProjectId()
        }
        if (!projectId.isNullOrEmpty()) {
            gdpr.gdprManager.checkCompliance(activity, projectId, 3)
        }
    }

    override fun onActivityResumed(activity: Activity) {
        val gdpr: GDPR = gdpr ?: return
        // The stats event is sent off the main thread on every resume, even when no project id is
        // known.
        TaskExecutor.runAsync { gdpr.statsTracker.sendTrackEvent() }
        var projectId = gdpr.projectId
        if (projectId.isNullOrEmpty()) {
            projectId = SettingsHolder.getInstance().getProjectId()
        }
        if (!projectId.isNullOrEmpty()) {
            val checker: ConsentChecker = ConsentProvider.get(activity) as ConsentChecker
            checker.check(activity, projectId)
        }
    }
}
