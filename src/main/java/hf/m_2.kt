/*
 * Finds the next delimiter from a start index, and also merges a context with an element. Field a
 * picks the mode. With 0, c holds single characters. With 1, c holds a list of strings. Any other
 * value is the plus case. Both search modes return a pair of the match index and the delimiter
 * length, or null when nothing is found. invoke takes the input first and the start index second.
 */
package hf

import kc.q

/**
 * 分隔符查找（字符或字符串分隔符）以及协程上下文合并的函数实现。
 */
class m_2(val c: Any?, val a: Int, val b: Boolean) : (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (this.a) {
            0 -> return a((p2 as Number).toInt(), p1 as CharSequence)
            1 -> return a((p2 as Number).toInt(), p1 as CharSequence)
            else -> return (p1 as nc.h_2).plus(p2 as nc.f_2)
        }
    }

    fun a(startIndex: Int, input: CharSequence): hc.i_2<Int, Int>? {
        if (this.a == 0) {
            val index: Int = n_2.q2(
                startIndex,
                input,
                this.b,
                this.c as CharArray
            )

            if (index < 0) return null

            // A character delimiter always has length 1.
            return hc.i_2(index, 1)
        } else {
            val delimitersList: Collection<*> = this.c as List<*>
            var match: hc.i_2<Int, String>? = null

            // The single-string case is handed to one call. Otherwise each position is tried in
            // turn.
            if (!this.b && delimitersList.size == 1) {
                val delimiter: String = q.N1(delimitersList as Iterable<*>) as String
                val index: Int = n_2.p2(input, delimiter, startIndex, false, 4)

                if (index >= 0) {
                    match = hc.i_2(index, delimiter)
                }
            } else {
                // A negative start is clamped to 0, so -3 scans from 0.
                val start: Int = if (startIndex < 0) 0 else startIndex
                val indices: zc.d_2 = zc.f_2(start, input.length)

                val step: Int = indices.c
                val last: Int = indices.b

                // The scan runs only when the range is non-empty for the sign of its step.
                if ((step > 0 && start <= last) || (step < 0 && last <= start)) {
                    var index = start

                    while (true) {
                        var found: String? = null
                        // Delimiters are tried in list order, and the first one that matches wins.
                        // With ["ab", "a"], "ab" is chosen where both start.
                        for (candidate in delimitersList) {
                            val delimiter = candidate as String
                            val matches: Boolean = if (input is String) {
                                n_2.w2(0, index, delimiter.length, delimiter, input, this.b)
                            } else {
                                n_2.x2(delimiter, 0, input, index, delimiter.length, this.b)
                            }
                            if (matches) {
                                found = delimiter
                                break
                            }
                        }
                        if (found != null) {
                            match = hc.i_2(index, found)
                            break
                        }

                        // The loop stops on reaching last exactly rather than stepping past it.
                        if (index == last) break

                        index += step
                    }
                }
            }

            val result: hc.i_2<Int, String>? = match

            if (result != null) {
                // The matched string becomes its length, so "::" found at 4 gives (4, 2).
                return hc.i_2(
                    result.a,
                    (result.b as String).length
                )
            }

            return null
        }
    }
}
