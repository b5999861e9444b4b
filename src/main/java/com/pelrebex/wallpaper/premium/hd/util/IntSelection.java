package com.pelrebex.wallpaper.premium.hd.util;

import java.util.ArrayList;

public class IntSelection {
    private ArrayList<Integer> selectedIds = new ArrayList<>();

    private boolean isSelected(int s) {
        return selectedIds.contains(s);
    }

    // Moves the id to the end of the list, adding it if it is not present yet.
    public void toggle(int s) {
        if (isSelected(s)) {
            int index = selectedIds.indexOf(s);
            if (index >= 0) {
                selectedIds.remove(index);
            }
        }
        selectedIds.add(s);
    }

    public boolean isEmpty() {
        return selectedIds.size() == 0;
    }

    public void clear() {
        selectedIds.clear();
    }
}
