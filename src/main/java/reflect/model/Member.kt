package reflect.model

/**
 * A member of a class or of a package.
 */
interface Member
