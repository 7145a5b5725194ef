/*
 * JsonEncoder wraps one target object and runs one of three jobs depending on how it was built:
 * appending text to a ValueBuffer, passing a Context and flag to HsdpDeepLinkServiceFactory, or
 * running an instruction stream held in a g44. For the g44 path, the table in g44.a is first
 * filled with 82 l44 entries keyed through j5_2.a and then padded with null entries. The stream in
 * g44.c is then rewound and its header fields are checked. Next an int from the stream sizes a new
 * y_2 source, and a start position is sought. A loop then reads long opcodes, looks each up in the
 * table and applies its handler to the g44 until the runtime deque in g44.b is empty. The result
 * is the first of the last two entries popped from the table.
 */
package codec

import dramerex.cu
import dramerex.eg
import dramerex.g3_2
import dramerex.g44
import dramerex.g6
import dramerex.i34
import dramerex.j34
import dramerex.j5_2
import dramerex.k34
import dramerex.ky3
import dramerex.l44
import dramerex.le
import dramerex.m34
import dramerex.m_2
import dramerex.n34
import dramerex.no
import dramerex.q34
import dramerex.qh
import dramerex.t0_2
import dramerex.tp
import dramerex.u0_2
import dramerex.u4_2
import dramerex.v34
import dramerex.wu2
import dramerex.yk
import dramerex.ys
import dramerex.z9
import android.content.Context
import buffers.ValueBuffer
import com.google.android.gms.common.api.internal.y_2
import com.google.android.gms.internal.playcore_hsdp.zzg
import com.google.android.play.core.hsdp.service.HsdpDeepLinkServiceFactory
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Optional
import maps.MapBuilders
import stream.InstructionStream
import text.EscapeTable

/**
 * The zzg supertype is why zza is overridden; every other method casts target to the one type it
 * needs, so calling a method meant for another constructor fails with a ClassCastException.
 */
open class JsonEncoder : zzg {

    @JvmField
    val target: Any

    @JvmField
    var initialized: Boolean

    /**
     * Used for the write methods, so the flag is set to true and no table build is ever attempted
     * on this instance.
     */
    constructor(writer: ValueBuffer) {
        this.target = writer
        this.initialized = true
    }

    /**
     * Builds a g44 around a fresh ValueBuffer and an InstructionStream, and leaves the flag false
     * so the first execute call builds the opcode table.
     */
    constructor() {
        val operands = intArrayOf()
        val remainder = operands[7] % operands[8]
        this.target = g44(ValueBuffer(), InstructionStream(g6(5)))
        this.initialized = false

    }

    /**
     * Here the flag is the value passed on to HsdpDeepLinkServiceFactory by zza, not a table
     * state.
     */
    constructor(context: Context, initialized: Boolean) {
        this.target = context
        this.initialized = initialized
    }

    /**
     * Requires the Context constructor, since target is cast to Context.
     */
    override fun zza(): Any? {
        return HsdpDeepLinkServiceFactory.`_lambda$createInternal$0`(target as Context, initialized)
    }

