/*
 * Runs one content-negotiation pipeline step, picked by the stage it was built with; delegate must
 * be a ContentNegotiationConfig for stage 0 and a NegotiationEngine for stage 1. Stage 0 swaps a
 * call's response for the receive pipeline's output. Stage 1 converts a response body using its
 * Content-Type and an Accept-Charset choice. Stages 2 and up call delegate as a suspend function
 * and emit the result.
 */
package net.tordetor

import checks.NullSafetyChecks
import client.HttpCall
import collect.CollectionHelpers
import flow.Pipeline
import negotiation.NegotiationEngine
import negotiation.NegotiationLog
import ordering.QualityComparator
import parsing.ContentTypeParser
import pipeline.PipelineContext
import response.HttpResponseData
import response.ResponseContainer
import text.CharsetDefaults
import java.nio.charset.Charset

/**
 * Adapter that routes a suspend call to the appropriate internal function based on [stage].
 */
class NegotiationContinuation(
    private val stage: Int,
    private val delegate: Any,
) {
    /**
     * Arguments of the wrong type for the stage throw ClassCastException; stages 3, 4 and above
     * share dispatchArray, which checks stage again to pick the arity.
     */
    suspend operator fun invoke(p1: Any, p2: Any): Any = when (stage) {
        0 -> interceptCall(p1 as PipelineContext, p2)
        1 -> interceptResponse(p1 as PipelineContext, p2 as ResponseContainer)
        2 -> interceptBody(p1 as Pipeline, p2)
        3 -> dispatchArray(p1 as Pipeline, p2 as Array<Any?>)
        4 -> dispatchArray(p1 as Pipeline, p2 as Array<Any?>)
        else -> dispatchArray(p1 as Pipeline, p2 as Array<Any?>)
    }

    private suspend fun interceptCall(pipeline: PipelineContext, subject: Any): Any {
        val call = subject as? HttpCall ?: throw IllegalStateException(
            "Error: HttpClientCall expected, but found $subject(${subject::class})."
        )
        val engine = (delegate as ContentNegotiationConfig).receivePipeline
        val rawResponse = call.response
        // The receive pipeline takes the current response as its subject and must return an
        // HttpResponseData, which replaces the call's response before the call continues.
        call.setResponse(engine.execute(Unit, rawResponse) as HttpResponseData)
        pipeline.proceedWith(call)
        return Unit
    }

    private suspend fun interceptResponse(pipeline: PipelineContext, container: ResponseContainer): Any {
        val type = container.typeInfo
        val call = pipeline.context as HttpCall
        val contentTypeHeader = call.response.headers.get("Content-Type")
        val contentType = if (contentTypeHeader != null) ContentTypeParser.parse(contentTypeHeader) else null
        // With no Content-Type header, or a null parse result, the step ends without proceedWith,
        // so the container passes on unchanged.
        if (contentType == null) {
            NegotiationLog.logger.trace("Response doesn't have \"Content-Type\" header, skipping ContentNegotiation plugin")
            return Unit
        }
        val request = call.request
        val acceptCharsetHeader = request.headers.get("Accept-Charset")
        // For example, an Accept-Charset listing only an unsupported name yields null for every
        // entry, so the default charset is used.
        val defaultCharset = CharsetDefaults.DEFAULT
        // First Accept-Charset entry that is "*" or supported, else the default charset
        val charset = CollectionHelpers.sortedWith(QualityComparator(11), NullSafetyChecks.parseHeaderValues(acceptCharsetHeader))
            .firstNotNullOfOrNull { accept ->
                when (accept.value) {
                    "*" -> defaultCharset
                    else -> if (Charset.isSupported(accept.value)) Charset.forName(accept.value) else null
                }
            } ?: defaultCharset
        val engine = delegate as NegotiationEngine
        // A null result means no conversion was made; the step returns without replacing the
        // container.
        val body = engine.convertResponse(request.url, type, container.body, contentType, charset) ?: return Unit
        pipeline.proceedWith(ResponseContainer(type, body))
        return Unit
    }

    private suspend fun interceptBody(pipeline: Pipeline, subject: Any): Any {
        val transform = delegate as suspend (Any?) -> Any?
        val result = transform.invoke(subject)
        pipeline.emit(result)
        return Unit
    }

    /**
     * args must hold at least as many entries as the chosen arity: three for stage 3, four for
     * stage 4, two otherwise.
     */
    private suspend fun dispatchArray(pipeline: Pipeline, args: Array<Any?>): Any {
        val result = when (stage) {
            3 -> (delegate as suspend (Any?, Any?, Any?) -> Any?).invoke(args[0], args[1], args[2])
            4 -> (delegate as suspend (Any?, Any?, Any?, Any?) -> Any?).invoke(args[0], args[1], args[2], args[3])
            else -> (delegate as suspend (Any?, Any?) -> Any?).invoke(args[0], args[1])
        }
        pipeline.emit(result)
        return Unit
    }
}
