package com.arellomobile.android.libs.cache.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.arellomobile.android.libs.cache.db.annotations.FieldName;
import com.arellomobile.android.libs.cache.db.annotations.PrimaryKey;
import com.arellomobile.android.libs.cache.db.annotations.TableName;
import com.arellomobile.android.libs.cache.db.model.ModelException;

import java.lang.reflect.Method;

/**
 * Reads rows into model objects. A model names its table with @TableName and its columns with
 * @FieldName on the getters; each such getter has a setter of the same name and type.
 */
public class Database {
	protected SQLiteDatabase db;

	public Database(SQLiteDatabase db) {
		this.db = db;
	}

	public <T> T findByPrimaryKey(Class<T> type, long key) throws ModelException {
		String table = type.getAnnotation(TableName.class).value();
		String keyColumn = null;
		for (Method getter : type.getMethods()) {
			if (getter.isAnnotationPresent(PrimaryKey.class)) {
				keyColumn = getter.getAnnotation(FieldName.class).value();
			}
		}
		Cursor cursor = db.query(table, null, keyColumn + " = ?", new String[] { String.valueOf(key) }, null, null, null);
		try {
			if (!cursor.moveToFirst()) {
				throw new ModelException("No row " + key + " in " + table);
			}
			return read(type, cursor);
		} finally {
			cursor.close();
		}
	}

	/**
	 * Maps the cursor's current row onto a new object of the model class.
	 */
	protected <T> T read(Class<T> type, Cursor cursor) throws ModelException {
		try {
			T model = type.newInstance();
			for (Method getter : type.getMethods()) {
				FieldName field = getter.getAnnotation(FieldName.class);
				if (field != null) {
					int column = cursor.getColumnIndexOrThrow(field.value());
					Class<?> fieldType = getter.getReturnType();
					Object value = fieldType == String.class ? cursor.getString(column)
							: fieldType == boolean.class ? (Object) (cursor.getInt(column) != 0) : (Object) cursor.getInt(column);
					type.getMethod("set" + getter.getName().replaceFirst("^(get|is)", ""), fieldType).invoke(model, value);
				}
			}
			return model;
		} catch (Exception e) {
			throw new ModelException(e);
		}
	}
}
