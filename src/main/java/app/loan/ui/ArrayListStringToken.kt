package app.loan.ui

/**
 * Empty subclass that fixes the type argument ArrayList<String?>? on c.f.d.y.a.
 */
class ArrayListStringToken: c.f.d.y.a<ArrayList<String?>?>()
