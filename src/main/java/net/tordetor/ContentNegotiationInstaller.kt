/*
 * Installs content negotiation on a client config: one interceptor on the request phase, then
 * ConfigHook and a second interceptor on the response phase in that order, plus two no-op
 * configuration lambdas.
 */
package net.tordetor

import app.auth.LambdaAdapter
import hooks.ConfigBlock
import hooks.ConfigHook
import request.HttpClientKeys
import response.ResponseKeys

object ContentNegotiationInstaller {
    val PLUGIN_INSTALL: (ContentNegotiationConfig) -> Unit = { config ->
        config.requestPipeline.intercept(HttpClientKeys.requestPhase, LambdaAdapter(6, null))
        val phase = ResponseKeys.responsePhase
        val responsePipeline = config.responsePipeline
        responsePipeline.intercept(phase, ConfigHook(null))
        responsePipeline.intercept(phase, LambdaAdapter(7, null))
    }

    object NOOP_FIRST : (ConfigBlock) -> Unit {
        override fun invoke(block: ConfigBlock) {}
    }

    object NOOP_SECOND : (Any) -> Unit {
        override fun invoke(block: Any) {}
    }
}
