// Stand-in for ActiveAndroid (not served by Maven Central): a row of the table named by the
// subclass's @Table, holding its "Id".
package com.activeandroid;

public abstract class Model {

    private Long mId;

    public Model() {
    }

    /** The row id, null until saved. */
    public final Long getId() {
        return mId;
    }

    final void setId(Long id) {
        mId = id;
    }

    /** Inserts the row, or replaces the stored one when it already has an id; returns the id. */
    public final Long save() {
        mId = TableInfo.of(getClass()).save(this, mId);
        return mId;
    }

    public final void delete() {
        if (mId != null) {
            TableInfo table = TableInfo.of(getClass());
            table.open().execSQL("DELETE FROM \"" + table.getTableName() + "\" WHERE \"Id\" = ?",
                    new Object[]{mId});
        }
    }
}
