/*
 * Maps an item's expansion state to its list view type: expanded items report -99, all others
 * -100.
 */
package app.list

import com.chad.library.adapter.base.entity.MultiItemEntity

interface ExpandableItem: MultiItemEntity {

    val isExpanded: Boolean

    override val itemType: Int
        get() = when {
            isExpanded -> TYPE_SPECIAL
            else -> TYPE_DEFAULT
        }

    companion object ItemTypes {
        const val TYPE_DEFAULT = -100
        const val TYPE_SPECIAL = -99
    }
}
