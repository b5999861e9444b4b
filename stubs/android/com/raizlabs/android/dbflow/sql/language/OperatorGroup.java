// Stand-in for DBFlow (com.raizlabs.android.dbflow), which no registry serves: conditions joined
// with AND, in parentheses.
package com.raizlabs.android.dbflow.sql.language;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds values as ? arguments, unlike DBFlow, which writes them escaped into the SQL text.
 */
public class OperatorGroup implements SQLOperator {
    private final List<SQLOperator> operators = new ArrayList<>();

    public static OperatorGroup clause() {
        return new OperatorGroup();
    }

    public OperatorGroup and(SQLOperator operator) {
        operators.add(operator);
        return this;
    }

    @Override
    public void appendConditionToQuery(StringBuilder query, List<Object> args) {
        query.append('(');
        for (int i = 0; i < operators.size(); i++) {
            query.append(i == 0 ? "" : " AND ");
            operators.get(i).appendConditionToQuery(query, args);
        }
        query.append(')');
    }
}
