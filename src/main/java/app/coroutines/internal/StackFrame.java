/*
 * Each frame links to its caller's frame through getCallerFrame.
 */
package app.coroutines.internal;

public interface StackFrame {
    StackFrame getCallerFrame();
}
