/*
 * Outcome of an operation: succeeded, still pending, or failed.
 */
package app.driver3;

public enum OperationResult {

    Success,
    Pending,
    Failed
}
