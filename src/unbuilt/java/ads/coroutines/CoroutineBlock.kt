/*
 * Runs one of twenty suspend bodies inside a single class that is both a coroutine continuation
 * and a two-argument function, with kind choosing the body. A caller invokes it with a receiver
 * and a completion. invoke builds a fresh copy, either through create or a constructor, and then
 * drives that copy's invokeSuspend. invokeSuspend uses coroutineState as the resume label: it is 0
 * on first entry, is set just before each call that may return COROUTINE_SUSPENDED, and on resume
 * sends control past that call. Captured values sit in self and outer, and each new copy gets them
 * so that every run keeps its own label.
 */
package ads.coroutines

import dramerex.cd
import dramerex.cq1
import dramerex.dh
import dramerex.dy
import dramerex.eh3
import dramerex.f01
import dramerex.g41
import dramerex.gp3
import dramerex.hf
import dramerex.hm
import dramerex.hs3
import dramerex.i01
import dramerex.if1
import dramerex.ir
import dramerex.k5_2
import dramerex.l3_2
import dramerex.ok0
import dramerex.px2
import dramerex.q01
import dramerex.qr
import dramerex.r31
import dramerex.tx0
import dramerex.u21
import dramerex.ub
import dramerex.ug3
import dramerex.uw2
import dramerex.vi2
import dramerex.wg3
import dramerex.yx0

import android.view.View
import android.webkit.ConsoleMessage

import com.google.android.gms.ads.rewarded.RewardItem
import com.google.crypto.tink.shaded.protobuf.n1
import com.ironsource.adapters.admob.`AdMobAdapter$collectBiddingData$1`

import d8.e2_2

import ads.coroutines.b1_2
import ads.coroutines.i_2
import ads.coroutines.j_2
import ads.coroutines.v_2
import ads.coroutines.y0

import java.util.ArrayList
import java.util.LinkedHashMap

import kotlin.coroutines.CoroutineContext

/**
 * Suspend lambda bodies merged into one class; [kind] selects the body that runs.
 *
 * [self] holds the captured value, [outer] the second captured value or the lambda's
 * receiver, and [coroutineState] the resume label (for kind 1, the number of jobs to start).
 */
class CoroutineBlock : j7.i_2, Function2<Any?, Any?, Any?> {

    /**
     * Fixed once a constructor sets it, and create passes it on (any value above 18 becomes 19),
     * so every copy of a block runs the same branch in invoke and invokeSuspend.
     */
    @JvmField
    val kind: Int

    /**
     * Set only by the constructors and never changed later; each branch casts it to the type that
     * branch expects, so a kind paired with the wrong value fails with a ClassCastException when
     * it runs.
     */
    @JvmField
    val self: Any?

    @JvmField
    var coroutineState: Int = 0

    /**
     * Written either by a constructor or, for kinds 0, 1, 6, 13, 14, 16, 18 and 19, by create
     * right after construction, where it receives the receiver argument.
     */
    @JvmField
    var outer: Any? = null

