/*
 * Describes one function parameter; RouteBuilder skips entries flagged isNavController when
 * building placeholders.
 */
package pub.gll.nav_processor

import com.squareup.kotlinpoet.TypeName

data class ParamInfo(
    val name: String,
    val qname: String,
    val isNullable: Boolean,
    val isNavController: Boolean,
    val typeName: TypeName
)
