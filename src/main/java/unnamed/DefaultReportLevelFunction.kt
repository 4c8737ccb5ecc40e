/*
 * Resolves the report level for an annotation name. It first checks the configured states, which
 * are AnnotationStates.EMPTY here. It then falls back to the JvmAnnotations settings, compared
 * against a fixed Kotlin version of 1.7.20. It is exposed as a function reference whose owner,
 * name and signature are reported by hand.
 */
package unnamed

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

object DefaultReportLevelFunction : FunctionReference(1), Function1<AnnotationFqName, ReportLevel> {

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinPackage(JvmAnnotations::class.java, "compiler.common.jvm")
    }

    override val name: String
        get() = "getDefaultReportLevelForAnnotation"

    override fun getSignature(): String {
        return "getDefaultReportLevelForAnnotation(Lorg/jetbrains/kotlin/name/FqName;)Lorg/jetbrains/kotlin/load/java/ReportLevel;"
    }

    override fun invoke(p1: AnnotationFqName): ReportLevel {
        val configuredReportLevels = AnnotationStates.EMPTY
        val configuredKotlinVersion = KotlinVersion(1, 7, 20)
        var reportLevel = configuredReportLevels.lookup.invoke(p1) as ReportLevel?
        if (reportLevel == null) {
            val settings = JvmAnnotations.annotationSettings.lookup.invoke(p1) as AnnotationSettings?
            if (settings == null) {
                // A name with no configured level and no settings is ignored.
                reportLevel = ReportLevel.IGNORE
            } else {
                // The newer level applies once the configured version has reached the settings' version
                val sinceVersion = settings.sinceVersion
                // Example: settings with sinceVersion 1.6.0 return levelAfter. Settings with
                // sinceVersion 1.8.0, or no sinceVersion, fall back to levelBefore.
                if (sinceVersion != null && sinceVersion <= configuredKotlinVersion) {
                    return settings.levelAfter
                }
                reportLevel = settings.levelBefore
            }
        }
        return reportLevel
    }
}
