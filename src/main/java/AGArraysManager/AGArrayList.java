/*
 * Wraps a java.util.ArrayList so the engine passes around its own list type, and most methods
 * forward straight to it. Only deleteElements(), and release() through it, do more: the list is
 * emptied first, and then each former element is passed to AGTemplateFunctions.Delete.
 */
package AGArraysManager;

import java.util.ArrayList;

import AGEngineFunctions.AGTemplateFunctions;

/**
 * The engine's list. clear()/clearPointers() only drop the references; deleteElements() and
 * release() also release every element.
 */
public class AGArrayList<T> {

    final ArrayList<T> list = new ArrayList<T>();

    public void add(T element) {
        list.add(element);
    }

    public void addAt(T element, int index) {
        list.add(index, element);
    }

    public T get(int index) {
        return list.get(index);
    }

    public int size() {
        return list.size();
    }

    public boolean remove(T element) {
        return list.remove(element);
    }

    /**
     * With T as Integer, a call such as remove(5) picks this index overload, not remove(T),
     * because an exact int match wins over boxing.
     */
    public T remove(int index) {
        return list.remove(index);
    }

    public int indexOf(T element) {
        return list.indexOf(element);
    }

    public boolean contains(T element) {
        return list.contains(element);
    }

    public void clear() {
        list.clear();
    }

    public void clearPointers() {
        list.clear();
    }

    public void deleteElements() {
        // A copy, in case an element's release() touches this list.
        ArrayList<T> elements = new ArrayList<T>(list);
        list.clear();
        for (int i = 0; i < elements.size(); i++) {
            AGTemplateFunctions.Delete(elements.get(i));
        }
    }

    public void release() {
        deleteElements();
    }
}
