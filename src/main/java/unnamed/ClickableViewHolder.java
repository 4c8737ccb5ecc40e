/*
 * Base view holder that adds ViewHolderContract and View.OnClickListener to BaseViewHolder and
 * leaves their methods to subclasses.
 */
package unnamed;

import android.view.View;

public abstract class ClickableViewHolder extends BaseViewHolder implements ViewHolderContract, View.OnClickListener {
    public ClickableViewHolder(View itemView) {
        super(itemView);
    }
}
