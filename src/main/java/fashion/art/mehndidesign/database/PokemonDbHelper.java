/*
 * Manages a version-1 SQLite database file holding one category table. onCreate builds the table's
 * definition from the index-paired name and type arrays in CategoryTableSchema, and onUpgrade
 * drops the table and calls onCreate again. getCategories opens the database, reads every row into
 * PokeCategory objects by column name, and closes the database and cursor before returning.
 */
package fashion.art.mehndidesign.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

import fashion.art.mehndidesign.model.PokeCategory;

public final class PokemonDbHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "PokemonWallpaper.db";
    private static final int DATABASE_VERSION = 1;

    public PokemonDbHelper(final Context context) {
      super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(final SQLiteDatabase db) {
        final String[] cols = CategoryTableSchema.columnNames;
        final String[] types = CategoryTableSchema.columnTypes;

        // Names and types are matched by index, so both arrays must be non-null, non-empty and
        // equally long; otherwise no table is created and the exception escapes the database open
        // that triggered onCreate.
        if (cols == null || types == null || types.length != cols.length || types.length == 0) {
            throw new IllegalArgumentException("Invalid parameters for creating table " + "poke_category");
        }
        // Builds the CREATE TABLE statement from the column names and types.
        final StringBuilder s = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append("poke_category").append(" (");
        // With the four schema columns this builds "CREATE TABLE IF NOT EXISTS poke_category (id
        // INTEGER PRIMARY KEY AUTOINCREMENT, slider_name TEXT, php_name TEXT, img_url TEXT);".
        for (int i = 0, len = cols.length; i < len; i++) {
            if (i > 0) {
                s.append(", ");
            }
            s.append(cols[i]).append(' ').append(types[i]);
        }
        s.append(");");
        db.execSQL(s.toString());
    }

    @Override
    public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
        // Any version change discards all stored category rows.
        db.execSQL("DROP TABLE IF EXISTS " + "poke_category");
        onCreate(db);
    }

    public ArrayList<PokeCategory> getCategories() {
        Cursor cursor = null;
        SQLiteDatabase db = this.getWritableDatabase();

        ArrayList<PokeCategory> mItems = new ArrayList<>();

        try {
            String selectQuery = "SELECT  * FROM poke_category";

            cursor = db.rawQuery(selectQuery, null);

            // The count check guards the do-while, which reads the first row before testing
            // moveToNext; an empty table yields an empty list.
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    PokeCategory pokeCategory = new PokeCategory();
                    pokeCategory.id = cursor.getInt(cursor.getColumnIndex("id"));
                    pokeCategory.slider_name = cursor.getString(cursor.getColumnIndex("slider_name"));
                    pokeCategory.php_name = cursor.getString(cursor.getColumnIndex("php_name"));
                    pokeCategory.img_url = cursor.getString(cursor.getColumnIndex("img_url"));

                    mItems.add(pokeCategory);
                } while (cursor.moveToNext());
            }

        }
        catch (SQLiteException exception) {
            // Returns the rows collected before the failure; the finally block still runs first.
            return mItems;
        }
        finally {
            // The database is closed on every call, so each call reopens it through
            // getWritableDatabase.
            if(db != null){
                db.close();
            }
            if(cursor != null){
                cursor.close();
            }
        }
        return mItems;
    }
}
