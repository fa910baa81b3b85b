// Stand-in for the app's backend: the REST API under /api/v1/ and /api/v2/, the avatar upload and the
// ride-tracking websocket. The real one is a server that commands scooters and is not to be had here, so
// this plain stand-in (OkHttp MockWebServer on 127.0.0.1) keeps users, tokens and rides in memory, loads
// its fleet and content from backend/fleet.json and computes every answer from that state. Payment is a
// billing service: its page answers unpaid and credits nothing.
package backend

import okhttp3.MultipartReader
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.util.Timer
import java.util.TimerTask
import java.util.UUID
import javax.imageio.ImageIO
import kotlin.math.PI
import kotlin.math.asin
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

class Scooter(
    val serial: String, val name: String, var lat: Double, var lng: Double, var power: Int,
    val amount: Int, val insurance: Int, val type: Int, val rangePerPct: Double, val minutesPerPct: Double
)

class Ride(val id: Int, val scooter: Scooter, val startFee: Int, val perMinute: Int, val insurance: Int, val preparedAt: Long) {
    var connected = false
    var startedAt: Long? = null
    var lockedAt: Long? = null
    var endedAt: Long? = null
    var startPower = scooter.power
    val path = mutableListOf<List<Double>>()
    var total = 0
    var mediaId: Long? = null
    var rate: Int? = null
    var comment: String? = null
}

class User(val phone: String, var balance: Double) {
    var name = ""
    var language = "ru"
    var notifications = true
    var source: String? = null
    var score = 0
    var fcmToken: String? = null
    var profileSaved = false
    val usedPromos = mutableSetOf<String>()
    val rides = mutableListOf<Ride>()
    val activeRides get() = rides.filter { it.startedAt != null && it.endedAt == null }
    val history get() = rides.filter { it.startedAt != null && it.endedAt != null }
}

class BackendServer {
    private val data = JSONObject(BackendServer::class.java.classLoader!!.getResource("backend/fleet.json")!!.readText())
    val fleet: List<Scooter> = data.getJSONArray("scooters").objects().map {
        Scooter(
            it.getString("serial"), it.getString("name"), it.getDouble("lat"), it.getDouble("lng"), it.getInt("power"),
            it.getInt("amount"), it.getInt("insurance"), it.getInt("type"),
            it.getDouble("travelDistance") / it.getInt("power"), it.getDouble("travelTime") / it.getInt("power")
        )
    }
    private val users = HashMap<String, User>()
    private val tokens = HashMap<String, User>()
    // The device each session was confirmed on, and the sessions ended by a login on another device.
    private val devices = HashMap<String, String>()
    private val ended = HashSet<String>()
    private val codes = HashMap<String, String>()
    private val printedCodes = HashMap<String, String>()
    private val media = HashMap<String, Pair<String, ByteArray>>()
    private var lastRideId = 0
    private var lastMediaId = 0L
    private val server = MockWebServer()
    private val timer = Timer("backend-websocket", true)
    private var base = ""

    /** While set, every call is answered 503, as by a server that is down. */
    @Volatile
    var unavailable = false

    // Rings around the fleet as it was loaded: one riding zone around all, a small parking square at each.
    private val ridingZone = fleet.run {
        ring(minOf { it.lat } - 0.008, minOf { it.lng } - 0.01, maxOf { it.lat } + 0.008, maxOf { it.lng } + 0.01)
    }
    private val parkingZones = fleet.map { ring(it.lat - 0.0003, it.lng - 0.0004, it.lat + 0.0003, it.lng + 0.0004) }

