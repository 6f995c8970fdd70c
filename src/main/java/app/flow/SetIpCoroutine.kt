/*
 * Sets the global AppConfig ip, then pings with WrongKeyFunction and ConfigSaveDismissFunction as
 * callbacks.
 */
package app.flow

import app.network.api.AppConfig

class SetIpCoroutine(private val owner: IpDialogOwner, private val ip: String) {
    fun run() {
        AppConfig.ip = ip
        with(owner.activity) {
            requestPing(WrongKeyFunction(this), ConfigSaveDismissFunction(this, owner.dialog))
        }
    }
}
