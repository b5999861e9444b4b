package com.pelrebex.wallpaper.premium.hd.util;

import java.util.ArrayList;

public class IntSelection {
    private ArrayList<Integer> selectedIds = new ArrayList<>();

    private boolean isSelected(int id) {
        return selectedIds.contains(id);
    }

    // Moves the id to the end of the list, adding it if it is not present yet.
    public void moveToEnd(int id) {
        if (isSelected(id)) {
            int index = selectedIds.indexOf(id);
            if (index >= 0) {
                selectedIds.remove(index);
            }
        }
        selectedIds.add(id);
    }

    public boolean isEmpty() {
        return selectedIds.size() == 0;
    }

    public void clear() {
        selectedIds.clear();
    }
}
