/*
 * Holds the category table's column names and SQL types, paired by index.
 */
package fashion.art.mehndidesign.database;

public final class CategoryTableSchema {
    public static final String[] columnNames = {"id",
            "slider_name",
            "php_name",
            "img_url"
    };
    /**
     * Each entry is the type of the same-index column name.
     */
    public static final String[] columnTypes = {"INTEGER PRIMARY KEY AUTOINCREMENT",
            "TEXT",
            "TEXT",
            "TEXT"
    };
}
