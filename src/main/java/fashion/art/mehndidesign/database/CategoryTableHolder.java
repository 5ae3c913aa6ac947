/*
 * An empty final class with no fields, methods or state.
 */
package fashion.art.mehndidesign.database;

public final class CategoryTableHolder {
}