    /**
     * Used by create for kinds 0, 13, 14, 16, 18 and 19, which set outer afterwards; until then
     * outer stays null and the label stays 0.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(self: Any?, completion: h7.d<*>?, kind: Int) : super(2, completion as h7.d<Any?>?) {
        this.kind = kind
        this.self = self
    }

    /**
     * Builds a new instance on each call, so the label starts again at 0 (for kind 1 it carries
     * the job count instead). For kinds that take a receiver, value becomes the new outer; the
     * other kinds ignore value and copy this instance's outer and self.
     */
    override fun create(value: Any?, completion: h7.d<*>): h7.d<Unit> {
        when (kind) {
            0 -> {
                val block = CoroutineBlock(self as h8.a0_2, completion, 0)
                block.outer = value
                return block
            }
            1 -> {
                // Kind 1 keeps its count in the label slot, so the count reaches the copy through
                // the third constructor; a block built with 3 yields a copy that also starts 3
                // jobs.
                val block = CoroutineBlock(self as vi2, coroutineState, completion)
                block.outer = value
                return block
            }
            2 -> return CoroutineBlock(outer as u21, self as ConsoleMessage, completion, 2)
            3 -> return CoroutineBlock(outer as ok0, self as d2.g, completion, 3)
            4 -> return CoroutineBlock(outer as hf, self as Set<*>, completion, 4)
            5 -> return CoroutineBlock(outer as px2, self as e2_2, completion, 5)
            6 -> {
                val block = CoroutineBlock(self as j7.i_2 as Function2<*, *, *>, completion)
                block.outer = value
                return block
            }
            7 -> return CoroutineBlock(outer as yx0, self as dy, completion, 7)
            8 -> return CoroutineBlock(outer as g41, self as String, completion, 8)
            9 -> return CoroutineBlock(outer as yx0, self as View, completion, 9)
            10 -> return CoroutineBlock(outer as y0, self as d8.k1_2, completion, 10)
            11 -> return CoroutineBlock(outer as eh3, self as `AdMobAdapter$collectBiddingData$1`, completion, 11)
            12 -> return CoroutineBlock(outer as gp3, self as RewardItem, completion, 12)
            13 -> {
                val block = CoroutineBlock(self as h8.e, completion, 13)
                block.outer = value
                return block
            }
            14 -> {
                val block = CoroutineBlock(self as h8.f_2, completion, 14)
                block.outer = value
                return block
            }
            15 -> return CoroutineBlock(outer as i_2, self as h8.y_2, completion, 15)
            16 -> {
                val block = CoroutineBlock(self as j_2, completion, 16)
                block.outer = value
                return block
            }
            17 -> return CoroutineBlock(outer as j.a, self as com.google.firebase.messaging.x_2, completion, 17)
            18 -> {
                val block = CoroutineBlock(self as k.p_2, completion, 18)
                block.outer = value
                return block
            }
            else -> {
                // Any kind above 18 lands here and the copy is built with kind 19, which matches
                // the else body of invokeSuspend.
                val block = CoroutineBlock(self as k.v0_2, completion, 19)
                block.outer = value
                return block
            }
        }
    }

