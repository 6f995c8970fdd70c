package com.garroto.cash.rupiah.pinjaman.util.http

/**
 * Envelope of every server reply: {"error_code":0,"message":"ok","body":...}.
 * error_code 0 means success; body holds the payload of the call.
 */
class ResponseData<T>(
    var error_code: Int = 0,
    var message: String = "",
    var body: T? = null
)
