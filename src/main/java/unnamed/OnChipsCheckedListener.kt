package unnamed

import com.google.android.material.chip.ChipGroup

/** A chip group's checked-state listener that receives the checked chip ids as a list copy. */
interface OnChipsCheckedListener : ChipGroup.OnCheckedStateChangeListener {
    fun onCheckedChanged(group: ChipGroup, checkedId: ArrayList<Int>)

    override fun onCheckedChanged(group: ChipGroup, checkedIds: List<Int>) =
        onCheckedChanged(group, ArrayList(checkedIds))
}
