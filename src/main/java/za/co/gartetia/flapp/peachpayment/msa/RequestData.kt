/*
 * Holds server mode, bearer token and entity ID alongside request parameters that callers add one
 * at a time.
 */
package za.co.gartetia.flapp.peachpayment.msa

import java.util.HashMap

internal class RequestData(val serverMode: ServerMode,
                           val authorizationBearer: String,
                           val entityId: String) {

    private val requestParametersMap: MutableMap<String?, String?> = HashMap()

    fun getReqeustParametersMap(): Map<String?, String?> {
        return requestParametersMap
    }

    /**
     * A repeated key overwrites the earlier value; HashMap also accepts null keys and values.
     */
    fun putParameterInMap(key: String?, value: String?) {
        requestParametersMap[key] = value
    }
}
