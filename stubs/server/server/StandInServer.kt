// Stand-in back end: a small local HTTP server (JDK com.sun.net.httpserver) that does the app's
// back ends' work on 127.0.0.1 for runs and tests. The JAGS gateway (".../jpaas-jags-server/interface/
// gateway.do") checks each request's sign with createSign, answers by app_id + interface_id from
// data/<app_id>/<interface_id>.json (the JSON given as the response's data) and stores uploaded
// files under the upload folder, served back under /uploads/ ("{upload}" in a data file is the first stored
// file's URL). Paths under /files/ are served from the files folder (APKs, RN packages),
// and /jmopen_files/ pages (the agreement pages) from files/jmopen_files; the JIS login and user-centre
// pages (/jis/login, /jis/user) are files/jis/login.html and user.html.
// The analytics back end takes point reports (JSON) and crash logs (multipart) and records them.
// Other endpoints join through [StandInServer.handlers] (path -> handler).
// Start by hand: see main() below; the README names the command.
package server

import com.eldero.android.platform.jags_helper.GatewayBean
import com.eldero.android.platform.jags_helper.InterfaceOrigin
import com.eldero.android.platform.jags_helper.createSign
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import okhttp3.MultipartReader
import okio.buffer
import okio.source
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder

class StandInServer(
    private val dataDir: File,
    val uploadDir: File = File(System.getProperty("java.io.tmpdir"), "standin-uploads"),
    port: Int = 0,
    val filesDir: File = File(dataDir.absoluteFile.parentFile, "files"),
) {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)

    /** Exact request path -> handler; tests add or replace endpoints here. */
    val handlers = mutableMapOf<String, (HttpExchange) -> Unit>(
        GATEWAY_PATH to ::gateway, REPORT_PATH to ::report, CRASH_PATH to ::crashLog, PICS_PATH to ::pictures,
        JIS_LOGIN_PATH to { file(it, "jis/login.html") }, JIS_USER_PATH to { file(it, "jis/user.html") },
    )

    /** Analytics report bodies (JSON text) and crash-log uploads (their fields; the log as a File), in order. */
    val reports: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())
    val crashLogs: MutableList<Map<String, Any>> = java.util.Collections.synchronizedList(mutableListOf())

    /** Each gateway call's form fields, in order (the push gateway's token, alias and click reports among them). */
    val calls = java.util.concurrent.LinkedBlockingQueue<Map<String, String>>()

    /** The /files/ paths served so far, in order. */
    val served: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    /** The base URL, with a trailing slash (GNetConfig.host takes it as it is). */
    val url: String get() = "http://127.0.0.1:${server.address.port}/"

    init {
        server.createContext("/") { exchange ->
            try {
                val path = exchange.requestURI.path
                val handler: ((HttpExchange) -> Unit)? = handlers[path] ?: when {
                    path.startsWith(UPLOADS_PATH) -> { ex -> file(ex, path.removePrefix(UPLOADS_PATH), uploadDir) }
                    path.startsWith(FILES_PATH) || path.startsWith(PAGES_PATH) -> ::file
                    else -> null
                }
                if (handler == null) respond(exchange, 404, "no handler for ${exchange.requestURI.path}") else handler(exchange)
            } finally {
                exchange.close()
            }
        }
    }

    fun start(): StandInServer = apply { server.start() }

    fun stop() = server.stop(0)

    /** Form or multipart fields of a POST: text fields as strings, file parts stored and given as their File. */
    fun fields(exchange: HttpExchange, store: File): Map<String, Any> {
        val type = exchange.requestHeaders.getFirst("Content-Type").orEmpty()
        if (!type.startsWith("multipart/")) {
            val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            return body.split('&').filter { '=' in it }.associate {
                URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
            }
        }
        val fields = mutableMapOf<String, Any>()
        MultipartReader(exchange.requestBody.source().buffer(), type.substringAfter("boundary=")).use { reader ->
            while (true) {
                val part = reader.nextPart() ?: break
                val disposition = part.headers["Content-Disposition"].orEmpty()
                val name = Regex("name=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1) ?: continue
                val fileName = Regex("filename=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1)
                if (fileName == null) {
                    fields[name] = part.body.readUtf8()
                } else {
                    val file = File(store.apply { mkdirs() }, File(fileName).name)
                    file.writeBytes(part.body.readByteArray())
                    fields[name] = file
                }
            }
        }
        return fields
    }

    private fun gateway(exchange: HttpExchange) {
        // Uploads land in a folder per call until the app and interface ids are read.
        val store = File(uploadDir, System.nanoTime().toString())
        val f = fields(exchange, store).mapValues { it.value.toString() }
        val appId = f["app_id"].orEmpty()
        val interfaceId = f["interface_id"].orEmpty()
        val sign = GatewayBean(appId, interfaceId, f["biz_content"].orEmpty(), f["header"].orEmpty(),
            f["version"].orEmpty(), f["charset"].orEmpty(), f["timestamp"].orEmpty(),
            InterfaceOrigin.entries.firstOrNull { it.value == f["origin"] } ?: InterfaceOrigin.APP).createSign()
        if (sign != f["sign"]) return answer(exchange, 401, false, "sign mismatch", null)
        calls += f
        val moved = File(uploadDir, "$appId/$interfaceId/${store.name}")
        if (store.exists()) store.renameTo(moved.apply { parentFile.mkdirs() })
        val data = File(dataDir, "$appId/$interfaceId.json")
        if (!data.isFile) return answer(exchange, 200, false, "no such interface: $appId/$interfaceId", null)
        answer(exchange, 200, true, "", data.readText().replace("{upload}", moved.listFiles().orEmpty().minOrNull()?.let(::uploadUrl).orEmpty()))
    }

    private fun report(exchange: HttpExchange) {
        reports += exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        pointAnswer(exchange)
    }

    private fun crashLog(exchange: HttpExchange) {
        crashLogs += fields(exchange, File(uploadDir, System.nanoTime().toString()))
        pointAnswer(exchange)
    }

    /** The portal's picture upload (multipart "files"): stored under uploads/pics, answered with their /uploads/ URLs. */
    private fun pictures(exchange: HttpExchange) {
        val store = File(uploadDir, "pics/${System.nanoTime()}")
        fields(exchange, store)
        val urls = store.listFiles().orEmpty().sorted().joinToString(",") { "\"${uploadUrl(it)}\"" }
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        respond(exchange, 200, "{\"success\":true,\"data\":[$urls]}")
    }

    private fun pointAnswer(exchange: HttpExchange) {
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        respond(exchange, 200, "{\"success\":true,\"code\":\"200\",\"message\":\"ok\"}")
    }

    /** The URL under which /uploads/ serves a stored upload. */
    private fun uploadUrl(stored: File) = "${url}uploads/${stored.relativeTo(uploadDir).invariantSeparatorsPath}"

    private fun file(exchange: HttpExchange, name: String = exchange.requestURI.path.removePrefix(FILES_PATH), dir: File = filesDir) {
        val file = File(dir, name)
        if (".." in name || !file.isFile) return respond(exchange, 404, "no file $name")
        served += exchange.requestURI.path
        exchange.sendResponseHeaders(200, file.length())
        file.inputStream().use { it.copyTo(exchange.responseBody) }
    }

    fun answer(exchange: HttpExchange, status: Int, success: Boolean, msg: String, data: String?) {
        val body = buildJsonObject {
            put("success", success)
            put("code", if (success) 200 else status)
            put("msg", msg)
            put("data", data?.let { JsonPrimitive(it.trim()) } ?: JsonNull)
        }
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        respond(exchange, status, body.toString())
    }

    private fun respond(exchange: HttpExchange, status: Int, text: String) {
        val bytes = text.toByteArray()
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    companion object {
        const val GATEWAY_PATH = "/jpaas-jags-server/interface/gateway.do"
        const val FILES_PATH = "/files/"
        const val UPLOADS_PATH = "/uploads/"
        /** The web pages of the site (the agreement pages): files/jmopen_files/... */
        const val PAGES_PATH = "/jmopen_files/"
        const val REPORT_PATH = "/jpaas-jpoint-front-server/interface/point/report"
        const val PICS_PATH = "/api-gateway/gsskxjsxh-jsmc-web-server/interface/file/upload-content-pics"
        const val CRASH_PATH = "/jpaas-jpoint-front-server/interface/point/jmuba/crashError"
        const val JIS_LOGIN_PATH = "/jis/login"
        const val JIS_USER_PATH = "/jis/user"
    }
}

/**
 * Args (or system properties standin.port, standin.data, handy under `mvn exec:java`):
 * [port (default 8080)] [data folder (default stubs/server/data)].
 */
fun main(args: Array<String>) {
    val port = args.getOrNull(0) ?: System.getProperty("standin.port", "8080")
    val data = args.getOrNull(1) ?: System.getProperty("standin.data", "stubs/server/data")
    val server = StandInServer(File(data), port = port.toInt()).start()
    println("Stand-in back end at ${server.url} (uploads in ${server.uploadDir})")
}