    /**
     * Fills g44.a in a fixed order: for keys -1 down to -82, each is looked up in j5_2.a, cast to
     * q34 and mapped through the built map to its l44, then pushed. A missing key throws u4_2 with
     * the message text plus the key, for example ending in -5 for the fifth lookup. Padding
     * entries follow, and u0_2 from any step is rethrown as eg with ky3.b. The flag is set only
     * after every push succeeds.
     */
    @Throws(eg::class)
    fun initTable() {
        val deps = target as g44
        val start = qh.b(2138952001, 664592093, -868790359, 1108537283) xor 0x1cf6506a
        val s = n34.a("")

        if (!initialized) {
            try {
                val cachedValues = j5_2.a
                val builder = MapBuilders.newBuilder()

                builder.put(q34.a, l44.a(j34.s))
                builder.put(q34.b, l44.a(k34(0L)))
                builder.put(q34.c, l44.a(k34(1L)))
                builder.put(q34.d, l44.a(k34(2L)))
                builder.put(q34.e, l44.a(k34(3L)))
                builder.put(q34.f, l44.a(k34(4L)))
                builder.put(q34.g, l44.a(k34(7L)))
                builder.put(q34.h, l44.a(k34(-1L)))
                builder.put(q34.i, l44.a(k34(-2L)))
                builder.put(q34.j, l44.a(i34.b))
                builder.put(q34.k, l44.a(i34.d))
                builder.put(q34.l, l44.a(i34.j))
                builder.put(q34.m, l44.a(i34.k))
                builder.put(q34.n, l44.a(i34.n))
                builder.put(q34.o, l44.a(j34.n))
                builder.put(q34.p, l44.a(i34.f))
                builder.put(q34.q, l44.a(i34.g))
                builder.put(q34.r, l44.a(i34.h))
                builder.put(q34.s, l44.a(i34.i))
                builder.put(q34.t, l44.a(j34.h))
                builder.put(q34.u, l44.a(j34.j))
                builder.put(q34.w, l44.a(i34.o))
                builder.put(q34.x, l44.a(i34.p))
                builder.put(q34.y, l44.a(i34.s))
                builder.put(q34.z, l44.a(i34.t))
                builder.put(q34.A, l44.a(i34.u))
                builder.put(q34.B, l44.a(i34.v))
                builder.put(q34.C, l44.a(j34.b))
                builder.put(q34.D, l44.a(j34.d))
                builder.put(q34.E, l44.a(j34.e))
                builder.put(q34.F, l44.a(j34.f))
                builder.put(q34.G, l44.a(j34.k))
                builder.put(q34.H, l44.a(j34.l))
                builder.put(q34.I, l44.a(j34.p))
                builder.put(q34.J, l44.a(j34.q))
                builder.put(q34.K, l44.a(j34.u))
                builder.put(q34.L, l44.a(j34.v))
                builder.put(q34.M, l44.a(m34.b))
                builder.put(q34.N, l44.a(m34.d))
                builder.put(q34.U, l44.a(m34.e))
                builder.put(q34.O, l44.a(m34.j))
                builder.put(q34.P, l44.a(m34.k))
                builder.put(q34.Q, l44.a(m34.n))
                builder.put(q34.R, l44.a(m34.q))
                builder.put(q34.S, l44.a(i34.q))
                builder.put(q34.T, l44.a(m34.l))
                builder.put(q34.V, l44.a(i34.l))
                builder.put(q34.W, l44.a(m34.g))
                builder.put(q34.X, l44.a(m34.h))
                builder.put(q34.v, l44.a(j34.i))
                builder.put(q34.Y, l44.a(m34.p))
                builder.put(q34.Z, l44.a(j34.m))
                builder.put(q34.a0, l44.a(m34.o))
                builder.put(q34.b0, l44.a(j34.c))
                builder.put(q34.c0, l44.a(m34.c))
                builder.put(q34.d0, l44.a(i34.r))
                builder.put(q34.e0, l44.a(m34.m))
                builder.put(q34.f0, l44.a(i34.e))
                builder.put(q34.g0, l44.a(m34.f))
                builder.put(q34.h0, l44.a(j34.t))
                builder.put(q34.i0, l44.a(i34.c))
                builder.put(q34.j0, l44.a(m34.i))
                builder.put(q34.k0, l44.a(j34.o))
                builder.put(q34.l0, l44.a(i34.m))
                builder.put(q34.m0, l44.a(j34.r))
                builder.put(q34.n0, l44.a(j34.g))

                val resolved = builder.build(true)

                // Eighty-two keys are visited, so the table gains exactly 82 mapped entries before
                // any padding; the push order makes the entry for key -1 come first.
                for (i in -1L downTo -82L) {
                    val controller = cachedValues[i] as q34? ?: throw u4_2(s + i, 0)
                    deps.a.push(resolved[controller] as l44)
                }

                // Pads the table with null-valued l44 entries from the qh.b-derived start value up
                // to 1159; if start is 1159 or more, nothing is added.
                for (index in start until 1159) {
                    deps.a.push(l44.a(null as Any?))
                }
            } catch (e: u0_2) {
                throw eg(ky3.b, e)
            }

            this.initialized = true
        }
    }

