/*
 * Supplies KSP with a NavProcessor, passing it the environment's code generator and logger so
 * generated files and diagnostics go through KSP.
 */
package pub.gll.nav_processor

import com.google.devtools.ksp.processing.SymbolProcessor
import com.google.devtools.ksp.processing.SymbolProcessorEnvironment
import com.google.devtools.ksp.processing.SymbolProcessorProvider

class NavProcessorProvider : SymbolProcessorProvider {
    override fun create(environment: SymbolProcessorEnvironment): SymbolProcessor {
        return NavProcessor(environment.codeGenerator, environment.logger)
    }
}
