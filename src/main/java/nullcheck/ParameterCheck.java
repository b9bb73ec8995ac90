package nullcheck;

import java.util.Arrays;

public class ParameterCheck {

  /**
   * Throws an IllegalArgumentException naming a method from the current stack
   * and the given parameter, with this class's frames removed from its stack trace.
   *
   * @param parameterName Name of the parameter that was null
   */
  public static void throwNullParameter(String parameterName) {
    // Frame three levels up the current thread's stack
    final StackTraceElement stackTraceElement = Thread.currentThread().getStackTrace()[3];
    final String className = stackTraceElement.getClassName();
    final String methodName = stackTraceElement.getMethodName();
    final IllegalArgumentException exception = new IllegalArgumentException(
        "Parameter specified as non-null is null: method " +
            className + "." + methodName + ", parameter " + parameterName);
    final String exceptionClassName = ParameterCheck.class.getName();

    // Remove the frames of this class so that the trace starts at the caller.
    final StackTraceElement[] stackTraceElements = exception.getStackTrace();
    final int n = stackTraceElements.length;
    int i = -1;
    for (int index = 0; index < n; index++) {
      final StackTraceElement element = stackTraceElements[index];
      // Keeps the last index that holds a frame of this class; if none matches, i stays -1 and the
      // whole trace is kept.
      if (exceptionClassName.equals(element.getClassName()))
        i = index;
    }
    // Starting one past that index drops this class's frames, so the trace begins at the method
    // that called throwNullParameter.
    exception.setStackTrace(Arrays.copyOfRange(stackTraceElements, i + 1, n));
    throw exception;
  }
}
