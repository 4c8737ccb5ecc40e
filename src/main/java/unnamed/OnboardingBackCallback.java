/*
 * Back-press handler for a stepped onboarding form, where a progress bar counts the steps and a
 * view flipper shows the current one. Back at the final step launches an account action on the
 * connector's view model. Back above step 1 moves the bar and the flipper back one step. Back at
 * step 1 or lower navigates to the home screen. advanceProgress moves both forward one step until
 * the bar reaches max. The callback is enabled from construction and does nothing until binding is
 * set.
 */
package unnamed;

import android.widget.ProgressBar;

import androidx.activity.OnBackPressedCallback;
import androidx.core.widget.ContentLoadingProgressBar;

import com.torvito.android.v4.model.ScreenState;
import com.torvito.android.v4.ui.view.ReversableViewFlipper;

public final class OnboardingBackCallback extends OnBackPressedCallback {
    public OnboardingBinding binding;
    public final ContactFormFragment fragment;

    public OnboardingBackCallback(ContactFormFragment contactFormFragment) {
        super(true);
        this.fragment = contactFormFragment;
    }

    @Override // androidx.activity.OnBackPressedCallback
    public final void handleOnBackPressed() {
        OnboardingBinding onboardingBinding = this.binding;
        // While binding is null, the enabled callback still consumes the back press but takes no
        // action.
        if (onboardingBinding != null) {
            ProgressBar contentLoadingProgressBar = (ContentLoadingProgressBar) onboardingBinding.progressBar;
            int progress = contentLoadingProgressBar.getProgress();
            int max = contentLoadingProgressBar.getMax();
            ContactFormFragment contactFormFragment = this.fragment;
            // Example: with max 4, progress 4 runs the account action, progress 3 drops to 2 and
            // shows the previous child, and progress 1 navigates home.
            if (progress == max) {
                EmailConnector connector = contactFormFragment.accountDispatcher();
                if (connector != null) {
                    EmailConnectorViewModel viewModel = connector.getViewModel();
                    // getClass() throws NullPointerException here if getViewModel returned null.
                    viewModel.getClass();
                    CoroutineUtils.launch(CoroutineScopes.viewModelScope(viewModel), null, null, new AccountActionLambda(viewModel, null), 3);
                }
            } else if (contentLoadingProgressBar.getProgress() > 1) {
                contentLoadingProgressBar.setProgress(contentLoadingProgressBar.getProgress() - 1);
                contactFormFragment.onStepChanged();
                ((ReversableViewFlipper) onboardingBinding.viewFlipper).showPrevious();
            } else {
                Navigator router = contactFormFragment.getNavigationHost().getUiOrchestrator();
                ScreenState.Home home = ScreenState.Home.INSTANCE;
                ((SignupOrchestrator) router).navigateTo(home);
            }
        }
    }

    public final void advanceProgress() {
        OnboardingBinding onboardingBinding = this.binding;
        if (onboardingBinding != null) {
            ContentLoadingProgressBar contentLoadingProgressBar = (ContentLoadingProgressBar) onboardingBinding.progressBar;
            // At max the guard blocks the step, so neither the flipper nor onStepChanged is
            // touched.
            if (contentLoadingProgressBar.getProgress() < contentLoadingProgressBar.getMax()) {
                contentLoadingProgressBar.setProgress(contentLoadingProgressBar.getProgress() + 1);
                ((ReversableViewFlipper) onboardingBinding.viewFlipper).showNext();
                ContactFormFragment contactFormFragment = this.fragment;
                contactFormFragment.onStepChanged();
            }
        }
    }
}
