/*
 * Holds one ServiceHolder, created on first access under a lock.
 */
package app.network.api

class ServiceHolder {
    companion object{
        val serviceLazy by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { ServiceHolder() }
    }
}
