/*
 * Declares two parameter names, one for a class and one for a bundle.
 */
package cn.alvoza.mvvm.enums

enum class ParameterName {
    CLASS,
    BUNDLE,
}
