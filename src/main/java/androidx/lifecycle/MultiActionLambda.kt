/*
 * Bundles many small callbacks into one class: each instance stores a case number and two captured
 * values, and the Function1 entry point casts its argument according to that case and either
 * handles it inline or hands it to a typed helper. The helpers for decoding bodies, resolving
 * names, permission results, view clicks and cancellation branch again on the same case number, so
 * a case id must agree in both places. All three fields are vals set in the constructor, so an
 * instance keeps one behaviour for its lifetime. A case paired with captured values of the wrong
 * types fails with a ClassCastException only when the callback runs.
 */
package androidx.lifecycle

import android.content.SharedPreferences
import android.os.CancellationSignal
import android.os.Environment
import android.util.Log
import android.view.View
import android.widget.CheckBox

import com.eldero.android.platform.architecture.ui.fragment.dialog.DialogManager
import com.eldero.android.platform.network.request.BaseRequest
import com.eldero.android.platform.network.request.UrlRequest
import com.eldero.android.platform.network.utils.scopeNet
import com.eldero.jmportal.business.jssdk.location.GetLocationPlugin
import com.eldero.jmportal.business.jssdk.login.LoginPlugin
import com.eldero.jmportal.business.jssdk.voice.VoicePlugin
import com.eldero.jmportal.business.launch.ui.LaunchActivity
import com.zlw.main.recorderlib.recorder.RecordService

import dialog.AppDialog
import dialog.DialogConfig
import app.device.LocationHelper
import update.UpdateDialog
import update.UpdateDialogConfig
import update.UpdateDownloadHandler

import java.io.File
import java.io.IOException

import kotlin.jvm.internal.Lambda

import okhttp3.Request
import okhttp3.Response

import okio.ByteString

import org.apache.cordova.CallbackContext
import org.json.JSONObject

/**
 * One-argument function shared by several callbacks; [caseId] selects the behaviour
 * and [target] and [payload] hold the captured values.
 */
