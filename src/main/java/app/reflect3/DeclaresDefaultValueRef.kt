/*
 * Function-reference object usable as (ValueParameter) -> Boolean that tells whether a parameter
 * declares a default value. Its name, owner and JVM signature describe declaresDefaultValue for
 * reflection.
 */
package app.reflect3

import compiler.descriptors.ValueParameter
import compiler.descriptors.impl.ValueParameterImpl
import kotlin.jvm.internal.FunctionReference
import kotlin.reflect.KDeclarationContainer

internal object DeclaresDefaultValueRef: FunctionReference(1), (ValueParameter) -> Boolean
{
    
    
    override fun invoke(p0: ValueParameter): Boolean
    {
        // The cast throws ClassCastException for any ValueParameter that is not a
        // ValueParameterImpl.
        return (p0 as ValueParameterImpl).declaresDefaultValue()
    }
    
    override fun getName(): String
    {
        return "declaresDefaultValue"
    }
    
    override fun getOwner(): KDeclarationContainer
    {
        return ValueParameter::class
    }
    
    override fun getSignature(): String
    {
        return "declaresDefaultValue()Z"
    }
}
