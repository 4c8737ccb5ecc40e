/*
 * A zero-argument lazy computation whose branch number picks one of three results for its owner
 * descriptor. Branch 0 gathers the package fragment providers of every module in the owner
 * module's dependency set into one composite provider. Branch 1 turns each constructor of a type
 * alias's underlying class into a type-alias constructor. Any other branch reads a list from the
 * owner's lazy values. Each branch casts the owner to the type it expects, so a branch paired with
 * the wrong owner makes invoke throw ClassCastException.
 */
package unnamed

/**
 * branch is fixed at construction and selects the computation run on every invoke.
 */
class DeferredContentSupplier(
    val owner: DeclarationDescriptor,
    val branch: Int
) : AbstractLambda(0), Function0<Any?> {
    override fun invoke(): Any? {
        when (this.branch) {
            0 -> {
                val module = owner as ModuleDescriptorImpl
                val dependencies = module.dependencies
                // Dependencies must be set before content is queried; a null here is raised as an
                // AssertionError naming the module instead of producing an empty provider.
                if (dependencies == null) {
                    val name = module.name.toString()
                    throw AssertionError("Dependencies of module $name were not set before querying module content")
                }
                module.assertValid()
                val modules = dependencies.allDependencies
                modules.contains(module)
                // Every dependency must already have a package fragment provider, or the !! throws
                // NullPointerException; the providers keep the order of allDependencies.
                val providers = modules.map { it.packageFragmentProvider!! }
                // The debug name embeds the module name, e.g. a module named <main> yields
                // "CompositeProvider@ModuleDescriptor for <main>".
                return CompositeProvider(providers, "CompositeProvider@ModuleDescriptor for " + module.name)
            }
            1 -> {
                val typeAlias = owner as AbstractTypeAliasDescriptor
                val typeAliasImpl = typeAlias as TypeAliasDescriptorImpl
                val classDescriptor = typeAliasImpl.classDescriptor
                // An alias with no underlying class has no constructors to expose, so an empty
                // list is returned.
                if (classDescriptor == null) {
                    return emptyList<Any>()
                }
                val result = ArrayList<TypeAliasConstructorDescriptorImpl>()
                for (constructor in classDescriptor.constructors) {
                    val storageManager = typeAlias.storageManager
                    val substitutor = if (typeAliasImpl.classDescriptor == null) {
                        null
                    } else {
                        // The substitutor comes from the alias's expanded type, so the class
                        // constructor's types are rewritten in terms of the alias's type
                        // arguments.
                        TypeSubstitutor.create(typeAliasImpl.expandedType)
                    }
                    var aliasConstructor: TypeAliasConstructorDescriptorImpl? = null
                    if (substitutor != null) {
                        val constructorImpl = constructor as ClassConstructorDescriptorImpl
                        val substituted = constructorImpl.substitute(substitutor)
                        // substitute may return null, and such a constructor is dropped; so is one
                        // whose value parameters fail to substitute below.
                        if (substituted != null) {
                            val annotations = constructorImpl.annotations
                            val kind = constructorImpl.kind
                            val source = typeAlias.source
                            // The new descriptor is created before its parameters because it is
                            // passed as the first argument when they are substituted; it is only
                            // complete after initialize.
                            val created = TypeAliasConstructorDescriptorImpl(
                                storageManager,
                                typeAlias,
                                substituted,
                                null,
                                annotations,
                                kind,
                                source
                            )
                            val parameters = FunctionDescriptorImpl.getSubstitutedValueParameters(
                                created,
                                constructorImpl.valueParameters,
                                substitutor,
                                false,
                                false,
                                null
                            )
                            if (parameters != null) {
                                // The return type is the substituted constructor's return type,
                                // reduced to its lower bound when flexible, then tagged with the
                                // alias's default type as its abbreviation.
                                val returnType = SpecialTypes.withAbbreviation(
                                    FlexibleTypes.lowerIfFlexible(
                                        (substituted as FunctionDescriptorImpl).unsubstitutedReturnType.unwrap()
                                    ),
                                    typeAliasImpl.defaultType
                                )
                                val dispatchReceiver = constructorImpl.dispatchReceiverParameter
                                val emptyAnnotations = Annotations.EMPTY
                                // A dispatch receiver is carried over with its type substituted
                                // invariantly and with no annotations.
                                val dispatchParameter = if (dispatchReceiver != null) {
                                    DescriptorFactory.createReceiverParameter(
                                        created,
                                        substitutor.safeSubstitute(dispatchReceiver.type, Variance.INVARIANT),
                                        emptyAnnotations
                                    )
                                } else {
                                    null
                                }
                                val outerClass = typeAliasImpl.classDescriptor
                                val contextReceivers = if (outerClass != null) {
                                    // Each context receiver becomes a receiver parameter on the
                                    // underlying class, named from its position through
                                    // contextReceiverName(index) and keeping the custom label of
                                    // its ImplicitContextReceiver value.
                                    constructorImpl.contextReceiverParameters.mapIndexed { index, receiver ->
                                        val type = substitutor.safeSubstitute(receiver.type, Variance.INVARIANT)
                                        val label = (receiver.value as ImplicitContextReceiver).customLabelName
                                        ReceiverParameterDescriptorImpl(
                                            outerClass,
                                            ContextClassReceiver(outerClass, type, label),
                                            emptyAnnotations,
                                            ReceiverNames.contextReceiverName(index)
                                        )
                                    }
                                } else {
                                    emptyList()
                                }
                                // The constructor is made FINAL with the alias's visibility and
                                // declared type parameters and has no extension receiver.
                                created.initialize(
                                    dispatchParameter,
                                    null,
                                    contextReceivers,
                                    typeAlias.declaredTypeParameters,
                                    parameters,
                                    returnType,
                                    Modality.FINAL,
                                    typeAlias.visibility
                                )
                                aliasConstructor = created
                            }
                        }
                    }
                    // Only constructors that survived both substitutions reach the result.
                    if (aliasConstructor != null) {
                        result.add(aliasConstructor)
                    }
                }
                return result
            }
            else -> {
                val descriptor = owner as LazilyResolvedDescriptor
                // The value held in lazyValues is returned as a list; a value of any other type
                // throws ClassCastException.
                return descriptor.lazyValues.value as List<*>
            }
        }
    }
}
