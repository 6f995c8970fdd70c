package app.loan.ui

/**
 * Empty subclass that fixes the type argument ArrayList<String?>? on Gson's TypeToken.
 */
class ArrayListStringToken: com.google.gson.reflect.TypeToken<ArrayList<String?>?>()
