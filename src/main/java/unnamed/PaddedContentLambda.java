/*
 * A two-argument composable lambda that builds PaddingValuesData from an InsetsPadding and hands
 * it to $content. Top padding is the inset value when $items is empty, otherwise $spacingDp
 * converted with toDp. Bottom padding depends in the same way on $secondaryItems and $maxCount.
 * Both variant branches perform identical steps.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class PaddedContentLambda extends ArityLambda implements Function2 {
    /**
     * Chooses the switch branch in render and invoke; both branches run the same steps.
     */
    public final int variant;
    public final InsetsProvider $density;
    public final Function3 $content;
    public final Integer $maxCount;
    public final MeasureScopeHandle $scope;
    public final List $secondaryItems;
    public final int $spacingDp;
    public final List $items;

    public PaddedContentLambda(InsetsProvider density, MeasureScopeHandle scope, ArrayList arrayList, int i, ArrayList arrayList2, Integer num, Function3 function3, int i2) {
        super(2);
        this.variant = i2;
        this.$density = density;
        this.$scope = scope;
        this.$items = arrayList;
        this.$spacingDp = i;
        this.$secondaryItems = arrayList2;
        this.$maxCount = num;
        this.$content = function3;
    }

    public final void render(ComposerHandle composer, int changed) {
        switch (this.variant) {
            case 0:
                // When the low two bits of changed equal 2 and the composer reports it is
                // skipping, the group is skipped and $content is not called.
                if ((changed & 3) == 2) {
                    ComposerImplementation composerImpl = (ComposerImplementation) composer;
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                InsetsPadding padding = new InsetsPadding(this.$density, this.$scope);
                // With $items non-empty and $spacingDp 16, top is toDp(16); with $items empty it
                // is padding.topPadding().
                float d = this.$items.isEmpty() ? padding.topPadding() : this.$scope.toDp(this.$spacingDp);
                // Falls back to padding.bottomPadding() when $secondaryItems is empty or $maxCount
                // is null; only with both present is $maxCount converted with toDp.
                float a2 = this.$secondaryItems.isEmpty() ? padding.bottomPadding() : this.$maxCount != null ? this.$scope.toDp(this.$maxCount.intValue()) : padding.bottomPadding();
                float b = androidx.compose.foundation.layout.b.b(padding, this.$scope.getLayoutDirection());
                float a3 = androidx.compose.foundation.layout.b.a(padding, this.$scope.getLayoutDirection());
                Function3 function3 = this.$content;
                Integer valueOf = Integer.valueOf(0);
                // PaddingValuesData receives b, top, a and bottom in that order, and 0 is passed
                // to $content as its changed flags.
                function3.invoke(new PaddingValuesData(b, d, a3, a2), composer, valueOf);
                return;
            default:
                if ((changed & 3) == 2) {
                    ComposerImplementation composerImpl2 = (ComposerImplementation) composer;
                    if (composerImpl2.isSkipping()) {
                        composerImpl2.skipToGroupEnd();
                        return;
                    }
                }
                InsetsPadding padding2 = new InsetsPadding(this.$density, this.$scope);
                float d2 = this.$items.isEmpty() ? padding2.topPadding() : this.$scope.toDp(this.$spacingDp);
                float a4 = this.$secondaryItems.isEmpty() ? padding2.bottomPadding() : this.$maxCount != null ? this.$scope.toDp(this.$maxCount.intValue()) : padding2.bottomPadding();
                float b2 = androidx.compose.foundation.layout.b.b(padding2, this.$scope.getLayoutDirection());
                float a5 = androidx.compose.foundation.layout.b.a(padding2, this.$scope.getLayoutDirection());
                Function3 function32 = this.$content;
                Integer valueOf2 = Integer.valueOf(0);
                function32.invoke(new PaddingValuesData(b2, d2, a5, a4), composer, valueOf2);
                return;
        }
    }

    /**
     * Unboxes the composer and the changed flags, runs render and returns Unit.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                render((ComposerHandle) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            default:
                render((ComposerHandle) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
        }
    }
}
