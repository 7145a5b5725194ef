/*
 * Builds the ordered list of ad-unit entries for one request. Version, instance id and ad format
 * are always added first, then up to three flag entries according to the constructor switches,
 * each carrying the value 1 from FlagValues.
 */
package com.ironsource

import com.ironsource.mediationsdk.IronSource

class AdUnitRequest(private val version: String,
                    private val instanceId: String,
                    private val adFormat: IronSource.a,
                    private val includeFlagOne: Boolean = false,
                    private val includeFlagTwo: Boolean = true,
                    private val includeFlagThree: Boolean = true) : AdUnitDataProvider {

    override fun getAdUnits(): ArrayList<AdUnitData> {
        val adUnits = ArrayList<AdUnitData>()

        adUnits.add(AdUnitDataFactory.Version(version))
        adUnits.add(AdUnitDataFactory.InstanceId(instanceId))
        adUnits.add(AdUnitDataFactory.AdFormat(adFormat))

        // With the default switches (flag one off, flags two and three on) the list holds five
        // entries: version, instance id, format, FlagTwo, FlagThree.
        if (includeFlagOne) {
            adUnits.add(AdUnitDataFactory.FlagOne(FlagValues.CONST_ONE))
        }
        if (includeFlagTwo) {
            adUnits.add(AdUnitDataFactory.FlagTwo(FlagValues.CONST_TWO))
        }
        if (includeFlagThree) {
            adUnits.add(AdUnitDataFactory.FlagThree(FlagValues.CONST_THREE))
        }

        return adUnits
    }

    object FlagValues {
        const val CONST_ONE = 1
        const val CONST_TWO = 1
        const val CONST_THREE = 1
    }
}
