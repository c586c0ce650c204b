/*
 * Wraps `MemberDeserializer.loadFunction` as a function reference object: invoking it forwards the
 * proto function to the given deserializer, while the name, owner and JVM signature let reflection
 * describe the referenced member.
 */
package reflect.loader

import deserialization.MemberDeserializer
import metadata.ProtoFunction
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * The arity of 2 counts the deserializer receiver plus the proto function argument.
 */
object LoadFunctionReference : FunctionReference(2), (MemberDeserializer, ProtoFunction) -> Any? {
  override fun invoke(p0: MemberDeserializer, p1: ProtoFunction): Any? = p0.loadFunction(p1)

  override val name: String
    get() = "loadFunction"

  override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(MemberDeserializer::class.java)

  override fun getSignature(): String =
    "loadFunction(Lorg/jetbrains/kotlin/metadata/ProtoBuf\$Function;)Lorg/jetbrains/kotlin/descriptors/SimpleFunctionDescriptor;"
}
