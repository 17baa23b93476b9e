/*
 * Lets code in this package name java.io.Serializable without an import.
 */
package unnamed

typealias Serializable = java.io.Serializable
