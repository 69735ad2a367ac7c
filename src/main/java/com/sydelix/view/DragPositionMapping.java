/*
 * Records the current order of a grid's items: slot i holds the original adapter position now
 * shown at index i. It starts as the identity 0..size-1. move shifts one entry the way removing
 * and reinserting it in a list would, and indexOf finds where an original position now sits.
 */
package com.sydelix.view;

class DragPositionMapping {
    private int[] positions;
    final DragSortGridView gridView;

    public DragPositionMapping(DragSortGridView gridView, int size) {
        this.gridView = gridView;

        int[] newPositions = new int[size];
        for (int i = 0; i < size; i++) {
            newPositions[i] = i;
        }
        positions = newPositions;
    }

    // get the element stored at the index
    public int getPosition(int index) {
        return positions[index];
    }

    // move the element at from to to, shifting the elements in between by 1
    public void move(int from, int to) {
        if (from == to) {
            return;
        }
        int[] aCurPositions = this.positions;
        // Example: on [0,1,2,3], move(1,3) shifts left and gives [0,2,3,1], and move(3,1) shifts
        // right and gives [0,3,1,2].
        if (from < to) {
            final int moved = aCurPositions[from];
            for (int i = from; i < to; i++) {
                aCurPositions[i] = aCurPositions[i + 1];
            }
            aCurPositions[to] = moved;
        }
        else {
            final int moved = aCurPositions[from];
            for (int i = from; i > to; i--) {
                aCurPositions[i] = aCurPositions[i - 1];
            }
            aCurPositions[to] = moved;
        }
    }

    // get index of the number. e.g. indexOf(2) = 0 in [2,1,0]
    public int indexOf(int num) {
        int[] arr = this.positions;
        int arrLen = arr.length;
        for (int i = 0; i < arrLen; i++) {
            if (num == arr[i]) {
                return i;
            }
        }
        // Not found, for instance for -1 or a value of size or more.
        return -1;
    }

    @Override
    public String toString() {
        // Leaves a trailing comma, e.g. "[0,2,1,]".
        StringBuilder sb = new StringBuilder();
        sb.append("[");

        for (int i :
                positions) {
            sb.append(Integer.toString(i)).append(",");
        }
        sb.append("]");

        return sb.toString();
    }
}