class MultiActionLambda(val target: Any?, val caseId: Int, val payload: Any?) :
    Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Case 3 reads target as the okhttp Request and any other id, in practice 4, as the Response.
     * In both cases payload holds the body bytes. An IOException from the decode call is logged
     * with the decoder and swallowed, so the caller gets null instead of an exception. A
     * ClassCastException from the casts still propagates.
     */
    fun decodePayload(decoder: h2.a_2): String? {
        var decodedPayload: String? = null
        when (caseId) {
            3 -> {
                try {
                    Log.i("Chucker", "Decoding with: $decoder", null)
                    val request: Request = target as Request
                    val requestPayload = payload as ByteString
                    // A request without a body passes a null content type straight to the decoder.
                    decodedPayload = t2.x_2.a(requestPayload, request.headers, request.body?.contentType())
                } catch (e: IOException) {
                    Log.w("Chucker", "Decoder $decoder failed to process request payload", e)
                }
            }
            else -> {
                try {
                    val response: Response = target as Response
                    val responsePayload = payload as ByteString
                    decodedPayload = t2.x_2.a(responsePayload, response.headers, response.body?.contentType())
                } catch (e: IOException) {
                    Log.w("Chucker", "Decoder $decoder failed to process response payload", e)
                }
            }
        }
        // Null means either that decoding threw an IOException or that the decode call itself
        // produced null.
        return decodedPayload
    }

    /**
     * Case 16 tries three sources in a fixed order. Names in the set from scope.r go through the
     * finder as a nested class id of the owner. Names in the set from scope.s go to a generator
     * that must yield at most one class. Any other name is looked up in the map from scope.t.
     * Other ids, in practice 20, look the name up only in the map on holder.b. The result is null
     * when no source matches.
     */
    fun resolveClassByName(name: he.f_2): jd.g_2? {
        var result: jd.g_2? = null
        when (caseId) {
            16 -> {
                val scope = target as vd.o_2
                val owner = scope.n
                // Because the sets are checked in order, a name present in both r and s only ever
                // takes this first branch.
                if ((scope.r.invoke() as Set<*>).contains(name)) {
                    val context = payload as vb.i_2
                    val finder = (context.a as ud.a_2).b
                    // The !! throws a NullPointerException if no id can be derived for the owner,
                    // before the finder is consulted.
                    val classId = oe.c_2.f(owner)!!
                    val nestedClassId = classId.d(name)
                    val javaClass = finder.a(rd.r_2(nestedClassId, scope.o, 2))
                    // A null from the finder leaves the result null rather than falling through to
                    // the later sources.
                    if (javaClass != null) {
                        result = vd.i_2(context, owner, javaClass, null)
                    }
                } else if ((scope.s.invoke() as Set<*>).contains(name)) {
                    val context = payload as vb.i_2
                    val generated = lc.b_2<jd.g_2>()
                    ((context.a as ud.a_2).x as pe.a_2).c(context, owner, name, generated)
                    va.c_2.t(generated)
                    // Worked cases: zero generated classes leave the result null, exactly one is
                    // returned, and two or more throw IllegalStateException listing them.
                    val size = generated.d()
                    if (size != 0) {
                        if (size != 1) {
                            throw IllegalStateException("Multiple classes with same name are generated: $generated")
                        }
                        result = kc.q.O1(generated) as jd.g_2
                    }
                } else {
                    // A name with no field entry yields null.
                    val field = (scope.t.invoke() as Map<Any?, Any?>).get(name) as pd.w_2?
                    if (field != null) {
                        val context = payload as vb.i_2
                        val storageManager = context.h()
                        val compute = vd.n_2(scope, 2)
                        val values = xe.k_2(storageManager as xe.p_2, compute)
                        result = md.u_2.z0(
                            context.h(), scope.n, name, values, tb.a_2.C1(context, field),
                            ((context.a as ud.a_2).j as retrofit2.a_2).c(field)
                        )
                    }
                }
            }
            else -> {
                val holder = target as wb.g_2
                val proto = (holder.b as Map<Any?, Any?>).get(name) as ce.t_2?
                if (proto != null) {
                    val descriptor = payload as we.j_2
                    result = md.u_2.z0(
                        descriptor.l.g(), descriptor, name, holder.c as xe.r_2,
                        we.a_2(descriptor.l.g(), z6.h_2(descriptor, 17, proto)),
                        jd.v0_2.a
                    )
                }
            }
        }
        return result
    }

    /**
     * Case 5 starts location updates with the provider name taken from payload. Case 9 completes a
     * login request. Case 10 stores the choice and forwards it. Any other id, in practice 11,
     * starts voice recording. In cases 5, 9 and 11 a denial is reported through a callback rather
     * than thrown. Case 10 stores and forwards the value whether or not it was granted.
     */
    fun onPermissionResult(granted: Boolean) {
        when (caseId) {
            5 -> {
                if (granted) {
                    val helper = target as LocationHelper
                    // The !! throws if the helper has no location manager, even after permission
                    // was granted.
                    val locationManager = helper.locationManager!!
                    locationManager.requestLocationUpdates(payload as String?, helper.minTime, helper.minDistance, helper)
                } else {
                    (target as LocationHelper).onError.invoke("获取定位权限失败")
                }
            }
            9 -> {
                if (granted) {
                    val plugin = target as LoginPlugin
                    val user = plugin.userSession
                    // Only user type 1 triggers the scopeNet network block with the payload
                    // string. A missing user or any other type gets the payload returned to the
                    // callback at once.
                    if (user != null && user.getUserType() == 1) {
                        scopeNet(block = p8.a_2(plugin, payload as String?, null))
                    } else {
                        // A null callback context makes the call a no-op, so nothing is reported
                        // back.
                        plugin.callbackContext?.success(payload as String?)
                    }
                } else {
                    (target as LoginPlugin).callbackContext?.error("用户拒绝授权")
                }
            }
            // The flag is written before the callback runs. apply() persists it asynchronously,
            // while the in-memory preferences already hold the new value.
            10 -> {
                (target as SharedPreferences).edit().putBoolean("agreeAppAuth", granted).apply()
                (payload as (Boolean) -> Unit).invoke(granted)
            }
            else -> {
                if (granted) {
                    val plugin = target as VoicePlugin
                    val context = payload as CallbackContext?
                    plugin.recording = true
                    try {
                        // Setup runs only on the first grant. Later grants reuse the stored holder
                        // and only call a() again.
                        if (plugin.recorderHolder == null) {
                            // Lazily create the shared recorder instance
                            if (yb.a_2.b == null) {
                                synchronized(yb.a_2::class.java) {
                                    // The second null check inside the lock stops two threads that
                                    // both saw null from each creating an instance.
                                    if (yb.a_2.b == null) {
                                        yb.a_2.b = yb.a_2()
                                    }
                                }
                            }
                            val holder = yb.a_2.b
                            val application = plugin.cordova.getCordovaActivity().application
                            holder.a = application
                            zb.b_2.e = application
                            cc.a_2.a = true
                            val format = zb.a_2.WAV
                            // The recorder settings are only applied while the recorder is idle
                            if (zb.e_2.a().a == 1) {
                                RecordService.a.a = format
                            }
                            val sampleRateConfig = RecordService.a
                            // This mutates the object already held in RecordService.a, so the
                            // sample rate and the value set below take effect even when the
                            // reassignment guard is false.
                            sampleRateConfig.c = 16000
                            if (zb.e_2.a().a == 1) {
                                RecordService.a = sampleRateConfig
                            }
                            val encodingConfig = RecordService.a
                            encodingConfig.b = 2
                            if (zb.e_2.a().a == 1) {
                                RecordService.a = encodingConfig
                            }
                            val externalFilesDir = plugin.cordova.getCordovaActivity()
                                .getExternalFilesDir(Environment.DIRECTORY_MUSIC)
                            // getExternalFilesDir returns null when external storage is
                            // unavailable, so the internal files dir is used instead. The trailing
                            // separator lets file names be appended directly.
                            RecordService.a.d = (externalFilesDir ?: plugin.cordova.getCordovaActivity().filesDir).absolutePath + File.separator
                            zb.e_2.a().b = w.h_2(7, plugin)
                            // Storing the holder marks setup as done. An exception earlier in
                            // setup leaves it null, so the next grant retries the whole setup.
                            plugin.recorderHolder = holder
                        }
                        // The caller is answered after a() starts, so an exception from a() resets
                        // recording and is reported to the caller.
                        plugin.recorderHolder?.a()
                        context?.success("开始录音")
                    } catch (e: Exception) {
                        plugin.recording = false
                        e.printStackTrace()
                        context?.error("开始录音失败")
                    }
                } else {
                    (payload as CallbackContext?)?.success(JSONObject().put("result", "未开启录音权限"))
                }
            }
        }
    }

    /**
     * Case 6 acts only when the checkbox is checked: it passes true to the callback and closes the
     * dialog, and an unchecked box makes the click do nothing. Case 7 and the else branch, in
     * practice 13, run the optional click handler before dismissing, so the handler still sees the
     * open dialog. Case 12 opens the main screen first and then may open a web view.
     */
    operator fun invoke(v: View) {
        when (caseId) {
            6 -> {
                if ((target as CheckBox).isChecked) {
                    (payload as (Boolean) -> Unit).invoke(true)
                    DialogManager.dismiss()
                }
            }
            7 -> {
                ((target as DialogConfig).onClick as (() -> Unit)?)?.invoke()
                (payload as AppDialog).dismiss()
            }
            12 -> {
                val activity = target as LaunchActivity
                LaunchActivity.openMainActivity(activity)
                val value = activity.launchInfo.value
                // A null launch info value skips the web view, leaving only the main screen
                // opened.
                if (value != null) {
                    cc.a_2.openWebView(value, activity, payload as String?)
                }
            }
            else -> {
                (target as UpdateDialogConfig).onClick?.invoke()
                (payload as UpdateDialog).dismiss()
            }
        }
    }

    /**
     * Any case number without its own branch falls to the else branch, which treats the argument
     * as a Throwable. Cases 3 and 4, and cases 16 and 20, share one helper each, and that helper
     * splits them apart again by caseId. Branches that compute a value return it; the rest return
     * Unit.
     */
    override operator fun invoke(p1: Any?): Any? {
        return when (caseId) {
            0 -> {
                (target as e0_2<Any?>).setValue((payload as n.a_2<Any?, Any?>).apply(p1))
                Unit
            }
            2 -> {
                invoke(p1 as Throwable?)
                Unit
            }
            3 -> {
                decodePayload(p1 as h2.a_2)
            }
            4 -> {
                decodePayload(p1 as h2.a_2)
            }
            5 -> {
                onPermissionResult(p1 as Boolean)
                Unit
            }
            6 -> {
                invoke(p1 as View)
                Unit
            }
            7 -> {
                invoke(p1 as View)
                Unit
            }
            8 -> {
                GetLocationPlugin.sendLocationResult(target as GetLocationPlugin, p1 as String, payload as CallbackContext?)
                Unit
            }
            9 -> {
                onPermissionResult(p1 as Boolean)
                Unit
            }
            10 -> {
                onPermissionResult(p1 as Boolean)
                Unit
            }
            11 -> {
                onPermissionResult(p1 as Boolean)
                Unit
            }
            12 -> {
                invoke(p1 as View)
                Unit
            }
            13 -> {
                invoke(p1 as View)
                Unit
            }
            14 -> {
                // Configures the download with a fixed file name, a temp file and a listener
                // wrapping the payload handler. A null target yields an empty directory string.
                val request: BaseRequest = p1 as UrlRequest
                request.setDownloadFileName("kpgs.apk")
                request.setDownloadDir((target as File?)?.path ?: "")
                request.setDownloadTempFile(true)
                request.addDownloadListener(i7.b_2(1, payload as UpdateDownloadHandler?))
                Unit
            }
            15 -> {
                val accessorName = p1 as he.f_2
                val property: md.p_2 = target as md.s0_2
                // When the name matches the property itself, the result of va.c_2.t0 on that
                // property is returned. Otherwise the lists from the scope's w and v lookups for
                // that name are combined by kc.q.L1.
                if (property.getName() == accessorName) {
                    va.c_2.t0(property) as Collection<*>
                } else {
                    val scope = payload as vd.o_2
                    val list = vd.o_2.v(scope, accessorName)
                    kc.q.L1(vd.o_2.w(scope, accessorName), list)
                }
            }
            16 -> {
                resolveClassByName(p1 as he.f_2)
            }
            // Builds a class id from scope.o.e and the requested name, then finds the binary class
            // either through the supplied Java class or by that id. Resolution then goes through
            // three outcomes. A deserialized class descriptor is returned directly. A binary class
            // whose kind is not CLASS gives null. In every other case, including a CLASS with no
            // descriptor, the code falls back to a Java class in the owner's package.
            17 -> {
                val request = p1 as vd.r_2
                val scope = target as vd.v_2
                val context = payload as vb.i_2
                val classId = he.b_2(scope.o.e, request.a)
                var javaClass = request.b
                val finder = (context.a as ud.a_2).c as od.d_2
                val found = if (javaClass != null) {
                    finder.a((javaClass as pd.q).d().b())
                } else {
                    finder.b(classId)
                }
                val kotlinClass = (found as? ae.v_2)?.j
                val kotlinClassId = if (kotlinClass != null) (kotlinClass as od.c_2).a() else null
                var resolved: Any? = null
                // Precedence groups this as null OR (not k() AND not c). A class id for which k()
                // or c holds skips all lookups and returns null.
                if (kotlinClassId == null || !kotlinClassId.k() && !kotlinClassId.c) {
                    var lookup: Any = vd.t_2.q
                    if (kotlinClass != null) {
                        val binaryClass = kotlinClass as od.c_2
                        if (binaryClass.b.c as be.a_2 == be.a_2.CLASS) {
                            val deserialization = (scope.b.a as ud.a_2).d
                            val classData = deserialization.f(kotlinClass)
                            // Missing class data leaves lookup as the initial t_2 value, which
                            // sends control to the Java fallback below.
                            val descriptor = if (classData == null) {
                                null
                            } else {
                                deserialization.c().t.a(binaryClass.a(), classData)
                            }
                            if (descriptor != null) {
                                lookup = vd.s_2(descriptor)
                            }
                        } else {
                            lookup = vd.u_2.q
                        }
                    }
                    if (lookup is vd.s_2) {
                        resolved = lookup.q
                    } else if (lookup !is vd.u_2) {
                        if (lookup !is vd.t_2) {
                            // Any lookup value that is not one of the three handled types throws.
                            throw androidx.fragment.app.z_2()
                        }
                        if (javaClass == null) {
                            // The finder is asked by class id only when the request carried no
                            // Java class.
                            javaClass = (context.a as ud.a_2).b.a(rd.r_2(classId, null, 4))
                        }
                        val fqName = if (javaClass != null) (javaClass as pd.q).d() else null
                        if (fqName != null && !fqName.d()) {
                            val owner = scope.o
                            // A Java class whose e() differs from the owner's e, or whose fq name
                            // has d() true, leaves the result null.
                            if (fqName.e() == owner.e) {
                                resolved = vd.i_2(context, owner, javaClass, null)
                            }
                        }
                    }
                }
                resolved
            }
            18 -> {
                // Order of preference: an explicit entry in target's map for the index, then the
                // default array entry, then zd.c_2.e. Example: with three defaults and no map
                // entry, index 2 returns defaults[2], while index 3 or -1 returns the fallback. A
                // null target skips the map entirely.
                val index = (p1 as Number).intValue()
                val known = (target as zd.p_2?)?.a?.get(index) as zd.c_2?
                if (known != null) {
                    return known
                }
                val defaults = payload as Array<zd.c_2>
                if (index >= 0 && index <= defaults.size - 1) {
                    return defaults[index]
                }
                zd.c_2.e
            }
            // When enhancement.e is set and the type yields non-null through f and then R, null is
            // returned at once. Otherwise each type parameter is paired with the type's argument
            // at the same position. zip stops at the shorter sequence, so extra parameters or
            // arguments are dropped.
            19 -> {
                val info = p1 as zd.a_2
                val enhancement = target as zd.o_2
                val type = info.a
                if (enhancement.e) {
                    val flexibleType = if (type != null) {
                        val typeContext = payload as bf.k_2
                        val simpleType = typeContext.f(type)
                        if (simpleType != null) typeContext.R(simpleType) else null
                    } else {
                        null
                    }
                    if (flexibleType != null) {
                        return null
                    }
                }
                if (type != null) {
                    val typeContext = payload as bf.k_2
                    val constructor = typeContext.O(type)
                    if (constructor != null) {
                        val parameters = typeContext.g(constructor)
                        if (parameters != null) {
                            return (parameters as Iterable<*>).zip(typeContext.y(type) as Iterable<*>) { next, argument ->
                                val projection = argument as ye.d1_2
                                val parameter = next as bf.j_2
                                val qualifiers = info.b
                                // Arguments for which M holds carry no type and only the outer
                                // qualifiers. The others carry their own type, with qualifiers
                                // merged with its annotations through the resolver.
                                if (typeContext.M(projection)) {
                                    zd.a_2(null, qualifiers, parameter)
                                } else {
                                    val argumentType = typeContext.K(projection)
                                    val resolver = (enhancement.c.a as ud.a_2).q
                                    zd.a_2(argumentType, resolver.b(qualifiers, argumentType.getAnnotations()), parameter)
                                }
                            }
                        }
                    }
                }
                // Null is also the result when the type is null, has no constructor or the
                // constructor has no parameter list.
                null
            }
            20 -> {
                resolveClassByName(p1 as he.f_2)
            }
            21 -> {
                invoke(p1 as Throwable?)
                Unit
            }
            else -> {
                invoke(p1 as Throwable?)
                Unit
            }
        }
    }

    /**
     * The cause is ignored in every branch. Case 2 cancels the CancellationSignal first and then
     * payload. Case 21 removes the payload runnable through target's b. Any other id passes
     * payload to target's f.
     */
    operator fun invoke(cause: Throwable?) {
        when (caseId) {
            2 -> {
                (target as CancellationSignal).cancel()
                (payload as kf.b1_2).cancel(null)
            }
            21 -> {
                (target as lf.d_2).b.removeCallbacks(payload as Runnable)
            }
            else -> {
                (target as sf.d_2).f(payload)
            }
        }
    }
}
