package app.loan.ui

/**
 * Empty subclass that fixes the type argument ArrayList<String?>? on c.f.d.y.a.
 */
class ArrayListStringToken: com.google.gson.reflect.TypeToken<ArrayList<String?>?>()
