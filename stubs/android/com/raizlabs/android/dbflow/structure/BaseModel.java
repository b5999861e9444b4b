// Stand-in for DBFlow (com.raizlabs.android.dbflow), which no registry serves: the model base
// class.
package com.raizlabs.android.dbflow.structure;

import com.raizlabs.android.dbflow.config.FlowManager;

public class BaseModel {
    /** Inserts the row, or updates it when it already exists. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public boolean save() {
        ModelAdapter adapter = FlowManager.getModelAdapter(getClass());
        return adapter.save(this);
    }
}
