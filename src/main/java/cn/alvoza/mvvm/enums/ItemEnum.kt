/*
 * Declares nine item constants with no fields or behavior of their own.
 */
package cn.alvoza.mvvm.enums

enum class ItemEnum {
    ITME_1,
    ITME_2,
    ITME_3,
    ITME_4,
    ITME_5,
    ITME_6,
    ITME_7,
    ITME_8,
    ITME_9,
}
