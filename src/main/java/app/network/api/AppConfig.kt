package app.network.api

/**
 * Server settings found at start (StartActivity) and the client identity filled by MyApp.
 */
object AppConfig {
    // API host as "name[:port]"; blank until a host is chosen
    var domain: String = ""
    // IP address the domain is pinned to (DnsResolver)
    var ip: String = ""
    // "https://" + domain
    var url: String = ""

    // Retrofit needs the trailing slash
    val baseUrl: String
        get() = "$url/"

    // the domain without its port, as OkHttp asks DnsResolver for it
    val host: String
        get() = domain.substringBefore(":")

    // per-process random IV, filled in place by MyApp
    val randomBytes = ByteArray(16)
    val IV: ByteArray
        get() = randomBytes
    val ivBytes: ByteArray
        get() = randomBytes

    var appCode: String = ""
    var token: String = ""

    // client id sent in the "collection" cookie
    val collection: String
        get() = token

    // salt of the "write" signature
    val suffix: String
        get() = appCode
}
