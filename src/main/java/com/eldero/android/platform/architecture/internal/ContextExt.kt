/*
 * Resolves generic type arguments of an activity's or fragment's superclass and builds ViewBinding
 * instances by calling the binding class's static inflate method through reflection. Both binding
 * helpers share withGenericBindingClass, which climbs the class hierarchy to the nearest
 * parameterized superclass and turns reflection failures into IllegalArgumentException. getVMClazz
 * reads only the immediate superclass.
 */
package com.eldero.android.platform.architecture.internal

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import androidx.fragment.app.Fragment
import com.eldero.android.platform.architecture.ArchitectureConfig
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType

/**
 * Returns the Type at index among the direct superclass's type arguments, cast unchecked to VM. A
 * non-generic superclass makes the cast to ParameterizedType throw.
 */
fun <VM> AppCompatActivity.getVMClazz(index: Int = 0): VM = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments.get(index) as VM

/**
 * The default index 1 fits a superclass declared like Base<VM, VB>. null is passed as the receiver
 * because inflate is static.
 */
fun <VB : ViewBinding> AppCompatActivity.inflateBindingWithGeneric(layoutInflater: LayoutInflater, index: Int = 1): VB {
    return withGenericBindingClass(this, index) { vbClass: Class<VB> ->
        val inflate = vbClass.getMethod("inflate", LayoutInflater::class.java)
        inflate.invoke(null, layoutInflater) as VB
    }
}

fun <VM> Fragment.getVMClazz(index: Int = 0): VM = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments.get(index) as VM

fun <VB : ViewBinding> Fragment.inflateBindingWithGeneric(layoutInflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean, index: Int = 1): VB {
    return withGenericBindingClass(this, index) { vbClass: Class<VB> ->
        val inflate = vbClass.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, java.lang.Boolean.TYPE)
        inflate.invoke(null, layoutInflater, parent, attachToParent) as VB
    }
}

/**
 * 沿父类查找带泛型的父类，取第几个泛型VB并由block创建实例
 *
 * @param index 泛型排序
 */
private fun <VB : ViewBinding> withGenericBindingClass(any: Any, index: Int, block: (Class<VB>) -> VB): VB {
    // The search stops at the first parameterized superclass, even if its argument at index is not
    // a binding class. Reaching Object with none found throws.
    var genericSuperclass = any.javaClass.genericSuperclass
    var superclass = any.javaClass.superclass

    while (superclass != null) {
        if (genericSuperclass is ParameterizedType) {
            try {
                val vbClass = genericSuperclass.actualTypeArguments[index] as Class<VB>
                return block(vbClass)
            } catch (e: NoSuchMethodException) {
                ArchitectureConfig.debug("There is no inflate() method in ViewBinding. ${e.message}")
                throw IllegalArgumentException("There is no inflate() method in ViewBinding. ${e.message}")
            } catch (e: ClassCastException) {
                ArchitectureConfig.debug("The generic of ViewBinding is not correct. ${e.message}")
                throw IllegalArgumentException("The generic of ViewBinding is not correct. ${e.message}")
            } catch (e: InvocationTargetException) {
                ArchitectureConfig.debug(e)
                throw e.targetException
            }
            //下标越界时改取第一个泛型
            catch (e: ArrayIndexOutOfBoundsException) {
                ArchitectureConfig.debug(e)
                // An index past the argument count falls back to the first argument, as with index
                // 1 on Base<VB>. Errors from this call are not remapped.
                val vbClass = genericSuperclass.actualTypeArguments[0] as Class<VB>
                return block(vbClass)
            }
        } else {
            genericSuperclass = superclass.genericSuperclass
            superclass = superclass.superclass
        }
    }

    throw IllegalArgumentException("There is no generic of ViewBinding.")
}
