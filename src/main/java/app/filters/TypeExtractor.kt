/*
 * Returns the type of a value parameter as Any.
 */
package app.filters

import compiler.descriptors.ValueParameter
import members.ValueParameterDescriptor

object TypeExtractor : (ValueParameter) -> Any {
    override fun invoke(parameter: ValueParameter): Any {
        // The cast throws if the parameter is not a ValueParameterDescriptor.
        return (parameter as ValueParameterDescriptor).type
    }
}
