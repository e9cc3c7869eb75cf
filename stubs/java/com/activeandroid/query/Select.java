// Stand-in for ActiveAndroid (not served by Maven Central): start of a SELECT * query.
package com.activeandroid.query;

import com.activeandroid.Model;

public final class Select {

    public Select() {
    }

    public From from(Class<? extends Model> table) {
        return new From(table, false);
    }
}
