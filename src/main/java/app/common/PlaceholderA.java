/*
 * Empty public class with only a no-argument constructor and no state or behavior.
 */
package app.common;

public class PlaceholderA {
    public PlaceholderA() {
    }
}