    /**
     * Reads one int from the stream and splits it into two sign-extended 16-bit halves, both
     * masked first. The low half must equal -14426 and the high half must equal 5, or le is thrown
     * with the half formatted as a short. A read failure (tp) becomes le as well.
     */
    @Throws(le::class)
    fun checkStatus() {
        val mask = qh.b(250198952.inv() and 0x194e9b08 or 0x43146532, 0xee9bba8 and 0x584aba2a or 0x43b12533, 1944425977, 41268864) xor
            (1865036214 % 1099527851)
        val encoded: Int
        try {
            encoded = (target as g44).c.readInt()
        } catch (e: tp) {
            throw le(n34.a(""), e)
        }

        // Shifting left 16 and then arithmetic-right 16 sign-extends the low 16 bits; for example
        // a low half of 0xC7A6 (51110) becomes -14426.
        val low = ((encoded and mask) shl 16) shr 16
        val high = ((mask and (encoded shr 16)) shl 16) shr 16

        if (low != -14426) {
            val formatted = String.format(n34.a(""), low.toShort())
            throw le(n34.a("") + formatted, 0)
        }

        if (high != 5) {
            val formatted = String.format(n34.a(""), high.toShort())
            throw le(n34.a("") + formatted, 0)
        }
    }

    /**
     * Reads the next int and compares it with an expected value built from qh.b; a mismatch throws
     * le with the read value formatted, and a read failure throws le.
     */
    @Throws(le::class)
    fun verifyChecksum() {
        val operands = intArrayOf()
        val expected = qh.b(operands[0].inv() and operands[1] or operands[2], operands[0] and operands[3] or operands[4], operands[5], operands[6]) xor
            (operands[7] % operands[8])
        val actual: Int
        try {
            actual = (target as g44).c.readInt()
        } catch (e: tp) {
            throw le(n34.a(""), e)
        }

        if (actual != expected) {
            val formatted = String.format(n34.a(""), actual)
            throw le(n34.a("") + formatted, 0)
        }
    }

    /**
     * Reads an int from the stream and replaces the stream's source with a y_2 over a new
     * ValueBuffer built from yk.a and that int; a read failure becomes eg with ky3.e.
     */
    @Throws(eg::class)
    fun reinitWriter() {
        try {
            val deps = target as g44
            val raw = deps.c.readInt()
            val parsed = deps.c
            parsed.source = y_2(ValueBuffer(yk.a, raw))
        } catch (e: tp) {
            throw eg(ky3.e, e)
        }
    }

    /**
     * Clearing the flag makes the next execute call build the table again, which pushes another
     * full set of entries onto g44.a.
     */
    fun reset() {
        initialized = false
    }

    /**
     * This method and the other numeric writers append the decimal text of the value, for example
     * -7 appends the two characters '-' and '7'.
     */
    fun writeByte(v: Byte) {
        (target as ValueBuffer).append(v.toString())
    }

    fun writeInt(v: Int) {
        (target as ValueBuffer).append(v.toString())
    }

    fun writeLong(v: Long) {
        (target as ValueBuffer).append(v.toString())
    }

    fun writeShort(v: Short) {
        (target as ValueBuffer).append(v.toString())
    }

    /**
     * Reserves room for one char at the current size, then stores it and advances size by one,
     * skipping any string conversion.
     */
    fun writeChar(c: Char) {
        val buffer = target as ValueBuffer
        buffer.ensureCapacity(buffer.size, 1)
        (buffer.storage as CharArray)[buffer.size++] = c
    }

