package app.scheduling;

/**
 * Base of the classes kept in the store.
 */
public abstract class ModelObject {
}
