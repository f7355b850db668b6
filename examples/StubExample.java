/*
 * Runs a LogonController stub from the main thread against a reflection proxy that prints each
 * call it gets and whether that call runs on the event dispatch thread. The proxy keeps the user
 * name and the keep-alive flag between calls, so order matters: getName reports the name the
 * password dialog received. restartFollowingShutdown throws until setKeepAliveSession has run, so
 * the first restart query shows the failure path and the last one shows the normal answer.
 */
import java.lang.reflect.Proxy;
import java.util.Arrays;

import javax.swing.SwingUtilities;

import selveria.cfmu.chmi.controller.LogonController;
import selveria.cfmu.chmi.controller.LogonControllerStub;
import selveria.cfmu.chmi.controller.LogonControllerStubImpl;
import selveria.cfmu.chmi.model.Credentials;

/**
 * Does a caller's part: writes a LogonController, wraps it in its stub and calls the stub from
 * the main thread. Each delegate call runs on the event dispatch thread and its answer comes back.
 */
public class StubExample {

  public static void main(String[] args) {
    // One-element arrays let the handler lambda write state that later calls read, because a
    // captured local must be effectively final.
    String[] userName = {null};
    Boolean[] keepAlive = {null};
    LogonController delegate = (LogonController) Proxy.newProxyInstance(LogonController.class.getClassLoader(),
        new Class<?>[] {LogonController.class}, (proxy, method, arguments) -> {
          System.out.println("  delegate got " + method.getName() + (arguments == null ? "[]" : Arrays.toString(arguments))
              + ", on the event dispatch thread: " + SwingUtilities.isEventDispatchThread());
          switch (method.getName()) {
            case "showWWWPasswordDialog":
              // arguments[1] is the previous user name, so the "alice" passed below makes getName
              // answer "logon of alice".
              userName[0] = (String) arguments[1];
              return new Credentials();
            case "setKeepAliveSession":
              // The boolean argument reaches the handler boxed, which is why it is cast to Boolean
              // and stored as one.
              keepAlive[0] = (Boolean) arguments[0];
              return null;
            case "getName":
              return "logon of " + userName[0];
            case "restartFollowingShutdown":
              if (keepAlive[0] == null) {
                throw new IllegalStateException("keep-alive was never set");
              }
              return keepAlive[0];
            default:
              return null;
          }
        });
    LogonControllerStub stub = new LogonControllerStubImpl<>(delegate);
    // Prints false here, unlike the delegate's lines, because main does not run on the event
    // dispatch thread.
    System.out.println("caller on the event dispatch thread: " + SwingUtilities.isEventDispatchThread());

    Credentials credentials = stub.showWWWPasswordDialog("Please sign in", "alice", true);
    System.out.println("caller got credentials: " + (credentials != null));
    System.out.println("caller got name: " + stub.getName());

    System.out.println("the delegate throws on the next call; its failure goes to the log:");
    // As the stub tests show, the stub logs the delegate's IllegalStateException and hands the
    // caller false instead of the exception.
    boolean restart = stub.restartFollowingShutdown();
    System.out.println("caller got " + restart + " back and goes on");

    stub.setKeepAliveSession(true);
    System.out.println("caller got restart: " + stub.restartFollowingShutdown());
  }
}
