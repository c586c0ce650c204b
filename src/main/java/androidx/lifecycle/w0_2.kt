/*
 * Implements a zero-argument function whose body is picked by the integer identifer, and each
 * branch casts param to the type it needs and returns a value built from it. invoke dispatches on
 * identifer. Three helpers switch on the same field again: buildList serves 16, 28 and every
 * unlisted identifier, getMemberScope serves 18 and 20, and buildArgumentMap serves 23 and 24.
 * Case 3 is the longest path: it peeks at the image once for its bounds and once for exif
 * orientation, chooses a config, sample size and density scaling, decodes, then rotates or flips
 * the bitmap into a drawable. A param of the wrong type for the chosen identifier fails at its
 * cast with a ClassCastException.
 */
package androidx.lifecycle

import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.view.View

import androidx.fragment.app.z_2

import com.chuckerteam.chucker.internal.ui.MainActivity
import com.chuckerteam.chucker.internal.ui.transaction.TransactionActivity
import com.eldero.android.platform.timerx.TimerX
import com.eldero.jmportal.business.launch.ui.LaunchActivity
import com.eldero.jmportal.business.music.service.AudioService

import audio.PlaybackController
import bitmaps.BitmapConfigs
import builtins.BuiltinCapabilities
import builtins.BuiltinNames
import builtins.PrimitiveKind
import colorcompat.ColorSpaceCompat
import constants.EnumConstant
import constants.IntegerLiteralType
import decoding.BitmapDecoder
import decoding.DecodePaint
import decoding.DecodeResult
import decoding.ExceptionCatchingSource
import decoding.ExifData
import decoding.ExifMimeTypes
import decoding.ExifStream
import decoding.ResourceMetadata
import deferred.DeferredValue
import descriptorimpl.OverrideCollector
import descriptorimpl.ScopeCapability
import descriptors.CallableMember
import descriptors.FunctionMember
import descriptors.ModuleRef
import descriptors.ScopeHolder
import dimensions.DimensionUtils
import enumsupport.EnumOrdinals
import exif.ExifReader
import holders.DatabaseHolder
import javaannotations.ArgumentNames
import javaannotations.RetentionDescriptor
import javaannotations.TargetDescriptor
import javaannotations.TargetMapper
import javapackage.PackageScope
import javastructure.ArrayArgument
import javastructure.EnumArgument
import jvmbuiltins.BuiltinsSettings
import jvmbuiltins.JvmBuiltinsHolder
import kotlinsupport.KotlinHelpers
import listutils.ListUtils
import names.ClassIdentifier
import names.SimpleName
import notifications.NotificationHelper
import overriding.OverrideResolver
import ownersupport.OwnerSupport
import reflectdescriptors.PackageScopeKey
import reflectdescriptors.RetentionKind
import reflectimpl.CallableImpl
import reflectimpl.Property0Getter
import reflectimpl.Property0Impl
import reflectimpl.Property1Getter
import reflectimpl.Property1Impl
import reflectimpl.Property2Getter
import reflectimpl.Property2Impl
import reflectimpl.ReflectUtils
import reflectimpl.TypeImpl
import reflectimpl.TypeParameterImpl
import reflectstructure.ReflectArrayArgument
import reflectstructure.ReflectEnumArgument
import rendering.DescriptorRenderer
import rendering.OptionProperty
import rendering.RendererOptions
import reportlevels.AnnotationReportSettings
import resolution.ResolverComponents
import scopes.DescriptorScope
import scopes.FunctionsScope
import sizechecks.SizeChecks
import sqliteopen.OpenHelper
import sqliteopen.OpenHelperSpec
import transactionui.PayloadFragment
import transactionui.PayloadKind
import transactionui.TransactionModelFactory
import types.TypeArgument
import types.TypeArgumentImpl
import types.TypeVariance
import types.replace

import java.io.File
import java.lang.reflect.Modifier
import java.util.Arrays
import java.util.concurrent.TimeUnit

import kotlin.jvm.internal.Lambda
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

import okio.buffer

/**
 * Function object whose work is chosen by [identifer]; [param] is the object it works on.
 */