    /**
     * p1 is the receiver and p2 the completion. Kinds 2, 3, 5 and 7 through 12 build the copy
     * straight from this instance's outer and self, so p1 is unused for them; kinds 0, 1, 4 and 13
     * onward go through create, which stores p1 for the kinds that take a receiver.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            // The invokeSuspend result is dropped and COROUTINE_SUSPENDED is returned; on a first
            // run the kind 0 body always returns that marker, so the caller sees the same value
            // either way.
            0 -> {
                (create(p1, p2 as h7.d<*>) as CoroutineBlock).invokeSuspend(Unit)
                return i7.a.COROUTINE_SUSPENDED
            }
            1 -> return (create(p1, p2 as h7.d<*>) as CoroutineBlock).invokeSuspend(Unit)
            2 -> return CoroutineBlock(outer as u21, self as ConsoleMessage, p2 as h7.d<*>, 2).invokeSuspend(Unit)
            3 -> return CoroutineBlock(outer as ok0, self as d2.g, p2 as h7.d<*>, 3).invokeSuspend(Unit)
            4 -> return (create(p1, p2 as h7.d<*>) as CoroutineBlock).invokeSuspend(Unit)
            // As with kind 0, the kind 5 body either returns COROUTINE_SUSPENDED or throws, so
            // returning the marker here matches every normal outcome.
            5 -> {
                CoroutineBlock(outer as px2, self as e2_2, p2 as h7.d<*>, 5).invokeSuspend(Unit)
                return i7.a.COROUTINE_SUSPENDED
            }
            // Kind 6 skips create but does the same work by hand: the copy takes the wrapped block
            // from self and p1 as its scope.
            6 -> {
                val block = CoroutineBlock(self as j7.i_2 as Function2<*, *, *>, p2 as h7.d<*>)
                block.outer = p1
                return block.invokeSuspend(Unit)
            }
            7 -> return CoroutineBlock(outer as yx0, self as dy, p2 as h7.d<*>, 7).invokeSuspend(Unit)
            8 -> return CoroutineBlock(outer as g41, self as String, p2 as h7.d<*>, 8).invokeSuspend(Unit)
            9 -> return CoroutineBlock(outer as yx0, self as View, p2 as h7.d<*>, 9).invokeSuspend(Unit)
            // The kind 10 body also only suspends or throws, so the marker is returned directly,
            // as for kinds 0 and 5.
            10 -> {
                CoroutineBlock(outer as y0, self as d8.k1_2, p2 as h7.d<*>, 10).invokeSuspend(Unit)
                return i7.a.COROUTINE_SUSPENDED
            }
            11 -> return CoroutineBlock(outer as eh3, self as `AdMobAdapter$collectBiddingData$1`, p2 as h7.d<*>, 11).invokeSuspend(Unit)
            12 -> return CoroutineBlock(outer as gp3, self as RewardItem, p2 as h7.d<*>, 12).invokeSuspend(Unit)
            else -> return (create(p1, p2 as h7.d<*>) as CoroutineBlock).invokeSuspend(Unit)
        }
    }

    /**
     * Most branches follow one pattern. On label 0 a branch passes result to n1.u, sets the label,
     * makes one call and returns COROUTINE_SUSPENDED if that call did. When resumed with label 1,
     * it passes result to n1.u and continues after the call. A label the branch never sets raises
     * an IllegalStateException.
     */
    public override fun invokeSuspend(result: Any?): Any? {
        when (kind) {

            // ---------------------------------------------------------------
            // 0 — collects the captured flow into a collector wrapping the receiver
            // ---------------------------------------------------------------
            0 -> {
                val suspended = i7.a.COROUTINE_SUSPENDED
                val state = coroutineState
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // On resume this body throws e7.g(0) instead of returning, so kind 0 never
                    // finishes with a value.
                    n1.u(result)
                    throw e7.g(0)
                }
                n1.u(result)
                // The receiver from create is the collector; the captured flow sends into the v_2
                // wrapper built around it, not into the collector directly.
                val collector = outer as j_2
                val counter = kotlin.jvm.internal.k0_2(0)
                val flow: b1_2 = self as h8.a0_2
                val wrapper = v_2(counter, collector, 8)
                // The label is set before collect so that a resumption after suspension takes the
                // state 1 branch.
                coroutineState = 1
                flow.collect(wrapper, this)
                return suspended
            }

            // ---------------------------------------------------------------
            // 1 — starts coroutineState jobs on the scope and stores them in vi.g_2
            // ---------------------------------------------------------------
            1 -> {
                // No suspending call is made here, so the label keeps holding the job count and
                // the body returns Unit at once.
                n1.u(result)
                val scope = outer as d8.e0_2
                val vi = self as vi2
                val range: kotlin.ranges.a = y7.r_2.i(0, coroutineState)
                val list = ArrayList<Any?>(kotlin.collections.c0_2.q(range, 10))
                val iterator: y7.j_2 = range.iterator()
                while (iterator.c) {
                    iterator.nextInt()
                    list.add(d8.h0_2.z(scope, vi.b, cd(vi, null, 19), 2))
                }
                // The new list replaces vi.g_2 outright, so a second run drops the references
                // stored by the first.
                vi.g_2 = list
                return Unit
            }

            // ---------------------------------------------------------------
            // 2 — logs a WebView console message when the check on u21.b returns true
            // ---------------------------------------------------------------
            2 -> {
                val message = self as ConsoleMessage
                val suspended: Any = i7.a.COROUTINE_SUSPENDED
                var value = result
                val state = coroutineState
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    n1.u(value)
                } else {
                    n1.u(value)
                    // A null b means no check is made and nothing is logged.
                    val b: qr? = (outer as u21).b
                    if (b == null) {
                        return Unit
                    }
                    coroutineState = 1
                    // value holds the call's result, or on resume the result argument, so the
                    // Boolean test below sees the same value on both paths.
                    value = if1.a(b as if1, this)
                    if (value === suspended) {
                        return suspended
                    }
                }
                if (value as Boolean) {
                    val level = message.messageLevel()
                    // A missing level gives index -1, which the when below maps to INFO.
                    val index = if (level == null) {
                        -1
                    } else {
                        // The switch map turns the enum ordinal into an index; an index of 2, for
                        // example, yields cq1.WARNING, and any index other than 1, 2 or 3 yields
                        // INFO.
                        hm.`$SwitchMap$android$webkit$ConsoleMessage$MessageLevel`[level.ordinal]
                    }
                    val logLevel: cq1 = when (index) {
                        1 -> cq1.ERROR
                        2 -> cq1.WARNING
                        3 -> cq1.DEBUG
                        else -> cq1.INFO
                    }
                    val text = message.message()
                    val lineNumber = message.lineNumber()
                    val source = message.sourceId()
                    val line = kotlin.text.g0_2.D(1000, text) + " -- From line " + lineNumber + " of " + source
                    // The branch is picked by the cq1 ordinal; an ordinal outside 0 to 3 logs
                    // nothing.
                    when (logLevel.ordinal) {
                        0 -> f01.a(line, null)
                        1 -> f01.c(line, null)
                        2 -> f01.b(line, null)
                        3 -> f01.a(line, null, 6)
                    }
                }
                return Unit
            }

