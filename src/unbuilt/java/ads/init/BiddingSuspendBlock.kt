package ads.init

import dramerex.eh3
import dramerex.pm1
import dramerex.px2
import dramerex.tz2

import d8.h0_2

import ads.coroutines.j1_2

import ads.nativead.m_2

import kotlin.coroutines.EmptyCoroutineContext

/**
 * Suspend block selected by [sbData]: 0 starts signal generation for the given
 * callback, the other cases hand the wrapped listener to the loader.
 */
class BiddingSuspendBlock(
    val instance: Any?,
    val response: Any?,
    val sbData: Int
) : suspend () -> Unit {

    override suspend fun invoke() {
        // Each case casts instance and response to its own types; a mismatched sbData throws
        // ClassCastException.
        when (sbData) {
            0 -> {
                val taskCompletionSource = instance as eh3
                val mediumType = response as o2.d
                // Runs the signal generation on the generator's own scope.
                h0_2.z(
                    taskCompletionSource.a_6,
                    EmptyCoroutineContext,
                    j1_2(j1_2(taskCompletionSource, mediumType, null, 11), null),
                    2
                )
            }
            // Cases 1 and else both wrap the listener in pm1, but hand it to different receiver
            // types.
            1 -> {
                val myChannel = instance as px2
                val listener = response as m_2
                myChannel.a(pm1(listener))
            }
            else -> {
                val recipeSuspendBlock = instance as tz2
                val receiver = response as m_2
                recipeSuspendBlock.a(pm1(receiver))
            }
        }
    }

}