    fun start(): String {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = synchronized(this@BackendServer) { handle(request) }
        }
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        base = "http://127.0.0.1:${server.port}"
        return base
    }

    fun shutdown() {
        timer.cancel()
        server.shutdown()
    }

    @Synchronized
    fun smsCode(phone: String): String? = printedCodes[key(phone)]

    /** The user with this phone number, made as a new user when there is none yet. */
    @Synchronized
    fun user(phone: String): User = users.getOrPut(key(phone)) { User("+" + key(phone), data.getDouble("startBalance")) }

    /** Logs the user in without the SMS step; the token goes to Authorization: Bearer. */
    @Synchronized
    fun token(phone: String): String = UUID.randomUUID().toString().also { tokens[it] = user(phone) }

    @Synchronized
    fun setBalance(phone: String, balance: Double) {
        user(phone).balance = balance
    }

    /** The server stops a running ride: from now on it carries "lock" and costs no more. */
    @Synchronized
    fun lockRide(rideId: Int) {
        users.values.flatMap { it.activeRides }.first { it.id == rideId }.lockedAt = System.currentTimeMillis()
    }

    /** The scooter reports a new position; a ride on it adds the point to its path. */
    @Synchronized
    fun moveDevice(serial: String, lat: Double, lng: Double) {
        val s = fleet.first { it.serial == serial }
        s.lat = lat
        s.lng = lng
        users.values.flatMap { it.activeRides }.filter { it.scooter == s && it.lockedAt == null }.forEach { it.path.add(listOf(lat, lng)) }
    }

    /** Files a finished ride in the user's history; it is billed at the scooter's price per minute. */
    @Synchronized
    fun addHistory(
        phone: String, startMillis: Long, endMillis: Long, serial: String = fleet[0].serial,
        path: List<List<Double>> = fleet.first { it.serial == serial }.let { listOf(listOf(it.lat, it.lng)) }
    ): Int {
        val s = fleet.first { it.serial == serial }
        val ride = Ride(++lastRideId, s, 0, s.amount, s.insurance, startMillis)
        ride.startedAt = startMillis
        ride.endedAt = endMillis
        ride.path.addAll(path)
        ride.total = cost(ride, endMillis) + s.insurance
        user(phone).rides.add(ride)
        return ride.id
    }

    private fun handle(req: RecordedRequest): MockResponse = try {
        route(req)
    } catch (e: JSONException) {
        fail(400, 400, "Bad request: ${e.message}")
    } catch (e: Exception) {
        fail(500, 500, "Server error: $e")
    }

    private fun route(req: RecordedRequest): MockResponse {
        if (unavailable) return fail(503, 500, "Service unavailable")
        val url = req.requestUrl!!
        val seg = url.pathSegments
        if (seg[0] == "pay") return payPage(seg.last(), url.queryParameter("amount"))
        if (seg[0] == "media" && req.method == "GET") return mediaFile(seg.last())
        if (seg.size < 3 || seg[0] != "api" || seg[1] !in setOf("v1", "v2")) return fail(404, 404, "Not found")
        val call = req.method + " " + seg.drop(2).joinToString("/")
        val body by lazy { JSONObject(req.body.readUtf8().ifBlank { "{}" }) }
        when (call) {
            "POST auth/register" -> return register(body)
            "POST auth/confirm" -> return confirm(body)
        }
        if (req.getHeader("Authorization")?.removePrefix("Bearer ") in ended) return fail(403, 100600, "Signed in on another device")
        val u = req.getHeader("Authorization")?.removePrefix("Bearer ")?.let { tokens[it] }
            ?: return fail(401, 401, "Unauthorized")
        val now = System.currentTimeMillis()
        return when {
            call == "POST auth/logout" -> ok().also { tokens.remove(req.getHeader("Authorization")!!.removePrefix("Bearer ")) }
            call == "GET user/profile" -> ok(profile(u))
            call == "POST user/profile" -> {
                u.name = body.optString("name")
                u.language = body.optString("language").ifBlank { u.language }
                u.notifications = body.optBoolean("isNotificationEnabled", true)
                u.profileSaved = true
                ok(profile(u))
            }
            call == "GET user/status/list" -> ok(JSONArray(levels().map { status(it, u) }))
            call.startsWith("GET user/status/") ->
                levels().firstOrNull { it.getInt("id") == seg.last().toIntOrNull() }?.let { ok(status(it, u)) }
                    ?: fail(404, 404, "Status not found")
            call == "POST notifications/save-token" -> {
                u.fcmToken = body.optString("token")
                ok()
            }
            call == "POST user/upload" -> {
                val (name, type, bytes) = upload(req) ?: return fail(400, 400, "No file")
                val file = "avatar-${u.phone.drop(1)}-${++lastMediaId}-$name"
                media[file] = type to bytes
                u.source = "$base/media/$file"
                ok(JSONObject().put("source", u.source))
            }
            call == "POST media/upload" -> {
                val (name, type, bytes) = upload(req) ?: return fail(400, 400, "No file")
                media["ride-${++lastMediaId}-$name"] = type to bytes
                ok(JSONObject().put("id", lastMediaId))
            }
            call == "POST devices/list" -> {
                val lat = body.getDouble("lat")
                val lng = body.getDouble("lng")
                val near = fleet.filter { !busy(it, u, now) && metres(lat, lng, it.lat, it.lng) <= body.getDouble("distance") }
                ok(JSONArray(near.map { device(it, it.power, metres(lat, lng, it.lat, it.lng)) }))
            }
            call.startsWith("GET devices/") -> {
                val s = fleet.firstOrNull { it.serial == seg.last() } ?: return fail(404, 404, "Scooter ${seg.last()} not found")
                if (seg[1] == "v1") ok(device(s)) else ok(
                    JSONObject().put("lat", s.lat).put("lng", s.lng).put("name", s.name).put("power", s.power)
                        .put("serial", s.serial).put("statusId", if (busy(s, u, now)) 2 else 1).put("plans", plans(s))
                )
            }
            call == "GET zones/riding" -> ok(JSONArray().put(polygon(ridingZone)))
            call == "GET zones/parking" -> ok(JSONArray(parkingZones.map { polygon(it) }))
            call == "POST ride/prepare" -> prepare(u, body, now)
            call == "POST ride/connect" -> ride(u, body)?.let { it.connected = true; ok() } ?: fail(404, 404, "Ride not found")
            call == "POST ride/start" -> {
                val r = ride(u, body) ?: return fail(404, 404, "Ride not found")
                if (r.startedAt == null) {
                    r.startedAt = now
                    r.startPower = r.scooter.power
                    r.path.add(listOf(r.scooter.lat, r.scooter.lng))
                }
                ok()
            }
            call == "GET ride/state" -> {
                checkLocks(u, now)
                ok(JSONObject().put("balance", u.balance).put("sessions", JSONArray(u.activeRides.map { r ->
                    JSONObject().put("device", device(r.scooter, power(r, now))).put("prepare", JSONObject().put("rideId", r.id))
                        .put("info", JSONObject().put("amount", cost(r, now)).put("time", minutes(r, now))).put("path", path(r))
                })))
            }
            call == "POST ride/stop" -> stop(u, body, now)
            call == "POST ride/review" -> {
                val r = u.history.firstOrNull { it.id.toLong() == body.getLong("rideId") } ?: return fail(404, 404, "Ride not found")
                r.rate = body.getInt("rate")
                r.comment = body.optString("comment")
                ok()
            }
            call == "GET ride/session" -> MockResponse().withWebSocketUpgrade(Tracker(u))
            call == "POST ride/history" -> {
                val sorted = u.history.sortedByDescending { it.startedAt }
                val cursor = if (body.isNull("cursor")) null else body.getInt("cursor")
                val from = if (cursor == null) 0 else sorted.indexOfFirst { it.id == cursor }.let { if (it < 0) sorted.size else it + 1 }
                ok(JSONArray(sorted.drop(from).take(10).map { historyItem(it) }))
            }
            call == "GET ride/history/total" -> u.history.let { h ->
                ok(JSONObject().put("count", h.size).put("distance", h.sumOf { km(it.path) }).put("time", h.sumOf { minutes(it, now) }))
            }
            call == "GET user/balance" ->
                ok(JSONObject().put("balance", u.balance).put("remainingTime", maxOf(0.0, u.balance) / fleet.minOf { it.amount }))
            call == "GET payments/info" -> {
                val p = data.getJSONObject("payments")
                ok(JSONObject().put("dynamicRanges", p.getJSONArray("dynamicRanges")).put("limits", p.getJSONObject("limits"))
                    .put("packets", JSONArray(p.getJSONArray("packets").objects().map {
                        val amount = it.getInt("amount")
                        JSONObject().put("amount", amount).put("hit", it.getBoolean("hit"))
                            .put("amountWithBonus", amount + amount * bonus(amount) / 100.0)
                    })))
            }
            call == "POST payments/links" -> {
                val amount = body.getInt("amount")
                val limits = data.getJSONObject("payments").getJSONObject("limits")
                if (amount < limits.getInt("min") || amount > limits.getInt("max"))
                    return fail(400, 400, "The amount must be from ${limits.getInt("min")} to ${limits.getInt("max")}")
                ok(JSONArray(data.getJSONObject("payments").getJSONArray("methods").strings().map { m ->
                    JSONObject().put("name", m).put("logo", "$base/media/${m.lowercase()}.png")
                        .put("link", "$base/pay/${m.lowercase()}?amount=$amount")
                }))
            }
            call == "POST promo" -> {
                val code = body.getString("promoCode").trim().uppercase()
                val promo = data.getJSONArray("promoCodes").objects().firstOrNull { it.getString("code") == code }
                    ?: return fail(404, 404, "Promo code not found")
                if (!u.usedPromos.add(code)) return fail(409, 409, "Promo code already used")
                u.balance += promo.getDouble("amount")
                ok(JSONObject().put("amount", promo.getDouble("amount")))
            }
            call == "POST news/list-news" -> {
                val lang = body.optString("lang", "ru")
                val news = data.getJSONArray("news").objects().sortedByDescending { it.getString("date") }
                ok(JSONObject().put("news", JSONArray(page(news, body).map {
                    JSONObject().put("id", it.getInt("id")).put("title", loc(it.get("title"), lang)).put("text", loc(it.get("text"), lang))
                        .put("media_url", "$base/media/news-${it.getInt("id")}.png")
                        .put("preview_media_url", "$base/media/news-${it.getInt("id")}-preview.png")
                        .put("likes", it.getInt("likes")).put("views", it.getInt("views")).put("is_liked", false)
                        .put("publish_date_time", it.getString("date"))
                })))
            }
            call == "POST ads/list-ads" -> ok(JSONObject().put("ads", JSONArray(page(data.getJSONArray("ads").objects(), body).map {
                JSONObject().put("media_url", base + it.getString("media_url")).put("ads_link", it.getString("ads_link"))
            })))
            call == "GET faq" -> ok(JSONArray(data.getJSONArray("faq").objects().map { c ->
                JSONObject().put("name", loc(c.get("name"), u.language)).put("qa", JSONArray(c.getJSONArray("qa").objects().map {
                    JSONObject().put("question", loc(it.get("question"), u.language)).put("answer", loc(it.get("answer"), u.language))
                }))
            }))
            else -> fail(404, 404, "Not found: $call")
        }
    }

    private fun register(body: JSONObject): MockResponse {
        val phone = body.getString("phone")
        if (!Regex("\\+?998\\d{9}").matches(phone)) return fail(400, 400, "Invalid phone number")
        user(phone)
        val code = (100000..999999).random().toString()
        codes[key(phone)] = code
        printedCodes[key(phone)] = code
        // No message is sent here: the code is only printed to standard output and kept for
        // smsCode, so a test reads it from there instead of from an incoming SMS.
        println("SMS to +${key(phone)}: your Yoto code is $code")
        return ok()
    }

    private fun confirm(body: JSONObject): MockResponse {
        val phone = key(body.getString("phone"))
        if (codes[phone] == null || codes[phone] != body.getString("code")) return fail(400, 401, "Wrong code")
        codes.remove(phone)
        val u = user(phone)
        val device = body.optString("device")
        // Signing in on another device ends the user's sessions on the others (code 100600).
        tokens.keys.filter { tokens[it] == u && devices[it] != device }.forEach { tokens.remove(it); ended.add(it) }
        return ok(JSONObject().put("token", token(phone).also { devices[it] = device }).put("isProfileExist", u.profileSaved))
    }

    private fun prepare(u: User, body: JSONObject, now: Long): MockResponse {
        val serial = body.getString("serial")
        val s = fleet.firstOrNull { it.serial == serial } ?: return fail(404, 404, "Scooter $serial not found")
        if (busy(s, u, now)) return fail(409, 409, "Scooter ${s.name} is busy")
        val planId = body.optLong("planId")
        val plan = plans(s).objects().firstOrNull { it.getLong("planId") == planId }
        if (plan == null && planId != 0L) return fail(400, 400, "Unknown plan")
        val ride = Ride(++lastRideId, s, plan?.getInt("start") ?: 0, plan?.getInt("amount") ?: s.amount, s.insurance, now)
        val firstMinute = ride.startFee + ride.perMinute + ride.insurance
        if (u.balance - u.activeRides.sumOf { cost(it, now) + it.insurance } <= firstMinute)
            return fail(402, 402, "Not enough balance: the first minute costs $firstMinute")
        u.rides.filter { it.scooter == s && it.startedAt == null && it.endedAt == null }.forEach { it.endedAt = now }
        u.rides.add(ride)
        return ok(JSONObject().put("rideId", ride.id))
    }

    private fun stop(u: User, body: JSONObject, now: Long): MockResponse {
        // A ride that has already ended (stopped from another screen or device) answers its bill again, unbilled.
        val r = ride(u, body) ?: u.history.firstOrNull { it.id.toLong() == body.getLong("rideId") }?.let { return bill(u, it, now) }
            ?: return fail(404, 404, "Ride not found")
        r.endedAt = r.lockedAt ?: now
        if (!body.isNull("mediaId")) r.mediaId = body.getLong("mediaId")
        r.total = if (minutes(r, now) == 0) 0 else cost(r, now) + r.insurance
        val cashback = r.total * level(u.score).getInt("cashback") / 100f
        u.balance += cashback - r.total
        u.score += r.total / 1000
        r.scooter.power = power(r, now)
        r.path.lastOrNull()?.let { r.scooter.lat = it[0]; r.scooter.lng = it[1] }
        return bill(u, r, now, cashback)
    }

    private fun bill(u: User, r: Ride, now: Long, cashback: Float = r.total * level(u.score).getInt("cashback") / 100f): MockResponse {
        val min = minutes(r, now)
        val amount = cost(r, now)
        val points = r.total / 1000
        val titles = data.getJSONObject("checkTitles")
        val check = listOf(
            Triple("time", "$min", 0), Triple("ride", "$amount", 1), Triple("insurance", "${r.insurance}", 1),
            Triple("total", "${r.total}", 1), Triple("cashback", "%.0f".format(cashback), 1), Triple("points", "+$points", 2)
        ).map { (k, v, icon) -> JSONObject().put("title", loc(titles.get(k), u.language)).put("value", v).put("icon", icon) }
        return ok(
            JSONObject().put("amount", amount).put("time", min).put("cashback", cashback.toDouble()).put("points", points)
                .put("total", r.total).put("check", JSONArray(check))
        )
    }

    // Live state of the user's running rides, pushed once on the subscribe message and then every second.
    private inner class Tracker(val u: User) : WebSocketListener() {
        private var task: TimerTask? = null

        override fun onMessage(webSocket: WebSocket, text: String) = synchronized(this) {
            task?.cancel()
            val next = object : TimerTask() {
                override fun run() {
                    val sent = try {
                        webSocket.send(frame(u))
                    } catch (e: Exception) {
                        false
                    }
                    if (!sent) cancel()
                }
            }
            task = next
            timer.schedule(next, 0, 1000)
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            stop()
            webSocket.close(1000, null)
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) = stop()

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: okhttp3.Response?) = stop()

        private fun stop() = synchronized(this) { task?.cancel(); Unit }
    }

    private fun frame(u: User): String = synchronized(this) {
        val now = System.currentTimeMillis()
        checkLocks(u, now)
        val spent = u.activeRides.sumOf { cost(it, now) + it.insurance }
        JSONObject().put("balance", u.balance).put("sessions", JSONArray(u.activeRides.map { r ->
            val power = power(r, now)
            JSONObject().put("rideId", r.id).put("amount", cost(r, now))
                .put("commands", JSONArray(listOfNotNull(r.lockedAt?.let { "lock" }))).put("path", path(r))
                .put("power", power).put("remainingTime", (maxOf(0.0, u.balance - spent) / r.perMinute).toInt())
                .put("startTime", r.startedAt).put("remainingChargeTime", (power * r.scooter.minutesPerPct).toInt())
                .put("remainingChargeTravel", Math.round(power * r.scooter.rangePerPct).toDouble()).put("serverTime", now)
        })).toString()
    }

    // The running rides are locked once what they cost has reached the balance.
    private fun checkLocks(u: User, now: Long) {
        val running = u.activeRides.filter { it.lockedAt == null }
        if (running.isNotEmpty() && u.activeRides.sumOf { cost(it, now) + it.insurance } >= u.balance) running.forEach { it.lockedAt = now }
    }

    private fun busy(s: Scooter, asker: User, now: Long) = users.values.any { owner ->
        // A ride prepared and not started holds its scooter for others five minutes.
        owner.rides.any {
            it.scooter == s && it.endedAt == null && (it.startedAt != null || (owner != asker && now - it.preparedAt < 300_000))
        }
    }

    private fun page(items: List<JSONObject>, body: JSONObject) =
        items.drop(body.optInt("page") * body.optInt("page_size", 10)).take(body.optInt("page_size", 10))

    private fun ride(u: User, body: JSONObject) = u.rides.firstOrNull { it.id.toLong() == body.getLong("rideId") && it.endedAt == null }

    private fun minutes(r: Ride, now: Long): Int {
        val start = r.startedAt ?: return 0
        return maxOf(1, ceil(((r.lockedAt ?: r.endedAt ?: now) - start) / 60000.0).toInt())
    }

    private fun cost(r: Ride, now: Long) = minutes(r, now).let { if (it == 0) 0 else r.startFee + it * r.perMinute }

    private fun power(r: Ride, now: Long) = if (r.startedAt == null) r.scooter.power else maxOf(0, r.startPower - minutes(r, now) / 2)

    private fun bonus(amount: Int) = data.getJSONObject("payments").getJSONArray("dynamicRanges").objects()
        .lastOrNull { amount in it.getInt("from")..it.getInt("to") }?.getInt("bonusPercent") ?: 0

    private fun levels() = data.getJSONArray("clubLevels").objects().sortedBy { it.getInt("target") }

    private fun level(score: Int) = levels().firstOrNull { score < it.getInt("target") } ?: levels().last()

    private fun profile(u: User) = JSONObject().put("name", u.name).put("language", u.language).put("source", u.source)
        .put("statusId", level(u.score).getInt("id")).put("score", u.score).put("isNotificationEnabled", u.notifications)

    private fun status(l: JSONObject, u: User) = JSONObject().put("id", l.getInt("id")).put("statusId", l.getInt("id"))
        .put("lang", u.language).put("title", loc(l.get("title"), u.language)).put("description", loc(l.get("description"), u.language))
        .put("description_target", loc(l.get("description_target"), u.language)).put("source", base + l.getString("source"))
        .put("target", l.getInt("target"))

    private fun device(s: Scooter, power: Int = s.power, distance: Double = 0.0) = JSONObject()
        .put("amount", s.amount).put("distance", distance).put("insurance", s.insurance).put("lat", s.lat).put("lng", s.lng)
        .put("name", s.name).put("power", power).put("travelDistance", Math.round(power * s.rangePerPct).toDouble())
        .put("travelTime", (power * s.minutesPerPct).toInt()).put("serial", s.serial).put("device_type_id", s.type)

    private fun plans(s: Scooter) = data.getJSONObject("plans").optJSONArray(s.type.toString()) ?: JSONArray()

    private fun path(r: Ride) = JSONObject().put("coordinates", JSONArray(r.path)).put("type", "LineString")

    private fun historyItem(r: Ride): JSONObject {
        val min = minutes(r, r.endedAt!!)
        return JSONObject().put("id", r.id).put("name", r.scooter.name).put("amount", r.total).put("path", path(r))
            .put("startTime", r.startedAt!! / 1000).put("endTime", r.endedAt!! / 1000).put("time", min)
            .put("distance", km(r.path)).put("averageSpeed", km(r.path) / (min / 60.0))
    }

    private fun upload(req: RecordedRequest): Triple<String, String, ByteArray>? {
        val buffer: Buffer = req.body
        val boundary = req.getHeader("Content-Type")?.substringAfter("boundary=", "")?.trim('"')?.ifBlank { null }
            ?: buffer.clone().readUtf8Line()?.removePrefix("--") ?: return null
        val reader = MultipartReader(buffer, boundary)
        while (true) {
            val part = reader.nextPart() ?: return null
            val disposition = part.headers["Content-Disposition"] ?: continue
            if (!disposition.contains("name=\"file\"")) continue
            val name = disposition.substringAfter("filename=\"", "file").substringBefore('"').replace(Regex("[^\\w.-]"), "_")
            return Triple(name, part.headers["Content-Type"] ?: "application/octet-stream", part.body.readByteArray())
        }
    }

    // Uploaded files as they came; any other picture asked for is a plain solid placeholder.
    private fun mediaFile(name: String): MockResponse {
        val (type, bytes) = media.getOrPut(name) {
            val image = BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB)
            val rgb = Color.HSBtoRGB((name.hashCode() and 0xff) / 255f, 0.5f, 0.85f)
            for (x in 0 until 96) for (y in 0 until 96) image.setRGB(x, y, rgb)
            "image/png" to ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
        }
        return MockResponse().setHeader("Content-Type", type).setBody(Buffer().write(bytes))
    }

    private fun payPage(method: String, amount: String?) = MockResponse().setHeader("Content-Type", "text/html; charset=utf-8")
        .setBody("<html><body><h1>$method</h1><p>Payment of ${amount ?: "?"} sum: unpaid.</p>" +
            "<p>This stand-in has no billing service; the balance is not credited.</p></body></html>")

    private fun ok(body: Any? = null) = MockResponse().setResponseCode(200).apply {
        if (body != null) setHeader("Content-Type", "application/json").setBody(body.toString())
    }

    private fun fail(status: Int, code: Int, message: String) = MockResponse().setResponseCode(status)
        .setHeader("Content-Type", "application/json").setBody(JSONObject().put("code", code).put("message", message).toString())

    private fun key(phone: String) = phone.filter { it.isDigit() }

    private fun loc(value: Any, lang: String) = if (value is JSONObject) value.optString(lang, value.optString("ru")) else value.toString()

    private fun polygon(ring: List<List<Double>>) = JSONObject().put("coordinates", JSONArray().put(JSONArray(ring))).put("type", "Polygon")

    private fun ring(lat1: Double, lng1: Double, lat2: Double, lng2: Double) =
        listOf(listOf(lat1, lng1), listOf(lat1, lng2), listOf(lat2, lng2), listOf(lat2, lng1), listOf(lat1, lng1))

    private fun km(path: List<List<Double>>) = path.zipWithNext { a, b -> metres(a[0], a[1], b[0], b[1]) }.sum() / 1000

    private fun metres(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
        val r = PI / 180
        val h = sin((lat2 - lat1) * r / 2).let { it * it } + cos(lat1 * r) * cos(lat2 * r) * sin((lng2 - lng1) * r / 2).let { it * it }
        return 2 * 6_371_000 * asin(sqrt(h))
    }

    private fun JSONArray.objects() = (0 until length()).map { getJSONObject(it) }

    private fun JSONArray.strings() = (0 until length()).map { getString(it) }
}
