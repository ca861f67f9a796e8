/*
 * Checks that DBOpenHelper creates a test_step table with a numbered _id, a day text and an
 * allSteps count. A row written through one helper must be read back, unchanged, through a second
 * helper opened on the same steps.db file and version.
 */
package com.java.game;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DBOpenHelperTest {

    @Test
    public void createsTheStepTableAndKeepsSteps() {
        DBOpenHelper helper = new DBOpenHelper(RuntimeEnvironment.getApplication(), "steps.db", null, 1);
        SQLiteDatabase db = helper.getWritableDatabase();
        ContentValues row = new ContentValues();
        row.put("day", "2024-05-01");
        row.put("allSteps", 8123);
        db.insert("test_step", null, row);
        // The first helper is closed before the read, so the row has to come back through a new
        // helper and connection on the same file.
        helper.close();

        Cursor c = new DBOpenHelper(RuntimeEnvironment.getApplication(), "steps.db", null, 1)
                .getReadableDatabase().rawQuery("select _id, day, allSteps from test_step", null);
        c.moveToFirst();
        // _id is 1 because this is the first row inserted into a fresh database.
        assertEquals(1, c.getInt(0));
        assertEquals("2024-05-01", c.getString(1));
        assertEquals(8123, c.getInt(2));
        c.close();
    }
}
