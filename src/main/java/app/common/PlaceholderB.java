/*
 * Empty public class that declares no fields, constructors or methods.
 */
package app.common;

public class PlaceholderB {
}
