/*
 * Receives the position of the bottom-sheet row the user tapped.
 */
package bottomsheet;

public interface SelectionListener {
    void onSelected(int index);
}
