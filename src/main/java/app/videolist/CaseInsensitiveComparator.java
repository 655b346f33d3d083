/*
 * Orders strings ignoring case, so "apple" sorts before "Banana"; any element that is not a String
 * throws ClassCastException.
 */
package app.videolist;

import java.util.Comparator;

class CaseInsensitiveComparator implements Comparator {
    CaseInsensitiveComparator(LanguageAdapter languageAdapter) {
    }

    @Override
    public int compare(Object first, Object second) {
        return ((String) first).compareToIgnoreCase((String) second);
    }
}
