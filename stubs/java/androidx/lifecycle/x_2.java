/* Stand-in for androidx.lifecycle.MethodCallsLogger (the generated lifecycle adapters' call
   logger): a(name) approves a method's first call, as the real approveCall does. */
package androidx.lifecycle;

public class x_2 extends MethodCallsLogger {

    public boolean a(String name) {
        return approveCall(name, 1);
    }
}
