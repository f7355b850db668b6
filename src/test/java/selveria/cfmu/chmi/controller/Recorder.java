package selveria.cfmu.chmi.controller;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.SwingUtilities;

/**
 * Builds a delegate for any controller interface that records each call it gets, with its
 * arguments and whether it ran on the event dispatch thread, and answers with what the test set.
 */
final class Recorder implements InvocationHandler {

  private final List<Object[]> calls = new ArrayList<>();
  private int checked;
  final Map<String, Object> answers = new HashMap<>();
  RuntimeException failure;

  <T> T delegate(Class<T> type) {
    return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, this));
  }

  @Override
  public synchronized Object invoke(Object proxy, Method method, Object[] args) {
    calls.add(new Object[] {method.getName(), SwingUtilities.isEventDispatchThread(), args == null ? new Object[0] : args});
    if (failure != null) {
      throw failure;
    }
    return answers.get(method.getName());
  }

  /** Asserts that the next call the delegate got is this one, run on the event dispatch thread. */
  synchronized void expect(String name, Object... args) {
    Object[] call = calls.get(checked++);
    assertEquals(name, call[0]);
    assertTrue(name + " ran off the event dispatch thread", (Boolean) call[1]);
    assertArrayEquals(args, (Object[]) call[2]);
  }

  /** Asserts that the delegate got no call beyond those expected. */
  synchronized void expectNoMore() {
    assertEquals(checked, calls.size());
  }
}
