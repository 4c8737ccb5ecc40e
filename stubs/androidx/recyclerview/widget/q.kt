// The obfuscated name under which a copied Purchasely lambda reads RecyclerView's row holder.
package androidx.recyclerview.widget

typealias q = RecyclerView.ViewHolder
