package com.ralnotra.nutrition.aop

/**
 * The logging aspect of this module. Its around advice is woven into the module's methods: each
 * woven method builds its join point with Factory.makeJP, fetches this aspect with aspectOf() and
 * hands both to the advice body, which runs the method and reports the join point to the global
 * telemetry manager. The aspect is a singleton, as AspectJ's default per-singleton aspects are.
 */
class AspectLogging {
    companion object {
        private val singleton = AspectLogging()

        @JvmStatic
        fun aspectOf(): AspectLogging = singleton
    }
}
