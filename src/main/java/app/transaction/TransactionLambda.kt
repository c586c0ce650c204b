/*
 * Packs many two-argument functions into one class, with kind choosing the body in invoke. The
 * companion holds one shared instance for each kind from 0 to 16 except 2. Arguments arrive as
 * Any? and are cast to what each kind expects, so a wrong type, or a null where a non-null cast is
 * made, throws. Kinds 7 and 9 fold a coroutine context element into an accumulator through
 * combine, and kind 15 and above build a type through createType; both helpers switch on the same
 * kind.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.transaction

import checks.Assertions
import codec.Codec
import com.chuckerteam.chucker.internal.data.entity.HttpTransaction
import com.eldero.android.platform.tiptools.toast.toast
import com.xiaomi.push.service.g2_2
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import modules.DefaultModule
import ordering.Level
import ordering.Levels
import runtime.ClassReference
import state.FoldState
import types.TypeResolvers

/** 多个二元 lambda 合并而成，按 [kind] 分派。 */
class TransactionLambda(
    /** 区分所属 lambda。 */
    val kind: Int,
) : (Any?, Any?) -> Any? {
    /** 将元素加入上下文。 */
    fun combine(element: CoroutineContext.Element, acc: CoroutineContext): CoroutineContext =
        when (kind) {
            7 -> {
                val minusKey = acc.minusKey(element.key)
                if (minusKey === EmptyCoroutineContext) element else {
                    // 拦截器始终放在最外层。
                    val interceptor = minusKey[ContinuationInterceptor]
                    if (interceptor == null) CombinedContext(minusKey, element)
                    else {
                        val left = minusKey.minusKey(ContinuationInterceptor)
                        if (left === EmptyCoroutineContext) CombinedContext(element, interceptor) else
                            CombinedContext(CombinedContext(left, element), interceptor)
                    }
                }
            }
            else -> acc.plus(element)
        }

    /** 按类与类型参数创建结果。 */
    fun createType(clazz: ClassReference, types: List<*>): Codec? = when (kind) {
        // Kind 15 returns the built value as is; every other kind wraps a non-null result with
        // g2_2.U and passes null through. The !! throws when resolveAll returns null.
        15 -> {
            val resolved = TypeResolvers.resolveAll(DefaultModule.INSTANCE, types, true)!!
            TypeResolvers.createParameterized(clazz, types, resolved)
        }
        else -> {
            val resolved = TypeResolvers.resolveAll(DefaultModule.INSTANCE, types, true)!!
            TypeResolvers.createParameterized(clazz, types, resolved)?.let { g2_2.U(it) }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        when (kind) {
            // True when p1 is null, since the safe call gives null, which is not false; otherwise
            // the content check decides.
            0 ->
                (p1 as HttpTransaction?)?.hasTheSameContent(p2 as HttpTransaction?) != false
            1 ->
                p1 to p2
            2 ->
                p1 == p2
            // True unless both flags are true: (true, true) gives false, (true, false) gives true.
            3 ->
                !(p1 as Boolean) || !(p2 as Boolean)
            // Example: a GET with p2 true gives "GET " plus the formatted path, and a null
            // transaction gives an empty string.
            4 ->
                p1?.let { "${(p1 as HttpTransaction).method} ${p1.getFormattedPath((p2 as Boolean))}" } ?: ""
            5 -> {
                toast("${p1 as Boolean} ${p2 as String}")
                Unit
            }
            // Joins without a leading comma: ("", "a") gives "a", then ("a", "b") gives "a, b".
            6 ->
                if ((p1 as String).isEmpty()) p2.toString() else "${p1}, ${p2}"
            7 ->
                combine(p2 as CoroutineContext.Element, p1 as CoroutineContext)
            // A null comparison result counts as equal (0).
            8 ->
                Levels.compare(p1 as Level, p2 as Level) ?: 0
            9 ->
                combine(p2 as CoroutineContext.Element, p1 as CoroutineContext)
            10 ->
                p1 as Boolean
            11 ->
                (p1 as Number).toInt() + 1
            12 ->
                p1
            13 -> {
                Assertions.verify(p1)
                null
            }
            14 ->
                p1 as FoldState
            15 ->
                createType(p1 as ClassReference, p2 as List<*>)
            else ->
                createType(p1 as ClassReference, p2 as List<*>)
        }

    companion object {
        /** 判断两个事务内容是否相同。 */
        @JvmField val CONTENT_EQUAL = TransactionLambda(0)

        @JvmField val PAIR_FACTORY = TransactionLambda(1)

        @JvmField val BOOLEAN_OR = TransactionLambda(3)

        /** 生成“方法 路径”文本。 */
        @JvmField val FORMAT_REQUEST_LINE = TransactionLambda(4)

        /** 展示提示。 */
        @JvmField val SHOW_TOAST = TransactionLambda(5)

        /** 以逗号拼接。 */
        @JvmField val JOIN_STRINGS = TransactionLambda(6)

        @JvmField val FOLD_CONTEXT = TransactionLambda(7)

        @JvmField val COMPARE_PAIRS = TransactionLambda(8)

        @JvmField val FOLD_CONTEXT_COPY = TransactionLambda(9)

        @JvmField val FIRST_BOOLEAN = TransactionLambda(10)

        @JvmField val INCREMENT_INT = TransactionLambda(11)

        @JvmField val RETURN_FIRST = TransactionLambda(12)

        @JvmField val RETURN_NULL = TransactionLambda(13)

        @JvmField val RETURN_ELEMENT = TransactionLambda(14)

        @JvmField val CREATE_TYPE = TransactionLambda(15)

        @JvmField val CREATE_TYPE_OR_NULL = TransactionLambda(16)
    }
}
