/*
 * Holds a single code string, set once and never changed.
 */
package model;

/** One code of the codes list. */
public final class CodeItem {
    public final String code;

    public CodeItem(String code) {
        this.code = code;
    }
}
