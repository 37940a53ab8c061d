/* Stand-in for the tasks library's TaskCompletionSource: completes its task once. */
package z5;

public final class TaskSource {
    private final TaskResult task = new TaskResult();

    public TaskResult getTask() {
        return task;
    }

    public boolean trySetResult(Object result) {
        return task.complete(result, null);
    }

    public boolean trySetException(Exception exception) {
        return task.complete(null, exception);
    }
}
