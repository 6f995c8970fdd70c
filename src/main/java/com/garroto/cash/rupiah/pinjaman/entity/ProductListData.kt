package com.garroto.cash.rupiah.pinjaman.entity

//产品列表
data class ProductListData<T>(var assemble: Int,
                              var leaf: Int,
                              var record: List<T>)
