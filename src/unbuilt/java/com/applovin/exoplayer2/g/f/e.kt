/*
 * Compares two values in one of six ways chosen by a. Selectors 0 to 2 forward to a static
 * comparison, 3 and 4 compare instrument data, and any other value orders app events by timestamp.
 */
package com.applovin.exoplayer2.g.f

import com.applovin.exoplayer2.v_2
import com.facebook.internal.instrument.InstrumentData

import java.util.Comparator

import events.AppEvent
import instrument.InstrumentReporter
import shield.CrashShield

class e(@JvmField val a: Int) : Comparator<Any?> {

    override fun compare(left: Any?, right: Any?): Int {
        when (a) {
            0 -> return c_2.a_2.b(left as c_2.a_2, right as c_2.a_2)
            1 -> return com.applovin.exoplayer2.j.b_2.a(left as v_2, right as v_2)
            2 -> return com.applovin.exoplayer2.j.c_2.c(left as Int, right as Int)
            3 -> {
                val data = left as InstrumentData?
                val other = right as InstrumentData?
                var i = 0
                // When the reporter is blocked, or the comparison throws (a null argument
                // included), i stays 0 and the two values count as equal.
                if (!CrashShield.isBlocked(InstrumentReporter::class.java)) {
                    try {
                        i = data!!.a(other!!)
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(InstrumentReporter::class.java, e)
                    }

                }
                return i
            }
            // This is the same comparison without the guard, so a null argument or an exception
            // reaches the caller.
            4 -> return (left as InstrumentData).a((right as InstrumentData))
            else -> {
                val timeStamp = left as AppEvent
                val other = right as AppEvent

                // The 1 remains when only the left event has a timestamp, which sorts it after an
                // untimed event. Worked example: left 5 and right 9 give 1, so the event at 9
                // sorts first.
                var result = 1
                val ownTime = timeStamp.timestamp
                if (ownTime == null) {
                    result = if (other.timestamp == null) 0 else -1
                } else {
                    val otherTime = other.timestamp
                    if (otherTime != null) {
                        // Newest first; an event without a timestamp comes first
                        result = if (otherTime < ownTime) -1 else if (otherTime != ownTime) 1 else 0
                    }
                }
                return result
            }
        }
    }
}