            // Single-step body: one call, label 1 on resume, then Unit when done. Kinds 4, 7, 8,
            // 9, 12 to 16, 18 and 19 share this shape.
            3 -> {
                val suspended = i7.a.COROUTINE_SUSPENDED
                val state = coroutineState
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    n1.u(result)
                } else {
                    n1.u(result)
                    val receiver = outer as ok0
                    val b = (self as d2.g).b
                    coroutineState = 1
                    if (ok0.a(receiver, b, null, false, this, 12) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }

            4 -> {
                val suspended = i7.a.COROUTINE_SUSPENDED
                val state = coroutineState
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    n1.u(result)
                } else {
                    n1.u(result)
                    val receiver = outer as hf
                    val set = self as Set<*>
                    coroutineState = 1
                    // hf.`a$1` gets this body as its continuation, so when it completes after
                    // suspending, control resumes here with label 1.
                    if (hf.`a$1`(receiver, set, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }

            // ---------------------------------------------------------------
            // 5 — collects px2.l forever; completing normally is an error
            // ---------------------------------------------------------------
            5 -> {
                val suspended = i7.a.COROUTINE_SUSPENDED
                val state = coroutineState
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    n1.u(result)
                } else {
                    n1.u(result)
                    val flow: i_2 = (outer as px2).l
                    // The collector wraps the captured e2_2 with flag 0; kind 10 builds the same
                    // uw2 wrapper with flag 1.
                    val collector = uw2(self as e2_2, 0)
                    coroutineState = 1
                    if (flow.collect(collector, this) === suspended) {
                        return suspended
                    }
                }
                throw e7.g(0)
            }

            // ---------------------------------------------------------------
            // 6 — runs the wrapped block on the scope after hs3.a(hs3.b(), null)
            // ---------------------------------------------------------------
            6 -> {
                val suspended = i7.a.COROUTINE_SUSPENDED
                val state = coroutineState
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    n1.u(result)
                } else {
                    n1.u(result)
                    val scope = outer as d8.e0_2
                    // hs3.a runs before the label is set and before the block starts, so it
                    // happens once per run and is not repeated on resume.
                    hs3.a(hs3.b(), null)
                    val block = self as j7.i_2
                    coroutineState = 1
                    @Suppress("UNCHECKED_CAST")
                    if ((block as Function2<Any?, Any?, Any?>).invoke(scope, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }

            7 -> {
                val suspended = i7.a.COROUTINE_SUSPENDED
                val state = coroutineState
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    n1.u(result)
                } else {
                    n1.u(result)
                    // Kinds 7 and 9 both go through the H presenter of the yx0 receiver: 7 passes
                    // the captured dy with tx0.CLOSE_AD, and 9 passes a View.
                    val presenter: l3_2 = (outer as yx0).H
                    val dy = self as dy
                    coroutineState = 1
                    if (presenter.a(dy, tx0.CLOSE_AD, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }

            8 -> {
                val suspended = i7.a.COROUTINE_SUSPENDED
                val state = coroutineState
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    n1.u(result)
                } else {
                    n1.u(result)
                    val receiver = outer as g41
                    // Both a and b are read from the receiver before suspending, so the handler
                    // gets the values present at the first entry.
                    val handler: dh = receiver.a
                    val b: r31 = receiver.b
                    val text = self as String
                    coroutineState = 1
                    if (handler.a(b, text, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }

            9 -> {
                val suspended = i7.a.COROUTINE_SUSPENDED
                val state = coroutineState
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    n1.u(result)
                } else {
                    n1.u(result)
                    val presenter: l3_2 = (outer as yx0).H
                    val view = self as View
                    coroutineState = 1
                    if (presenter.a(view, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }

            // ---------------------------------------------------------------
            // 10 — collects the y0 flow forever; completing normally is an error
            // ---------------------------------------------------------------
            10 -> {
                val suspended = i7.a.COROUTINE_SUSPENDED
                val state = coroutineState
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    n1.u(result)
                } else {
                    n1.u(result)
                    val flow: i_2 = outer as y0
                    // The same uw2 wrapper as kind 5 but with flag 1, around the captured d8.k1_2,
                    // collected from the y0 flow held in outer.
                    val collector = uw2(self as d8.k1_2, 1)
                    coroutineState = 1
                    if (flow.collect(collector, this) === suspended) {
                        return suspended
                    }
                }
                throw e7.g(0)
            }

            // ---------------------------------------------------------------
            // 11 — fetches a result from eh3 and hands it to the callback on eh3.b
            // ---------------------------------------------------------------
            11 -> {
                // The callback is cast from self on every entry, including resumes, because it is
                // needed after the first suspension.
                val callback: o2.d = self as `AdMobAdapter$collectBiddingData$1`
                val provider = outer as eh3
                val suspended: Any = i7.a.COROUTINE_SUSPENDED
                var value = result
                val state = coroutineState
                if (state != 0) {
                    if (state != 1) {
                        // Labels 2 and 3 mark the two dispatch calls below; resuming from either
                        // one ends the body with Unit, since nothing follows them.
                        if (state != 2 && state != 3) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        n1.u(value)
                        return Unit
                    }
                    n1.u(value)
                } else {
                    n1.u(value)
                    coroutineState = 1
                    // Label 1 covers the fetch; on resume, result carries the fetched value into
                    // the type check below.
                    value = eh3.a(provider, this)
                    if (value === suspended) {
                        return suspended
                    }
                }
                val signal = value as ir
                // The signal type picks the block: q01 goes into ug3 with label 2, i01 goes into
                // wg3 with label 3, and any other ir returns Unit without using the callback.
                if (signal is q01) {
                    val context: CoroutineContext = provider.b
                    val block = ug3(signal, callback, null, 1)
                    coroutineState = 2
                    // Both dispatch calls pass provider.b, the block and this body, and return
                    // early on COROUTINE_SUSPENDED.
                    if (d8.h0_2.J(context, block, this) === suspended) {
                        return suspended
                    }
                } else if (signal is i01) {
                    val context: CoroutineContext = provider.b
                    val block = wg3(signal, callback, null, 1)
                    coroutineState = 3
                    if (d8.h0_2.J(context, block, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }

            12 -> {
                val suspended = i7.a.COROUTINE_SUSPENDED
                val state = coroutineState
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    n1.u(result)
                } else {
                    n1.u(result)
                    val target: k5_2 = (outer as gp3).d
                    // The captured RewardItem is wrapped in ub with 8 before it goes to the d
                    // target of the gp3 receiver.
                    val event = ub(self as RewardItem, 8)
                    coroutineState = 1
                    if (target.a(event, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }

            13 -> {
                val suspended = i7.a.COROUTINE_SUSPENDED
                val state = coroutineState
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    n1.u(result)
                } else {
                    n1.u(result)
                    // Here outer is the receiver stored by create, cast to f8.x_2; kind 18 and the
                    // else branch also take f8.x_2 receivers.
                    val channel = outer as f8.x_2
                    val source = self as h8.e
                    coroutineState = 1
                    if (source.e(channel, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }

            14 -> {
                val suspended = i7.a.COROUTINE_SUSPENDED
                val state = coroutineState
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    n1.u(result)
                } else {
                    n1.u(result)
                    // The collector is the receiver from create and the h8.f_2 source is the
                    // captured value; kind 16 reverses this, capturing the collector instead.
                    val collector = outer as j_2
                    val source = self as h8.f_2
                    coroutineState = 1
                    if (source.i(collector, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }

            15 -> {
                val suspended = i7.a.COROUTINE_SUSPENDED
                val state = coroutineState
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    n1.u(result)
                } else {
                    n1.u(result)
                    // Unlike kinds 13 and 14, both values come from this instance's outer and
                    // self, because create ignores the receiver for kind 15.
                    val flow = outer as i_2
                    val collector = self as h8.y_2
                    coroutineState = 1
                    if (flow.collect(collector, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }

            // ---------------------------------------------------------------
            // 16 — emits the receiver value into the captured collector
            // ---------------------------------------------------------------
            16 -> {
                val suspended = i7.a.COROUTINE_SUSPENDED
                val state = coroutineState
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    n1.u(result)
                } else {
                    n1.u(result)
                    // The receiver itself is the emitted value, passed as it stands, so a null
                    // receiver is emitted as null.
                    val value = outer
                    val collector = self as j_2
                    coroutineState = 1
                    if (collector.emit(value, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }

            // ---------------------------------------------------------------
            // 17 — waits entry.b ms, runs the handler for entry.a and drops it from the map
            // ---------------------------------------------------------------
            17 -> {
                val messaging = self as com.google.firebase.messaging.x_2
                val entry = outer as j.a
                // id is read on every entry, including resumes, because it keys both the handler
                // call and the map removal after the wait.
                val id = entry.a
                val suspended = i7.a.COROUTINE_SUSPENDED
                val state = coroutineState
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    n1.u(result)
                } else {
                    n1.u(result)
                    val delay = entry.b
                    coroutineState = 1
                    if (d8.h0_2.l(delay, this) === suspended) {
                        return suspended
                    }
                }
                // This call runs after the wait and before the handler, so if it throws, neither
                // the handler nor the removal happens.
                d8.h0_2.n((messaging.c as i8.d).coroutineContext)
                val handler = messaging.d as j.c
                handler.a.a(handler, 0, id) as Unit
                // The removal comes after the handler call, so the entry is still in messaging.e
                // while the handler runs, and a failing handler leaves it there.
                @Suppress("UNCHECKED_CAST")
                (messaging.e as LinkedHashMap<Any?, Any?>).remove(id)
                return Unit
            }

            18 -> {
                val suspended = i7.a.COROUTINE_SUSPENDED
                val state = coroutineState
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    n1.u(result)
                } else {
                    n1.u(result)
                    val channel = outer as f8.x_2
                    val source = self as k.p_2
                    // The sink is k.h over the receiver channel with 0; the else branch uses 1 and
                    // otherwise matches this body.
                    val sink = k.h(channel, 0)
                    coroutineState = 1
                    if (source.a(sink, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }

            else -> {
                // Handles kind 19 and any other value; k.v0_2 is used through its k.p_2 type, the
                // same call path as kind 18.
                val suspended = i7.a.COROUTINE_SUSPENDED
                val state = coroutineState
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    n1.u(result)
                } else {
                    n1.u(result)
                    val channel = outer as f8.x_2
                    val source: k.p_2 = self as k.v0_2
                    val sink = k.h(channel, 1)
                    coroutineState = 1
                    if (source.a(sink, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
        }
    }

    /**
     * Used for kinds whose values are all captured up front; the receiver argument of create is
     * not stored by these kinds.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(outer: Any?, self: Any?, completion: h7.d<*>?, kind: Int) : super(2, completion as h7.d<Any?>?) {
        this.kind = kind
        this.outer = outer
        this.self = self
    }

    /**
     * Fixes kind at 1 and stores the job count in coroutineState; it is the only constructor that
     * starts the label above 0.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(vi: vi2, count: Int, completion: h7.d<*>?) : super(2, completion as h7.d<Any?>?) {
        this.kind = 1
        this.self = vi
        this.coroutineState = count
    }

    /**
     * Fixes kind at 6 and leaves outer null until create or invoke fills it with the scope.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(function: Function2<*, *, *>, completion: h7.d<*>?) : super(2, completion as h7.d<Any?>?) {
        this.kind = 6
        this.self = function as j7.i_2
    }
}
