package reflect.model

/**
 * An element that may carry annotations.
 */
interface Annotated
