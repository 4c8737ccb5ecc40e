/*
 * Renders a classifier's name: parameterized sources render just their own name through the
 * renderer, while other classifiers render a dotted name built from themselves and their enclosing
 * class descriptors, outermost first.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.renderer.RenderingUtilsKt
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRenderer

object ClassifierRenderer : ClassRenderer {

    override fun renderClassifier(classifier: ClassifierDescriptor, renderer: DescriptorRenderer): String {
        var j: DeclarationNode = classifier

        if (classifier is ParameterizedSource) {
            val name = classifier.name
            return renderer.renderName(name, false)
        }

        // Collects the names of the classifier and of its enclosing classes
        val list = ArrayList<Name>()
        // The loop ends at a null container or at one that is not a ClassDescriptorRef, whose name
        // is left out; for example, Inner nested in Outer gives [Inner, Outer], which is reversed
        // to Outer.Inner.
        do {
            list.add(j.name)
            j = j.containingDeclaration ?: break
        } while (j is ClassDescriptorRef)

        return RenderingUtilsKt.renderFqName(list.asReversed())
    }
}
