// Stand-in for ActiveAndroid (not served by Maven Central): the table part of a Select or Delete,
// with its WHERE clause (values bound as parameters) and ORDER BY.
package com.activeandroid.query;

import android.database.DatabaseUtils;

import com.activeandroid.Model;
import com.activeandroid.TableInfo;

import java.util.ArrayList;
import java.util.List;

public final class From {

    private final Class<? extends Model> type;
    private final boolean delete;
    private final StringBuilder where = new StringBuilder();
    private final List<Object> arguments = new ArrayList<>();
    private String orderBy;

    From(Class<? extends Model> type, boolean delete) {
        this.type = type;
        this.delete = delete;
    }

    /** Adds a condition; several are joined with AND. Each ? takes the next argument. */
    public From where(String clause, Object... args) {
        where.append(where.length() == 0 ? " WHERE (" : " AND (").append(clause).append(')');
        for (Object arg : args) {
            arguments.add(arg);
        }
        return this;
    }

    public From orderBy(String orderBy) {
        this.orderBy = orderBy;
        return this;
    }

    /** A Select returns its rows as models; a Delete removes the rows and returns null. */
    public <T extends Model> List<T> execute() {
        TableInfo table = TableInfo.of(type);
        if (delete) {
            table.open().execSQL("DELETE FROM \"" + table.getTableName() + "\"" + where, arguments.toArray());
            return null;
        }
        String sql = "SELECT * FROM \"" + table.getTableName() + "\"" + where
                + (orderBy == null ? "" : " ORDER BY " + orderBy);
        return table.load(table.open().rawQuery(sql, stringArguments()));
    }

    /** Number of rows the query matches. */
    public int count() {
        TableInfo table = TableInfo.of(type);
        return (int) DatabaseUtils.longForQuery(table.open(),
                "SELECT COUNT(*) FROM \"" + table.getTableName() + "\"" + where, stringArguments());
    }

    private String[] stringArguments() {
        String[] args = new String[arguments.size()];
        for (int i = 0; i < args.length; i++) {
            Object arg = arguments.get(i);
            args[i] = arg instanceof Boolean ? ((Boolean) arg ? "1" : "0") : arg == null ? null : arg.toString();
        }
        return args;
    }
}
