// Stand-in for ActiveAndroid (not served by Maven Central): a model class's table, read from its
// @Table and @Column annotations, and the mapping between its fields and rows.
package com.activeandroid;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TableInfo {

    private static final Map<Class<?>, TableInfo> tables = new HashMap<>();

    private final Class<? extends Model> type;
    private final String name;
    private final List<Field> fields = new ArrayList<>();
    final String createSql;
    private final String insertSql;

    private TableInfo(Class<? extends Model> type) {
        Table table = type.getAnnotation(Table.class);
        if (table == null) {
            // Without @Table the stub throws, whereas ActiveAndroid uses the class's simple name
            // as the table name.
            throw new IllegalArgumentException(type.getName() + " has no @Table");
        }
        this.type = type;
        this.name = table.name();
        StringBuilder create = new StringBuilder("CREATE TABLE IF NOT EXISTS \"").append(name)
                .append("\" (\"Id\" INTEGER PRIMARY KEY AUTOINCREMENT");
        StringBuilder columns = new StringBuilder("\"Id\"");
        StringBuilder marks = new StringBuilder("?");
        for (Class<?> c = type; c != Model.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(Column.class)) {
                    field.setAccessible(true);
                    fields.add(field);
                    create.append(", \"").append(column(field)).append("\" ").append(sqlType(field.getType()));
                    columns.append(", \"").append(column(field)).append('"');
                    marks.append(", ?");
                }
            }
        }
        createSql = create.append(')').toString();
        insertSql = "INSERT OR REPLACE INTO \"" + name + "\" (" + columns + ") VALUES (" + marks + ")";
    }

    public static synchronized TableInfo of(Class<? extends Model> type) {
        TableInfo info = tables.get(type);
        if (info == null) {
            info = new TableInfo(type);
            tables.put(type, info);
        }
        return info;
    }

    public String getTableName() {
        return name;
    }

    /** The database, with this table created if it was not yet. */
    public SQLiteDatabase open() {
        return ActiveAndroid.open(this);
    }

    long save(Model model, Long id) {
        SQLiteStatement statement = open().compileStatement(insertSql);
        try {
            DatabaseUtils.bindObjectToProgram(statement, 1, id);
            for (int i = 0; i < fields.size(); i++) {
                DatabaseUtils.bindObjectToProgram(statement, i + 2, fields.get(i).get(model));
            }
            return statement.executeInsert();
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } finally {
            statement.close();
        }
    }

    /** Reads every row of the cursor into a new model instance, then closes the cursor. */
    @SuppressWarnings("unchecked")
    public <T extends Model> List<T> load(Cursor cursor) {
        List<T> rows = new ArrayList<>();
        try {
            Constructor<? extends Model> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            while (cursor.moveToNext()) {
                Model model = constructor.newInstance();
                model.setId(cursor.getLong(cursor.getColumnIndexOrThrow("Id")));
                for (Field field : fields) {
                    read(cursor, cursor.getColumnIndexOrThrow(column(field)), field, model);
                }
                rows.add((T) model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot load " + type.getName(), e);
        } finally {
            cursor.close();
        }
        return rows;
    }

    private static void read(Cursor cursor, int index, Field field, Model model) throws IllegalAccessException {
        Class<?> t = field.getType();
        if (cursor.isNull(index)) {
            if (!t.isPrimitive()) {
                field.set(model, null);
            }
        } else if (t == String.class) {
            field.set(model, cursor.getString(index));
        } else if (t == long.class || t == Long.class) {
            field.set(model, cursor.getLong(index));
        } else if (t == int.class || t == Integer.class) {
            field.set(model, cursor.getInt(index));
        } else if (t == double.class || t == Double.class) {
            field.set(model, cursor.getDouble(index));
        } else if (t == float.class || t == Float.class) {
            field.set(model, cursor.getFloat(index));
        } else {
            field.set(model, cursor.getInt(index) != 0);
        }
    }

    private static String column(Field field) {
        String name = field.getAnnotation(Column.class).name();
        return name.isEmpty() ? field.getName() : name;
    }

    private static String sqlType(Class<?> t) {
        if (t == String.class) {
            return "TEXT";
        } else if (t == double.class || t == Double.class || t == float.class || t == Float.class) {
            return "REAL";
        } else if (t == int.class || t == Integer.class || t == long.class || t == Long.class
                || t == boolean.class || t == Boolean.class) {
            return "INTEGER";
        }
        // Only strings, integral and floating-point numbers, and booleans are mapped in this stub;
        // ActiveAndroid also stores other field types, such as references to other models, which
        // this stub rejects here.
        throw new IllegalArgumentException("Unsupported column type " + t.getName());
    }
}