    /**
     * Appends the string unchanged, with no quoting or escaping.
     */
    fun writeRaw(v: String) {
        (target as ValueBuffer).append(v)
    }

    /**
     * Writes the value wrapped in double quotes. It first copies the whole value in one pass and
     * only falls back to per-char escaping from the first char that EscapeTable marks. For example
     * "ab" at size 10 puts quotes at 10 and 13 and sets size to 14.
     */
    fun writeQuotedString(value: String) {
        val buffer = target as ValueBuffer
        // Reserves room for the value plus two quotes, which is enough when no character needs
        // escaping.
        buffer.ensureCapacity(buffer.size, value.length + 2)
        val chars = buffer.storage as CharArray
        val quoteIndex = buffer.size
        val bodyStart = quoteIndex + 1
        chars[quoteIndex] = '"'
        val length = value.length
        // Copies the raw value right after the opening quote so the scan below can check it in
        // place.
        value.toCharArray(chars, bodyStart, 0, length)
        val end = length + bodyStart
        for (index in bodyStart until end) {
            val ch = chars[index]
            val markers = EscapeTable.markers
            // Characters with a code at or past the marker table's length, or with a zero marker,
            // are written as they are.
            if (ch.code < markers.size && markers[ch.code].toInt() != 0) {
                // Rewrite the rest of the value from here on, escaping each marked character.
                var position = index
                val valueLength = value.length
                // The loop restarts at the marked char's offset within value, overwriting the raw
                // copy from that position; earlier chars are already correct and are kept.
                for (charIndex in index - bodyStart until valueLength) {
                    // Every char may grow to two, so room is reserved each time; because this can
                    // replace the storage array, the loop reads buffer.storage again instead of
                    // using chars.
                    buffer.ensureCapacity(position, 2)
                    val charAt = value[charIndex]
                    val escapeMarkers = EscapeTable.markers
                    if (charAt.code < escapeMarkers.size) {
                        val marker = escapeMarkers[charAt.code]
                        if (marker.toInt() != 0) {
                            // Marker 1 means a full replacement string from
                            // EscapeTable.replacements, which may be longer than two chars and so
                            // gets its own capacity check.
                            if (marker.toInt() == 1) {
                                val replacement = EscapeTable.replacements[charAt.code]!!
                                buffer.ensureCapacity(position, replacement.length)
                                val dest = buffer.storage as CharArray
                                replacement.toCharArray(dest, position, 0, replacement.length)
                                position += replacement.length
                                buffer.size = position
                                continue
                            }
                            // Any other nonzero marker is written as a backslash followed by the
                            // marker's own value as a char.
                            val dest = buffer.storage as CharArray
                            dest[position] = '\\'
                            dest[position + 1] = marker.toInt().toChar()
                            position += 2
                            buffer.size = position
                            continue
                        }
                        (buffer.storage as CharArray)[position++] = charAt
                    } else {
                        (buffer.storage as CharArray)[position++] = charAt
                    }
                }
                // Closes the escaped form with a quote after the last written char; size ends one
                // past it.
                buffer.ensureCapacity(position, 1)
                (buffer.storage as CharArray)[position] = '"'
                buffer.size = position + 1
                return
            }
        }
        // No char needed escaping, so the quote goes right after the copied body, within the space
        // reserved earlier.
        chars[end] = '"'
        buffer.size = end + 1
    }

    fun flush() {
    }

    fun close() {
    }

