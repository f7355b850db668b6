/*
 * Exercises the call path that every stub type shares, observed through log records from the
 * "selveria.cfmu.chmi" logger, text on standard error, the interrupt flag and the recorder's
 * calls. @Before swaps in a collecting handler and a captured System.err, and @After restores both
 * and clears the logger level, so no test leaves its settings behind. Failures are logged wrapped
 * in an InvocationTargetException when the call comes from another thread, and logged as thrown
 * when it comes from the event dispatch thread.
 */
package selveria.cfmu.chmi.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import selveria.cfmu.chmi.model.Credentials;
import selveria.cfmu.chmi.model.ProcedureStatus;
import selveria.cfmu.chmi.model.TaskStatus;

/**
 * The paths every stub call rests on: a throwing delegate, a call made on the event dispatch
 * thread, and the trace lines.
 */
public class StubCallPathTest {

  private final Logger logger = Logger.getLogger("selveria.cfmu.chmi");
  /**
   * Synchronized because records may be published from the event dispatch thread while the test
   * thread reads them.
   */
  private final List<LogRecord> records = Collections.synchronizedList(new ArrayList<>());
  private final Handler handler = new Handler() {
    @Override public void publish(LogRecord _record) {
      records.add(_record);
    }
    @Override public void flush() {
    }
    @Override public void close() {
    }
  };
  private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
  private final PrintStream standardError = System.err;
  private final Recorder recorder = new Recorder();
  private final IllegalStateException failure = new IllegalStateException("delegate failed");

  @Before
  public void captureLogAndStandardError() {
    handler.setLevel(Level.ALL);
    logger.addHandler(handler);
    // With parent handlers off, the captured records do not also reach the console handlers.
    logger.setUseParentHandlers(false);
    System.setErr(new PrintStream(printed, true));
  }

  @After
  public void restoreLogAndStandardError() {
    System.setErr(standardError);
    // Clearing the level undoes the FINEST set by the trace test, so the logger again inherits its
    // parent's level.
    logger.setLevel(null);
    logger.setUseParentHandlers(true);
    logger.removeHandler(handler);
  }

  @Test
  public void aThrowingDelegateIsLoggedAndPrintedAndTheCallerGetsNullOrFalse() {
    recorder.failure = failure;
    // Each stub type fails once; at the inherited level the FINEST trace lines are dropped, which
    // is why exactly five SEVERE records arrive.
    assertNull(new ControllerStubImpl<>(recorder.delegate(Controller.class)).getName());
    assertNull(new ChmiControllerStubImpl<>(recorder.delegate(ChmiController.class)).getCurrentDataRelease());
    assertFalse(new LogonControllerStubImpl<>(recorder.delegate(LogonController.class)).restartFollowingShutdown());
    new UIControllerStubImpl<>(recorder.delegate(UIController.class)).notifyPrintingStatus(new ProcedureStatus());
    new TaskStatusListenerStubImpl<>(recorder.delegate(TaskStatusListener.class)).taskStatusChanged(7L, new TaskStatus(), "lost");

    assertFailure(0, "getName()");
    assertFailure(1, "getCurrentDataRelease()");
    assertFailure(2, "restartFollowingShutdown()");
    // The logged message is the method's signature with parameter types and names; a method with
    // no parameters reads like getName().
    assertFailure(3, "notifyPrintingStatus(selveria.cfmu.chmi.model.ProcedureStatus _status)");
    assertFailure(4, "taskStatusChanged(long _taskId, selveria.cfmu.chmi.model.TaskStatus _status, java.lang.String _message)");
    assertEquals(5, records.size());
    assertTrue(printed.toString().contains("delegate failed"));
  }

  @Test
  public void aCallOnTheEventThreadRunsInline() throws Exception {
    recorder.answers.put("getName", "inline");
    ControllerStub stub = new ControllerStubImpl<>(recorder.delegate(Controller.class));
    String[] result = new String[1];
    // Called from the event dispatch thread, the stub is expected to run the delegate directly;
    // waiting there for a queued call could never finish.
    SwingUtilities.invokeAndWait(() -> result[0] = stub.getName());
    assertSame("inline", result[0]);
    recorder.expect("getName");
    assertTrue(records.isEmpty());
  }

  @Test
  public void aThrowOnTheEventThreadIsLoggedUnwrapped() throws Exception {
    recorder.failure = failure;
    LogonControllerStub stub = new LogonControllerStubImpl<>(recorder.delegate(LogonController.class));
    boolean[] result = {true};
    SwingUtilities.invokeAndWait(() -> result[0] = stub.restartFollowingShutdown());
    assertFalse(result[0]);
    assertEquals(1, records.size());
    assertSame(failure, records.get(0).getThrown());
  }

  @Test
  public void anInterruptedWaitKeepsTheInterruptAndReturnsNull() throws Exception {
    recorder.answers.put("showWWWPasswordDialog", new Credentials());
    CountDownLatch release = new CountDownLatch(1);
    // Holds the event dispatch thread on the latch, so the stub's queued call cannot run before
    // its wait is interrupted.
    SwingUtilities.invokeLater(() -> {
      try {
        release.await();
      } catch (InterruptedException e) {
        throw new IllegalStateException(e);
      }
    });
    // The interrupt is set before the call, so the stub's wait fails at once with
    // InterruptedException.
    Thread.currentThread().interrupt();
    try {
      assertNull(new LogonControllerStubImpl<>(recorder.delegate(LogonController.class)).showWWWPasswordDialog("Web sign-in", "alice", true));
      // Thread.interrupted both reads and clears the flag, so this passes only if the stub set the
      // flag again after its wait was interrupted.
      assertTrue("the interrupt was lost", Thread.interrupted());
      assertSame(InterruptedException.class, records.get(0).getThrown().getClass());
    } finally {
      release.countDown();
      // Waits until the event dispatch thread has run the released task and the stub's queued
      // call, so neither spills into a later test.
      SwingUtilities.invokeAndWait(() -> { });
    }
  }

  @Test
  public void everyCallIsTracedAndAFailedOneHasNoComplete() {
    logger.setLevel(Level.FINEST);
    recorder.answers.put("getName", "traced");
    new ControllerStubImpl<>(recorder.delegate(Controller.class)).getName();
    recorder.failure = failure;
    new LogonControllerStubImpl<>(recorder.delegate(LogonController.class)).loginFailed("no");

    List<String> lines = new ArrayList<>();
    for (LogRecord record : records) {
      lines.add(record.getLevel() + " " + record.getMessage());
    }
    String loginFailed = "loginFailed(java.lang.String _cause)";
    // A successful call traces enter, start, complete and leave; the failed call logs SEVERE in
    // place of complete and still traces leave.
    assertEquals(List.of("FINEST enter getName()", "FINEST start getName()", "FINEST complete getName()", "FINEST leave getName()",
        "FINEST enter " + loginFailed, "FINEST start " + loginFailed, "SEVERE " + loginFailed, "FINEST leave " + loginFailed), lines);
  }

  private void assertFailure(int index, String signature) {
    LogRecord record = records.get(index);
    assertEquals(Level.SEVERE, record.getLevel());
    assertEquals(signature, record.getMessage());
    // The exact class is checked: off the event dispatch thread the delegate's exception arrives
    // wrapped, with the original as its cause.
    assertSame(InvocationTargetException.class, record.getThrown().getClass());
    assertSame(failure, record.getThrown().getCause());
  }
}
