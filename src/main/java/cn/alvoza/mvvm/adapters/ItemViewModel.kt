/*
 * Base for list rows. Equality and hashCode rest on a random UUID made at construction, so
 * separately created instances differ even with identical content. type selects the row's binding
 * entry.
 */
package cn.alvoza.mvvm.adapters

import java.util.UUID

abstract class ItemViewModel {
    val uuid: String = UUID.randomUUID().toString()

    abstract val type: Int

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as ItemViewModel
        if (uuid != other.uuid) return false
        return true
    }

    override fun hashCode(): Int {
        return uuid.hashCode()
    }
}