    /**
     * Runs the g44 program from stream position durationMs, passing flagsOpt or the v34.c default
     * as the argument. The table is built first if needed. Then the stream is rewound, its header
     * and checksum are checked, and its source is replaced before seeking. u0_2 and ys escaping
     * from the whole run become eg with ky3.c and ky3.d.
     */
    @Throws(eg::class, le::class)
    fun executeWithTimeout(durationMs: Long, flagsOpt: Optional<*>): Any? {
        val deps = target as g44

        try {
            if (!initialized) {
                initTable()
            }

            val sbe = deps.c
            val out = deps.a

            try {
                // Seek failures here are turned into AssertionError rather than eg, since position
                // 0 is expected always to be reachable.
                sbe.seek(0L)
            } catch (e: no) {
                throw AssertionError(n34.a(""), e)
            } catch (e: tp) {
                throw AssertionError(n34.a(""), e)
            }
            // The source is replaced before the header reads so those three reads come from the
            // g3_2 source, not from a previous run's source.
            sbe.source = g3_2(false)

            // These three calls must stay in this order, because each reads the next int of the
            // header.
            checkStatus()
            verifyChecksum()
            reinitWriter()

            try {
                // durationMs is used only as the stream position where execution begins.
                deps.c.seek(durationMs)
            } catch (e: no) {
                throw AssertionError(n34.a(""), e)
            } catch (e: tp) {
                throw AssertionError(n34.a(""), e)
            }

            val s = t0_2.a
            val i = Optional.empty<Any>()
            @Suppress("UNCHECKED_CAST")
            val m = (flagsOpt as Optional<Any?>).orElseGet(v34.c)
            val id = if (m is l44) m else l44.b(m)

            // The argument and a null entry sit on top of the table; together with the final two
            // pops, this pairs the input and output slots.
            out.push(id)
            out.push(l44.a(null as Any?))

            val runtime = deps.b
            // Starts the runtime with 0, 0 and the table size after those two pushes; the loop
            // below runs until the runtime's deque is empty.
            runtime.a(0L, 0L, out.size)

            while (!(runtime.a_6 as ArrayDeque<*>).isEmpty()) {
                // Recorded before reading so a failure is reported at the start of the step, not
                // part-way through it.
                val stepPosition = deps.c.position()

                val result: Any? = run step@{
                    // Each failure stage maps to its own wu2 code: a failed read gives v, a bad
                    // table index gives c, a failed handler lookup gives d, and any throwable from
                    // the handler gives w.
                    val opcode = try {
                        deps.c.readLong()
                    } catch (e: tp) {
                        return@step Optional.of(wu2.v)
                    }
                    val instruction = try {
                        val table = deps.a
                        (table.storage as ArrayList<*>)[table.toIndex(opcode)] as l44
                    } catch (e: m_2) {
                        return@step Optional.of(wu2.c)
                    }
                    val handler = try {
                        instruction.f()
                    } catch (e: z9) {
                        return@step Optional.of(wu2.d)
                    }
                    // The handler's return value is the step outcome; an empty Optional means
                    // continue with the next opcode.
                    try {
                        handler.apply(deps)
                    } catch (t: Throwable) {
                        Optional.of(wu2.w)
                    }
                }
                val outcome = result as Optional<*>

                if (outcome.isPresent) {
                    // Only codes in the t0_2.a set can be recovered; any other present outcome
                    // ends the run with eg at the step's position.
                    if (!s.contains(outcome.get())) {
                        throw eg(ky3.h, outcome.get() as wu2, stepPosition)
                    }

                    val obj = outcome.get()
                    val callstack = deps.c.position()

                    // Recovery calls a_7 repeatedly until its c field is 2. If a_7 throws cu or
                    // g44.a() reports a pending code, eg is thrown at the position where recovery
                    // began. A pending wu2.x reports the original code, and any other pending code
                    // reports itself.
                    do {
                        val pos: Long
                        try {
                            pos = deps.b.a_7().c
                        } catch (e: cu) {
                            throw eg(ky3.h, obj as wu2, callstack)
                        }

                        val pendingOpt = deps.a()

                        if (pendingOpt.isPresent && pendingOpt.get() === wu2.x) {
                            throw eg(ky3.h, obj as wu2, callstack)
                        }

                        if (pendingOpt.isPresent) {
                            throw eg(ky3.h, pendingOpt.get() as wu2, callstack)
                        }
                    } while (pos != 2L)
                }
            }

            // Pops the top entry as the result and discards the one under it; returns the top
            // entry's a() value. m_2 maps to ky3.f and z9 maps to ky3.g.
            try {
                val table = deps.a
                val finalW = table.pop()
                table.pop()
                return finalW.a()
            } catch (e: m_2) {
                throw eg(ky3.f, e)
            } catch (e: z9) {
                throw eg(ky3.g, e)
            }

        } catch (e: u0_2) {
            throw eg(ky3.c, e)
        } catch (e: ys) {
            throw eg(ky3.d, e)
        }
    }

