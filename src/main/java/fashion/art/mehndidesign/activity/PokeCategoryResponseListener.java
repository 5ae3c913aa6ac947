/*
 * Saves the category list from a Volley JSON response into the local poke_category table for
 * LaunchActivity. onResponse keeps the response's "data" array on activity.jsonArray and walks it.
 * For each element it reads id, slider_name, php_name and img_url, checks whether a row with that
 * id exists, then updates that row or inserts a new one, so the table is upserted by id. A
 * JSONException stops the loop at the bad element, and rows written before it stay saved.
 */
package fashion.art.mehndidesign.activity;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

final class PokeCategoryResponseListener implements Response.Listener
{

    final LaunchActivity activity;

    PokeCategoryResponseListener(LaunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response)
    {
        // Volley passes the response as Object through this raw Listener; the cast throws
        // ClassCastException for any response type other than JSONObject.
        JSONObject responseObject = (JSONObject)response;
        Log.d("LOdda", responseObject.toString());
        try
        {
            // A missing "data" key throws JSONException here, before any row is written.
            activity.jsonArray = responseObject.getJSONArray("data");
            Log.d("LOdda2", "" + activity.jsonArray.length());
            for(int index = 0; index < activity.jsonArray.length(); index++)
            {
                JSONObject item = activity.jsonArray.getJSONObject(index);
                // A missing key or non-integer id throws JSONException, which skips this element
                // and all later ones.
                int id = item.getInt("id");
                String sliderName = item.getString("slider_name");
                String phpName = item.getString("php_name");
                String imgUrl = item.getString("img_url");
                ContentValues values = new ContentValues();
                values.put("id", id);
                values.put("slider_name", sliderName);
                values.put("php_name", phpName);
                values.put("img_url", imgUrl);
                // Only the row count of this query is used; for example, id 7 runs "Select * from
                // poke_category where id = 7".
                String query = "Select * from poke_category where id = " + id;
                Cursor cursor = activity.dbHelper.getReadableDatabase().rawQuery(query, null);
                boolean exist;
                // Both branches close the cursor before the write that follows.
                if(cursor.getCount() <= 0)
                {
                    cursor.close();
                    exist = false;
                } else
                {
                    cursor.close();
                    exist = true;
                }
                Log.v("", String.valueOf(exist));
                if(exist)
                {
                    Log.i("Upadate", "");
                    SQLiteDatabase sqliteDatabase = activity.dbHelper.getReadableDatabase();
                    try{
                        // Overwrites all four columns of the existing row with the matching id.
                        sqliteDatabase.update("poke_category", values, "id" + "=?",
                                new String[] {
                                        String.valueOf(id)
                                });
                    }
                    catch(SQLiteException update){
                        Log.e("Upadte Error : - ", update.toString());
                    }
                    finally{
                        // The database handle is closed after each element's write, before the
                        // loop moves on.
                        if(sqliteDatabase!= null)
                            sqliteDatabase.close();
                    }
                } else
                {
                    Log.i("Insert", "");
                    SQLiteDatabase writableDatabase = activity.dbHelper.getWritableDatabase();
                    try{
                        writableDatabase.insert("poke_category", null, values);
                        Log.d("Insert Value :: ", String.valueOf(values));
                    }
                    catch(SQLiteException insert){
                    }
                    finally{
                        if(writableDatabase != null)
                            writableDatabase.close();
                    }

                }
            }
        }
        catch(JSONException e)
        {
            e.printStackTrace();
        }
    }


}
