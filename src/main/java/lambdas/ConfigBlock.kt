package lambdas

import io.github.jan.supabase.SupabaseClientBuilder
import io.github.jan.supabase.logging.LogLevel
import io.github.jan.supabase.postgrest.Postgrest
import io.github.jan.supabase.serializer.KotlinXSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import kotlin.time.Duration.Companion.seconds

/** R8 lambda group of the content client's configuration blocks, picked by [kind]. */
class ConfigBlock(private val kind: Int) : (Any?) -> Unit {
    /**
     * Any kind other than 18 or 19 configures the whole client and installs the other two blocks.
     */
    override fun invoke(receiver: Any?) {
        when (kind) {
            // The serializer's Json: rows carry more columns than the app reads.
            18 -> (receiver as JsonBuilder).ignoreUnknownKeys = true
            // The Postgrest plugin keeps its defaults.
            19 -> Unit
            // The client: Postgrest only, 60 s requests, no logging.
            else -> with(receiver as SupabaseClientBuilder) {
                install(Postgrest, ConfigBlock(19))
                defaultSerializer = KotlinXSerializer(Json(builderAction = ConfigBlock(18)))
                // A request still pending after 60 seconds fails with a timeout.
                requestTimeout = 60.seconds
                defaultLogLevel = LogLevel.NONE
            }
        }
    }
}
