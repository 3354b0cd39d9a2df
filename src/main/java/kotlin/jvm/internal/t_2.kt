/*
 * Wraps a Java class as a declaration container for use without full reflection: jClass returns
 * the class and reading members throws KotlinReflectionNotSupportedError.
 */
package kotlin.jvm.internal

import kotlin.jvm.KotlinReflectionNotSupportedError
import kotlin.reflect.KCallable

class t_2(jClass: Class<*>, moduleName: String) : ClassBasedDeclarationContainer {
    private val a: Class<*> = jClass
    private val b: String = moduleName

    override val jClass: Class<*> get() = a

    override val members: Collection<KCallable<*>> get() = throw KotlinReflectionNotSupportedError()

    fun b(): Class<*> {
        return a
    }

    override fun equals(other: Any?): Boolean {
        // Equality and the hash use only the class, so two instances with different module names
        // still compare equal.
        return other is t_2 && b() == other.b()
    }

    override fun hashCode(): Int {
        return b().hashCode()
    }

    override fun toString(): String {
        return "${b()} (Kotlin reflection is not available)"
    }
}
