package unnamed;

/** The profile menu's switch over ProfileSection: 1 the password reset, 2 the newsletters. */
final class ProfileSectionMapping {
    static final int[] $EnumSwitchMapping$0 = new int[ProfileSection.values().length];

    static {
        $EnumSwitchMapping$0[ProfileSection.ResetPassword.ordinal()] = 1;
        $EnumSwitchMapping$0[ProfileSection.Newsletter.ordinal()] = 2;
    }

    private ProfileSectionMapping() {
    }
}