class w0_2(
    @JvmField val identifer: Int,
    @JvmField val param: Any?
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Identifiers without a branch of their own fall into buildList, whose else branch expects a
     * FunctionsScope.
     */
    override fun invoke(): Any? {
        return when (identifer) {
            0 -> {
                OwnerSupport.resolve(param as m1_2)
            }
            1 -> {
                (param as DeferredValue).create()
            }
            // The database file goes into the no-backup directory only when a name is given and
            // useNoBackupDirectory is set. Otherwise the raw name, possibly null, is passed
            // through unchanged.
            2 -> {
                (param as OpenHelperSpec).let { mySelf ->
                    if (mySelf.name != null && mySelf.useNoBackupDirectory) {
                        // absolutePath turns a plain name into a full path. For example, the name
                        // app.db becomes noBackupFilesDir/app.db.
                        OpenHelper(
                            mySelf.context,
                            File(mySelf.context.noBackupFilesDir, mySelf.name).absolutePath,
                            DatabaseHolder(10, null),
                            mySelf.callback,
                            mySelf.allowDataLossOnRecovery
                        )
                    } else {
                        OpenHelper(
                            mySelf.context, mySelf.name, DatabaseHolder(10, null), mySelf.callback, mySelf.allowDataLossOnRecovery
                        )
                    }.apply {
                        // Calling this inside apply gives both constructor branches the same
                        // write-ahead logging setting before the helper is returned.
                        setWriteAheadLoggingEnabled(mySelf.writeAheadLoggingEnabled)
                    }
                }
            }
            3 -> {
                // Decode a bitmap from the image using BitmapFactory.
                val decoder = param as BitmapDecoder
                val options = BitmapFactory.Options()
                val imageSource = decoder.source
                // Read errors from the underlying source are kept in source.exception. That field
                // is checked and rethrown after every BitmapFactory call below, so a failed read
                // is reported as its own error rather than only as a missing bitmap.
                val source = ExceptionCatchingSource(imageSource.u())
                // okio peek() reads ahead without consuming. This lets the bounds pass and the
                // exif pass each start at byte zero, and the final decode still sees the whole
                // stream.
                val bufferedSource = source.buffer()

                // Determine the size of the bitmap.
                options.inJustDecodeBounds = true
                // With inJustDecodeBounds set, no pixels are allocated. Only outWidth, outHeight
                // and outMimeType are filled in, plus outConfig on API 26 and higher.
                BitmapFactory.decodeStream(bufferedSource.peek().inputStream(), null, options)
                source.exception?.let { throw it }
                options.inJustDecodeBounds = false
                val outMimeType = options.outMimeType

                // Decide whether the exif data has to be read.
                val readExif = when (EnumOrdinals.ordinalOf(decoder.exifPolicy)) {
                    0 -> false
                    1 -> outMimeType != null && ExifMimeTypes.types.contains(outMimeType)
                    2 -> true
                    else -> throw z_2()
                }

                // Read the image's exif orientation.
                val exifInfo = if (readExif) {
                    // A fresh peek is used so that parsing exif does not consume bytes the final
                    // decode needs.
                    val exifReader = ExifReader(ExifStream(bufferedSource.peek().inputStream()))
                    val orientation = exifReader.orientation()
                    // Orientations 2, 4, 5 and 7 mirror the image.
                    val flipped = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5
                    // Orientations 1, 2 and unknown values give 0 degrees. For example,
                    // orientation 7 yields 90 degrees with flipped true, and orientation 4 yields
                    // 180 degrees with flipped true.
                    val rotation = when (exifReader.orientation()) {
                        3, 4 -> 180
                        5, 8 -> 270
                        6, 7 -> 90
                        else -> 0
                    }

                    ExifData(rotation, flipped)
                } else {
                    ExifData.NONE
                }

                // This catches a read failure that happened during the exif pass.
                source.exception?.let { throw it }

                options.inMutable = false
                val sdkInt = Build.VERSION.SDK_INT
                val spec = decoder.decodeOptions
                // The preferred color space is set only on API 26 and higher, and only when the
                // spec names one.
                if (sdkInt >= 26) {
                    val colorSpace = spec.colorSpace
                    if (colorSpace != null) {
                        ColorSpaceCompat.setPreferredColorSpace(options, colorSpace)
                    }
                }
                options.inPremultiplied = spec.premultipliedAlpha
                var config = spec.config
                val rotationDegrees = exifInfo.rotationDegrees
                val flippedHorizontally = exifInfo.isFlipped
                // This applies only when config is null or a hardware config. An explicit software
                // config such as RGB_565 is kept even when the bitmap will be transformed.
                if ((flippedHorizontally || rotationDegrees > 0) && (config == null || BitmapConfigs.isHardware(config))) {
                    // Create a mutable software bitmap so we can rotate or flip it.
                    config = Bitmap.Config.ARGB_8888
                }
                // Only JPEG qualifies, and only when config is ARGB_8888 at this point, which
                // includes the ARGB_8888 forced by the step above.
                if (spec.allowRgb565 && config == Bitmap.Config.ARGB_8888 && options.outMimeType == "image/jpeg") {
                    // Decode the bitmap as RGB_565 as a memory optimization.
                    config = Bitmap.Config.RGB_565
                }
                // A wide-gamut source keeps RGBA_F16 unless a hardware bitmap was requested. For
                // example, config RGB_565 with outConfig RGBA_F16 still decodes as RGBA_F16.
                options.inPreferredConfig = if (sdkInt >= 26 &&
                    options.outConfig == Bitmap.Config.RGBA_F16 &&
                    config != Bitmap.Config.HARDWARE
                ) {
                    Bitmap.Config.RGBA_F16
                } else {
                    config
                }

                val metadata = imageSource.d()
                val context = spec.context
                val size = spec.size
                // A resource image requested at original size is not sampled. BitmapFactory scales
                // it from the resource's density to the display's densityDpi.
                if (metadata is ResourceMetadata && SizeChecks.isOriginal(size)) {
                    options.inSampleSize = 1
                    options.inScaled = true
                    options.inDensity = metadata.density
                    options.inTargetDensity = context.resources.displayMetrics.densityDpi
                } else if (options.outWidth > 0 && options.outHeight > 0) {
                    // Calculate the image's sample size based on its size.
                    val rotated = rotationDegrees == 90 || rotationDegrees == 270
                    // Width and height are swapped for 90 and 270 degree rotations, because the
                    // target size describes the bitmap after rotation.
                    val renderedWidth = if (rotated) options.outHeight else options.outWidth
                    val renderedHeight = if (rotated) options.outWidth else options.outHeight
                    val scale = spec.scale

                    // At original size the target equals the rendered size, so both ratios below
                    // become 1.
                    val dstWidth = if (SizeChecks.isOriginal(size)) {
                        renderedWidth
                    } else {
                        DimensionUtils.toPx(size.width, scale)
                    }

                    val dstHeight = if (SizeChecks.isOriginal(size)) {
                        renderedHeight
                    } else {
                        DimensionUtils.toPx(size.height, scale)
                    }

                    // highestOneBit rounds each ratio down to a power of two. For example, a
                    // rendered 4000x3000 image with a 1000x1000 target gives ratios 4 and 3, so
                    // the sample sizes are 4 and 2.
                    val widthInSampleSize = Integer.highestOneBit(renderedWidth / dstWidth)
                    val heightInSampleSize = Integer.highestOneBit(renderedHeight / dstHeight)
                    // Continuing the example, ordinal 0 picks 2 and ordinal 1 picks 4.
                    var sampleSize = when (EnumOrdinals.ordinalOf(scale)) {
                        0 -> min(widthInSampleSize, heightInSampleSize)
                        1 -> max(widthInSampleSize, heightInSampleSize)
                        else -> throw z_2()
                    }
                    // A source smaller than its target gives an integer ratio of 0, and
                    // highestOneBit(0) is 0, so the sample size is clamped to 1.
                    if (sampleSize < 1) {
                        sampleSize = 1
                    }
                    options.inSampleSize = sampleSize

                    // Calculate the image's density scale so it renders at the correct size.
                    val widthScale = dstWidth / (renderedWidth / sampleSize.toDouble())
                    val heightScale = dstHeight / (renderedHeight / sampleSize.toDouble())
                    // Ordinal 0 pairs the smaller sample size with the larger leftover scale,
                    // which is 0.667 in the example.
                    var scaleFactor = when (EnumOrdinals.ordinalOf(scale)) {
                        0 -> max(widthScale, heightScale)
                        1 -> min(widthScale, heightScale)
                        else -> throw z_2()
                    }
                    // When inexact sizes are allowed, the image is never upscaled, and a factor
                    // above 1 is reduced to 1.
                    if (spec.allowInexactSize && scaleFactor > 1.0) {
                        scaleFactor = 1.0
                    }
                    // BitmapFactory scales by inTargetDensity/inDensity. The larger of the two is
                    // set to Int.MAX_VALUE to keep as much precision as an Int allows. For a
                    // factor of 0.667, inDensity is Int.MAX_VALUE and inTargetDensity is
                    // 1431655765.
                    options.inScaled = scaleFactor != 1.0
                    if (options.inScaled) {
                        if (scaleFactor > 1.0) {
                            options.inDensity = (Int.MAX_VALUE / scaleFactor).roundToInt()
                            options.inTargetDensity = Int.MAX_VALUE
                        } else {
                            options.inDensity = Int.MAX_VALUE
                            options.inTargetDensity = (Int.MAX_VALUE * scaleFactor).roundToInt()
                        }
                    }
                } else {
                    // If the bounds pass gave no positive width or height, the image is decoded
                    // with no sampling or scaling.
                    options.inSampleSize = 1
                    options.inScaled = false
                }

                // The buffered source is closed once decoding is done.
                val decoded = bufferedSource.use {
                    BitmapFactory.decodeStream(it.inputStream(), null, options)
                }
                source.exception?.let { throw it }
                // A null result with no recorded read exception means the bytes were not
                // decodable. checkNotNull turns that into an IllegalStateException.
                var bitmap = checkNotNull(decoded) {
                    "BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format."
                }

                // Set the output bitmap's density based on its screen density.
                bitmap.density = context.resources.displayMetrics.densityDpi

                // Rotate or flip the bitmap if requested.
                if (flippedHorizontally || rotationDegrees > 0) {
                    // postScale and postRotate append in order, so the flip is applied first and
                    // the rotation second, both about the centre.
                    val matrix = Matrix()
                    val centerX = bitmap.width / 2.0f
                    val centerY = bitmap.height / 2.0f

                    if (flippedHorizontally) matrix.postScale(-1f, 1f, centerX, centerY)
                    if (rotationDegrees > 0) matrix.postRotate(rotationDegrees.toFloat(), centerX, centerY)

                    val boundsScaled = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
                    // mapRect gives the transformed bounds. For example, rotating a 400x300 bitmap
                    // by 90 degrees about (200,150) gives left 50 and top -50, so the translation
                    // below shifts the result by (-50, 50) to land at the origin.
                    matrix.mapRect(boundsScaled)

                    if (boundsScaled.left != 0f || boundsScaled.top != 0f) {
                        matrix.postTranslate(-boundsScaled.left, -boundsScaled.top)
                    }

                    // Draw the rotated bitmap.
                    val rotatedBitmap = if (rotationDegrees == 90 || rotationDegrees == 270) {
                        Bitmap.createBitmap(bitmap.height, bitmap.width, bitmap.config ?: Bitmap.Config.ARGB_8888)
                    } else {
                        Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config ?: Bitmap.Config.ARGB_8888)
                    }
                    Canvas(rotatedBitmap).drawBitmap(bitmap, matrix, DecodePaint.paint)

                    // The source bitmap is recycled once it has been drawn, and only the
                    // transformed copy is kept. The DecodeResult below is flagged whenever the
                    // bitmap was sampled or density-scaled.
                    bitmap.recycle()
                    bitmap = rotatedBitmap
                }

                // Convert the bitmap to a drawable.
                DecodeResult(
                    BitmapDrawable(context.resources, bitmap),
                    options.inSampleSize > 1 || options.inScaled
                )
            }
            // The intent starts the activity in a new task. FLAG_UPDATE_CURRENT updates the extras
            // of a matching existing PendingIntent, and FLAG_IMMUTABLE stops senders from filling
            // in the intent.
            4 -> {
                val context = (param as NotificationHelper).context
                val intent = Intent(context, MainActivity::class.java)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                PendingIntent.getActivity(
                    context,
                    1138,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            }
            5 -> {
                // A missing transaction_id extra yields 0, and that value is passed to the factory
                // as is.
                val id = (param as TransactionActivity).intent.getLongExtra("transaction_id", 0L)
                TransactionModelFactory(id)
            }
            // If the fragment has no arguments or no type entry, the cast fails instead of
            // returning null.
            6 -> {
                (param as PayloadFragment).arguments?.getSerializable("type") as PayloadKind
            }
            7 -> {
                // Both intervals are in milliseconds, as set by the TimeUnit argument.
                TimerX(100L, 70L, TimeUnit.MILLISECONDS).onlyResumed(param as LaunchActivity)
            }
            8 -> {
                PlaybackController(param as AudioService)
            }
            // This only clears the listener, so the branch returns Unit.
            9 -> {
                (param as View).setOnClickListener(null)
            }

            // Each invoke asks param for a new iterator, so repeated calls don't share iteration
            // state.
            10 -> {
                (param as Array<*>).iterator()
            }
            11 -> {
                (param as Iterable<*>).iterator()
            }
            12 -> {
                // Annotations are read from the callable's descriptor, and they are computed again
                // on every invoke.
                ReflectUtils.computeAnnotations((param as CallableImpl).descriptor)
            }

            13 -> {
                // Cases 13 to 15 each wrap a property implementation in the getter of matching
                // arity.
                Property0Getter(param as Property0Impl)
            }

            14 -> {
                Property1Getter(param as Property1Impl)
            }
            15 -> {
                Property2Getter(param as Property2Impl)
            }

            16 -> {
                // buildList switches on identifer again and takes its branch for 16.
                buildList()
            }
            // The result is a sum over all entries of value hash xor (127 times the name hash).
            // Primitive and object arrays are hashed by their elements, shallowly. An empty map
            // hashes to 0.
            17 -> {
                // Arrays are hashed by content, every key is weighted by 127.
                (param as Map<String, Any>)
                    .entries
                    .fold(0) { codeOfNamesAndValues, (name, value) ->
                        val valueHash = when (value) {
                            is BooleanArray -> Arrays.hashCode(value)
                            is CharArray -> Arrays.hashCode(value)
                            is ByteArray -> Arrays.hashCode(value)
                            is ShortArray -> Arrays.hashCode(value)
                            is IntArray -> Arrays.hashCode(value)
                            is FloatArray -> Arrays.hashCode(value)
                            is LongArray -> Arrays.hashCode(value)
                            is DoubleArray -> Arrays.hashCode(value)
                            is Array<*> -> Arrays.hashCode(value)
                            else -> value.hashCode()
                        }
                        // xor is an infix call and binds more loosely than multiplication. Because
                        // addition is commutative, the total doesn't depend on map iteration
                        // order, and Int overflow simply wraps.
                        codeOfNamesAndValues + (valueHash xor name.hashCode() * 127)
                    }
            }
            18 -> {
                // Case 18 reads the member scope from the module's capability.
                getMemberScope()
            }

            19 -> {
                // If the computation throws, the field stays set. After a successful run it is
                // cleared, so invoking this branch again on the same holder hits the
                // AssertionError.
                val holder = param as JvmBuiltinsHolder
                val computation = holder.settingsComputation
                    ?: throw AssertionError("JvmBuiltins instance has not been initialized properly")
                val data = computation.invoke() as BuiltinsSettings
                holder.settingsComputation = null
                data
            }

            20 -> getMemberScope()

            21 -> {
                val key = param as PackageScopeKey
                // The package is looked up by its fully qualified name in the key's module, and
                // that package's member scope is returned.
                key.module.getPackage(key.fqName).memberScope
            }

            22 -> {
                // The array lists the global level first, then an under-migration entry if a
                // migration level exists, then one @name:level entry per annotation in map
                // iteration order. With no migration level and an empty map, the result has a
                // single element.
                val settings = param as AnnotationReportSettings
                kotlin.collections.buildList {
                    add(settings.globalLevel.description)
                    val migrationLevel = settings.migrationLevel
                    if (migrationLevel != null) {
                        add("under-migration:" + migrationLevel.description)
                    }
                    for ((key, value) in settings.annotationLevels) {
                        add("@" + key + ":" + value.description)
                    }
                }.toTypedArray()
            }

            23, 24 -> {
                // Case 23 reads a retention argument, case 24 a target argument. Either returns an
                // empty map when nothing maps.
                buildArgumentMap()
            }
            25 -> {
                // One scope is requested per binary class of the package fragment. Classes for
                // which the resolver returns null are skipped before the list goes through
                // compactList.
                val scope = param as PackageScope
                val partScopes = ArrayList<DescriptorScope>()
                for (partClass in scope.packageFragment.binaryClasses.values) {
                    // This expects the context's components to be ResolverComponents, and the cast
                    // fails for any other kind.
                    val partScope = (scope.context.components as ResolverComponents)
                        .descriptorResolver
                        .createPartScope(scope.packageFragment, partClass)
                    if (partScope != null) {
                        partScopes.add(partScope)
                    }
                }
                KotlinHelpers.compactList(partScopes).toTypedArray()
            }

            // The options are copied reflectively. Each non-static field holding an OptionProperty
            // gets a new OptionProperty with the same value, bound to the copy, so setting values
            // on the copy leaves the renderer's own options untouched.
            26 -> {
                val renderer = param as DescriptorRenderer
                val options = renderer.options
                val copy = RendererOptions()
                val declaredFields = RendererOptions::class.java.declaredFields
                for (field in declaredFields) {
                    // Only instance fields hold option properties.
                    if (field.modifiers and Modifier.STATIC == 0) {
                        // declaredFields also returns non-public fields, and setting accessible
                        // lets get and set reach them.
                        field.isAccessible = true
                        // Fields whose value is not an OptionProperty keep the defaults of the new
                        // RendererOptions.
                        val property = field.get(options) as? OptionProperty
                        if (property != null) {
                            val name = field.name
                            name.startsWith("is", false)
                            val owner = kotlin.jvm.internal.w_2.a(RendererOptions::class.java)
                            val fieldName = field.name
                            // The getter name is the field name with its first letter capitalized.
                            // For example, modifiers becomes getModifiers, and an empty name
                            // leaves just get.
                            val getterName = StringBuilder("get")
                            var capitalized = field.name
                            if (capitalized.length > 0) {
                                capitalized = Character.toUpperCase(capitalized[0]) + capitalized.substring(1)
                            }
                            kotlin.jvm.internal.p_2(owner, fieldName, getterName.append(capitalized).toString())
                            field.set(copy, OptionProperty(property.value, copy))
                        }
                    }
                }
                // The two function-type annotation names are appended to whatever exclusions the
                // copy already holds.
                copy.excludedTypeAnnotations = copy.excludedTypeAnnotations +
                    listOf(BuiltinNames.extensionFunctionType, BuiltinNames.contextFunctionTypeParams)
                // Locking comes after every field and the exclusions have been written to the
                // copy.
                copy.isLocked = true
                DescriptorRenderer(copy)
            }

            27 -> {
                (param as TypeArgument).type
            }

            28 -> {
                buildList()
            }

            else -> buildList()
        }
    }

    /**
     * The map stays null until a value is found, and a null map is returned as an empty map.
     * Identifier 23 is handled as a retention argument, and every other identifier as a target
     * argument.
     */
    fun buildArgumentMap(): Map<*, *> {
        var map: Map<*, *>? = null
        when (identifer) {
            23 -> {
                val argument = (param as RetentionDescriptor).argument
                val enumArgument = argument as? EnumArgument
                // Only enum arguments are looked up. The constant's name goes through SimpleName
                // into retentionByName, and an unknown name gives null and so an empty map.
                val retention = if (enumArgument != null) {
                    TargetMapper.retentionByName[
                        SimpleName.of((enumArgument as ReflectEnumArgument).value.name).asString()
                    ] as RetentionKind?
                } else {
                    null
                }
                val value = if (retention != null) {
                    // The matched retention is expressed as an enum constant of the built-in
                    // retention annotation class, named after the retention's own name.
                    EnumConstant(
                        ClassIdentifier.topLevel(BuiltinNames.retentionAnnotation),
                        SimpleName.of(retention.name)
                    )
                } else {
                    null
                }
                if (value != null) {
                    map = mapOf(ArgumentNames.retentionValue to value)
                }
            }
            else -> {
                val argument = (param as TargetDescriptor).argument
                // An array argument maps all its elements. A single enum argument is mapped as a
                // one-element list. Any other kind of argument gives no entry.
                val value = when (argument) {
                    is ArrayArgument -> TargetMapper.mapArguments((argument as ReflectArrayArgument).elements())
                    is EnumArgument -> TargetMapper.mapArguments(listOf(argument))
                    else -> null
                }
                if (value != null) {
                    map = mapOf(ArgumentNames.targetValue to value)
                }
            }
        }
        return map ?: emptyMap<Any, Any>()
    }

    /**
     * Identifier 18 reads the scope from a module capability. Any other identifier builds it
     * through the holder's factory.
     */
    fun getMemberScope(): DescriptorScope {
        return when (identifer) {
            18 -> {
                ((param as ModuleRef).getCapability(BuiltinCapabilities.scopeKey) as ScopeCapability).memberScope
            }
            else -> {
                // The factory is invoked with the holder's argument on every call, and nothing
                // here caches the resulting scope.
                val holder = param as ScopeHolder
                holder.scopeFactory.invoke(holder.argument) as DescriptorScope
            }
        }
    }

    fun buildList(): List<*> {
        return when (identifer) {
            16 -> {
                // Each upper bound is wrapped in a TypeImpl with a null second argument, and the
                // descriptor's order is kept.
                val upperBounds = (param as TypeParameterImpl).descriptor.upperBounds
                upperBounds.map { TypeImpl(it, null) }
            }
            28 -> {
                val literalType = param as IntegerLiteralType
                // The supertypes of the literal are Comparable<in literal type> and, if any of
                // Int, Long, Byte or Short is among its possible types, Number as well. For
                // example, a literal that can only be Long gets both.
                val comparableType = literalType.builtIns.builtInClassByName("Comparable").defaultType
                val result = mutableListOf(
                    comparableType.replace(listOf(TypeArgumentImpl(literalType.type, TypeVariance.IN_VARIANCE)))
                )
                val module = literalType.module
                val primitiveTypes = listOf(
                    module.builtIns.primitiveType(PrimitiveKind.INT),
                    module.builtIns.primitiveType(PrimitiveKind.LONG),
                    module.builtIns.primitiveType(PrimitiveKind.BYTE),
                    module.builtIns.primitiveType(PrimitiveKind.SHORT)
                )
                if (primitiveTypes.any { it in literalType.possibleTypes }) {
                    result.add(literalType.builtIns.builtInClassByName("Number").defaultType)
                }
                result
            }
            else -> {
                val scope = param as FunctionsScope
                // Declared functions are computed once and used twice: to match inherited
                // functions, and appended to the final list.
                val declaredFunctions = scope.computeDeclaredFunctions()
                val result = ArrayList<CallableMember>(3)

                // Group the inherited members by name and kind, then let the resolver add the overrides.
                scope.containingClass.typeConstructor.supertypes
                    .flatMap { kotlinType -> kotlinType.memberScope.getContributedDescriptors() }
                    .filterIsInstance<CallableMember>()
                    .groupBy { descriptor -> descriptor.name }
                    .forEach { (name, descriptors) ->
                        descriptors
                            .groupBy { descriptor -> descriptor is FunctionMember }
                            .forEach { (isFunction, members) ->
                                val fromCurrent = if (isFunction) {
                                    // Only inherited functions are matched against declared
                                    // functions of the same name. Non-function members get an
                                    // empty list.
                                    declaredFunctions.filter { (it as FunctionMember).name == name }
                                } else {
                                    emptyList()
                                }
                                // result is handed to the collector and read back afterwards, so
                                // it ends up holding whatever the resolver reports for each name
                                // and kind group.
                                OverrideResolver.instance.generateOverrides(
                                    name,
                                    members,
                                    fromCurrent,
                                    scope.containingClass,
                                    OverrideCollector(result, scope)
                                )
                            }
                    }

                // Generated members come first, followed by every declared function.
                ListUtils.compact(result) + declaredFunctions
            }
        }
    }
}
