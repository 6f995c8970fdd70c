/*
 * Gson type token that keeps ArrayList<String> as the type for parsing.
 */
package app.loan.ui

import com.google.gson.reflect.TypeToken
import java.util.ArrayList

class StringListToken : TypeToken<ArrayList<String>>()
