package com.garroto.cash.rupiah.pinjaman.entity

/**
 * All fields are var, so the hashCode changes after any edit while the object is held in a set.
 */
data class Record(
    var Marking: String,
    var designation: String,
    var number: Long,
    var productSerialNumber: Int,
    var stateOfAffairs: Int
)
{
    /** Callers read and write the logo URL as marking; the JSON key stays Marking. */
    @get:JvmName("markingValue")
    var marking: String
        get() = Marking
        @JvmName("setMarkingValue")
        set(value) {
            Marking = value
        }
}
