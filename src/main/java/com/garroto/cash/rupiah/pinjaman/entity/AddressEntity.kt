/*
 * Each name setter adds its value to address. Setting province "A", city "B", county "C" and
 * village "D" gives "A B C D". Setting a level again adds to the text instead of replacing it.
 */
package com.garroto.cash.rupiah.pinjaman.entity

class AddressEntity {
    var province: String = ""
        set(value) {
            field = value
            address = address + field + " "
        }
    var provinceId: String = ""

    var city: String = ""
        set(value) {
            field = value
            address = address + field + " "
        }
    var cityId: String = ""

    var county: String = ""
        set(value) {
            field = value
            address = address + field + " "
        }
    var countyId: String = ""

    var village: String = ""
        set(value) {
            field = value
            address = address + field
        }
    var villageId: String = ""

    var address: String = ""
}
