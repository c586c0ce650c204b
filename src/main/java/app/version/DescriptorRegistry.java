/*
 * Builds twelve static descriptors from proto defaults, numbers and value kinds, and registers
 * them all with a dispatcher in one call. Ten of them come from create and pair a message default
 * with TaskScheduler, using MESSAGE values of the TaskScheduler class. The other two come from
 * createWithDefault and also carry an explicit default value. The fields are set when the class is
 * initialised, which happens before registerAll first runs, so it never registers a null
 * descriptor.
 */
package app.version;

import app.metadata.ExtensionType;
import app.metadata.TaskScheduler;
import app.metadata.TypeAlias;
import app.metadata.ClassProto;
import app.metadata.FunctionProto;
import app.metadata.PropertyProto;
import app.metadata.ReceiverTypeProto;
import app.metadata.DelegateFieldProto;
import app.metadata.ValueParamProto;
import app.metadata.TypeTableProto;
import app.metadata.AnnotationProto;

import app.protobuf.BaseTask;
import app.protobuf.Descriptor;
import app.protobuf.DescriptorFactory;
import app.protobuf.ValueKind;

public abstract class DescriptorRegistry {

    /**
     * An INT32 descriptor with default 0 and number 151, holding Integer values.
     */
    public static final Descriptor intSizeDescriptor = DescriptorFactory.createWithDefault(
            ExtensionType.INT_SIZE,
            0,
            null,
            151,
            ValueKind.INT32,
            Integer.class
    );

    /**
     * This and most of the following descriptors share number 150 and differ only in the proto
     * default they are built on.
     */
    public static final Descriptor typeAliasDescriptor = DescriptorFactory.create(
            TypeAlias.DEFAULT,
            TaskScheduler.DEFAULT,
            150,
            ValueKind.MESSAGE,
            TaskScheduler.class
    );

    public static final Descriptor classDescriptor = DescriptorFactory.create(
            ClassProto.DEFAULT,
            TaskScheduler.DEFAULT,
            150,
            ValueKind.MESSAGE,
            TaskScheduler.class
    );

    public static final Descriptor functionDescriptor = DescriptorFactory.create(
            FunctionProto.DEFAULT,
            TaskScheduler.DEFAULT,
            150,
            ValueKind.MESSAGE,
            TaskScheduler.class
    );

    /**
     * The three PropertyProto descriptors use numbers 150, 152 and 153, so they stay distinct even
     * though they share a default.
     */
    public static final Descriptor propertyFlagsDescriptor = DescriptorFactory.create(
            PropertyProto.DEFAULT,
            TaskScheduler.DEFAULT,
            150,
            ValueKind.MESSAGE,
            TaskScheduler.class
    );

    public static final Descriptor propertyGetterDescriptor = DescriptorFactory.create(
            PropertyProto.DEFAULT,
            TaskScheduler.DEFAULT,
            152,
            ValueKind.MESSAGE,
            TaskScheduler.class
    );

    public static final Descriptor propertySetterDescriptor = DescriptorFactory.create(
            PropertyProto.DEFAULT,
            TaskScheduler.DEFAULT,
            153,
            ValueKind.MESSAGE,
            TaskScheduler.class
    );

    /**
     * Takes ReceiverTypeProto both as its default value and as its value class, unlike the
     * TaskScheduler descriptors.
     */
    public static final Descriptor receiverTypeDescriptor = DescriptorFactory.createWithDefault(
            PropertyProto.DEFAULT,
            ReceiverTypeProto.DEFAULT,
            ReceiverTypeProto.DEFAULT,
            151,
            ValueKind.MESSAGE,
            ReceiverTypeProto.class
    );

    public static final Descriptor delegateFieldDescriptor = DescriptorFactory.create(
            DelegateFieldProto.DEFAULT,
            TaskScheduler.DEFAULT,
            150,
            ValueKind.MESSAGE,
            TaskScheduler.class
    );

    public static final Descriptor valueParamDescriptor = DescriptorFactory.create(
            ValueParamProto.DEFAULT,
            TaskScheduler.DEFAULT,
            150,
            ValueKind.MESSAGE,
            TaskScheduler.class
    );

    public static final Descriptor typeTableDescriptor = DescriptorFactory.create(
            TypeTableProto.DEFAULT,
            TaskScheduler.DEFAULT,
            150,
            ValueKind.MESSAGE,
            TaskScheduler.class
    );

    public static final Descriptor annotationDescriptor = DescriptorFactory.create(
            AnnotationProto.DEFAULT,
            TaskScheduler.DEFAULT,
            150,
            ValueKind.MESSAGE,
            TaskScheduler.class
    );

    /**
     * Registers all twelve descriptors in declaration order; each call passes the same static
     * instances again.
     */
    public static void registerAll(BaseTask dispatcher) {
        dispatcher.register(intSizeDescriptor);
        dispatcher.register(typeAliasDescriptor);
        dispatcher.register(classDescriptor);
        dispatcher.register(functionDescriptor);
        dispatcher.register(propertyFlagsDescriptor);
        dispatcher.register(propertyGetterDescriptor);
        dispatcher.register(propertySetterDescriptor);
        dispatcher.register(receiverTypeDescriptor);
        dispatcher.register(delegateFieldDescriptor);
        dispatcher.register(valueParamDescriptor);
        dispatcher.register(typeTableDescriptor);
        dispatcher.register(annotationDescriptor);
    }

}
