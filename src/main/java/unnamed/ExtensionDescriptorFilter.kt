package unnamed

public object ExtensionDescriptorFilter : (CallableDescriptorRef) -> Boolean {
    public override fun invoke(descriptor: CallableDescriptorRef): Boolean {
        // Non-function descriptors throw. A match must be applicable and have an override
        // satisfying the predicate.
        val functionDescriptor = descriptor as FunctionDescriptorRef
        return DescriptorChecks.isApplicable(functionDescriptor) &&
            OverrideSearch.findFirst(functionDescriptor, DescriptorPredicate(functionDescriptor, 6)) != null
    }
}
