/*
 * Keeps product names by code in one SQLite table, created on first open, with "products.db" used
 * when the given name is blank. saveProduct writes a row and getProductName reads it back, giving
 * null when the code is absent. A version change drops the table and recreates it, so the stored
 * names are lost.
 */
package com.ralnotra.order.util

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * The local database of products (code, name) kept on the device.
 */
class ProductDbSqlManager(name: String, context: Context) :
    SQLiteOpenHelper(context, name.trim().ifEmpty { "products.db" }, null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE product (code INTEGER PRIMARY KEY, name TEXT)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        db.execSQL("DROP TABLE IF EXISTS product")
        onCreate(db)
    }

    fun saveProduct(code: Long, name: String?) {
        val values = ContentValues()
        values.put("code", code)
        values.put("name", name)
        // Because of CONFLICT_REPLACE, saving a code that is already stored replaces its name
        // instead of failing.
        writableDatabase.insertWithOnConflict("product", null, values, SQLiteDatabase.CONFLICT_REPLACE)
    }

    fun getProductName(code: Long): String? {
        readableDatabase.query("product", arrayOf("name"), "code = ?", arrayOf(code.toString()), null, null, null).use { cursor ->
            return if (cursor.moveToFirst()) cursor.getString(0) else null
        }
    }
}