    /**
     * Same flow as executeWithTimeout, with its steps written out in place. The table entries for
     * the numeric keys come from g3_2.d instead of k34. Padding runs from 82 to a qh.b-derived
     * size, the source is g3_2(4), the checksum is the literal 1182321202, and execution starts at
     * position 96.
     */
    @Throws(eg::class, le::class)
    fun executeDefault(flagsOpt: Optional<*>): Any? {
        val FN_A = target as g44
        val seed = qh.b(616386615, 1609881029, -1418081056, 652996966)

        try {
            // Sets the table's final length: padding starts at index 82, right after the mapped
            // entries, so a tableSize of 82 or less adds no padding.
            val tableSize = seed xor 0x244e05
            if (!initialized) {
                val resName = n34.a("")

                try {
                    val cachedValues = j5_2.a
                    val builder = MapBuilders.newBuilder()

                    builder.put(q34.a, l44.a(j34.s))
                    builder.put(q34.b, g3_2.d(0L))
                    builder.put(q34.c, g3_2.d(1L))
                    builder.put(q34.d, g3_2.d(2L))
                    builder.put(q34.e, g3_2.d(3L))
                    builder.put(q34.f, g3_2.d(4L))
                    builder.put(q34.g, g3_2.d(7L))
                    builder.put(q34.h, g3_2.d(-1L))
                    builder.put(q34.i, g3_2.d(-2L))
                    builder.put(q34.j, l44.a(i34.b))
                    builder.put(q34.k, l44.a(i34.d))
                    builder.put(q34.l, l44.a(i34.j))
                    builder.put(q34.m, l44.a(i34.k))
                    builder.put(q34.n, l44.a(i34.n))
                    builder.put(q34.o, l44.a(j34.n))
                    builder.put(q34.p, l44.a(i34.f))
                    builder.put(q34.q, l44.a(i34.g))
                    builder.put(q34.r, l44.a(i34.h))
                    builder.put(q34.s, l44.a(i34.i))
                    builder.put(q34.t, l44.a(j34.h))
                    builder.put(q34.u, l44.a(j34.j))
                    builder.put(q34.w, l44.a(i34.o))
                    builder.put(q34.x, l44.a(i34.p))
                    builder.put(q34.y, l44.a(i34.s))
                    builder.put(q34.z, l44.a(i34.t))
                    builder.put(q34.A, l44.a(i34.u))
                    builder.put(q34.B, l44.a(i34.v))
                    builder.put(q34.C, l44.a(j34.b))
                    builder.put(q34.D, l44.a(j34.d))
                    builder.put(q34.E, l44.a(j34.e))
                    builder.put(q34.F, l44.a(j34.f))
                    builder.put(q34.G, l44.a(j34.k))
                    builder.put(q34.H, l44.a(j34.l))
                    builder.put(q34.I, l44.a(j34.p))
                    builder.put(q34.J, l44.a(j34.q))
                    builder.put(q34.K, l44.a(j34.u))
                    builder.put(q34.L, l44.a(j34.v))
                    builder.put(q34.M, l44.a(m34.b))
                    builder.put(q34.N, l44.a(m34.d))
                    builder.put(q34.U, l44.a(m34.e))
                    builder.put(q34.O, l44.a(m34.j))
                    builder.put(q34.P, l44.a(m34.k))
                    builder.put(q34.Q, l44.a(m34.n))
                    builder.put(q34.R, l44.a(m34.q))
                    builder.put(q34.S, l44.a(i34.q))
                    builder.put(q34.T, l44.a(m34.l))
                    builder.put(q34.V, l44.a(i34.l))
                    builder.put(q34.W, l44.a(m34.g))
                    builder.put(q34.X, l44.a(m34.h))
                    builder.put(q34.v, l44.a(j34.i))
                    builder.put(q34.Y, l44.a(m34.p))
                    builder.put(q34.Z, l44.a(j34.m))
                    builder.put(q34.a0, l44.a(m34.o))
                    builder.put(q34.b0, l44.a(j34.c))
                    builder.put(q34.c0, l44.a(m34.c))
                    builder.put(q34.d0, l44.a(i34.r))
                    builder.put(q34.e0, l44.a(m34.m))
                    builder.put(q34.f0, l44.a(i34.e))
                    builder.put(q34.g0, l44.a(m34.f))
                    builder.put(q34.h0, l44.a(j34.t))
                    builder.put(q34.i0, l44.a(i34.c))
                    builder.put(q34.j0, l44.a(m34.i))
                    builder.put(q34.k0, l44.a(j34.o))
                    builder.put(q34.l0, l44.a(i34.m))
                    builder.put(q34.m0, l44.a(j34.r))
                    builder.put(q34.n0, l44.a(j34.g))

                    val resolved = builder.finish()

                    // The same 82 keys in the same order as initTable, so entry positions match
                    // between the two build paths.
                    for (j in -1L downTo -82L) {
                        val controller = cachedValues[j] as q34?
                            ?: throw u4_2(resName + j)

                        FN_A.a.push(resolved[controller] as l44)
                    }

                    for (k in 82 until tableSize) {
                        FN_A.a.push(l44.a(null as Any?))
                    }
                } catch (e: u0_2) {
                    throw eg(ky3.b, e)
                }

                initialized = true
            }

            val sbe = FN_A.c
            val out = FN_A.a
            val runtime = FN_A.b
            val buffer = FN_A.c

            try {
                sbe.seek(0L)
            } catch (e: no) {
                throw AssertionError(n34.a(""), e)
            } catch (e: tp) {
                throw AssertionError(n34.a(""), e)
            }
            // Replaced before the header reads, as in executeWithTimeout.
            sbe.source = g3_2(4)

            // Header: low half must be -14426, high half must be 5.
            val errDom = n34.a("")
            val errSemVer = n34.a("")
            var enc: Int

            try {
                enc = buffer.readInt()
            } catch (e: tp) {
                throw le(n34.a(""), e)
            }
            // Both halves are sign-extended with the shift pair; no extra mask is applied beyond
            // 0xFFFF.
            val actDom = ((enc and 0xFFFF) shl 16) shr 16
            val actVer = (((enc shr 16) and 0xFFFF) shl 16) shr 16

            if (actDom != -14426) {
                throw le(errDom + String.format(n34.a(""), actDom.toShort()))
            }
            if (actVer != 5) {
                throw le(errSemVer + String.format(n34.a(""), actVer.toShort()))
            }

            val errChecksum = n34.a("")
            try {
                enc = buffer.readInt()
            } catch (e: tp) {
                throw le(n34.a(""), e)
            }
            // This is the value createHeader writes after its two shorts.
            if (enc != 1182321202) {
                throw le(errChecksum + String.format(n34.a(""), enc))
            }

            try {
                enc = buffer.readInt()
                // The third header int sizes the ValueBuffer behind the new y_2 source, as in
                // reinitWriter.
                buffer.source = y_2(ValueBuffer(yk.a, enc))
            } catch (e: tp) {
                throw eg(ky3.e, e)
            }
            try {
                // Execution starts at the fixed stream position 96.
                buffer.seek(96L)
            } catch (e: no) {
                throw AssertionError(n34.a(""), e)
            } catch (e: tp) {
                throw AssertionError(n34.a(""), e)
            }

            val s = t0_2.a
            val i = Optional.empty<Any>()
            @Suppress("UNCHECKED_CAST")
            val m = (flagsOpt as Optional<Any?>).orElseGet(v34.c)
            val o = if (m is l44) m else l44.b(m)

            out.push(o)
            out.push(l44.a(null as Any?))

            runtime.a(0L, 0L, out.size)

            // Same step loop and recovery rules as executeWithTimeout.
            while (!(runtime.a_6 as ArrayDeque<*>).isEmpty()) {
                val stepPosition = FN_A.c.position()

                val result: Any? = run step@{
                    val opcode = try {
                        FN_A.c.readLong()
                    } catch (e: tp) {
                        return@step Optional.of(wu2.v)
                    }

                    val l_step = try {
                        val table = FN_A.a
                        (table.storage as ArrayList<*>)[table.toIndex(opcode)] as l44
                    } catch (e: m_2) {
                        return@step Optional.of(wu2.c)
                    }

                    val handler = try {
                        l_step.f()
                    } catch (e: z9) {
                        return@step Optional.of(wu2.d)
                    }

                    try {
                        val exec = handler.apply(FN_A)
                        exec
                    } catch (t: Throwable) {
                        Optional.of(wu2.w)
                    }
                }
                val outcome = result as Optional<*>

                if (outcome.isPresent) {
                    if (!s.contains(outcome.get())) {
                        throw eg(ky3.h, outcome.get() as wu2, stepPosition)
                    }

                    val obj = outcome.get()
                    val callstack = FN_A.c.position()

                    do {
                        val pos: Long
                        try {
                            pos = FN_A.b.a_7().c
                        } catch (e: cu) {
                            throw eg(ky3.h, obj as wu2, callstack)
                        }

                        val pendingOpt = FN_A.a()

                        if (pendingOpt.isPresent && pendingOpt.get() === wu2.x) {
                            throw eg(ky3.h, obj as wu2, callstack)
                        }

                        if (pendingOpt.isPresent) {
                            throw eg(ky3.h, pendingOpt.get() as wu2, callstack)
                        }

                    } while (pos != 2L)
                }
            }

            // Result handling matches executeWithTimeout: the top entry is returned through a()
            // and the entry below it is dropped.
            try {
                val table = FN_A.a
                val finalW = table.pop()
                table.pop()
                return finalW.a()
            } catch (e: m_2) {
                throw eg(ky3.f, e)
            } catch (e: z9) {
                throw eg(ky3.g, e)
            }

        } catch (e: u0_2) {
            throw eg(ky3.c, e)
        } catch (e: ys) {
            throw eg(ky3.d, e)
        }
    }

    companion object {
        /**
         * Builds header bytes in the order the execute methods read them: a derived short, the
         * short 5, then the int 1182321202.
         */
        @JvmStatic
        fun createHeader(): ByteArray {
            val encoderDomain: Short = (qh.b(1529195746.inv() and 0x70a0790 or 0x330b0e, 0x5b25ace2 and 0x27280493 or 0x30f56b4f, 1125361885, 184839124) xor
                (1037127828 % 1034949299)).toShort()
            val operands = intArrayOf()
            val buffer = ByteBuffer.allocate(
                qh.b(operands[0].inv() and operands[1] or operands[2], operands[0] and operands[3] or operands[4], operands[5], operands[6]) xor
                    (operands[7] % operands[8])
            )
            // Little-endian order puts each short's low byte first; the buffer size comes from
            // qh.b.
            buffer.order(ByteOrder.LITTLE_ENDIAN)
            buffer.putShort(encoderDomain)
            // This second short is the value the execute methods expect in the high half.
            buffer.putShort(5)

            // Matches the literal checksum compared in executeDefault.
            val encoderChecksum: Int = 1182321202
            buffer.putInt(encoderChecksum)
            return buffer.array()
        }
    }
}
