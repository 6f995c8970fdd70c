package app.loan.flow

/**
 * Fixes the type argument to List<List<String>>; ContactInfoCallback passes its type when parsing
 * significance.
 */
class ContactInfoTypeToken : com.google.gson.reflect.TypeToken<List<List<String>>>()
