/*
 * Gives Gson the generic ResponseData<Int?> type for decoding ping responses.
 */
package com.garroto.cash.rupiah.pinjaman.ui.activity

import com.garroto.cash.rupiah.pinjaman.util.http.ResponseData
import com.google.gson.reflect.TypeToken

class PingResponseType : TypeToken<ResponseData<Int?>>()
