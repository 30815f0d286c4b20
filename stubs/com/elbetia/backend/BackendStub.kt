// Stand-in for the app's backend server (the service behind MainApi), which cannot be had here.
// A small HTTP server on 127.0.0.1 answering the MainApi calls from backend.json (beside this file),
// computed from each request: paging, category filter, search by keyword and facet, autocomplete by
// prefix, recommended apps, video pages. It also serves the files the data names (/files/...).
package com.elbetia.backend

import com.peldevia.net.NetConfig
import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.Base64
import java.util.concurrent.Executors

object BackendStub {

    private const val SEARCH_PAGE = 5
    private const val APP_PAGE = 10
    private const val VIDEO_PAGE = 9

    private val json = Moshi.Builder().build().adapter(Any::class.java)

    private var server: HttpServer? = null

    /** the base URL of the running server ("http://127.0.0.1:port/") */
    var baseUrl: String = ""
        private set

    private lateinit var data: Map<String, Any?>

    /**
     * Starts the server on [port] (0: a free one) unless it runs already, and points the app at it
     * (system property NetConfig.KEY_BACKEND_URL). Returns the base URL.
     */
    @JvmStatic
    @JvmOverloads
    @Synchronized
    fun start(port: Int = 0): String {
        if (server == null) {
            data = loadData()
            val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
            http.createContext("/") { exchange ->
                try {
                    handle(exchange)
                } catch (e: Exception) {
                    respond(exchange, 500, "text/plain", e.toString().toByteArray())
                } finally {
                    exchange.close()
                }
            }
            // one thread per exchange: a slow download does not hold up the calls
            http.executor = Executors.newCachedThreadPool { Thread(it).apply { isDaemon = true } }
            http.start()
            server = http
            baseUrl = "http://127.0.0.1:${http.address.port}/"
        }
        System.setProperty(NetConfig.KEY_BACKEND_URL, baseUrl)
        return baseUrl
    }

