package unnamed

object ClassifierRenderer : ClassRenderer {

    override fun render(classifier: s71, renderer: d92): String {
        var j: DeclarationNode = classifier

        // Parameterized sources render by their own name, without owners.
        if (classifier is ParameterizedSource) {
            val name = classifier.name
            return renderer.R(name, false)
        }

        // Collects the names of the classifier and of its enclosing classes
        val list = ArrayList<Any?>()
        // Names collect innermost first, stopping at the first owner that is not a
        // ClassDescriptorRef.
        do {
            list.add(j.name)
            j = j.owner()
        } while (j is ClassDescriptorRef)

        return e02.n0(we8(list))
    }
}
