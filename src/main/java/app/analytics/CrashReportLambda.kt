/*
 * Packs many unrelated function bodies into one zero-argument function class, where invoke
 * switches on kind and casts the captured first and second to whatever that branch needs. Kind 0
 * uploads a crash log file synchronously and deletes it on success, kind 1 starts an update
 * download, and kind 2 shows an update dialog from React Native parameters. Other kinds pick a
 * member by signature, build type-argument lists, format an annotation-style string, construct
 * descriptors and scopes, or return an enum serial descriptor. Values of the wrong type for a kind
 * fail with ClassCastException.
 */
package app.analytics

import androidx.fragment.app.FragmentActivity
import com.facebook.react.bridge.ReadableMap
import com.eldero.android.platform.logdog.LogDog
import com.eldero.android.platform.network.GNetConfig
import com.eldero.android.platform.network.GNetSync
import com.eldero.android.platform.network.exception.ConvertException
import com.eldero.android.platform.network.exception.GNetException
import com.eldero.android.platform.network.extension.converter
import com.eldero.android.platform.network.extension.setKType
import com.eldero.android.platform.network.utils.scopeLife
import com.eldero.jmportal.business.versionupdate.data.model.VersionUpdateData
import com.eldero.jmportal.rtn.update.TBMUpdateModule
import config.ServerConfig
import dd.l1_2
import dd.m1_2
import dd.v1_2
import dd.w1_2
import java.io.File
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import versionupdate.UpdateDownloadTask
import versionupdate.VersionUpdatePage
import w.a1_2
import ye.d1_2
import ye.n1_2

