/*
 * Builds the match that follows a given one by rerunning the same pattern over the same input,
 * starting where the previous match ended. The shared instance is held in a.
 */
package hf

import java.util.regex.Matcher

/**
 * 这是一个 nextFunction 实现，
 * 用于在原 MatchResult 基础上创建下一个 MatchResult。
 */
class g_2 : (d_2) -> f_2? {
    override fun invoke(p0: d_2): f_2? {
        val result: f_2 = p0 as f_2
        val matcher: Matcher = result.a
        // 空匹配时向后移动一位，避免原地重复匹配
        val nextIndex: Int = matcher.end() + (if (matcher.end() == matcher.start()) 1 else 0)
        val input: CharSequence = result.b
        var next: f_2? = null
        // Allowing nextIndex to equal the input length lets find report a final empty match. For
        // example, an empty match at 5 in a 5-character input gives nextIndex 6, so null is
        // returned.
        if (nextIndex <= input.length) {
            val nextMatcher: Matcher = matcher.pattern().matcher(input)
            if (nextMatcher.find(nextIndex)) {
                next = f_2(nextMatcher, input)
            }
        }
        return next
    }

    companion object {
        @JvmField
        val a = g_2()
    }
}
