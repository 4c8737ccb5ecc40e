/*
 * Callback run with the chosen ProfileSection. It first shows the owner's back button for any
 * section but Profile and fires the onChange hook. It then maps the section through the enum
 * switch table and swaps in the matching child fragment. Cases 1 and 2 also navigate to a custom
 * user-profile screen.
 */
package unnamed;

import com.torvito.android.v4.model.ScreenState;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

    public final class ProfileMenuAction extends AbstractLambda implements Function1<Object, Object> {

        public final ProfileFragment2 owner;

        public ProfileMenuAction(ProfileFragment2 profileFragment2) {
            super(1);
            owner = profileFragment2;
        }

        @Override
        public Object invoke(Object obj) {
            invoke((ProfileSection) obj);
            return Unit.INSTANCE;
        }

        public final void invoke(ProfileSection profileSection) {
            int i;
            // A null section also counts as not Profile, so the back button is shown for it too.
            owner.backButtonState.visible = profileSection != ProfileSection.Profile;
            Function0 function0 = owner.backButtonState.onChange;
            if (function0 != null) {
                function0.invoke();
            }
            // A null section maps to -1 and, like every value other than 1 or 2, falls through to
            // the profile-home branch without navigating.
            if (profileSection == null) {
                i = -1;
            } else {
                i = ProfileSectionMapping.$EnumSwitchMapping$0[profileSection.ordinal()];
            }
            if (i == 1) {
                EmailLoginFragment emailLoginFragment = new EmailLoginFragment();
                // The login fragment gets an Email argument set to null and is shown under the
                // reset tag.
                emailLoginFragment.setArguments(CoroutineScopes.bundleOf(new Pair("Email", null)));
                ProfileFragment2.showChild(owner, emailLoginFragment, "reset");
                ((SignupOrchestrator) owner.getComponent().getNavigator()).navigateTo(new ScreenState.Custom(new ScreenState.UserProfile()));
            } else if (i != 2) {
                ProfileFragment2.showChild(owner, new ProfileHomeFragment(), "profile");
            } else {
                ProfileFragment2.showChild(owner, new NewsletterFragment(), "newsletter");
                ((SignupOrchestrator) owner.getComponent().getNavigator()).navigateTo(new ScreenState.Custom(new ScreenState.UserProfile()));
            }
        }
    }