// Several function bodies share this class; [kind] selects the one that runs.
@OptIn(ExperimentalStdlibApi::class)
class CrashReportLambda(
    val first: Any?,
    val kind: Int,
    val second: Any?
) : () -> Any? {
    override operator fun invoke(): Any? = when (kind) {
        0 -> {
            // Time and id are taken once, before the request, and handed to ReportRequestBlock
            // along with the reporter and the file.
            val currentTimeMillis = System.currentTimeMillis()
            val uuid = UUID.randomUUID().toString()
            val url = ServerConfig.baseUrl + "/analytics-server/interface/point/app/crashError"
            val reporter = first as CrashReporter
            val file = second as File
            val request = GNetSync.post(url, block = ReportRequestBlock(reporter, file, currentTimeMillis, uuid, 0))
            // The global interceptor, when one is set, sees the request before the result type is
            // set and the call is built.
            GNetConfig.requestInterceptor?.interceptor(request)
            request.okHttpRequest.setKType(typeOf<String>())
            // execute runs on the calling thread, so this branch blocks until the server answers.
            val call = request.okHttpClient.newCall(request.buildRequest())
            // Conversion failures other than cancellation and GNetException are wrapped in
            // ConvertException, but any Exception reaching the outer catch, from execute or from
            // conversion, becomes null and the file is kept.
            val responseText: String? = try {
                val response = call.execute()
                try {
                    response.request.converter()
                        .onConvert<String>(typeOf<String>().javaType, response) as String
                } catch (e: CancellationException) {
                    throw e
                } catch (e: GNetException) {
                    throw e
                } catch (e: Throwable) {
                    throw ConvertException(response, cause = e)
                }
            } catch (e: Exception) {
                null
            }
            LogDog.d("reportAppCrashSync response: $responseText")
            // The file is deleted only when text came back and its decoded ReportResponse has
            // success true. This decoding sits outside the try, so an exception from it leaves
            // invoke and the file stays.
            if (responseText != null && (analyticsJson.a(ReportResponse.serializer(), responseText) as ReportResponse).success) {
                LogDog.d("delete log file result: " + file.delete())
            }
            Unit
        }

        1 -> {
            val updatePage = first as VersionUpdatePage
            val updateData = second as VersionUpdateData
            val downloadUrl = updateData.downloadurl
            // Force update only when hasnew is exactly "2"; "1", any other string, or null give
            // false.
            val forceUpdate = "2" == updateData.hasnew
            updatePage.scopeLife(block = UpdateDownloadTask(updatePage, downloadUrl, forceUpdate, null))
            Unit
        }

        2 -> {
            val updateModule = first as TBMUpdateModule
            // The safe cast means that with no current activity, or one that isn't a
            // FragmentActivity, nothing happens, and the same holds when versionUpdateService is
            // null.
            val activity = updateModule.getReactContext().currentActivity as? FragmentActivity
            if (activity != null) {
                val readableMap = second as ReadableMap?
                val updateService = updateModule.versionUpdateService
                if (updateService != null) {
                    // A null map gives title "", message "", updateType 1 and url "". With a map
                    // present, a null string still becomes "", while getInt's value is used as is.
                    updateService.showUpdateDialog(
                        activity,
                        readableMap?.getString("title") ?: "",
                        readableMap?.getString("messageContent") ?: "",
                        readableMap?.getInt("updateType") ?: 1,
                        readableMap?.getString("downloadUrl") ?: ""
                    )
                }
            }
            Unit
        }

        3 -> {
            val function = first as dd.g0_2
            val container = function.e
            val name = second as String
            val signature = function.f
            // The name "<init>" takes every member from m(), and any other name goes through n
            // with the converted name.
            val members: Iterable<*> = if (name == "<init>") {
                (container.m() as Iterable<*>).toList()
            } else {
                container.n(he.f_2.e(name)) as Iterable<*>
            }
            val matching = members.filter { v1_2.c(it as jd.w_2).a() == signature }
            // Exactly one member must match the function's f. No match, or two members with the
            // same signature, throws, and the message lists every candidate one per line, or says
            // " no members found" when the list is empty.
            if (matching.size != 1) {
                val allMembers = members.joinToString("\n", transform = androidx.lifecycle.v0_2.v)
                val message = "Function '$name' (JVM signature: $signature) not resolved in $container:" +
                    if (allMembers.isEmpty()) " no members found" else "\n" + allMembers
                throw hc.h_2(message, 2)
            }
            matching.single() as jd.w_2
        }

        4 -> {
            val kType = first as m1_2
            val typeArguments = kType.a.z0()
            if (typeArguments.isEmpty()) {
                emptyList<Any?>()
            } else {
                val parameterizedTypeArguments = tb.a_2.h1(2, l1_2(kType, 0))
                val computeJavaType = second as (() -> Any?)?
                typeArguments.mapIndexed { index, argument ->
                    val typeProjection = argument as d1_2
                    // When c() holds, the argument becomes the shared ad.t_2.c value rather than a
                    // new entry.
                    if (typeProjection.c()) {
                        ad.t_2.c
                    } else {
                        val type = typeProjection.type
                        // A Java type for the argument is computed only when second holds a
                        // function, and otherwise stays null.
                        val argumentJavaType = if (computeJavaType == null) {
                            null
                        } else {
                            l9.h_2(kType, index, parameterizedTypeArguments)
                        }
                        val argumentType = m1_2(type, argumentJavaType)
                        // Ordinals 0, 1 and 2 map to codes 1, 2 and 3, so an ordinal of 1 yields
                        // ad.t_2(2, argumentType), and any other ordinal throws.
                        when (typeProjection.a().ordinal) {
                            0 -> ad.t_2(1, argumentType)
                            1 -> ad.t_2(2, argumentType)
                            2 -> ad.t_2(3, argumentType)
                            else -> throw androidx.fragment.app.z_2()
                        }
                    }
                }
            }
        }

        5 -> {
            val cls = first as Class<*>
            val arguments = second as Map<*, *>
            // For class a.B and one entry, the result is "@a.B(", then the entry as w1_2.c renders
            // it, then ")". An empty map gives "@a.B()", and a null canonical name is appended as
            // the text null.
            StringBuilder().apply {
                append('@')
                append(cls.canonicalName)
                arguments.entries.joinTo(this, ", ", "(", ")", transform = w1_2.c)
            }.toString()
        }

        6 -> {
            val settings = first as id.f_2
            val module = settings.a
            val containingDeclaration = settings.b.invoke(module) as jd.l_2
            val supertypes = va.c_2.t0(module.i().f()) as Collection<*>
            val storageManager = second as xe.t_2
            val classDescriptor = md.n_2(containingDeclaration, id.f_2.g, jd.b0_2.ABSTRACT, 2, supertypes, storageManager)
            // id.a_2 takes the new descriptor itself, so this call has to follow construction.
            classDescriptor.z0(id.a_2(storageManager, classDescriptor), emptySet(), null)
            classDescriptor
        }

        7 -> {
            val builtIns = first as id.i_2
            val module = builtIns.l()
            val storageManager = second as xe.t_2
            id.o_2(module, storageManager, androidx.lifecycle.w0_2(19, builtIns))
        }

        8 -> {
            val provider = first as id.o_2
            val module = provider.d().a
            tb.a_2.v0(module, id.f_2.h, vb.x_2(second as xe.t_2, provider.d().a)).m()
        }

        9 -> {
            val outerScope = first as vd.i_2
            val classDescriptor = second as jd.g_2
            val context = outerScope.k
            val components = context.a as ud.a_2
            // A fresh ud.a_2 is built from the outer context's fields, so the new scope doesn't
            // share the outer instance.
            val copiedComponents = ud.a_2(
                components.a, components.b, components.c, components.d, components.e, components.f,
                components.h, components.i, components.j, components.k, components.l, components.m,
                components.n, components.o, components.p, components.q, components.r, components.s,
                components.t, components.u, components.v, components.w
            )
            val newContext = vb.i_2(copiedComponents, context.b as ud.g_2, context.c as hc.g_2)
            val containingDeclaration = outerScope.j_4()
            // The new scope keeps the outer containing declaration and i, and takes its class
            // descriptor from second.
            vd.i_2(newContext, containingDeclaration, outerScope.i, classDescriptor)
        }

        11 -> {
            val context = first as vb.i_2
            context.g().i().j((second as sd.b_2).a).m()
        }

        // Kinds 12 and 13 make the same call, but 12 reads the annotations from a jd.h_2, while 13
        // receives them directly.
        12 -> {
            val context = first as vb.i_2
            val additionalAnnotations = (second as jd.h_2).annotations
            (context.a as ud.a_2).q.b((context.d as hc.g_2).value as rd.a0_2, additionalAnnotations)
        }

        13 -> {
            val context = first as vb.i_2
            val additionalAnnotations = second as kd.h_2
            (context.a as ud.a_2).q.b((context.d as hc.g_2).value as rd.a0_2, additionalAnnotations)
        }

        14 -> {
            val context = (first as ud.d_2).a
            val javaPackage = second as pd.a0_2
            vd.q(context, javaPackage)
        }

        15 -> {
            val finder = ((first as vb.i_2).a as ud.a_2).b
            val packageFqName = (second as vd.v_2).o.e
            // no class names are known for the package
            null
        }

        16 -> {
            val context = (first as a1_2).b as s4.y_2
            (context.a as ue.n_2).e.f(second as ce.q0_2, context.b as ee.f_2)
        }

        17 -> {
            val descriptor = first as we.j_2
            ((descriptor.l.a as ue.n_2).e.k(descriptor.w, second as ce.t_2) as Iterable<*>).toList()
        }

        18 -> {
            first as ye.f_2
            val supertypes = (second as ye.j_2).b() as Iterable<*>
            val refinement = ze.j_2.a
            // the receiver handed on here is always null, so this branch always throws
            tb.a_2.K(null, "<this>")
            throw NullPointerException()
        }

        19 -> {
            val refiner = first as ze.i_2
            refiner.a((second as ye.c0_2).c.invoke() as bf.f_2)
        }

        20 -> {
            // A null list is treated as empty, and each element is mapped with G0 against the
            // refiner, keeping order.
            val refinedSupertypes = (first as ze.l_2).e.value as List<*>?
            val kotlinTypeRefiner = second as ze.i_2
            (refinedSupertypes ?: emptyList<Any?>()).map { (it as n1_2).G0(kotlinTypeRefiner) }
        }

        21 -> {
            val serializer = first as wf.c0_2
            // A non-null d is reused. Otherwise a descriptor is built sized to the constant count
            // and j is called once per constant name, so three constants give size 3 and three
            // calls. The result isn't stored in d, so each call with d null builds a new one.
            val descriptor = serializer.d as uf.g_2? ?: run {
                val serialName = second as String
                val values = serializer.c as Array<Enum<*>>
                wf.b0_2(serialName, values.size).apply {
                    values.forEach { value ->
                        j(value.name, false)
                    }
                }
            }
            descriptor
        }

        else -> v4.a_2.n(first as String, uf.n_2.d, arrayOf<uf.g_2>(), ue.j_2(12, second as wf.c0_2))
    }
}
