// Stand-in for DBFlow (com.raizlabs.android.dbflow), which no registry serves: one condition of a
// statement.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

public interface SQLOperator {
    /** Appends the condition with ? placeholders and adds its values to args. */
    void appendConditionToQuery(StringBuilder query, List<Object> args);
}
