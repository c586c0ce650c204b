/*
 * Wraps one object of many unrelated types behind a single class. The int kind set at construction
 * decides what value holds, and each method casts value to the type it needs, so a method called
 * in the wrong role fails at that cast. The roles are: parsing stanzas with a namespace-aware
 * XmlPullParser, enhancing Kotlin types from Java nullability and mutability qualifiers, a
 * per-descriptor cache, completing a Task, writing protobuf fields, driving an ICU
 * RuleBasedCollator, menu and window-insets callbacks, Gson EnumMap construction, JSON path
 * lookups and SharedPreferences access through a Context singleton. computeProjection and
 * computeExpandedType call each other and pass a running index through the type tree, so each node
 * reads its own qualifiers. setLocale replaces the collator in value, so collator settings made
 * before it are lost.
 */
package app.chucker;

import android.content.ClipData;
import android.content.Context;
import android.content.SharedPreferences;
import android.icu.text.RuleBasedCollator;
import android.os.Build;
import android.util.Log;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.lang.ref.ReferenceQueue;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * The class implements many interfaces at once, but only the methods that match the kind chosen at
 * construction can run on a given instance; the others cast value to a type it does not hold.
 */
public class TaggedHolder implements androidx.appcompat.widget.k2_2, menus.MenuCallback, androidx.core.view.OnApplyWindowInsetsListener, typeface.StyleExtractor,
        androidx.core.view.h_2, androidx.databinding.m_2, collation.CollatorBackend, common.EventListener, com.google.gson.internal.ObjectConstructor, agconnect.ConfigSource, PacketHandler {

    /**
     * Must be volatile for the double-checked locking in getInstance, so a thread that sees a
     * non-null reference also sees the fully built holder and its Context.
     */
    public static volatile TaggedHolder INSTANCE;

    // Selects what the holder wraps in value and which of its methods apply
    public final int kind;
    /**
     * Its runtime type has to match kind, because methods cast it without checking; setLocale is
     * the only method shown that replaces it after construction.
     */
    public Object value;

    /**
     * Performs no check that value fits kind; a mismatch only surfaces when a method casts value.
     */
    public TaggedHolder(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    /**
     * Builds a key template message from a type URL and raw key bytes, then returns it wrapped in
     * a kind 18 holder. The output prefix type is not taken from the arguments; it is chosen from
     * the ordinal returned for a constant argument.
     */
    public static TaggedHolder createKeyTemplate(String typeUrl, byte[] keyValue) {
        com.google.crypto.tink.shaded.protobuf.z_2 builder = tinkproto.KeyTemplateProto.newBuilder();
        builder.c();
        tinkproto.KeyTemplateProto.setTypeUrl((tinkproto.KeyTemplateProto) builder.b, typeUrl);
        // The whole key array is passed, from offset 0 to keyValue.length, so a null keyValue
        // throws NullPointerException here before any template exists.
        com.google.crypto.tink.shaded.protobuf.l_2 bytes = com.google.crypto.tink.shaded.protobuf.ByteString.g(0, keyValue, keyValue.length);
        builder.c();
        tinkproto.KeyTemplateProto.setValue((tinkproto.KeyTemplateProto) builder.b, bytes);
        // Ordinals 0 to 3 select TINK, LEGACY, RAW and CRUNCHY in that order; any other ordinal
        // reaches the exception below.
        int prefixOrdinal = enums.EnumOrdinals.ordinal(1);
        tinkproto.OutputPrefixType prefixType;
        if (prefixOrdinal == 0) {
            prefixType = tinkproto.OutputPrefixType.TINK;
        } else if (prefixOrdinal == 1) {
            prefixType = tinkproto.OutputPrefixType.LEGACY;
        } else if (prefixOrdinal == 2) {
            prefixType = tinkproto.OutputPrefixType.RAW;
        } else if (prefixOrdinal == 3) {
            prefixType = tinkproto.OutputPrefixType.CRUNCHY;
        } else {
            throw new IllegalArgumentException("Unknown output prefix type");
        }
        builder.c();
        tinkproto.KeyTemplateProto.setOutputPrefixType((tinkproto.KeyTemplateProto) builder.b, prefixType);
        // Kind 18 marks this holder as carrying the finished template message.
        return new TaggedHolder(18, (tinkproto.KeyTemplateProto) builder.a());
    }

    /**
     * Feeds the byte array to the parser held in value, which only the kind 24 constructor
     * creates, and dispatches on the name of the first element. The bytes are decoded by an
     * InputStreamReader without an explicit charset, so the platform default charset applies.
     * Every Throwable, checked or not, leaves through sneakyThrow unchanged, so callers see XML
     * and I/O exceptions even though none are declared.
     */
    public final Packet parseStanza(byte[] src, XmppConnection xmppConnection) {
        try {
            ((XmlPullParser)this.value).setInput(new InputStreamReader(new ByteArrayInputStream(src)));

            ((XmlPullParser)this.value).next();
            // One call to next() from the start of the input gives the first event; if it is not a
            // start tag, no branch below runs and the method returns null.
            int eventType = ((XmlPullParser)this.value).getEventType();
            String name =((XmlPullParser)this.value).getName();
            if (eventType == XmlPullParser.START_TAG) {
                if (name.equals("message")) {
                	// A message root is handed to the helper as a whole, and its result is
                	// returned without the header handling that iq gets below.
                	Packet p = com.facebook.imageutils.c_2.e((XmlPullParser) this.value);
                	return p;
                }
                if (name.equals("iq")) {
                    IqPacket packet = null;
                    String id = null;
                    String to = null;
                    String from = null;
                    String chid = null;
                    XmppError error = null;
                    IqType type = null;
                    HashMap<String, String> properties = null;

                    // The empty namespace string matches unprefixed attributes, because the kind
                    // 24 constructor turns on namespace processing.
                    id = ((XmlPullParser)this.value).getAttributeValue("", "id");
                    to = ((XmlPullParser)this.value).getAttributeValue("", "to");
                    from = ((XmlPullParser)this.value).getAttributeValue("", "from");
                    chid = ((XmlPullParser)this.value).getAttributeValue("", "chid");
                    // IqType.fromString receives the raw attribute, which is null when the
                    // attribute is absent; a null result here becomes GET further down.
                    type = IqType.fromString(((XmlPullParser)this.value).getAttributeValue("", "type"));

                    // Every attribute of the iq element, including id, to, from and type, also
                    // ends up in this map, keyed by its name.
                    properties = new HashMap<String, String>();
                    for (int i = 0; i < ((XmlPullParser)this.value).getAttributeCount(); i++) {
                        String name1 = ((XmlPullParser)this.value).getAttributeName(i);
                        String value = ((XmlPullParser)this.value).getAttributeValue("", name1);

                        properties.put(name1, value);
                    }
                    // Reads events until an end tag named iq appears; a child named error fills
                    // error, and any other child element adds its parsed extension to a new
                    // IqPacket.
                    done:
                    for (;;) {
                        int eventType1 = ((XmlPullParser)this.value).next();
                        if (eventType1 == XmlPullParser.START_TAG) {
                        	String ename = ((XmlPullParser)this.value).getName();
                        	((XmlPullParser)this.value).getNamespace();

                            if (ename.equals("error")) {
                                error = com.facebook.imageutils.c_2.c((XmlPullParser)this.value);
                            }else {
                            	packet = new IqPacket();
                            	XmppExtension extension = com.facebook.imageutils.c_2.d((XmlPullParser)this.value);

                            	packet.extensions.add(extension);
                            }
                        } else if (eventType1 == XmlPullParser.END_TAG) {
                            if (((XmlPullParser)this.value).getName().equals("iq")) {
                                break done;
                            }
                        }
                    }
                    // A null packet means the loop met no child other than error, so the iq
                    // carried no payload.
                    if (packet == null) {
                        // A get or set without a child element is answered with an error reply
                        if (IqType.GET == type || IqType.SET == type) {
                            // The reply keeps id and channel but swaps to and from, so it goes
                            // back to the sender with type ERROR.
                            ReplyIq message = new ReplyIq();
                            message.id = id;
                            message.to = from;
                            message.from = to;
                            message.type = IqType.ERROR;
                            message.channelId = chid;
                            message.error = new XmppError();
                            // The error reply is sent from inside the parser, and the null return
                            // tells the caller there is nothing further to process for this
                            // stanza.
                            xmppConnection.send(PacketBlob.wrap(message, null));
                            logging.Logger2.log("iq usage error. send packet in packet parser.");
                            return null;
                        } else {
                            // No IQ packet was created above, so create an empty IQ packet.
                            packet = new EmptyIq();
                        }
                    }
                    // Header values are copied only after the child loop, because the packet
                    // object may have been created, or replaced, while reading the children.
                    packet.id = id;
                    packet.to = to;
                    packet.channelId = chid;
                    packet.from = from;
                    // A null type, whether the attribute was missing or not recognised by
                    // fromString, is stored as GET.
                    packet.type = type == null ? IqType.GET : type;
                    packet.error = error;

                    // Set the properties.
                    synchronized (packet) {
                        // The attribute map is merged while holding the packet's own monitor.
                        packet.properties.putAll(properties);
                    }
                    return packet;
                }
                // An absent or empty type attribute gives presence type 1, and a value that
                // parsePresenceType rejects with IllegalArgumentException is logged to stderr and
                // also falls back to 1.
                if (name.equals("presence")) {
                    // Get the type of presence packet.
                    String typeString = ((XmlPullParser)this.value).getAttributeValue("", "type");
                    int type;
                    if (typeString == null || typeString.equals("")) {
                        type = 1;
                    } else {
                        try {
                            type = bindings.BindingDependencies.parsePresenceType(typeString);
                        } catch (IllegalArgumentException iae) {
                            System.err.println("Found invalid presence type " + typeString);
                            type = 1;
                        }
                    }
                    new Presence(type);
                    throw null;
                }
                // A root named stream adds nothing and ends in the null return; error and all
                // other names are handled inside this block.
                if (!((XmlPullParser)this.value).getName().equals("stream")) {
                    if (((XmlPullParser)this.value).getName().equals("error")) {
                        com.google.gson.internal.e_2 streamError = null;
                        boolean finished = false;
                        // Scans the children of the error element; each start tag replaces
                        // streamError, so the last child name read before the closing error tag is
                        // the one reported.
                        while (!finished) {
                            int eventType1 = ((XmlPullParser)this.value).next();
                            if (eventType1 == XmlPullParser.START_TAG) {
                                String name1 = ((XmlPullParser)this.value).getName();
                                streamError = new com.google.gson.internal.e_2(name1, 1);
                            } else if (eventType1 == XmlPullParser.END_TAG && ((XmlPullParser)this.value).getName().equals("error")) {
                                finished = true;
                            }
                        }
                        // The catch at the end of the method rethrows this exception unchanged, so
                        // callers receive a StreamErrorException.
                        throw new StreamErrorException(streamError);
                    }
                    String current;
                    String expected;
                    if (((XmlPullParser)this.value).getName().equals("warning")) {
                        ((XmlPullParser)this.value).next();
                        current = ((XmlPullParser)this.value).getName();
                        expected = "multi-login";
                    } else {
                        current = ((XmlPullParser)this.value).getName();
                        expected = "bind";
                    }
                    current.equals(expected);
                }
            }
            // Also reached when the first event is not a start tag and when the root is stream or
            // an element that none of the branches above returns for.
            return null;
        }
        catch (Throwable th) {
	        // Rethrows the original throwable itself, not a wrapper, so its type and stack trace
	        // reach the caller.
	        throw sneakyThrow(th);
	    }
    }

    /**
     * Enhances one simple type from the qualifiers looked up at its index and returns the new
     * type, or null when nothing changed, plus the number of tree positions it used. Position 1
     * and 2 mean the lower and upper bound of a flexible type and 3 a plain simple type, as
     * computeProjection passes them; mutability and nullability are only applied to bounds. A
     * plain simple type without arguments, or a type with no declaration descriptor, skips
     * everything and returns null with size 1.
     */
    public final results.SimpleResult computeExpandedType(types.SimpleType type, androidx.lifecycle.c1_2 qualifiers, int indexOfCurrentTypeArgument, int position, boolean isMeasurement, boolean shouldResolveFlexibility) {
        bindings.BindingDependencies.checkEnumValue(position, "<this>");
        boolean isExpandable = position != 3;
        boolean hasMeasuredFlexibility = !shouldResolveFlexibility || !isMeasurement;
        if (isExpandable || !type.getArguments().isEmpty()) {
            classifiers.ClassifierDescriptor declarationDescriptor = type.getConstructor().getDeclarationDescriptor();
            if (declarationDescriptor != null) {
                // The qualifier function is called with this node's own index; its arguments use
                // the indexes that follow it.
                descriptors.JavaTypeQualifiers typeQualifiers = (descriptors.JavaTypeQualifiers) qualifiers.invoke(Integer.valueOf(indexOfCurrentTypeArgument));
                annotations.CompositeAnnotations baseTypeAnnotation = descriptors.EnhancementAnnotations.NULLABILITY_ANNOTATIONS;
                bindings.BindingDependencies.checkEnumValue(position, "<this>");
                classifiers.ClassifierDescriptor mappedClassDescriptor = null;
                // Collection mutability mapping applies only to flexible bounds whose classifier
                // is a class, never to a plain simple type at position 3.
                if (position != 3 && declarationDescriptor instanceof classifiers.ClassDescriptor) {
                    // A read-only lower bound maps a mutable collection class to its read-only counterpart
                    descriptors.MutabilityQualifier mutabilityOfType2 = typeQualifiers.mutability;
                    descriptors.MutabilityQualifier d_2Var2 = descriptors.MutabilityQualifier.READ_ONLY;
                    if (mutabilityOfType2 == d_2Var2 && position == 1) {
                        classifiers.ClassDescriptor castedDeclarationDescriptor = (classifiers.ClassDescriptor) declarationDescriptor;
                        String bridgeMethodName2 = id.JavaToKotlinClassMap.NAME_PREFIX;
                        names.FqNameUnsafe fqNameUnsafe2 = resolve.DescriptorUtils.getFqName(castedDeclarationDescriptor);
                        HashMap mutableToReadOnly = id.JavaToKotlinClassMap.mutableToReadOnly;
                        if (mutableToReadOnly.containsKey(fqNameUnsafe2)) {
                            names.ClassId mappedClassId = (names.ClassId) mutableToReadOnly.get(resolve.DescriptorUtils.getFqName(castedDeclarationDescriptor));
                            if (mappedClassId == null) {
                                // Only reached if the map holds the key but stores a null value
                                // for it, since containsKey was checked first.
                                throw new IllegalArgumentException("Given class " + castedDeclarationDescriptor + " is not a mutable collection");
                            }
                            mappedClassDescriptor = app.reflect3.ModuleUtils.getBuiltIns(castedDeclarationDescriptor).getClassById(mappedClassId);
                        }
                    }
                    // A mutable upper bound maps a read-only collection class to its mutable counterpart
                    descriptors.MutabilityQualifier d_2Var = descriptors.MutabilityQualifier.MUTABLE;
                    if (typeQualifiers.mutability == d_2Var && position == 2) {
                        classifiers.ClassDescriptor readOnlyClassDescriptor = (classifiers.ClassDescriptor) declarationDescriptor;
                        String bridgeMethodName = id.JavaToKotlinClassMap.NAME_PREFIX;
                        names.FqNameUnsafe fqNameUnsafe = resolve.DescriptorUtils.getFqName(readOnlyClassDescriptor);
                        if (id.JavaToKotlinClassMap.readOnlyToMutable.containsKey(fqNameUnsafe)) {
                            mappedClassDescriptor = app.crash.report.ThreadInit.toMutable(readOnlyClassDescriptor);
                        }
                    }
                }
                bindings.BindingDependencies.checkEnumValue(position, "<this>");
                // Nullability from the qualifiers is dropped for position 3, so a plain simple
                // type keeps its own nullability even when the qualifiers name one.
                boolean toMakeItNullable = position != 3;
                Boolean enhancedNullability;
                descriptors.NullabilityQualifier boundsNullabilityMode = typeQualifiers.nullability;
                if (boundsNullabilityMode == null) {
                    enhancedNullability = null;
                } else {
                    // The mapping table turns the qualifier's ordinal into a code: 1 gives
                    // nullable TRUE, 2 gives not-null FALSE, and any other code leaves nullability
                    // unenhanced.
                    int i = descriptors.WhenMappings.NULLABILITY[boundsNullabilityMode.ordinal()];
                    if (i == 1) {
                        enhancedNullability = Boolean.TRUE;
                    } else if (i != 2) {
                        enhancedNullability = null;
                    } else {
                        enhancedNullability = Boolean.FALSE;
                    }
                }
                Boolean enhancedNullability2 = toMakeItNullable ? enhancedNullability : null;
                // Uses the mapped collection class's constructor when one was found, otherwise the
                // type's own, so the arguments below are matched against the right parameters.
                types.TypeConstructor resultingConstructor = mappedClassDescriptor == null ? null : mappedClassDescriptor.getTypeConstructor();
                if (resultingConstructor == null) {
                    resultingConstructor = type.getConstructor();
                }
                kotlinsupport.Intrinsics.checkNotNullExpressionValue(resultingConstructor, "enhancedClassifier?.typeConstructor ?: constructor");
                // Indexes number the type tree in pre-order: the type itself sits at
                // indexOfCurrentTypeArgument and its first argument at the next index. For
                // Map<String, List<Int>> at index 0, String takes 1, List takes 2 and Int takes 3;
                // String adds 1, List adds 2, so the subtree size is 4.
                int indexOfCurrentArgument = indexOfCurrentTypeArgument + 1;
                List originalArguments = type.getArguments();
                List parameterList = resultingConstructor.getParameters();
                kotlinsupport.Intrinsics.checkNotNullExpressionValue(parameterList, "typeConstructor.parameters");
                Iterator argumentIterator = originalArguments.iterator();
                Iterator parameterIterator = parameterList.iterator();
                // Arguments and parameters are walked in step, so the loop stops at the shorter
                // list and the capacity is the smaller of the two sizes.
                ArrayList substitutedArguments = new ArrayList<>(Math.min(collections.Iterables.collectionSizeOrDefault(originalArguments, 10), collections.Iterables.collectionSizeOrDefault(parameterList, 10)));
                int indexOfCurrentArgument2 = indexOfCurrentArgument;
                while (argumentIterator.hasNext() && parameterIterator.hasNext()) {
                    Object next = argumentIterator.next();
                    classifiers.TypeParameterDescriptor parameter = (classifiers.TypeParameterDescriptor) parameterIterator.next();
                    types.TypeProjection original = (types.TypeProjection) next;
                    TypeResult component2;
                    // hasMeasuredFlexibility is false only when shouldResolveFlexibility and
                    // isMeasurement are both true, which computeProjection passes for raw type
                    // bounds; the arguments are then not visited at all.
                    if (!hasMeasuredFlexibility) {
                        component2 = new TypeResult(0, 13, null);
                    } else if (!original.isStarProjection()) {
                        component2 = computeProjection(original.getType().unwrap(), qualifiers, indexOfCurrentArgument2, shouldResolveFlexibility);
                    } else if (((descriptors.JavaTypeQualifiers) qualifiers.invoke(Integer.valueOf(indexOfCurrentArgument2))).nullability == descriptors.NullabilityQualifier.FORCE_FLEXIBILITY) {
                        types.UnwrappedType unwrap = original.getType().unwrap();
                        component2 = new TypeResult(1, 13, common.TypeFactory.flexibleType(fileutil.FileUtils.lowerIfFlexible(unwrap).withNullability(false), fileutil.FileUtils.upperIfFlexible(unwrap).withNullability(true)));
                    } else {
                        component2 = new TypeResult(1, 13, null);
                    }
                    // Advancing by each argument's subtree size keeps later siblings on their
                    // correct indexes even when an argument has nested arguments of its own.
                    indexOfCurrentArgument2 += component2.subtreeSize;
                    types.KotlinType c = (types.KotlinType) component2.type;
                    types.ProjectionImpl replacement;
                    // An enhanced argument keeps its original variance; an unchanged one is
                    // rebuilt against the new parameter only when the class was remapped; null
                    // means keep the original argument.
                    if (c != null) {
                        types.Variance a2 = original.getProjectionKind();
                        kotlinsupport.Intrinsics.checkNotNullExpressionValue(a2, "arg.projectionKind");
                        replacement = v4.Lifecycles.createProjection(c, a2, parameter);
                    } else if (mappedClassDescriptor != null && !original.isStarProjection()) {
                        types.KotlinType type2 = original.getType();
                        kotlinsupport.Intrinsics.checkNotNullExpressionValue(type2, "arg.type");
                        types.Variance variance = original.getProjectionKind();
                        kotlinsupport.Intrinsics.checkNotNullExpressionValue(variance, "arg.projectionKind");
                        replacement = v4.Lifecycles.createProjection(type2, variance, parameter);
                    } else {
                        replacement = mappedClassDescriptor != null ? types.TypeUtils.makeStarProjection(parameter) : null;
                    }
                    substitutedArguments.add(replacement);
                }
                // Used by the caller to skip this whole subtree when it moves on to the next
                // sibling.
                int subtreeSize = indexOfCurrentArgument2 - indexOfCurrentTypeArgument;

                // Nothing was enhanced: no class mapping, no nullability and no changed argument
                if (mappedClassDescriptor == null && enhancedNullability2 == null) {
                    boolean allNull = true;
                    Iterator iter = substitutedArguments.iterator();
                    while (iter.hasNext()) {
                        if (((types.TypeProjection) iter.next()) != null) {
                            allNull = false;
                            break;
                        }
                    }
                    if (allNull) {
                        // A null type tells computeProjection to keep the original; the size is
                        // still returned so the sibling indexes stay aligned.
                        return new results.SimpleResult(null, subtreeSize, false);
                    }
                }

                // Starts from the type's own annotations and adds the mutability marker only if
                // the class was remapped and the nullability marker only if nullability changed;
                // listOfNotNull drops the unused slots.
                annotations.Annotations[] annotationGroups = new annotations.Annotations[3];
                annotationGroups[0] = type.getAnnotations();
                annotations.CompositeAnnotations mutabilityAnnotations = descriptors.EnhancementAnnotations.MUTABILITY_ANNOTATIONS;
                annotationGroups[1] = mappedClassDescriptor != null ? mutabilityAnnotations : null;
                annotations.CompositeAnnotations nullabilityAnnotations = descriptors.EnhancementAnnotations.NULLABILITY_ANNOTATIONS;
                annotationGroups[2] = enhancedNullability2 != null ? nullabilityAnnotations : null;
                ArrayList listOf = collections.ArraysKt.listOfNotNull(annotationGroups);
                int __length$ = listOf.size();
                if (__length$ == 0) {
                    throw new IllegalStateException("At least one Annotations object expected".toString());
                }
                // One group is used directly, and two or three are merged into a
                // CompositeAnnotations before becoming type attributes.
                types.TypeAttributes composite2 = fileutil.FileUtils.toAttributes(__length$ != 1 ? new annotations.CompositeAnnotations(1, collections.CollectionsKt.toList(listOf)) : (annotations.Annotations) collections.CollectionsKt.single(listOf));
                List typeArguments = type.getArguments();
                Iterator substitutedIterator = substitutedArguments.iterator();
                Iterator originalIterator = typeArguments.iterator();
                ArrayList arguments = new ArrayList<>(Math.min(collections.Iterables.collectionSizeOrDefault(substitutedArguments, 10), collections.Iterables.collectionSizeOrDefault(typeArguments, 10)));
                // A non-null substituted argument replaces the original at its position, and a
                // null keeps the original argument.
                while (substitutedIterator.hasNext() && originalIterator.hasNext()) {
                    Object substituted = substitutedIterator.next();
                    types.TypeProjection arg = (types.TypeProjection) originalIterator.next();
                    types.TypeProjection replaced = (types.TypeProjection) substituted;
                    if (replaced != null) {
                        arg = replaced;
                    }
                    arguments.add(arg);
                }

                // Marked-nullable comes from the enhanced nullability when there is one, otherwise
                // from the original type.
                types.SimpleType result = common.TypeFactory.simpleType(composite2, resultingConstructor, arguments, enhancedNullability2 != null ? enhancedNullability2.booleanValue() : type.isMarkedNullable(), null);
                if (typeQualifiers.definitelyNotNull) {
                    ((settings.ResolverSettings) this.value).getClass();
                    result = new descriptors.NotNullTypeParameter(result);
                }
                // Warning mode applies only when nullability actually changed and the qualifiers
                // are marked for warnings; the caller then wraps the result instead of replacing
                // the type.
                boolean forWarnings = enhancedNullability2 != null && typeQualifiers.forWarning;
                return new results.SimpleResult(result, subtreeSize, forWarnings);
            }
        }
        return new results.SimpleResult(null, 1, false);
    }

    /**
     * Enhances any unwrapped type and reports its subtree size; error types pass through unchanged
     * with size 1. A flexible type has both bounds processed at the same index, and the lower
     * bound's size is returned for the node. A plain simple type goes to computeExpandedType with
     * position 3.
     */
    public final TypeResult computeProjection(types.UnwrappedType type, androidx.lifecycle.c1_2 qualifiers, int index, boolean shouldResolveFlexibility) {
        if (kotlinsupport.Intrinsics.isError(type)) {
            return new TypeResult(1, 13, null);
        }
        if (type instanceof types.FlexibleType) {
            boolean isRaw = type instanceof types.RawType;
            types.FlexibleType flexibleType = (types.FlexibleType) type;
            results.SimpleResult computedLowerType = computeExpandedType(flexibleType.lowerBound, qualifiers, index, 1, isRaw, shouldResolveFlexibility);
            results.SimpleResult computedUpperType = computeExpandedType(flexibleType.upperBound, qualifiers, index, 2, isRaw, shouldResolveFlexibility);
            types.SimpleType lowerResult = computedLowerType.type;
            types.UnwrappedType enhanced = null;
            // If neither bound changed, enhanced stays null and the caller keeps the original
            // type.
            if (lowerResult != null || computedUpperType.type != null) {
                // Without warning mode the changed bounds replace the old ones, and a raw type
                // stays raw by being rebuilt as RawTypeImpl.
                if (!computedLowerType.forWarnings && !computedUpperType.forWarnings) {
                    types.SimpleType resultLowerType = lowerResult != null ? lowerResult : flexibleType.lowerBound;
                    types.SimpleType resultUpperType = computedUpperType.type != null ? computedUpperType.type : flexibleType.upperBound;
                    if (isRaw) {
                        enhanced = new rawtypes.RawTypeImpl(resultLowerType, resultUpperType);
                    } else {
                        enhanced = common.TypeFactory.flexibleType(resultLowerType, resultUpperType);
                    }
                } else {
                    types.SimpleType upper = computedUpperType.type;
                    types.UnwrappedType lower = lowerResult;
                    if (upper != null) {
                        // In warning mode, a missing lower result falls back to the upper result,
                        // so the flexible type is built from computed bounds only.
                        lower = common.TypeFactory.flexibleType(lowerResult != null ? lowerResult : upper, upper);
                    } else {
                        // Cannot fail here: reaching this line with a null upper result means the
                        // lower result is the non-null one, since at least one of them was
                        // non-null.
                        kotlinsupport.Intrinsics.checkNotNull(lower);
                    }
                    // The original type is kept and wrapped together with the computed form,
                    // instead of being replaced by it.
                    enhanced = closeables.CloseableUtils.wrapEnhancement(type, lower);
                }
            }
            return new TypeResult(computedLowerType.subtreeSize, 13, enhanced);
        } else if (type instanceof types.SimpleType) {
            results.SimpleResult result = computeExpandedType((types.SimpleType) type, qualifiers, index, 3, false, shouldResolveFlexibility);
            types.UnwrappedType enhanced = result.forWarnings ? closeables.CloseableUtils.wrapEnhancement(type, result.type) : result.type;
            return new TypeResult(result.subtreeSize, 13, enhanced);
        } else {
            // Any unwrapped type that is neither flexible nor simple is rejected here.
            throw new androidx.fragment.app.z_2();
        }
    }

    /**
     * value is a map from descriptor to an inner map of cached objects, as created by the kind 28
     * constructor; only the NAMES key is read, and a missing descriptor or key both give null.
     */
    public final Object getCached(serialization.Descriptor descriptor) {
        shared.CacheKey key = jsonschema.JsonNamesKeys.NAMES;
        kotlinsupport.Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        Map map = (Map) ((Map) value).get(descriptor);
        Object cached;
        if (map != null) {
            cached = map.get(key);
        } else {
            cached = null;
        }
        return cached;
    }

    /**
     * Returns the cached object for the descriptor, or runs the factory and stores its result
     * under NAMES. A cached null counts as absent, so the factory runs again. The inner map is a
     * ConcurrentHashMap, which rejects null, so a factory returning null throws
     * NullPointerException at the put.
     */
    public final Object getOrPutCached(serialization.Descriptor descriptor, jsonschema.ValueFactory factory) {
        shared.CacheKey key = jsonschema.JsonNamesKeys.NAMES;
        kotlinsupport.Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        Object cached = getCached(descriptor);
        if (cached != null) {
            return cached;
        }
        Object created = factory.invoke();
        Map cache = (Map) value;
        Object entries = cache.get(descriptor);
        if (entries == null) {
            entries = new ConcurrentHashMap<>(1);
            cache.put(descriptor, entries);
        }
        ((Map) entries).put(key, created);
        return created;
    }

	/**
	 * value must be the Task created for kind 12. The check and the update happen under the task's
	 * lock, so only one of cancel, error or result can complete it; the exception is thrown after
	 * the lock is released.
	 */
	public final void cancelTask() {
		tasks.Task task = (tasks.Task) this.value;
		boolean cancelled;
		synchronized (task.lock) {
			if (task.complete) {
				cancelled = false;
			} else {
				// Flags are set before notifyAll, so threads waiting on the lock see the task
				// completed and cancelled as soon as they wake; continuations run while the lock
				// is still held.
				task.complete = true;
				task.cancelled = true;
				task.lock.notifyAll();
				task.runContinuations();
				cancelled = true;
			}
		}
		if (!cancelled) {
			throw new IllegalStateException("Cannot cancel a completed task.");
		}
	}

	/**
	 * Follows the same order as cancelTask, but records the exception instead of the cancelled
	 * flag; a second completion attempt of any kind throws.
	 */
	public final void setTaskError(Exception exception) {
		tasks.Task task = (tasks.Task) this.value;
		boolean set;
		synchronized (task.lock) {
			if (task.complete) {
				set = false;
			} else {
				task.complete = true;
				task.error = exception;
				task.lock.notifyAll();
				task.runContinuations();
				set = true;
			}
		}
		if (!set) {
			throw new IllegalStateException("Cannot set the error on a completed task.");
		}
	}

	/**
	 * trySetResult returns false once the task is complete, which turns a late result into an
	 * IllegalStateException.
	 */
	public final void setTaskResult(Object result) {
		if (!((tasks.Task) this.value).trySetResult(result)) {
			throw new IllegalStateException("Cannot set the result of a completed task.");
		}
	}

    /**
     * value is the CodedOutputStream that the kind 19 constructor stored. Wire type 0 is a varint,
     * and a boolean is a single byte, 1 for true and 0 for false.
     */
    public final void writeBool(int fieldNumber, boolean flag) {
        com.google.crypto.tink.shaded.protobuf.CodedOutputStream output = (com.google.crypto.tink.shaded.protobuf.CodedOutputStream) value;
        output.writeTag(fieldNumber, 0);
        output.write((byte) (flag ? 1 : 0));
    }

    public final void writeBytes(int fieldNumber, com.google.crypto.tink.shaded.protobuf.ByteString bytes) {
        com.google.crypto.tink.shaded.protobuf.CodedOutputStream output = (com.google.crypto.tink.shaded.protobuf.CodedOutputStream) value;
        output.writeTag(fieldNumber, 2);
        output.writeBytesNoTag(bytes);
    }

    /**
     * Raw bits are written as a fixed 64-bit field, so every double, NaN payloads included,
     * round-trips exactly.
     */
    public final void writeDouble(int fieldNumber, double number) {
        com.google.crypto.tink.shaded.protobuf.CodedOutputStream output = (com.google.crypto.tink.shaded.protobuf.CodedOutputStream) value;
        output.writeFixed64(fieldNumber, Double.doubleToRawLongBits(number));
    }

    /**
     * Enums use the same encoding as int32, so a negative enum number is written as a
     * sign-extended varint.
     */
    public final void writeEnum(int fieldNumber, int number) {
        com.google.crypto.tink.shaded.protobuf.CodedOutputStream output = (com.google.crypto.tink.shaded.protobuf.CodedOutputStream) value;
        output.writeTag(fieldNumber, 0);
        output.writeInt32NoTag(number);
    }

    public final void writeFloat(int fieldNumber, float number) {
        com.google.crypto.tink.shaded.protobuf.CodedOutputStream output = (com.google.crypto.tink.shaded.protobuf.CodedOutputStream) value;
        output.writeFixed32(fieldNumber, Float.floatToRawIntBits(number));
    }

    /**
     * Groups use wire type 3 for the start tag and wire type 4 for the end tag, both with the same
     * field number, and the schema call writes the body between them.
     */
    public final void writeGroup(int fieldNumber, com.google.crypto.tink.shaded.protobuf.j1_2 schema, Object message) {
        com.google.crypto.tink.shaded.protobuf.CodedOutputStream output = (com.google.crypto.tink.shaded.protobuf.CodedOutputStream) value;
        com.google.crypto.tink.shaded.protobuf.b_2 group = (com.google.crypto.tink.shaded.protobuf.b_2) message;
        output.writeTag(fieldNumber, 3);
        schema.d(output.a, group);
        output.writeTag(fieldNumber, 4);
    }

    public final void writeInt32(int fieldNumber, int number) {
        com.google.crypto.tink.shaded.protobuf.CodedOutputStream output = (com.google.crypto.tink.shaded.protobuf.CodedOutputStream) value;
        output.writeTag(fieldNumber, 0);
        output.writeInt32NoTag(number);
    }

    /**
     * int64 uses the same varint bytes as uint64; a negative long takes the full ten bytes.
     */
    public final void writeInt64(int fieldNumber, long number) {
        ((com.google.crypto.tink.shaded.protobuf.CodedOutputStream) value).writeUInt64(fieldNumber, number);
    }

    /**
     * Length-delimited wire type 2 needs the body length as a varint before the body, so the size
     * computed from the schema is written first.
     */
    public final void writeMessage(int fieldNumber, com.google.crypto.tink.shaded.protobuf.j1_2 schema, Object message) {
        com.google.crypto.tink.shaded.protobuf.CodedOutputStream output = (com.google.crypto.tink.shaded.protobuf.CodedOutputStream) value;
        com.google.crypto.tink.shaded.protobuf.b_2 nested = (com.google.crypto.tink.shaded.protobuf.b_2) message;
        output.writeTag(fieldNumber, 2);
        output.writeUInt32NoTag(nested.b(schema));
        schema.d(output.a, nested);
    }

    /**
     * sfixed32 has the same bytes as fixed32, since both store the raw 32 bits.
     */
    public final void writeSFixed32(int fieldNumber, int number) {
        ((com.google.crypto.tink.shaded.protobuf.CodedOutputStream) value).writeFixed32(fieldNumber, number);
    }

    public final void writeSFixed64(int fieldNumber, long number) {
        ((com.google.crypto.tink.shaded.protobuf.CodedOutputStream) value).writeFixed64(fieldNumber, number);
    }

    @Override
    public final collation.CollatorBackend setCaseFirst(collation.CaseFirst caseFirst) {
        // Ordinal 0 puts uppercase first, ordinal 1 lowercase first, and any other ordinal
        // restores the collator's default case order.
        int ordinal = caseFirst.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                ((RuleBasedCollator) value).setCaseFirstDefault();
            } else {
                collation.CollatorCompat.setLowerFirst((RuleBasedCollator) value);
            }
        } else {
            collation.CollatorCompat.setUpperFirst((RuleBasedCollator) value);
        }
        return this;
    }

    /**
     * Shifts bind tighter than the xor, so the value is (number >> 31) ^ (number << 1). Worked
     * values: -1 gives 1, 1 gives 2 and -2 gives 3.
     */
    public final void writeSInt32(int fieldNumber, int number) {
        com.google.crypto.tink.shaded.protobuf.CodedOutputStream output = (com.google.crypto.tink.shaded.protobuf.CodedOutputStream) value;
        output.writeTag(fieldNumber, 0);
        // ZigZag encoding keeps small negative numbers short
        output.writeUInt32NoTag(number >> 31 ^ number << 1);
    }

    /**
     * The 64-bit form of the same mapping; the arithmetic shift by 63 fills every bit with the
     * sign, so -1 encodes as 1.
     */
    public final void writeSInt64(int fieldNumber, long number) {
        // ZigZag encoding keeps small negative numbers short
        ((com.google.crypto.tink.shaded.protobuf.CodedOutputStream) value).writeUInt64(fieldNumber, number >> 63 ^ number << 1);
    }

    /**
     * The int is written as an unsigned varint, so a negative value appears as a large number of
     * up to five bytes.
     */
    public final void writeUInt32(int fieldNumber, int number) {
        com.google.crypto.tink.shaded.protobuf.CodedOutputStream output = (com.google.crypto.tink.shaded.protobuf.CodedOutputStream) value;
        output.writeTag(fieldNumber, 0);
        output.writeUInt32NoTag(number);
    }

    @Override
    public final collation.CollatorBackend setLocale(collation.LocaleObject localeObject) throws errors.LocaleException {
        collation.IcuLocaleObject icuLocale = (collation.IcuLocaleObject) localeObject;
        icuLocale.ensureLocale();
        RuleBasedCollator instance = (RuleBasedCollator) RuleBasedCollator.getInstance(icuLocale.locale);
        value = instance;
        collation.CollatorCompat.applyDefaults(instance);
        return this;
    }

    @Override
    public final collation.Sensitivity getSensitivity() {
        if ((RuleBasedCollator) value == null) {
            return collation.Sensitivity.LOCALE;
        }
        int strength = ((RuleBasedCollator) value).getStrength();
        if (strength == 0) {
            if (((RuleBasedCollator) value).isCaseLevel()) {
                return collation.Sensitivity.CASE;
            }
            return collation.Sensitivity.BASE;
        }
        if (strength == 1) {
            return collation.Sensitivity.ACCENT;
        }
        return collation.Sensitivity.VARIANT;
    }

    @Override
    public final collation.CollatorBackend setNumericCollation(boolean numeric) {
        if (numeric) {
            ((RuleBasedCollator) value).setNumericCollation(true);
        }
        return this;
    }

	@Override
	public final boolean onMenuItemClick(menus.MenuBuilder menu, MenuItem item) {
		if (((ActionMenuView)this.value).A != null) {
	        ToolbarMenuListener toolbarListener = (ToolbarMenuListener)((ActionMenuView)this.value).A;
	        boolean res=false;
	        if(((Toolbar) toolbarListener.toolbar).G.a(item)) {
	        	res=true;
	        }else {
	        	androidx.appcompat.widget.q4_2 listener = ((Toolbar) toolbarListener.toolbar).I;
	        	if (listener != null) {
	        		if(((actionbar.ToolbarActionBar)((ActionBarMenuListener) listener).actionBar).windowCallback.onMenuItemSelected(0, item)) {
	        			res=true;
	        		}
	        	}
	        }
	        if(res==true)
	        	return true;
	    }
	    return false;
	}

    @Override
    public final void l(Object o) {
        checks.Preconditions.check(o);
        throw null;
    }

	@Override
	public final void notifyMenuChanged(menus.MenuBuilder menu) {
		menus.MenuCallback callback = ((ActionMenuView)this.value).v;
        if (callback != null) {
            callback.notifyMenuChanged(menu);
        }
	}

    @Override
    public final int getWeight(Object font) {
        return ((fonts.FontInfo) font).weight;
    }

    @Override
    public final androidx.core.view.WindowInsetsCompat onApplyWindowInsets(View view, androidx.core.view.WindowInsetsCompat insets) {
        switch (kind) {
            case 5:
                {
                    CoordinatorLayout layout = (CoordinatorLayout) value;
                    if (!objects.Equality.areEqual(layout.n, insets)) {
                        layout.n = insets;
                        // A status bar background is drawn only when there is a top inset; with no
                        // background either, the layout skips drawing.
                        boolean drawStatusBarBackground = insets.getSystemWindowInsetTop() > 0;
                        layout.o = drawStatusBarBackground;
                        layout.setWillNotDraw(!drawStatusBarBackground && layout.getBackground() == null);
                        androidx.core.view.m2_2 impl = insets.a;
                        if (!impl.m()) {
                            int childCount = layout.getChildCount();
                            for (int i = 0; i < childCount; i++) {
                                View child = layout.getChildAt(i);
                                WeakHashMap viewMap = androidx.core.view.g1_2.a;
                                if (androidx.core.view.n0_2.b(child) && ((coordinator.CoordinatorParams) child.getLayoutParams()).behavior != null
                                        && impl.m()) {
                                    break;
                                }
                            }
                        }
                        layout.requestLayout();
                    }
                    return insets;
                }
            case 15:
                {
                    AppBarLayout appBar = (AppBarLayout) value;
                    WeakHashMap viewMap = androidx.core.view.g1_2.a;
                    androidx.core.view.WindowInsetsCompat newInsets;
                    // The insets are stored only when this check on the app bar passes; otherwise
                    // null is stored, which also counts as a change when insets were stored
                    // before.
                    if (androidx.core.view.n0_2.b(appBar)) {
                        newInsets = insets;
                    } else {
                        newInsets = null;
                    }
                    if (!objects.Equality.areEqual(appBar.g, newInsets)) {
                        appBar.g = newInsets;
                        // Drawing stays enabled only when the v field is set and the top inset is
                        // positive.
                        appBar.setWillNotDraw(!(appBar.v != null && appBar.getTopInset() > 0));
                        appBar.requestLayout();
                    }
                    return insets;
                }
            default:
                ((padding.InsetPaddingHelper) value).insetLeft = insets.b();
                ((padding.InsetPaddingHelper) value).insetRight = insets.c();
                ((padding.InsetPaddingHelper) value).insetBottom = insets.d();
                ((padding.InsetPaddingHelper) value).updatePadding();
                return insets;
        }
    }

    @Override
    public final void q(Object o) {
        checks.Preconditions.check(o);
        throw null;
    }

    @Override
    public final boolean isItalic(Object font) {
        return ((fonts.FontInfo) font).italic;
    }

    @Override
    public final String toString() {
        // Kind 7 prints the wrapped ContentInfo. Kind 22 prints only the hash code of the JSON
        // text, not the text itself; equal JSON text gives the same number.
        switch (kind) {
            case 7:
                return "ContentInfoCompat{" + (ContentInfo) value + "}";
            case 22:
                return "InputStreamReader{config=" + ((JSONObject) value).toString().hashCode() + "}";
            default:
                return super.toString();
        }
    }

    @Override
    public final collation.CollatorBackend setSensitivity(collation.Sensitivity sensitivity) {
        int ordinal = sensitivity.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal == 3) {
                        collation.CollatorCompat.setTertiaryStrength((RuleBasedCollator) value);
                    }
                } else {
                    collation.CollatorCompat.setPrimaryStrength((RuleBasedCollator) value);
                    collation.CollatorCompat.enableCaseLevel((RuleBasedCollator) value);
                }
            } else {
                collation.CollatorCompat.setSecondaryStrength((RuleBasedCollator) value);
            }
        } else {
            collation.CollatorCompat.setPrimaryStrength((RuleBasedCollator) value);
        }
        return this;
    }

    @Override
    public final Object construct() {
        Object mapType = value;
        if (!((Type) mapType instanceof ParameterizedType)) {
            throw new com.google.gson.JsonIOException("Invalid EnumMap type: " + ((Type) value).toString());
        }
        Type elementType = ((ParameterizedType) (Type) mapType).getActualTypeArguments()[0];
        if (!(elementType instanceof Class)) {
            throw new com.google.gson.JsonIOException("Invalid EnumMap type: " + ((Type) value).toString());
        }
        return new EnumMap<>((Class) elementType);
    }

    /**
     * Kind 9; value is created from the binding, the field id, this holder and the reference
     * queue.
     */
    public TaggedHolder(ViewDataBinding binding, int localFieldId, ReferenceQueue queue) {
        kind = 9;
        value = new androidx.databinding.w_2(binding, localFieldId, this, queue);
    }

    /**
     * The argument is ignored; kind 27 always holds the shared TypeFactory instance.
     */
    public TaggedHolder(Object ignored) {
        common.TypeFactory factory = common.TypeFactory.INSTANCE;
        kind = 27;
        value = factory;
    }

    /**
     * Kind 11 holds the group's overlay, not the group itself.
     */
    public TaggedHolder(ViewGroup group) {
        kind = 11;
        value = group.getOverlay();
    }

    /**
     * The int becomes kind and picks value: 8 gives an insets builder chosen by SDK level, 24 a
     * namespace-aware XmlPullParser for parseStanza, 28 the concurrent cache map for getCached, 12
     * a new Task, 13 no collator until setLocale, and every other kind an empty ArrayDeque.
     */
    public TaggedHolder(int emmc_status_name_resource) throws XmlPullParserException {
        this.kind = emmc_status_name_resource;
        if (emmc_status_name_resource != 8) {
            if (emmc_status_name_resource != 24) {
                if (emmc_status_name_resource != 28) {
                    if (emmc_status_name_resource != 12) {
                        if (emmc_status_name_resource != 13) {
                            this.value = new ArrayDeque<>();
                            return;
                        }
                        this.value = null;
                        return;
                    }
                    this.value = new tasks.Task();
                    return;
                }
                this.value = new ConcurrentHashMap<>(1);
                return;
            }
        	try {
        		XmlPullParser xpp = null;
        		XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
        		xpp = factory.newPullParser();
        		this.value=xpp;
        		// Namespace processing has to be on for the empty-namespace attribute lookups in
        		// parseStanza to match unprefixed attributes.
        		xpp.setFeature(xpp.FEATURE_PROCESS_NAMESPACES, true);
    		} catch (XmlPullParserException e) {
    		}
            return;
        }
        // SDK 30 and newer, SDK 29, and everything older each get a different builder class;
        // buildInsets later reads the result from whichever one was chosen.
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 30) {
            this.value = new androidx.core.view.f2_2();
        } else if (sdkInt >= 29) {
            this.value = new androidx.core.view.e2_2();
        } else {
            this.value = new androidx.core.view.d2_2();
        }
    }

    /**
     * Kind 19. A null stream is rejected before anything is stored, and the stream's a field is
     * then set to this holder, so the stream and the holder refer to each other.
     */
    public TaggedHolder(com.google.crypto.tink.shaded.protobuf.CodedOutputStream output) {
        this.kind = 19;
        Charset utf8 = com.google.crypto.tink.shaded.protobuf.g0_2.a;
        if (output == null) {
            throw new NullPointerException("output");
        }
        value = output;
        output.a = this;
    }

    public TaggedHolder(jsonschema.SchemaConfig config) {
        kind = 26;
        value = config;
    }

    public TaggedHolder(ContentInfo info) {
        kind = 7;
        // Rejects null at construction, so the accessors below can use value without a null check.
        java.util.Objects.requireNonNull(info);
        value = (ContentInfo) info;
    }

    /**
     * Kind 8, like the int constructor, but the builder starts from the given insets; the same SDK
     * thresholds of 30 and 29 apply.
     */
    public TaggedHolder(androidx.core.view.WindowInsetsCompat insets) {
        kind = 8;
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 30) {
            value = new androidx.core.view.f2_2(insets);
        } else if (sdkInt >= 29) {
            value = new androidx.core.view.e2_2(insets);
        } else {
            value = new androidx.core.view.d2_2(insets);
        }
    }

	/**
	 * Double-checked locking: only the first call builds the kind 0 holder, and any Context passed
	 * on a later call is ignored. The first Context stays reachable through the static field.
	 */
	public static TaggedHolder getInstance(Context context) {
	    if (INSTANCE == null) {
	    	synchronized (TaggedHolder.class) {
		        if (INSTANCE == null) {
		            INSTANCE = new TaggedHolder(0, context);
		        }
	    	}
	    }
	    return INSTANCE;
	}

	/**
	 * Writes to the sp_client_report_status preference file; commit writes synchronously, and the
	 * method lock keeps writes from this holder in order.
	 */
	public synchronized void putStoredLong(String str, long v){
	    SharedPreferences.Editor spe = ((Context)this.value).getSharedPreferences("sp_client_report_status", Context.MODE_MULTI_PROCESS).edit();
	    spe.putLong(str, v);
	    spe.commit();
	}

	/**
	 * Stores str under the single fixed key sp_client_report_key, replacing any earlier key.
	 */
	public synchronized void putReportKey(String str){
	    SharedPreferences.Editor spe = ((Context)this.value).getSharedPreferences("sp_client_report_status", Context.MODE_MULTI_PROCESS).edit();
	    spe.putString("sp_client_report_key", str);
	    spe.commit();
	}

    /**
     * Only valid on a kind 8 holder, whose value is one of the SDK-specific builders.
     */
    public final androidx.core.view.WindowInsetsCompat buildInsets() {
        return ((androidx.core.view.g2_2) value).b();
    }

    /**
     * Fixed-width fields take exactly four bytes after the tag, and writeFixed64 below takes
     * eight, whatever the value.
     */
    public final void writeFixed32(int fieldNumber, int number) {
        ((com.google.crypto.tink.shaded.protobuf.CodedOutputStream) value).writeFixed32(fieldNumber, number);
    }

    public final void writeFixed64(int fieldNumber, long number) {
        ((com.google.crypto.tink.shaded.protobuf.CodedOutputStream) value).writeFixed64(fieldNumber, number);
    }

    @Override
    public final int compare(String source, String target) {
        return ((RuleBasedCollator) value).compare(source, target);
    }

    @Override
    public final void onAttached(shared.Event event) {
        ((common.EventTracker) value).getClass();
    }

    @Override
    public final int d() {
        return ((ContentInfo) value).getSource();
    }

    public final void writeUInt64(int fieldNumber, long number) {
        ((com.google.crypto.tink.shaded.protobuf.CodedOutputStream) value).writeUInt64(fieldNumber, number);
    }

    @Override
    public final ClipData e() {
        return ((ContentInfo) value).getClip();
    }

    @Override
    public final void h(androidx.lifecycle.v_2 lifecycleOwner) {
    }

    @Override
    public final void onChanged(shared.Event event) {
        ((common.EventTracker) value).getClass();
    }

    @Override
    public final void n() {
    }

    @Override
    public final int s() {
        return ((ContentInfo) value).getFlags();
    }

    @Override
    public final void onDetached(shared.Event event) {
        ((common.EventTracker) value).getClass();
    }

    @Override
    public final String getString(String path, String defaultValue) {
        if (path.endsWith("/")) {
            return defaultValue;
        }
        String[] parts = path.split("/");
        try {
            JSONObject current = (JSONObject) value;
            // The first part is empty because the path starts with a slash
            for (int i = 1; i < parts.length; i++) {
                if (i == parts.length - 1) {
                    // A JSON null value comes back from get as JSONObject.NULL, whose string form
                    // is "null", not defaultValue.
                    return current.get(parts[i]).toString();
                }
                current = current.getJSONObject(parts[i]);
            }
        } catch (JSONException e) {
            Log.w("InputStreamReader", "JSONException when reading 'path': ".concat(path));
        }
        return defaultValue;
    }

    @Override
    public final ContentInfo v() {
        return (ContentInfo) value;
    }

    @Override
    public final collation.CollatorBackend setIgnorePunctuation(boolean ignore) {
        if (ignore) {
            collation.CollatorCompat.setAlternateShifted((RuleBasedCollator) value);
        }
        return this;
    }

	/**
	 * Returns 0 both for a missing key and for any failure while reading, so a stored 0 cannot be
	 * told apart from either.
	 */
	public synchronized long getStoredLong(String str){
	    try{
	        return ((Context)this.value).getSharedPreferences("sp_client_report_status", Context.MODE_MULTI_PROCESS).getLong(str, 0l);
	    }catch (Throwable e){
	        return 0l;
	    }
	}

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable leaves unchanged; the declared
        // return type only lets callers write throw sneakyThrow(th), and the method never returns
        // normally.
        throw (T) thrown;
    }
}
