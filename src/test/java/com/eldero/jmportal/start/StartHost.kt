package com.eldero.jmportal.start

import android.app.Application
import android.content.pm.Signature
import android.util.Base64
import androidx.startup.InitializationProvider
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import server.StandInServer
import java.io.File
import java.net.URI

/**
 * What the device and back end give the app under Robolectric: the stand-in back end on the port the
 * shipped settings name, and a signing certificate that is NOT the original key (a self-made one),
 * so the launch screen's check refuses the build as a real device would refuse a re-signed APK.
 */
object StartHost {
    /** A self-signed EC certificate ("CN=Self-made test certificate"); its key was thrown away. */
    private const val SELF_MADE_CERT = "MIIBojCCAUigAwIBAgIJAPBzPsp0LmR6MAoGCCqGSM49BAMCMEQxHTAbBgNVBAoTFE5vdCB0aGUgb3JpZ2luYWwga2V5MSMwIQYDVQQDExpTZWxmLW1hZGUgdGVzdCBjZXJ0aWZpY2F0ZTAgFw0yNjEyMTcxNTM3NDJaGA8yMTI2MTEyMzE1Mzc0MlowRDEdMBsGA1UEChMUTm90IHRoZSBvcmlnaW5hbCBrZXkxIzAhBgNVBAMTGlNlbGYtbWFkZSB0ZXN0IGNlcnRpZmljYXRlMFkwEwYHKoZIzj0CAQYIKoZIzj0DAQcDQgAEEPXNSoJwJYDTzWoRHAyT1DY7CPQvab2xxmjFLIIblxVrwJdA9JI31ThhNVn7fJEoSNjNk0beoqv1N2nyUE1ndKMhMB8wHQYDVR0OBBYEFB1ZPTDngtg7T8mEi59wgZbczZKsMAoGCCqGSM49BAMCA0gAMEUCIDIqBqbIYZRqPpDVg6iuTe8RwhLF+hnq0W/Ix6+TNc+lAiEA4NfIzzZztkIH6wQTmmWRww6qulrEc5pharSGRs0zCuw="

    fun startStandIn(): StandInServer {
        val settings = JSONObject(File("src/main/assets/app_settings.json").readText())
        val port = URI(settings.getString("gatewayHost")).port
        return StandInServer(File("stubs/server/data"), port = port).start()
    }

    /** The manifest's content providers (androidx.startup's initializers), which Robolectric does not start. */
    fun startProviders(app: Application) {
        Robolectric.setupContentProvider(InitializationProvider::class.java, app.packageName + ".androidx-startup")
    }

    fun signWithSelfMadeCertificate(app: Application) {
        val info = shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
        info.signatures = arrayOf(Signature(Base64.decode(SELF_MADE_CERT, Base64.DEFAULT)))
    }
}
