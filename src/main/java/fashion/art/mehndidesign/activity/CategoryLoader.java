/*
 * Reads wallpaper rows from the SQLite file at DATABASE_PATH + DATABASE_NAME through
 * SQLiteOpenHelper. isDatabaseAvailable checks whether that file opens. getItems queries one table
 * for the rows with a given cat_id and maps each row to a WallpaperRecord. onCreate and onUpgrade
 * are empty, so the tables being queried must already exist in the file.
 */
package fashion.art.mehndidesign.activity;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import fashion.art.mehndidesign.model.WallpaperRecord;

public final class CategoryLoader extends SQLiteOpenHelper
{

	static String DATABASE_PATH = "/data/data/fashion.art.mehndidesign/databases/";

	static String DATABASE_NAME = "mehndidesign.sqlite";


	/**
	 * Returns true only when the file opens read-write; an SQLiteException leaves tempDB null and
	 * gives false. The probe handle is closed at once.
	 */
	static boolean isDatabaseAvailable()
	{
		SQLiteDatabase tempDB = null;
		try
		{
			final String dbPath = DATABASE_PATH + DATABASE_NAME;

			tempDB = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READWRITE);
			tempDB.close();
		}
		catch (final SQLiteException sqle)
		{}

		return tempDB != null;
	}

	private SQLiteDatabase database;

	final Context context;


	public CategoryLoader(final Context context)
	{
		// Version 1 with a null cursor factory; onUpgrade is only called when this number is
		// raised.
		super(context, DATABASE_NAME, null, 1);
		this.context = context;
	}


	public final List getItems(final String table, final int cat_id)
	{
		final List images = new ArrayList();

		final String selectQuery = "SELECT  * FROM " + table + " WHERE cat_id = " + cat_id;
		final SQLiteDatabase db = this.getReadableDatabase();
		final Cursor cursor = db.rawQuery(selectQuery, null);

		// looping through all rows and adding to list
		if (cursor.moveToFirst())
		{
			do
			{
				final WallpaperRecord wallpaper = new WallpaperRecord();
				// Column mapping: id to wallpaperId, thumb_image to wallpaperName, original_image
				// to wallpaperUrl, cat_id to sortOrder.
				wallpaper.wallpaperId = cursor.getInt(cursor.getColumnIndex("id"));
				wallpaper.wallpaperName = cursor.getString(cursor.getColumnIndex("thumb_image"));
				wallpaper.wallpaperUrl = cursor.getString(cursor.getColumnIndex("original_image"));
				wallpaper.sortOrder = cursor.getInt(cursor.getColumnIndex("cat_id"));
				images.add(wallpaper);
			}
			while (cursor.moveToNext());
		}
		// An empty result skips the loop, so an empty list, not null, is returned.
		cursor.close();

		// return image list
		return images;
	}


	@Override
	public final synchronized void close()
	{
		if (database != null) database.close();
		super.close();
	}


	@Override
	public final void onCreate(final SQLiteDatabase db)
	{}


	@Override
	public final void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion)
	{}

}
