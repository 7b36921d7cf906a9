/*
 * A marker interface with no members; implementing it adds no methods.
 */
package app.driver3;

public interface EmptyMarker {}
