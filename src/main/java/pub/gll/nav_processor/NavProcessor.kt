/*
 * Generates NavRoutes, a file whose registerRoutes extension on NavGraphBuilder adds one
 * composable call per NavPage-annotated function; each line pairs the route from RouteBuilder with
 * a call built from that function's resolved parameters.
 */
package pub.gll.nav_processor

import com.google.devtools.ksp.processing.*
import com.google.devtools.ksp.symbol.*
import com.squareup.kotlinpoet.ksp.toTypeName

class NavProcessor(private val codeGenerator: CodeGenerator, logger: KSPLogger) : SymbolProcessor {
    override fun process(resolver: Resolver): List<KSAnnotated> {
        val funcs = resolver.getSymbolsWithAnnotation(NavPage::class.qualifiedName!!).filterIsInstance<KSFunctionDeclaration>()
        // With no annotated functions, no file is written.
        if (funcs.none()) return emptyList()
        val lines = funcs.joinToString("") { func ->
            val params = func.parameters.map {
                val type = it.type.resolve()
                val qname = type.declaration.qualifiedName?.asString() ?: ""
                ParamInfo(it.name!!.asString(), qname, type.isMarkedNullable, qname == "androidx.navigation.NavController", type.toTypeName())
            }
            // Null when the annotation's first argument is not a String.
            val routeArg = func.annotations.first { it.shortName.asString() == "NavPage" }.arguments.first().value as? String
            // The NavController parameter is passed through as is; any other parameter reads its
            // string argument and converts by the type's simple name, e.g. Int gives toInt(), with
            // !! added for non-nullable types.
            val args = params.joinToString {
                if (it.isNavController) "navController"
                else "it.arguments?.getString(\"${it.name}\")?.to${it.qname.substringAfterLast('.')}()" + if (it.isNullable) "" else "!!"
            }
            "    composable(\"${RouteBuilder.buildRoute(func, routeArg, params)}\") { ${func.qualifiedName!!.asString()}($args) }\n"
        }
        codeGenerator.createNewFile(Dependencies(true), "pub.gll.nav_processor", "NavRoutes").writer().use {
            it.write("package pub.gll.nav_processor\n\nimport androidx.navigation.*\nimport androidx.navigation.compose.*\n\nfun NavGraphBuilder.registerRoutes(navController: NavController) {\n$lines}\n")
        }
        // Nothing is deferred to a later round.
        return emptyList()
    }
}

annotation class NavPage(val route: String = "")
