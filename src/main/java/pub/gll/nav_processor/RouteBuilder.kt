/*
 * Computes a navigation route for a function: a non-blank explicit route is normalized, otherwise
 * one is derived from the function name plus parameter placeholders.
 */
package pub.gll.nav_processor

import com.google.devtools.ksp.symbol.KSFunctionDeclaration

object RouteBuilder {

    fun buildRoute(func: KSFunctionDeclaration, routeArg: String?, params: List<ParamInfo>): String {
        if (routeArg != null && routeArg.trim().isNotEmpty()) {
            // Trims whitespace and edge slashes and collapses repeated slashes, e.g. " /a//b/ "
            // becomes "a/b".
            return routeArg.trim().trim('/').replace(Regex("/{2,}"), "/")
        }
        // Without an explicit route, derive a snake_case one from the function name
        val base = func.simpleName.asString().removeSuffix("Page")
            .replace(Regex("([a-z])([A-Z])"), "$1_$2")
            .replace(Regex("[^a-zA-Z0-9_-]"), "")
            .lowercase()
            .ifBlank { "unknown" }
        val placeholders = params
            .filterNot { it.isNavController }
            .map { "{${it.name}}" }
            .joinToString("/")
        // Example: ProfileDetailPage(id, nav: NavController) gives "profile_detail/{id}".
        val route = if (placeholders.isNotEmpty()) "$base/$placeholders" else base
        return route.trim('/').replace(Regex("/{2,}"), "/")
    }
}