    @JvmStatic
    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
    }

    /** Runs the server until killed: `BackendStub [port]` (default NetConfig.DEFAULT_PORT). */
    @JvmStatic
    fun main(args: Array<String>) {
        println("backend stand-in at " + start(args.firstOrNull()?.toInt() ?: NetConfig.DEFAULT_PORT))
    }

    /** backend.json, copied beside this class by the build */
    @Suppress("UNCHECKED_CAST")
    private fun loadData(): Map<String, Any?> {
        val text = BackendStub::class.java.getResourceAsStream("backend.json")!!.use { it.readBytes().decodeToString() }
        return wholeNumbers(json.fromJson(text)) as Map<String, Any?>
    }

    /** JSON numbers come as doubles: whole ones become longs, so they are written without ".0" */
    private fun wholeNumbers(value: Any?): Any? = when (value) {
        is Double -> if (value % 1.0 == 0.0) value.toLong() else value
        is Map<*, *> -> value.mapValues { wholeNumbers(it.value) }
        is List<*> -> value.map { wholeNumbers(it) }
        else -> value
    }

    // ---- requests ----

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trim('/')
        if (path.startsWith("files/")) return serveFile(exchange, path)
        val body: Map<*, *> = if (exchange.requestMethod == "POST") {
            json.fromJson(exchange.requestBody.readBytes().decodeToString().ifBlank { "{}" }) as? Map<*, *> ?: emptyMap<Any, Any>()
        } else {
            query(exchange.requestURI.rawQuery)
        }
        val answer: Any? = when (path) {
            "category/list" -> list("categories")
            "block/list" -> blocks(body["position"] as? String ?: "", int(body["page"]))
            "search" -> search(body)
            "search/autocomplete" -> mapOf("list" to autoComplete(body["keyword"] as? String ?: ""))
            "app/recommend" -> recommend(body)
            "app/list" -> appList(body["tag"] as? String ?: "", body["parent"] as? String, int(body["page"]))
            "video/list" -> videos(body["category"] as? String, int(body["page"]))
            else -> return respond(exchange, 404, "text/plain", "no such call: $path".toByteArray())
        }
        val envelope = mapOf("code" to 0, "msg" to "ok", "data" to absolute(answer))
        respond(exchange, 200, "application/json; charset=UTF-8", json.toJson(envelope).toByteArray())
    }

    private fun query(raw: String?): Map<String, String> = raw.orEmpty().split('&').filter { '=' in it }.associate {
        val (k, v) = it.split('=', limit = 2)
        URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
    }

    private fun int(value: Any?): Int = (value as? Number)?.toInt() ?: 1

    private fun respond(exchange: HttpExchange, status: Int, type: String, bytes: ByteArray) {
        exchange.responseHeaders.set("Content-Type", type)
        exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    /** paths of this server in the data ("/files/...") become full URLs */
    private fun absolute(value: Any?): Any? = when (value) {
        is String -> if (value.startsWith("/files/")) baseUrl + value.substring(1) else value
        is Map<*, *> -> value.mapValues { absolute(it.value) }
        is List<*> -> value.map { absolute(it) }
        else -> value
    }

    private fun <T> List<T>.page(page: Int, size: Int): List<T> = drop((page - 1).coerceAtLeast(0) * size).take(size)

    // ---- data ----

    @Suppress("UNCHECKED_CAST")
    private fun list(key: String): List<Map<String, Any?>> = data[key] as? List<Map<String, Any?>> ?: emptyList()

    private fun words(key: String): List<String> = (data[key] as? List<*>).orEmpty().map { it.toString() }

    /** every category of the tree, parents before children */
    private fun flatten(nodes: List<Map<String, Any?>>): List<Map<String, Any?>> =
        nodes.flatMap { listOf(it) + flatten(children(it)) }

    @Suppress("UNCHECKED_CAST")
    private fun children(node: Map<String, Any?>) = node["children"] as? List<Map<String, Any?>> ?: emptyList()

    private fun id(item: Map<String, Any?>) = (item["id"] as? Number)?.toLong()

    /** the apps as the client reads them: category ids replaced by {id, title} */
    private val apps: List<Map<String, Any?>> by lazy {
        val categories = flatten(list("categories")).associateBy { id(it) }
        list("apps").map { app ->
            app + ("category" to (app["category"] as? List<*>).orEmpty().mapNotNull { c ->
                categories[(c as? Number)?.toLong()]?.let { mapOf("id" to it["id"], "title" to it["title"]) }
            })
        }
    }

    private fun app(appId: Any?) = apps.firstOrNull { id(it) == (appId as? Number)?.toLong() }

    private fun byRank(list: List<Map<String, Any?>>) = list.sortedBy { (it["rank"] as? Number)?.toInt() ?: Int.MAX_VALUE }

    private fun categoryIds(app: Map<String, Any?>) = (app["category"] as List<*>).map { ((it as Map<*, *>)["id"] as? Number)?.toLong() }

    private fun text(app: Map<String, Any?>): String =
        listOfNotNull(app["title"], app["memo"], app["packageName"]).joinToString(" ") + " " +
            (app["tag"] as? List<*>).orEmpty().joinToString(" ") { (it as? Map<*, *>)?.get("title").toString() } + " " +
            (app["category"] as List<*>).joinToString(" ") { (it as Map<*, *>)["title"].toString() }

    // ---- answers ----

    /** a page of the blocks at [position]; "app": an id (or ids) in a block's content becomes the app(s) */
    private fun blocks(position: String, page: Int): List<Any?> {
        val all = (data["blocks"] as? Map<*, *>)?.get(position) as? List<*> ?: emptyList<Any?>()
        val size = (data["blockPageSize"] as? Number)?.toInt() ?: 4
        return all.page(page, size).map { withApps(it) }
    }

    private fun withApps(value: Any?): Any? = when (value) {
        is Map<*, *> -> value.mapValues { (key, v) ->
            when {
                key == "app" && v is Number -> app(v)
                key == "app" && v is List<*> -> v.mapNotNull { app(it) }
                else -> withApps(v)
            }
        }
        is List<*> -> value.map { withApps(it) }
        else -> value
    }

    /** facets: "all" every hit, "app" apps to download, "web" web pages */
    private fun search(body: Map<*, *>): Map<String, Any?> {
        val keyword = (body["keyword"] as? String).orEmpty().trim()
        val facetName = body["facet"] as? String ?: "all"
        val page = int(body["page"])
        val hits: List<Map<String, Any?>> = if (keyword.isEmpty()) emptyList() else byRank(apps.filter { text(it).contains(keyword, true) })
        val inFacet: Map<String, List<Map<String, Any?>>> = linkedMapOf(
            "all" to hits,
            "app" to hits.filter { it["android"] != null },
            "web" to hits.filter { it["web"] != null }
        )
        val titles = mapOf("all" to "全部", "app" to "应用", "web" to "网页")
        val facets = inFacet.filter { it.key == "all" || it.value.isNotEmpty() }
            .map { mapOf("name" to it.key, "searchCount" to it.value.size, "title" to titles[it.key]) }
        val hitIds = hits.map { id(it) }.toSet()
        val hitCategories = hits.flatMap { categoryIds(it) }.toSet()
        val related = apps.filter { id(it) !in hitIds && categoryIds(it).any { c -> c in hitCategories } }.map { it["title"] }
        return mapOf(
            "appThumbnailHits" to emptyList<Any>(),
            "bookThumbnailHits" to emptyList<Any>(),
            "zoneThumbnailHits" to emptyList<Any>(),
            "facets" to facets,
            "hits" to (inFacet[facetName] ?: emptyList()).page(page, SEARCH_PAGE).map { mapOf("type" to "app", "entity" to it) },
            "maxScore" to if (hits.isEmpty()) 0.0 else 1.0,
            "query" to mapOf(
                "keyword" to keyword, "facet" to facetName, "openCorrect" to (body["openCorrect"] ?: true),
                "page" to page, "channel" to body["channel"]
            ),
            "hotKeyword" to if (page == 1) words("hotKeywords") else emptyList<String>(),
            "relatedKeyword" to if (page == 1) related.take(6) else emptyList<Any?>()
        )
    }

    /** app titles and known words starting with [prefix] */
    private fun autoComplete(prefix: String): List<String> {
        if (prefix.isBlank()) return emptyList()
        return (apps.map { it["title"].toString() } + words("hotKeywords") + words("keywords"))
            .distinct().filter { it.startsWith(prefix.trim(), true) }.take(10)
    }

    /** every app but the caller's own, best ranked first */
    private fun recommend(body: Map<*, *>): List<Map<String, Any?>> {
        val own = (body["packAppId"] as? Number)?.toLong()
        return byRank(apps.filter { id(it) != own }).page(int(body["page"]), APP_PAGE)
    }

    /** the apps in the category titled [tag] or below it (looked for under [parent] first) */
    private fun appList(tag: String, parent: String?, page: Int): List<Map<String, Any?>> {
        val all = flatten(list("categories"))
        val under = all.firstOrNull { it["title"] == parent }?.let { flatten(listOf(it)) }
        val node = under?.firstOrNull { it["title"] == tag } ?: all.firstOrNull { it["title"] == tag } ?: return emptyList()
        val ids = flatten(listOf(node)).map { id(it) }.toSet()
        return byRank(apps.filter { app -> categoryIds(app).any { it in ids } }).page(page, APP_PAGE)
    }

    /** a page of the videos of [category]; the feed goes round, so every page is full */
    private fun videos(category: String?, page: Int): List<Map<String, Any?>> {
        val pool = list("videos").filter { category == null || it["category"] == category }
        if (pool.isEmpty()) return emptyList()
        val first = (page - 1).coerceAtLeast(0) * VIDEO_PAGE
        return (first until first + VIDEO_PAGE).map { i -> pool[i % pool.size] + ("id" to i + 1) }
    }

    // ---- files ----

    private val png = Base64.getDecoder().decode(
        "iVBORw0KGgoAAAANSUhEUgAAABAAAAAQCAIAAACQkWg2AAAAFklEQVR42mMwnvmfJMQwqmFUw/DVAAA4MssQTouyZwAAAABJRU5ErkJggg=="
    )

    /**
     * /files/apk/...: an app file as long as its packageSize (Range requests answered),
     * /files/img/...: a small PNG, /files/video/...: a few bytes, /files/web/...: a small page.
     */
    private fun serveFile(exchange: HttpExchange, path: String) {
        val kind = path.split('/').getOrNull(1)
        when (kind) {
            "img" -> respond(exchange, 200, "image/png", png)
            "video" -> respond(exchange, 200, "video/mp4", ByteArray(1024))
            "web" -> respond(exchange, 200, "text/html; charset=UTF-8", "<html><body><h1>${path.substringAfterLast('/')}</h1></body></html>".toByteArray())
            "apk" -> {
                val android = apps.mapNotNull { it["android"] as? Map<*, *> }.firstOrNull { it["url"] == "/$path" }
                    ?: return respond(exchange, 404, "text/plain", "no such file".toByteArray())
                val size = (android["packageSize"] as Number).toInt()
                val from = Regex("bytes=(\\d+)-").find(exchange.requestHeaders.getFirst("Range").orEmpty())
                    ?.groupValues?.get(1)?.toInt()?.coerceAtMost(size) ?: 0
                val bytes = ByteArray(size - from) { ((from + it) % 251).toByte() }
                exchange.responseHeaders.set("Accept-Ranges", "bytes")
                if (from > 0) exchange.responseHeaders.set("Content-Range", "bytes $from-${size - 1}/$size")
                exchange.responseHeaders.set("Content-Type", "application/vnd.android.package-archive")
                exchange.sendResponseHeaders(if (from > 0) 206 else 200, bytes.size.toLong())
                // sent at about 200 KB a second, as over a network, so a download is seen in progress
                try {
                    for (i in bytes.indices step 8192) {
                        exchange.responseBody.write(bytes, i, minOf(8192, bytes.size - i))
                        exchange.responseBody.flush()
                        Thread.sleep(40)
                    }
                } catch (e: java.io.IOException) {
                    // the client stopped the download
                }
            }
            else -> respond(exchange, 404, "text/plain", "no such file".toByteArray())
        }
    }
}
