/*
 * Compiles a one-function source with the processor through KSP2 and checks the generated file's
 * text for the expected route and argument conversion.
 */
package pub.gll.nav_processor

import com.tschuchort.compiletesting.*
import org.jetbrains.kotlin.compiler.plugin.ExperimentalCompilerApi

@OptIn(ExperimentalCompilerApi::class)
class NavProcessorTest {
    fun testUserPageRoute() {
        val text = KotlinCompilation().apply {
            sources = listOf(SourceFile.kotlin("UserPage.kt", "import pub.gll.nav_processor.NavPage\n@NavPage fun UserPage(id: Int) {}"))
            inheritClassPath = true
            configureKsp(useKsp2 = true) { symbolProcessorProviders += NavProcessorProvider() }
        }.compile().sourcesGeneratedBySymbolProcessor.single().readText()
        // An Int parameter named id becomes {id} in the route and toInt()!! in the call.
        check("composable(\"user/{id}\") { UserPage(it.arguments?.getString(\"id\")?.toInt()!!) }" in text)
    }
}
