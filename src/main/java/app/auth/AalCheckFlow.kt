/*
 * Dispatches each emitted value on kind: 0 hands an AalResult and the captured RenderHolder to an
 * AalHandler, 1 forwards the preference stored under SettingsKeys.valueKey wrapped in
 * StoredSetting, 2 maps a session status to an AssuranceStatus from the access token's aal claim
 * and the user's verified factors, and any other kind runs a captured action before forwarding the
 * value. target and captured are cast according to kind, so values of other types make emit throw
 * ClassCastException.
 */
package app.auth

import app.render.holder.RenderHolder
import io.ktor.util.decodeBase64String
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import mfa.AssuranceStatus
import mfa.AuthenticatorAssuranceLevel
import mfa.MfaSupport
import session.Authenticated
import settings.SettingsKeys
import settings.StoredSetting
import store.PreferenceSnapshot

/**
 * Flow collector shared by several flows; [kind] selects what is done with each emitted value.
 */
class AalCheckFlow(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val captured: Any?,
) : FlowCollector<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val result = value as AalResult
                (target as AalHandler).invoke(captured as RenderHolder, result)
            }
            1 -> {
                val downstream = target as FlowCollector<Any?>
                val preferences = value as PreferenceSnapshot
                downstream.emit(StoredSetting(preferences[SettingsKeys.valueKey]))
            }
            2 -> {
                val downstream = target as FlowCollector<Any?>
                val status = if (value is Authenticated) {
                    val auth = (captured as MfaSupport).auth
                    // The token comes from the current auth.sessionStatus, not from the emitted
                    // value, so a session that is no longer Authenticated throws here.
                    val accessToken = (auth.sessionStatus.value as? Authenticated)?.session?.accessToken
                        ?: error("Current session is null")
                    // The claims are the second, base64-encoded part of the JWT
                    val claims = Json.decodeFromString(
                        JsonObject.serializer(),
                        accessToken.split(".")[1].decodeBase64String(),
                    )
                    // A missing claim throws IllegalStateException, and any value other than aal1
                    // or aal2 throws IllegalArgumentException.
                    val aal = claims["aal"]?.jsonPrimitive?.content
                        ?: error("No 'aal' claim found in JWT")
                    val currentLevel = when (aal) {
                        "aal1" -> AuthenticatorAssuranceLevel.AAL1
                        "aal2" -> AuthenticatorAssuranceLevel.AAL2
                        else -> throw IllegalArgumentException("Unknown AuthenticatorAssuranceLevel: $aal")
                    }
                    val verifiedFactors = (auth.sessionStatus.value as? Authenticated)?.session?.user?.factors
                        ?.filter { it.status == "verified" }
                        ?: emptyList()
                    // For example, one verified factor gives AAL2, while null factors or none with
                    // status verified give AAL1.
                    val enabledLevel = if (verifiedFactors.isNotEmpty()) {
                        AuthenticatorAssuranceLevel.AAL2
                    } else {
                        AuthenticatorAssuranceLevel.AAL1
                    }
                    // A verified factor with an aal1 token yields (true, false).
                    AssuranceStatus(
                        enabledLevel == AuthenticatorAssuranceLevel.AAL2,
                        currentLevel == AuthenticatorAssuranceLevel.AAL2,
                    )
                } else {
                    // Any value that is not Authenticated yields both flags false without reading
                    // the token.
                    AssuranceStatus(false, false)
                }
                downstream.emit(status)
            }
            else -> {
                // Runs the action on each value before passing it on unchanged
                val downstream = target as FlowCollector<Any?>
                (captured as suspend (Any?) -> Unit).invoke(value)
                // The value is forwarded only after the action returns, so if the action throws,
                // it is not emitted.
                downstream.emit(value)
            }
        }
    }
}
