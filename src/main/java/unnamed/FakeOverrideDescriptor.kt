/*
 * A callable descriptor whose copy methods hand back the same instance, whose user data is null,
 * whose overridden-descriptor setter ignores its input, and which never reports itself as expect.
 * getDescriptor wraps it in a FakeOverrideDescriptorView.
 */
package unnamed

class FakeOverrideDescriptor(
    owner: DeclarationDescriptor?,
    original: CallableDescriptorBase?,
    annotations: Annotations,
    name: Name?,
    kind: CallableMemberKind?,
    source: SourceElement?
) : CallableDescriptorBase(owner, original, annotations, name, kind, source) {

    override fun copyWithModalityVisibility(
        newOwner: DeclarationDescriptor,
        modality: Modality,
        visibility: Visibility
    ): CallableDescriptorBase {
        return this
    }

    override fun copyWithKind(
        kind: CallableMemberKind,
        newOwner: DeclarationDescriptor,
        original: FunctionDescriptor?,
        source: SourceElement,
        annotations: Annotations,
        name: Name?
    ): FunctionDescriptorImpl {
        // Callers get this very object, so the new owner, kind, name and annotations are not
        // applied anywhere.
        return this
    }

    override fun newCopy(
        newOwner: DeclarationDescriptor,
        modality: Modality,
        visibility: Visibility
    ): CallableMemberDescriptor {
        // The returned value is this either way, since copyWithModalityVisibility also returns
        // this.
        copyWithModalityVisibility(newOwner, modality, visibility)
        return this
    }

    override fun getUserData(key: UserDataKey<*>): Any? {
        return null
    }

    override fun setOverriddenDescriptors(overriddenDescriptors: Collection<CallableMemberDescriptor>) {
    }

    override fun isExpect(): Boolean {
        return false
    }

    override fun getDescriptor(): DescriptorView {
        return FakeOverrideDescriptorView(this)
    }
}
