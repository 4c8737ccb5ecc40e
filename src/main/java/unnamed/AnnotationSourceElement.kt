/*
 * Wraps a Java annotation as a source element with no containing file.
 */
package unnamed

import java.lang.annotation.Annotation

public class AnnotationSourceElement(public val annotation: Annotation) : SourceElement {
    override fun getContainingFile(): SourceFile {
        return SourceFile.NO_SOURCE_FILE
    }
}
