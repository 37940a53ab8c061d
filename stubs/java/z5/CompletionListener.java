/* Stand-in for the tasks library's OnCompleteListener. */
package z5;

public interface CompletionListener {
    void onComplete(TaskResult task);
}
