/*
 * Gson TypeToken subclass capturing ArrayList<String?>? for generic deserialization.
 */
package app.loan.ui

class NullableStringListToken: com.google.gson.reflect.TypeToken<ArrayList<String?>?>()
